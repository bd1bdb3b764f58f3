/*
 * Builds the income entitlement and income received reports from hand-made row beans, writes each
 * as a PDF under target/test-out, then reads the text back with PdfText and checks that given
 * phrases appear. The helpers fill every row with the same fixed dates, holding and account
 * details, so expected lines differ only in the values each test sets. Assertions use substring
 * matches, so each expected line pins the order of adjacent cells and shows that nothing is
 * printed between them.
 */
package com.ralbera.reports;

import static org.junit.Assert.assertTrue;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.TableColumn;
import com.ralbera.m2web.client.income.IncomeEntitlementConsolidationBean;
import com.ralbera.m2web.client.income.IncomeEntitlementRowBean;
import com.ralbera.m2web.client.income.IncomeReceivedConsolidationBean;
import com.ralbera.m2web.client.income.IncomeReceivedRowBean;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;

import java.io.File;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

/** The portal's income reports, written as PDF in the management layout, as PortfolioExample does. */
public class IncomeReportsTest {

	/**
	 * Template path handed to every build as the third argument; all three tests use this one
	 * layout.
	 */
	private static final String MGMT = "com/ralbera/reports/m2crm/header_mgmt.jrxml";

	/** Columns as {index, type}; type 6 is an amount column, 3 a text column. */
	private static ReportBean bean(String name, RowBean total, int[][] columns, RowBean... rows) {
		// Creates the output folder first, because the reports write straight to the file name set
		// below.
		new File("target/test-out").mkdirs();
		ReportBean bean = new ReportBean();
		bean.setReportData(rows);
		bean.setTotalRow(total);
		bean.setReportFileName("target/test-out/IncomeReportsTest-" + name + ".pdf");
		List<TableColumn> cols = new ArrayList<TableColumn>();
		for (int[] c : columns) {
			TableColumn col = new TableColumn();
			col.setIndex(c[0]);
			// Column names are built as "Col" plus the index; no assertion looks for them.
			col.setColumnName("Col" + c[0]);
			col.setColumnType(c[1]);
			col.setColumnAlignment(c[1] == 6 ? 1 : 0);
			cols.add(col);
		}
		bean.setTableColumns(cols);
		return bean;
	}

	private static ReportHeaderBean header() {
		ReportHeaderBean h = new ReportHeaderBean();
		h.setSubHeaaderLine1("Period 01/07/2010 to 30/06/2011");
		h.setSubHeaaderLine2("Valued in AUD");
		h.setClientName("Mrs Ada Client");
		return h;
	}

	/**
	 * Fails with the whole extracted text in the message, so a mismatch shows what the PDF
	 * actually contains.
	 */
	private static void assertHas(String text, String... parts) {
		for (String p : parts) {
			assertTrue("missing [" + p + "] in:\n" + text, text.contains(p));
		}
	}

	/**
	 * Generic so that the same helper fills a consolidation bean and returns it typed as such.
	 */
	private static <T extends IncomeEntitlementRowBean> T ent(T r, String entitled, String code, String asset,
			double qty, double amount) {
		r.setDateEntitledString(entitled);
		// GregorianCalendar months count from 0, so (2011, 2, 15) is 15 March 2011 and (2011, 3,
		// 30) is 30 April 2011, which matches the date strings only for some rows.
		r.setDateEntitled(new GregorianCalendar(2011, 2, 15).getTime());
		r.setDatePaidString("30/04/2011");
		r.setDatePaid(new GregorianCalendar(2011, 3, 30).getTime());
		r.setSymbolExchange(code);
		r.setAssetName(asset);
		r.setHoldingAccountShortName("HOLD-7");
		r.setQuantityEntitled(qty);
		// The rate is preformatted text and prints as given, "0.4500 AUD".
		r.setIncomeRateFormatted("0.4500 AUD");
		r.setIncomeAmountValCcy(amount);
		r.setAuFrankedPercent(100);
		return r;
	}

