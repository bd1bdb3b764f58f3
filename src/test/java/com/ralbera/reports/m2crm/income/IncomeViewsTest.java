/*
 * Drives four CRM income views through ReportBuilder.buildDynamicReport with the management header
 * and asserts on the extracted PDF text: the entitlement calendar, the Australian entitlement
 * view, and the Australian and international received views. Each test builds row beans with the
 * cal, ent or rcv helpers, wraps them with a total row and generated columns in bean, then passes
 * them to build together with a grouping mode. Consolidation beans carry their children in
 * consolidatedRows and an expanded flag that decides whether those children print.
 */
package com.ralbera.reports.m2crm.income;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.TableColumn;
import com.ralbera.m2web.client.income.IncomeEntitlementCalendarRowBean;
import com.ralbera.m2web.client.income.IncomeEntitlementConsolidationBean;
import com.ralbera.m2web.client.income.IncomeEntitlementRowBean;
import com.ralbera.m2web.client.income.IncomeReceivedConsolidationBean;
import com.ralbera.m2web.client.income.IncomeReceivedRowBean;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;
import com.ralbera.reports.PdfText;

import java.io.File;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

/** The CRM income views, written as PDF in the management layout. */
public class IncomeViewsTest {

	private static final String MGMT = "com/ralbera/reports/m2crm/header_mgmt.jrxml";
	/**
	 * These are the grouping modes handed to the view constructors; the international test also
	 * passes 0, where top-level rows stand ungrouped.
	 */
	private static final int MONTH = 1, ASSET = 2, ACCOUNT = 3;

	/** Column indexes from..to; text columns below firstAmount, amount columns from it on. */
	private static ReportBean bean(String name, RowBean total, int from, int to, int firstAmount, RowBean... rows) {
		new File("target/test-out").mkdirs();
		ReportBean bean = new ReportBean();
		bean.setReportData(rows);
		bean.setTotalRow(total);
		// Each test passes a distinct name so its PDF lands in its own file, and build reads it
		// back by the same path.
		bean.setReportFileName("target/test-out/IncomeViewsTest-" + name + ".pdf");
		List<TableColumn> cols = new ArrayList<TableColumn>();
		for (int i = from; i <= to; i++) {
			TableColumn col = new TableColumn();
			col.setIndex(i);
			col.setColumnName("Col" + i);
			// With from 0, to 14 and firstAmount 2, columns 0 and 1 are text with type 3 and
			// alignment 0, and columns 2 to 14 are amounts with type 6 and alignment 1.
			col.setColumnType(i < firstAmount ? 3 : 6);
			col.setColumnAlignment(i < firstAmount ? 0 : 1);
			cols.add(col);
		}
		bean.setTableColumns(cols);
		return bean;
	}

	private static String build(com.ralbera.reports.ReportBuilder report, ReportBean bean, String title) throws Exception {
		ReportHeaderBean h = new ReportHeaderBean();
		h.setHeaderText(title);
		h.setSubHeaaderLine1("Year to 30/06/2011");
		h.setClientName("Mr Bo Client");
		report.buildDynamicReport(bean, h, MGMT);
		return PdfText.of(bean.getReportFileName());
	}

	private static void assertHas(String text, String... parts) {
		for (String p : parts) {
			// The message carries the whole extracted text so a failure shows what was printed
			// instead.
			assertTrue("missing [" + p + "] in:\n" + text, text.contains(p));
		}
	}

	private static IncomeEntitlementCalendarRowBean cal(String code, String name, double... grid) {
		IncomeEntitlementCalendarRowBean r = new IncomeEntitlementCalendarRowBean();
		r.setAssetCode(code);
		r.setAssetName(name);
		r.setEntitlementGrid(grid);
		return r;
	}

	private static <T extends IncomeEntitlementRowBean> T ent(T r, String date, String code, String asset, String rate,
			double amount) {
		r.setDateEntitledString(date);
		// GregorianCalendar months count from 0, so (2011, 2, 15) is 15 March 2011 and (2011, 3,
		// 29) is 29 April 2011; the Date stays fixed whatever date string the caller passes.
		r.setDateEntitled(new GregorianCalendar(2011, 2, 15).getTime());
		r.setDatePaidString("29/04/2011");
		r.setDatePaid(new GregorianCalendar(2011, 3, 29).getTime());
		r.setIncomeType("Dividend");
		r.setIncomeSubType("Final");
		r.setSymbolExchange(code);
		r.setAssetName(asset);
		r.setHoldingAccountShortName("HOLD-3");
		r.setQuantityEntitled(2500);
		r.setIncomeRateFormatted(rate);
		r.setIncomeCurrency("AUD");
		r.setIncomeAmountValCcy(amount);
		return r;
	}

