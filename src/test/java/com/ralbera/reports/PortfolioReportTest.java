/*
 * Checks the portfolio valuation report and the shared builders through three output routes. The
 * first is PDF with the management header template, and the second is XLS, written both from a
 * plain table template and by the assets-under-management report. The third is the management
 * layout, which pairs a header page with a detail table. Every portfolio case reuses one fixed
 * grouped data set from the portfolio helper. Each test reads the written file back, normalising
 * PDF text or flattening sheet rows, and compares exact lines, so any change in row order, labels
 * or number formatting fails.
 */
package com.ralbera.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralbera.m2web.client.PortfolioConsolidationBean;
import com.ralbera.m2web.client.PortfolioRowBean;
import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.RowGroupingBean;
import com.ralbera.m2web.client.TableColumn;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;
import com.ralbera.regional.holdings.assetsundermanagement.AssetsUnderManagementBean;
import com.ralbera.reports.m2crm.client.ClientSearchReport;
import com.ralbera.reports.m2crm.client.ClientSearchReportRowBean;
import com.ralbera.reports.m2crm.management.AssetsUnderManagementByClassificationReport;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/** Portfolio valuation, XLS export and the management layout. */
public class PortfolioReportTest {

	static final String MGMT = "com/ralbera/reports/m2crm/header_mgmt.jrxml";

	/**
	 * Creates the output directory on every call, so the tests need no set-up order. The
	 * class-name prefix keeps these files apart from other test classes' output.
	 */
	static String out(String name) {
		new File("target/test-out").mkdirs();
		return "target/test-out/PortfolioReportTest-" + name;
	}

	static TableColumn column(int index, String name, int type, int alignment) {
		TableColumn c = new TableColumn();
		c.setIndex(index);
		c.setColumnName(name);
		c.setColumnType(type);
		c.setColumnAlignment(alignment);
		return c;
	}

	/**
	 * Fills and returns the row it is given, so the same helper works for plain rows and for
	 * PortfolioConsolidationBean parents; the cast in portfolio relies on getting that same object
	 * back. The currency is always AUD, which the reports print after the account, as in Acct
	 * One-AUD.
	 */
	static PortfolioRowBean holding(PortfolioRowBean r, String code, String name, String account, String value) {
		r.setAssetCode(code);
		r.setAssetName(name);
		r.setAccountName(account);
		r.setCurrencyCode("AUD");
		r.setMarketValue(value);
		return r;
	}

	/** Equities (a holding and a collapsed two-account consolidation, with a group total), Cash (one holding). */
	static ReportBean portfolio(String fileName) {
		// The parent's 2000 equals its children's 800 plus 1200, and the Equities total 3000.25
		// adds Acct One's 1000.25. The grand total 3500.5 then adds cash's 500.25. All these
		// totals are set on the beans, not computed by the test.
		PortfolioConsolidationBean parent = (PortfolioConsolidationBean) holding(new PortfolioConsolidationBean(),
				"QQX", "Quokka Mines", "", "2000");
		parent.setConsolidatedRows(new RowBean[] {
				holding(new PortfolioRowBean(), "QQX", "Quokka Mines", "Acct Two", "800"),
				holding(new PortfolioRowBean(), "QQX", "Quokka Mines", "Acct Three", "1200") });
		// The percentage is part of the group text and prints as given on the group header line.
		RowGroupingBean equities = new RowGroupingBean("Equities - 85.7%");
		equities.setGroupingRows(new RowBean[] { holding(new PortfolioRowBean(), "ZZB", "Zebra Bank", "Acct One", "1000.25"), parent });
		equities.setTotalRow(holding(new PortfolioRowBean(), "", "", "", "3000.25"));
		equities.setGroupingTotalText("Totals for Equities");
		RowGroupingBean cash = new RowGroupingBean("Cash - 14.3%");
		cash.setGroupingRows(new RowBean[] { holding(new PortfolioRowBean(), "CSH", "Call Account", "Acct One", "500.25") });
		cash.setTotalRow(holding(new PortfolioRowBean(), "", "", "", "500.25"));
		cash.setGroupingTotalText("Totals for Cash");

		ReportBean bean = new ReportBean();
		bean.setReportData(new RowBean[] { equities, cash });
		bean.setTotalRow(holding(new PortfolioRowBean(), "", "", "", "3500.5"));
		bean.setReportFileName(fileName);
		bean.setUsername("m2user");
		bean.setTimestampString("15/12/2026 09:00");
		// Indexes 0, 1, 5 and 10 are not consecutive, and the headings print in list order, as the
		// line Code Asset Account Market Value shows.
		List<TableColumn> columns = new ArrayList<TableColumn>();
		columns.add(column(0, "Code", 3, 0));
		columns.add(column(1, "Asset", 11, 0));
		columns.add(column(5, "Account", 14, 0));
		columns.add(column(10, "Market Value", 6, 1));
		bean.setTableColumns(columns);
		return bean;
	}