	private static <T extends IncomeReceivedRowBean> T rcv(T r, String date, String code, String asset, double net) {
		r.setDateReceivedString(date);
		r.setDateReceived(new GregorianCalendar(2011, 2, 15).getTime());
		r.setSymbolCode(code);
		r.setAssetName(asset);
		r.setClientId("CL-9");
		r.setAccount("ACC1");
		r.setCurrency("AUD");
		r.setNetIncome(net);
		return r;
	}

	@Test
	public void incomeEntitlementListsRowsExpandedChildrenAndTotals() throws Exception {
		IncomeEntitlementConsolidationBean parent = ent(new IncomeEntitlementConsolidationBean(), "15/03/2011",
				"BHP.AX", "BHP Billiton", 3000, 1350);
		parent.setExpanded(true);
		parent.setConsolidatedRows(new RowBean[] { ent(new IncomeEntitlementRowBean(), "14/03/2011", "BHP.AX",
				"BHP child lot", 1000, 450) });
		// The total row is set by hand: 5000 and 2468.1 equal the two top-level rows (3000 + 2000,
		// 1350 + 1118.1), leaving the child out.
		IncomeEntitlementRowBean total = new IncomeEntitlementRowBean();
		total.setQuantityEntitled(5000);
		total.setIncomeAmountValCcy(2468.1);
		ReportBean bean = bean("entitlement", total, new int[][] { { 0, 3 }, { 1, 3 }, { 4, 3 }, { 5, 1 }, { 7, 3 }, { 8, 6 },
				{ 9, 3 }, { 10, 6 }, { 11, 6 } }, parent, ent(new IncomeEntitlementRowBean(), "02/05/2011", "NAB.AX",
				"National Australia Bank", 2000, 1118.1));

		IncomeEntitlementReport report = new IncomeEntitlementReport();
		report.setSelectedCurrency("AUD");
		report.buildDynamicReport(bean, header(), MGMT);

		// Every top-level row's Date is 15 March 2011, yet the NAB row prints May-2011, so the
		// month label follows the dateEntitledString "02/05/2011", not the Date.
		String text = PdfText.of(bean.getReportFileName());
		assertHas(text, "Income Entitlement Report", "Period 01/07/2010 to 30/06/2011", "Mrs Ada Client",
				// top-level rows show the month, the child its own date
				"Mar-2011 30/04/2011 BHP.AX BHP Billiton HOLD-7 3,000.00 0.4500 AUD 1,350.00 100.00",
				"14/03/2011 30/04/2011 BHP.AX BHP child lot HOLD-7 1,000.00 0.4500 AUD 450.00 100.00",
				"May-2011 30/04/2011 NAB.AX National Australia Bank HOLD-7 2,000.00 0.4500 AUD 1,118.10 100.00",
				"TOTALS (AUD)", "5,000.00", "2,468.10");
	}

	@Test
	public void incomeReceivedListsRowsAndTotalsWithBlankAmountsAsZero() throws Exception {
		IncomeReceivedRowBean a = rcv(new IncomeReceivedRowBean(), "15/03/2011", "WBC", "Westpac Banking", 700);
		// Row a sets five amounts, while row b sets only net income, and its line expects NZD
		// directly followed by -12.50, so its unset amounts print nothing there.
		a.setAmount(1000);
		a.setStdDividendIncome(700);
		a.setAusDividendFrankedAmount(650.25);
		a.setTaxCredit(278.68);
		IncomeReceivedRowBean b = rcv(new IncomeReceivedRowBean(), "20/06/2011", "TLS", "Telstra Corp", -12.5);
		b.setCurrency("NZD");
		// Only amount and net income are set on the total; 687.5 equals 700 + (-12.5), and the
		// standard dividend total prints 0.00 though row a holds 700, so totals are read from this
		// bean, not summed.
		IncomeReceivedRowBean total = new IncomeReceivedRowBean();
		total.setAmount(1000);
		total.setNetIncome(687.5);
		ReportBean bean = bean("received", total, new int[][] { { 0, 3 }, { 2, 3 }, { 3, 1 }, { 4, 3 }, { 5, 3 }, { 6, 6 },
				{ 8, 6 }, { 11, 6 }, { 13, 6 }, { 23, 6 } }, a, b);

		IncomeReceivedReport report = new IncomeReceivedReport();
		report.setSelectedCurrency("AUD");
		report.buildDynamicReport(bean, header(), MGMT);

		String text = PdfText.of(bean.getReportFileName());
		assertHas(text, "Income Received Report", "Valued in AUD",
				"Mar-2011 WBC Westpac Banking ACC1 AUD 1,000.00 700.00 700.00 650.25 278.68",
				"Jun-2011 TLS Telstra Corp ACC1 NZD -12.50",
				// unset totals print 0.00 on this report
				"TOTALS (AUD)", "1,000.00 0.00 687.50 0.00 0.00");
	}