	private static <T extends IncomeReceivedRowBean> T rcv(T r, String date, String code, String asset, String account,
			double net) {
		r.setDateReceivedString(date);
		// Every row gets the same 1 January 2011 Date and USD currency; only the string date
		// varies per call.
		r.setDateReceived(new GregorianCalendar(2011, 0, 1).getTime());
		r.setSymbolCode(code);
		r.setAssetName(asset);
		r.setAccount(account);
		r.setCurrency("USD");
		r.setNetIncome(net);
		return r;
	}

	@Test
	public void calendarShowsMonthlyGridRowTotalsAndTotalsLine() throws Exception {
		// the total row's code and name stay off the totals line
		IncomeEntitlementCalendarRowBean total = cal("TOTCODE", "Totals Asset", 0, 120.5, 0, 0, 0, 0, 0, 0, 300, 0, 0, 45.25);
		// There are fifteen columns: code and name, then amount columns for the twelve grid values
		// and the row total.
		ReportBean bean = bean("calendar", total, 0, 14, 2,
				cal("ANZ", "ANZ Banking", 0, 120.5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 45.25),
				cal("WOW", "Woolworths", 0, 0, 0, 0, 0, 0, 0, 0, 300, 0, 0, 0));

		String text = build(new IncomeEntitledCalendar(new String[] { "Jul", "Aug" }), bean, "Income Entitled Calendar");

		// ANZ sums 120.5 + 45.25 = 165.75, and its zero months are expected to leave no text
		// between the amounts; the totals line adds 120.5 + 300 + 45.25 to give 465.75.
		assertHas(text, "Income Entitled Calendar", "Year to 30/06/2011", "Mr Bo Client",
				"ANZ ANZ Banking 120.50 45.25 165.75", "WOW Woolworths 300.00 300.00",
				// every month of the total row prints, blank ones as 0.00, then the grand total
				"0.00 120.50 0.00 0.00 0.00 0.00 0.00 0.00 300.00 0.00 0.00 45.25 465.75");
		assertFalse(text.contains("TOTCODE") || text.contains("Totals Asset"));
	}

	@Test
	public void entitledViewAustraliaShowsAssetLinesExpandedDetailAndRateTotal() throws Exception {
		IncomeEntitlementConsolidationBean bhp = ent(new IncomeEntitlementConsolidationBean(), "15/03/2011", "BHP.AX",
				"BHP Billiton", "1,125.00", 1125);
		bhp.setExpanded(true);
		bhp.setConsolidatedRows(new RowBean[] { ent(new IncomeEntitlementRowBean(), "15/03/2011", "BHP.AX",
				"BHP Billiton", "0.4500 AUD", 1125) });
		IncomeEntitlementConsolidationBean rio = ent(new IncomeEntitlementConsolidationBean(), "02/05/2011", "RIO.AX",
				"Rio Tinto", "640.00", 640);
		// RIO is collapsed, so its child with rate 0.2560 AUD must not appear, which the final
		// assertFalse checks.
		rio.setExpanded(false);
		rio.setConsolidatedRows(new RowBean[] { ent(new IncomeEntitlementRowBean(), "02/05/2011", "RIO.AX", "Rio Tinto",
				"0.2560 AUD", 640) });
		IncomeEntitlementRowBean total = new IncomeEntitlementRowBean();
		total.setIncomeRateFormatted("1,765.00");
		total.setIncomeAmountValCcy(1765);
		// Columns 0 to 6 are text and 7 to 10 are amounts; the total row carries only the rate
		// text and the amount, which print after TOTALS.
		ReportBean bean = bean("entitled-australia", total, 0, 10, 7, bhp, rio);

		String text = build(new IncomeEntitledViewAustralia(ASSET), bean, "Income Entitled View");

		assertHas(text, "Income Entitled View",
				// asset lines carry the name and the summed rate text only
				"BHP Billiton 1,125.00", "Rio Tinto 640.00",
				"15/03/2011 29/04/2011 Dividend Final BHP.AX BHP Billiton HOLD-3 2,500.00 0.4500 AUD AUD 1,125.00",
				"TOTALS", "1,765.00");
		assertFalse("collapsed asset's detail printed", text.contains("0.2560 AUD"));
	}

