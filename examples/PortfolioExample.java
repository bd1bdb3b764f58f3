/*
 * Assembles one valuation request and hands it over in a single call. main fills a ReportBean with
 * rows, the total row, the output path, user and timestamp text and six columns, then fills a
 * ReportHeaderBean. It passes both, with a template path, to buildDynamicReport. Every setter must
 * run before that call, because that call is the only point where the beans leave this method.
 */
import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.TableColumn;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;
import com.ralbera.reports.PortfolioReport;
import com.ralbera.reports.ReportBuilder;
import com.ralbera.reports.ReportTester;

import java.util.ArrayList;
import java.util.List;

/**
 * The caller's side of a portfolio valuation: ReportTester's sample rows go into a ReportBean with
 * the columns to show, a ReportHeaderBean gives the title block, and PortfolioReport writes the PDF
 * named by the first argument (target/portfolio.pdf when none is given).
 */
public class PortfolioExample {

	public static void main(String[] args) throws Exception {
		ReportBean reportBean = new ReportBean();
		// toArray with a zero-length RowBean array returns a new array of the list's own size,
		// typed RowBean[] as the setter needs.
		reportBean.setReportData(ReportTester.getReportData().toArray(new RowBean[0]));
		reportBean.setTotalRow(ReportTester.getTotalRow());
		// Any extra arguments are ignored, and the default path is relative to the working
		// directory.
		reportBean.setReportFileName(args.length > 0 ? args[0] : "target/portfolio.pdf");
		reportBean.setUsername("m2user");
		reportBean.setTimestampString("15/12/2026 09:00");

		// Column index picks the PortfolioReport property; type picks width and amount styling.
		List<TableColumn> columns = new ArrayList<TableColumn>();
		// Indexes need not run in sequence: only 0, 1, 2, 5, 10 and 12 are requested here.
		columns.add(column(0, "Code", 3, 0));
		columns.add(column(1, "Asset", 17, 0));
		columns.add(column(2, "Quantity", 6, ReportBuilder.ALIGN_RIGHT));
		columns.add(column(5, "Account", 14, 0));
		columns.add(column(10, "Market Value", 6, ReportBuilder.ALIGN_RIGHT));
		columns.add(column(12, "% of Portfolio", 8, ReportBuilder.ALIGN_RIGHT));
		reportBean.setTableColumns(columns);

		ReportHeaderBean header = new ReportHeaderBean();
		header.setSubHeaaderLine1("As at 06/11/2011");
		header.setSubHeaaderLine2("Cost Amounts include Charges and Taxes");
		header.setClientName("Mr John Client");
		header.setClientIdentifier("PRG0001");
		header.setAdvisorName("Jane Adviser");
		header.setValuationCurrency("AUD Australia, Dollar");
		header.setFooterText("Prepared for the client.");

		PortfolioReport report = new PortfolioReport(7, 24);
		report.setSelectedCurrency("AUD");
		report.buildDynamicReport(reportBean, header, "com/ralbera/reports/m2crm/header_mgmt.jrxml");
		System.out.println("written " + reportBean.getReportFileName());
	}

	/**
	 * Returns a fresh TableColumn on each call, so no two columns share state.
	 */
	private static TableColumn column(int index, String name, int type, int alignment) {
		TableColumn column = new TableColumn();
		column.setIndex(index);
		column.setColumnName(name);
		column.setColumnType(type);
		column.setColumnAlignment(alignment);
		return column;
	}
}
