/*
 * Builds two fixed movement rows into report beans and renders them through both build methods of
 * the statement report and the transaction report, all with the management header template. Each
 * written PDF is then read back as text and checked for every column heading, the sub-header lines
 * and the row values, with amounts shown grouped and to two decimals. The helpers make a fresh
 * bean for each render, so the two PDFs of a test never share a bean. Each test creates the output
 * directory first, because the reports write straight to the file name set on the bean.
 */
package com.ralbera.reports;

import static org.junit.Assert.assertTrue;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.TableColumn;
import com.ralbera.m2web.client.movements.MovementRowBean;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The movement statement and transaction listings, through both of their build calls,
 * under the management layout, column headings included.
 */
public class MovementReportsTest {

	private static final String MGMT = "com/ralbera/reports/m2crm/header_mgmt.jrxml";

	/**
	 * Every row gets the same account, client, currency, asset cost and quantity, so the
	 * transaction test can look for those values without knowing which row printed them. The
	 * quantity is already grouped text, and the test expects it back unchanged as 1,500.
	 */
	private static MovementRowBean movement(String date, String type, String desc, String ref, String amount,
			String balance) {
		MovementRowBean m = new MovementRowBean();
		m.setDateString(date);
		m.setMovementType(type);
		m.setDescription(desc);
		m.setReference(ref);
		m.setAmount(amount);
		m.setCashBalance(balance);
		m.setAccount("ACC-7781");
		m.setClientId("CLI-0042");
		m.setCurrency("NZD");
		m.setAssetCost("2500");
		m.setQuantity("1,500");
		return m;
	}

	/**
	 * Each entry of columns is a pair of index then column type, matched by position with names.
	 * names must be at least as long as columns, or the loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static ReportBean bean(String file, int[][] columns, String... names) {
		ReportBean b = new ReportBean();
		// The rows store raw amounts such as 12345.6 and -250, and the assertions expect 12,345.60
		// and -250.00. The report therefore formats the stored text rather than printing it as
		// given.
		b.setReportData(new RowBean[] { movement("03/02/2024", "Deposit", "Opening deposit", "REF-111", "12345.6", "12345.6"),
				movement("17/02/2024", "Withdrawal", "Rent payment", "REF-222", "-250", "12095.6") });
		b.setReportFileName(file);
		b.setUsername("m2user");
		b.setTimestampString("15/12/2026 09:00");
		List<TableColumn> cols = new ArrayList<TableColumn>();
		for (int i = 0; i < columns.length; i++) {
			TableColumn c = new TableColumn();
			c.setIndex(columns[i][0]);
			c.setColumnType(columns[i][1]);
			// Columns of type 6 get alignment 1 and every other type gets 0, the same rule
			// PerformanceReportTest applies.
			c.setColumnAlignment(columns[i][1] == 6 ? 1 : 0);
			c.setColumnName(names[i]);
			cols.add(c);
		}
		b.setTableColumns(cols);
		return b;
	}

	private static ReportHeaderBean header() {
		ReportHeaderBean h = new ReportHeaderBean();
		h.setSubHeaaderLine1("From 01/02/2024 to 29/02/2024");
		h.setSubHeaaderLine2("All cash accounts");
		h.setClientName("Mr John Client");
		return h;
	}

	private static void assertHas(String text, String... parts) {
		for (String p : parts) {
			assertTrue("missing '" + p + "' in:\n" + text, text.contains(p));
		}
	}

	@Test
	public void statementListsMovementsWithFormattedAmountsAndBalances() throws Exception {
		// The reports write to a path under target/test-out, so the directory must exist before
		// the first build. mkdirs just returns false when it is already there.
		new File("target/test-out").mkdirs();
		// The last two columns have type 6, so bean gives them alignment 1.
		int[][] cols = { { 0, 3 }, { 1, 3 }, { 2, 15 }, { 3, 3 }, { 4, 6 }, { 5, 6 } };
		String[] names = { "Value Date", "Kind", "Narrative", "Ref No", "Net Amount", "Running Balance" };
		ReportBean a = bean("target/test-out/movementreports-statement-a.pdf", cols, names);
		new MovementStatementReport().buildMovementsReport(a, header(), MGMT);
		ReportBean b = bean("target/test-out/movementreports-statement-b.pdf", cols, names);
		new MovementStatementReport().buildDynamicReport(b, header(), MGMT);
		// Both build paths must produce the same title, sub-header lines and values, so one loop
		// checks the two files.
		for (ReportBean r : new ReportBean[] { a, b }) {
			String text = PdfText.of(r.getReportFileName());
			assertHas(text, names);
			assertHas(text, "Movement Statement Report", "From 01/02/2024 to 29/02/2024",
					"All cash accounts", "03/02/2024", "Opening deposit", "REF-111",
					"12,345.60", "17/02/2024", "Withdrawal", "-250.00", "12,095.60");
		}
	}

	@Test
	public void transactionListingShowsAccountClientCostCurrencyAndQuantity() throws Exception {
		new File("target/test-out").mkdirs();
		// Ten columns. Index 7 is the only type-5 column, and indexes 6, 8 and 9 have type 6;
		// names is matched to these by position.
		int[][] cols = { { 0, 3 }, { 1, 3 }, { 2, 3 }, { 3, 3 }, { 4, 15 }, { 5, 3 }, { 6, 6 }, { 7, 5 }, { 8, 6 },
				{ 9, 6 } };
		String[] names = { "Value Date", "Kind", "Account No", "Client Id", "Narrative", "Ref No", "Asset Cost",
				"Ccy", "Net Amount", "Quantity" };
		ReportBean a = bean("target/test-out/movementreports-transaction-a.pdf", cols, names);
		new MovementTransactionReport().buildMovementsReport(a, header(), MGMT);
		ReportBean b = bean("target/test-out/movementreports-transaction-b.pdf", cols, names);
		new MovementTransactionReport().buildDynamicReport(b, header(), MGMT);
		for (ReportBean r : new ReportBean[] { a, b }) {
			String text = PdfText.of(r.getReportFileName());
			assertHas(text, names);
			// Asset cost 2500 and quantity 1,500 both sit in type-6 columns, yet the cost comes
			// back as 2,500.00 and the quantity unchanged. So the formatting is not decided by
			// column type alone.
			assertHas(text, "Movement Transaction Report", "From 01/02/2024 to 29/02/2024",
					"03/02/2024", "Rent payment", "REF-222", "ACC-7781", "CLI-0042",
					"NZD", "2,500.00", "12,345.60", "-250.00", "1,500");
		}
	}
}