	@Test
	public void receivedStdViewAustraliaShowsMonthLinesDatedChildrenAndOverrideTotals() throws Exception {
		IncomeReceivedConsolidationBean march = rcv(new IncomeReceivedConsolidationBean(), "15/03/2011", "X", "X", "X",
				830);
		march.setExpanded(true);
		IncomeReceivedRowBean c1 = rcv(new IncomeReceivedRowBean(), "15/03/2011", "AMP", "AMP Limited", "ACC9", 330);
		c1.setMovementSubType("Special");
		c1.setStdInterestIncome(12.34);
		c1.setAusDividendFrankedAmount(300);
		c1.setAusDistributionTaxFreeAmount(10.5);
		// The 15.00 expected on the AMP line is 10.5 tax free plus 4.5 deferred, so those two
		// amounts share one column.
		c1.setAusDistributionDeferredAmount(4.5);
		c1.setAusForeignIncomeAmount(7);
		c1.setTaxCredit(128.57);
		IncomeReceivedRowBean c2 = rcv(new IncomeReceivedRowBean(), "28/03/2011", "QBE", "QBE Insurance", "ACC9", 500);
		c2.setAusDividendUnfrankedAmount(500);
		c2.setAusTaxWithheldAmount(50);
		march.setConsolidatedRows(new RowBean[] { c1, c2 });
		// The total row's override fields win over its own amounts: unfranked is 1, but the totals
		// line shows the override 500.00, along with other income 7.00 and tax withheld 50.00.
		IncomeReceivedRowBean total = new IncomeReceivedRowBean();
		total.setNetIncome(830);
		total.setAusDividendUnfrankedAmount(1);
		total.setDividendUnfrankedOverride(500);
		total.setOtherIncomeOverride(7);
		total.setTaxWithheldOverride(50);
		ReportBean bean = bean("received-australia", total, 0, 12, 5, march);

		String text = build(new IncomeReceivedStdViewAustralia(MONTH), bean, "Income Received Australia");

		// The children print the account joined to the currency, as ACC9-USD.
		assertHas(text, "Income Received Australia", "Mar-2011 830.00",
				"15/03/2011 AMP AMP Limited ACC9-USD Special 12.34 300.00 15.00 7.00 330.00 128.57",
				"28/03/2011 QBE QBE Insurance ACC9-USD 500.00 500.00 50.00",
				"TOTALS", "0.00 0.00 500.00 0.00 7.00 830.00 50.00 0.00");
	}

	@Test
	public void receivedStdViewInternationalFillsEveryIncomeColumnAndItsTotals() throws Exception {
		IncomeReceivedConsolidationBean acc = rcv(new IncomeReceivedConsolidationBean(), "15/03/2011", "X", "X", "ACC5",
				1000);
		acc.setExpanded(true);
		IncomeReceivedRowBean c = rcv(new IncomeReceivedRowBean(), "15/03/2011", "IBM", "IBM Corp", "ACC5", 1000);
		c.setStdDividendIncome(611.11);
		c.setStdInterestIncome(222.22);
		c.setStdOtherIncome(333.33);
		c.setStdIncomeExpense(-166.66);
		// Amount 1200 differs from net income 1000, so the two columns can be told apart in the
		// expected text.
		c.setAmount(1200);
		acc.setConsolidatedRows(new RowBean[] { c });
		IncomeReceivedRowBean total = rcv(new IncomeReceivedRowBean(), null, null, null, null, 1000);
		total.setStdDividendIncome(611.11);
		total.setStdInterestIncome(222.22);
		total.setStdOtherIncome(333.33);
		total.setStdIncomeExpense(-166.66);
		total.setAmount(1200);
		ReportBean bean = bean("received-international", total, 0, 10, 4, acc);

		String text = build(new IncomeReceivedStdViewInternational(ACCOUNT), bean, "Income Received International");

		assertHas(text, "Income Received International", "ACC5-USD 1,000.00 USD",
				"IBM 15/03/2011 IBM Corp 611.11 222.22 333.33 -166.66 1,000.00 1,200.00 USD",
				"TOTALS", "611.11 222.22 333.33 -166.66 1,000.00 1,200.00 USD");

		// Month grouping: the month line shows its month; no grouping: a top-level row shows its date.
		IncomeReceivedConsolidationBean march = rcv(new IncomeReceivedConsolidationBean(), "15/03/2011", "X", "X", "X",
				1000);
		march.setExpanded(true);
		march.setConsolidatedRows(new RowBean[] { c });
		// The same total row is reused for the month and ungrouped builds, now without a received
		// date.
		total.setDateReceived(null);
		assertHas(build(new IncomeReceivedStdViewInternational(MONTH), bean("received-international-month", total, 0, 10, 4, march), "By Month"),
				"Mar-2011 1,000.00 USD");
		// With mode 0 the bare child row is passed as report data, and its line then also carries
		// ACC5-USD after the asset name.
		assertHas(build(new IncomeReceivedStdViewInternational(0), bean("received-international-none", total, 0, 10, 4, c), "Ungrouped"),
				"IBM 15/03/2011 IBM Corp ACC5-USD 611.11");
	}
}