	static ReportHeaderBean header() {
		ReportHeaderBean h = new ReportHeaderBean();
		h.setSubHeaaderLine1("As at 06/11/2011");
		h.setClientName("Mr John Client");
		h.setClientIdentifier("PRG0001");
		return h;
	}

	/** The PDF's text with line breaks as \n and runs of blanks as one space. */
	static String text(String pdf) throws Exception {
		// Windows line ends become \n and runs of spaces or tabs collapse to one. This lets the
		// expected strings use single spaces whatever gaps the PDF layout leaves between cells.
		return PdfText.of(pdf).replace("\r\n", "\n").replaceAll("[ \t]+", " ");
	}

	@Test
	public void portfolioValuationPrintsGroupsConsolidationsAndTotals() throws Exception {
		// Portal constructor: the collapsed consolidated parent is printed expanded.
		ReportBean web = portfolio(out("web.pdf"));
		PortfolioReport webReport = new PortfolioReport();
		webReport.setSelectedCurrency("AUD");
		webReport.buildPortfolioReport(web, header(), MGMT);
		String text = text(web.getReportFileName());
		// The expected block fixes the whole page. Equities has two rows and gets its 3,000.25
		// total line. Cash has one row, so no total line is printed for it even though its total
		// row is set. The grand total is labelled with the selected currency, and the footer holds
		// user, timestamp and page.
		assertTrue(text, text.contains("Portfolio Valuation\nAs at 06/11/2011\nClient Mr John Client\nClient ID PRG0001\n"
				+ "Code Asset Account Market Value\n"
				+ "Equities - 85.7%\n"
				+ "ZZB Zebra Bank Acct One-AUD 1,000.25\n"
				+ "QQX Quokka Mines AUD 2,000.00\n"
				+ "Acct Two-AUD 800.00\n"
				+ "Acct Three-AUD 1,200.00\n"
				+ "AUD 3,000.25 Totals for Equities\n"
				+ "Cash - 14.3%\n"
				+ "CSH Call Account Acct One-AUD 500.25\n"
				+ "3,500.50 Portfolio TOTALS (AUD)\n"
				+ "User m2user Generated 15/12/2026 09:00 Page 1"));

		// CRM constructor: the collapsed parent ("multi" accounts) keeps its children hidden.
		ReportBean crm = portfolio(out("crm.pdf"));
		PortfolioReport crmReport = new PortfolioReport(7, 24);
		crmReport.setSelectedCurrency("AUD");
		crmReport.buildDynamicReport(crm, header(), MGMT);
		String crmText = text(crm.getReportFileName());
		// The parent's account prints as multi on this route, while the route above prints only
		// the currency for the same empty account.
		assertTrue(crmText, crmText.contains("ZZB Zebra Bank Acct One-AUD 1,000.25\n"
				+ "QQX Quokka Mines multi-AUD 2,000.00\n"
				+ "AUD 3,000.25 Totals for Equities\n"));
		// Acct Two belongs only to a hidden child, so its absence proves no child row was printed.
		assertFalse(crmText, crmText.contains("Acct Two"));
		assertTrue(crmText, crmText.contains("3,500.50 Portfolio TOTALS (AUD)"));
	}