	@Test
	public void incomeReceivedAustraliaPortalShowsAssetGroupChildrenAndOverrideTotals() throws Exception {
		IncomeReceivedConsolidationBean asset = rcv(new IncomeReceivedConsolidationBean(), "15/03/2011", "CBA",
				"Commonwealth Bank", 900);
		asset.setExpanded(false); // the portal view lists children whatever the expanded state
		IncomeReceivedRowBean c1 = rcv(new IncomeReceivedRowBean(), "15/03/2011", "CBA", "Commonwealth Bank", 400);
		c1.setAusDividendFrankedAmount(400);
		// In the expected child line, 15.00 matches 10.5 + 4.5 and 25.00 matches 20 + 5, so each
		// of these pairs shares a column on this view.
		c1.setAusDistributionTaxFreeAmount(10.5);
		c1.setAusDistributionDeferredAmount(4.5);
		c1.setAusForeignIncomeAmount(20);
		c1.setAusCapitalGainAmount(5);
		c1.setAusTaxWithheldAmount(33);
		c1.setTaxCredit(171.43);
		IncomeReceivedRowBean c2 = rcv(new IncomeReceivedRowBean(), "15/09/2011", "CBA", "Commonwealth Bank", 500);
		c2.setStdInterestIncome(77.7);
		c2.setAusDividendUnfrankedAmount(88.8);
		asset.setConsolidatedRows(new RowBean[] { c1, c2 });
		// The total's plain unfranked amount is 1, yet 88.80 is expected, so this view prints the
		// override fields in place of the plain amounts.
		IncomeReceivedRowBean total = new IncomeReceivedRowBean();
		total.setNetIncome(900);
		total.setAusDividendUnfrankedAmount(1);
		total.setDividendUnfrankedOverride(88.8);
		total.setOtherIncomeOverride(25);
		total.setTaxWithheldOverride(33);
		ReportBean bean = bean("received-australia", total, new int[][] { { 0, 3 }, { 1, 3 }, { 2, 1 }, { 3, 3 }, { 4, 3 }, { 5, 6 },
				{ 6, 6 }, { 7, 6 }, { 8, 6 }, { 9, 6 }, { 10, 6 }, { 11, 6 }, { 12, 6 } }, asset);

		// Unlike the other two reports, this view is built without setSelectedCurrency, and its
		// totals label is expected as plain TOTALS.
		new IncomeReceivedStdViewAustraliaM2Web(2).buildDynamicReport(bean, header(), MGMT);

		String text = PdfText.of(bean.getReportFileName());
		assertHas(text, "CBA Commonwealth Bank CL-9 900.00",
				// children: dated, symbol blanked under asset grouping, account with its currency
				"15/03/2011 Commonwealth Bank CL-9 ACC1-AUD 400.00 15.00 25.00 400.00 33.00 171.43",
				"15/09/2011 Commonwealth Bank CL-9 ACC1-AUD 77.70 88.80 500.00",
				// totals read the overrides; blank amounts show 0.00
				"TOTALS", "0.00 0.00 88.80 0.00 25.00 900.00 33.00 0.00");
	}
}