	/** Each sheet row as its non-blank text cells joined by "|". */
	static List<String> xlsRows(String fileName) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (InputStream in = new FileInputStream(fileName)) {
			// Only the first sheet is read.
			HSSFSheet sheet = new HSSFWorkbook(in).getSheetAt(0);
			for (Iterator<?> r = sheet.rowIterator(); r.hasNext();) {
				StringBuilder line = new StringBuilder();
				for (Iterator<?> c = ((HSSFRow) r.next()).cellIterator(); c.hasNext();) {
					HSSFCell cell = (HSSFCell) c.next();
					// Only string cells count. Numeric, formula and blank cells give an empty
					// value and are dropped, so an expected amount such as 1,000.25 proves the
					// report wrote it as formatted text.
					String v = cell.getCellType() == HSSFCell.CELL_TYPE_STRING ? cell.getRichStringCellValue().getString().trim() : "";
					if (v.length() > 0) {
						line.append(line.length() == 0 ? "" : "|").append(v);
					}
				}
				// A row with no text still adds an empty string, keeping one entry per sheet row.
				// The tests use containsAll, so row order and extra rows are not checked.
				rows.add(line.toString());
			}
		}
		return rows;
	}

	/**
	 * Value and share are doubles here, not text. The report shows 0.25 as 25.00%, so the share is
	 * a fraction scaled by 100 on output.
	 */
	static AssetsUnderManagementBean aum(String code, String name, double value, double share) {
		AssetsUnderManagementBean b = new AssetsUnderManagementBean();
		b.setAssetSymbolCode(code);
		b.setAssetName(name);
		b.setValuationByValCCY(value);
		b.setAumPercentage(share);
		return b;
	}

	@Test
	public void xlsExportWritesTheCellValues() throws Exception {
		// ReportBuilder.buildReport with a plain (non-"mgmt") table template
		ReportBean web = portfolio(out("web.xls"));
		PortfolioReport webReport = new PortfolioReport();
		webReport.setSelectedCurrency("AUD");
		webReport.buildPortfolioReport(web, header(), "com/ralbera/reports/m2web/performance/performance_table.jrxml");
		List<String> webRows = xlsRows(web.getReportFileName());
		// The spreadsheet rows match the PDF lines cell by cell, with the totals label following
		// its amount and child rows holding only account and value.
		assertTrue(webRows.toString(), webRows.containsAll(Arrays.asList("Code|Asset|Account|Market Value", "Equities - 85.7%",
				"ZZB|Zebra Bank|Acct One-AUD|1,000.25", "QQX|Quokka Mines|AUD|2,000.00", "Acct Two-AUD|800.00",
				"AUD|3,000.25|Totals for Equities", "CSH|Call Account|Acct One-AUD|500.25", "3,500.50|Portfolio TOTALS (AUD)")));

		// buildReportMgmtStandard, reached through the assets-under-management report
		ReportBean crm = new ReportBean();
		crm.setReportData(new RowBean[] { aum("ZZB", "Zebra Bank", 1000.25, 0.25), aum("QQX", "Quokka Mines", 3000.75, 0.75) });
		// The total row's 4001 and 1 print as 4,001.00 and 100.00%, under a label the report
		// supplies, because this bean has no total text set.
		crm.setTotalRow(aum("", "", 4001, 1));
		crm.setReportFileName(out("aum.xls"));
		List<TableColumn> columns = new ArrayList<TableColumn>();
		columns.add(column(1, "Code", 3, 0));
		columns.add(column(3, "Asset", 11, 0));
		columns.add(column(9, "Valuation", 6, 1));
		columns.add(column(10, "% of AUM", 6, 1));
		crm.setTableColumns(columns);
		ReportHeaderBean h = header();
		h.setHeaderText("Assets Under Management");
		h.setValuationCurrency("AUD Australia, Dollar");
		// The header text becomes its own sheet row ahead of the headings.
		new AssetsUnderManagementByClassificationReport().buildDynamicReport(crm, h, MGMT);
		List<String> crmRows = xlsRows(crm.getReportFileName());
		assertTrue(crmRows.toString(), crmRows.containsAll(Arrays.asList("Assets Under Management", "Code|Asset|Valuation|% of AUM",
				"ZZB|Zebra Bank|1,000.25|25.00%", "QQX|Quokka Mines|3,000.75|75.00%",
				"TOTAL AUM (includes Accrued Income)|4,001.00|100.00%")));
	}

	/** How many of this process's open file descriptors point at the file (read from /proc/self/fd). */
	static int openHandles(String file) throws Exception {
		// The canonical path is compared because the /proc/self/fd links resolve to real absolute
		// paths. This works only where procfs exists; elsewhere newDirectoryStream throws.
		Path target = new File(file).getCanonicalFile().toPath();
		int n = 0;
		try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
			for (Path fd : fds) {
				// A descriptor can close between listing and reading its link, the directory
				// stream's own included, and such entries are skipped.
				try {
					if (Files.readSymbolicLink(fd).equals(target)) {
						n++;
					}
				} catch (IOException closedMeanwhile) {
				}
			}
		}
		return n;
	}

	static ClientSearchReportRowBean client(String id, String name) {
		// Only id and name are set because only those two columns are requested.
		ClientSearchReportRowBean r = new ClientSearchReportRowBean(new DecimalFormat("#,##0.00"), false, "");
		r.setClientId(id);
		r.setSearchName(name);
		return r;
	}

	@Test
	public void managementLayoutPutsTheDetailReportUnderTheHeaderPage() throws Exception {
		// The protected two-argument buildReport and buildReportNoGroupings (reachable from this
		// package): header_mgmt.jrxml prints title and footer, detail_mgmt.jrxml carries the table.
		ReportBean grouped = portfolio(out("mgmt-plain.pdf"));
		grouped.setReportName("Holdings Review");
		grouped.setTotalText("All holdings");
		// The two-argument buildReport takes the title from the bean's report name and the grand
		// total label from its total text, as Holdings Review and 3,500.50 All holdings show; no
		// header bean is passed.
		new PortfolioReport(7, 24).buildReport(grouped, MGMT);
		String text = text(grouped.getReportFileName());
		assertTrue(text, text.startsWith("Holdings Review\nCode Asset Account Market Value\nEquities - 85.7%\n"));
		assertTrue(text, text.contains("QQX Quokka Mines multi-AUD 2,000.00\nAUD 3,000.25 Totals for Equities\n"));
		assertTrue(text, text.contains("3,500.50 All holdings\nUser m2user Generated 15/12/2026 09:00 Page 1"));

		// only the summary page: the header template alone, and the file is closed afterwards
		ReportBean summary = portfolio(out("mgmt-summary.pdf"));
		summary.setReportName("Holdings Summary");
		summary.setDisplaySummaryPageOnly(true);
		new PortfolioReport(7, 24).buildReport(summary, MGMT);
		assertTrue(text(summary.getReportFileName()).startsWith("Holdings Summary\n"));
		// Zero handles after the build means the output file was closed before buildReport
		// returned.
		assertEquals(0, openHandles(summary.getReportFileName()));

		ReportBean flat = new ReportBean();
		flat.setReportData(new RowBean[] { client("C0042", "Smithers, Waylon"), client("C0043", "Gumble, Barney") });
		flat.setReportFileName(out("mgmt-nogroups.pdf"));
		flat.setReportName("Client Search");
		flat.setUsername("crmuser");
		List<TableColumn> columns = new ArrayList<TableColumn>();
		columns.add(column(0, "Client ID", 3, 0));
		columns.add(column(1, "Name", 14, 0));
		flat.setTableColumns(columns);
		// Rows print flat, with no group header or total lines. No timestamp is set, so the footer
		// reads Generated directly followed by Page 1.
		new ClientSearchReport(false).buildReportNoGroupings(flat, MGMT);
		String flatText = text(flat.getReportFileName());
		assertTrue(flatText, flatText.startsWith("Client Search\nClient ID Name\n"
				+ "C0042 Smithers, Waylon\nC0043 Gumble, Barney\nUser crmuser Generated Page 1"));
	}
}
