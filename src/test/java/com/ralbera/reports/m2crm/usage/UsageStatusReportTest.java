/*
 * Builds the usage status PDF from two UsageStatisticBean client rows and six columns. Summary
 * beans are handed to the report through setSubReport, and a subreport compiled from the SUMMARY
 * design is set on the bean. The test checks that the summary lines, header text and client
 * details all print and that the summary comes before the table. The subreport detail prints each
 * summary bean's index, and its summary band casts SUB_REPORT_TOTAL_ROW back to
 * UsageStatisticsSummaryBean for the total.
 */
package com.ralbera.reports.m2crm.usage;

import static org.junit.Assert.assertTrue;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.TableColumn;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;
import com.ralbera.reports.PdfText;
import com.ralbera.reports.usage.UsageStatisticBean;
import com.ralbera.reports.usage.UsageStatisticsSummaryBean;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JasperCompileManager;

import org.junit.Test;

/** Usage status, the caller's summary subreport under the management header, then the detail table. */
public class UsageStatusReportTest {

	/** The caller's summary: one line per summary bean (SUB_ITEMS) and one for SUB_REPORT_TOTAL_ROW. */
	private static final String SUMMARY = "<?xml version=\"1.0\"?>\n"
			+ "<!DOCTYPE jasperReport PUBLIC \"//JasperReports//DTD Report Design//EN\" \"http://jasperreports.sourceforge.net/dtds/jasperreport.dtd\">\n"
			+ "<jasperReport name=\"usage_summary\" pageWidth=\"802\" pageHeight=\"595\" columnWidth=\"802\" leftMargin=\"0\" rightMargin=\"0\" topMargin=\"0\" bottomMargin=\"0\">\n"
			+ "<parameter name=\"SUB_REPORT_TOTAL_ROW\" class=\"com.ralbera.m2web.client.RowBean\"/>\n"
			+ "<field name=\"index\" class=\"java.lang.Integer\"/>\n"
			+ "<detail><band height=\"12\"><textField><reportElement x=\"0\" y=\"0\" width=\"400\" height=\"12\"/>"
			+ "<textElement><font size=\"7\"/></textElement>"
			+ "<textFieldExpression class=\"java.lang.String\"><![CDATA[\"Summary line \" + $F{index}]]></textFieldExpression>"
			+ "</textField></band></detail>\n"
			+ "<summary><band height=\"12\"><textField><reportElement x=\"0\" y=\"0\" width=\"400\" height=\"12\"/>"
			+ "<textElement><font size=\"7\"/></textElement>"
			+ "<textFieldExpression class=\"java.lang.String\"><![CDATA[\"Summary total \" + "
			+ "((com.ralbera.reports.usage.UsageStatisticsSummaryBean) $P{SUB_REPORT_TOTAL_ROW}).getIndex()]]>"
			+ "</textFieldExpression></textField></band></summary>\n"
			+ "</jasperReport>\n";

	private static UsageStatisticsSummaryBean summary(int index) {
		UsageStatisticsSummaryBean s = new UsageStatisticsSummaryBean();
		s.setIndex(index);
		return s;
	}

	private static UsageStatisticBean client(String id, String name, String executive, String date, int subType) {
		UsageStatisticBean u = new UsageStatisticBean();
		u.setClientID(id);
		u.setClientName(name);
		u.setExecutiveName(executive);
		// The effective date stays a string and is expected to print unchanged, as 01/03/2024.
		u.setEffectiveDate(date);
		// The sub type shows in the Client Type column: 1 is expected as Single and 2 as Family
		// Group.
		u.setStatisticSubType2(subType);
		return u;
	}

	@Test
	public void summarySubreportThenDetailTableUnderManagementLayout() throws Exception {
		new File("target/test-out").mkdirs();
		ReportBean bean = new ReportBean();
		bean.setReportData(new RowBean[] { client("CL-9001", "Ms Alice Investor", "Jane Executive", "01/03/2024", 1),
				client("CL-9002", "Smith Family Trust", "Bob Executive", "15/04/2024", 2) });
		// Column i takes its title and type from the same position in names and types, so the two
		// arrays must stay the same length; index 4 has an empty title.
		String[] names = { "Client ID", "Client Name", "Executive", "Activated", "", "Client Type" };
		int[] types = { 3, 14, 15, 3, 24, 15 };
		List<TableColumn> cols = new ArrayList<TableColumn>();
		for (int i = 0; i < names.length; i++) {
			TableColumn c = new TableColumn();
			c.setIndex(i);
			c.setColumnName(names[i]);
			c.setColumnType(types[i]);
			cols.add(c);
		}
		bean.setTableColumns(cols);
		// The compiled design goes on the ReportBean, while its data, the two item beans and the
		// total bean, go on the report through setSubReport.
		bean.setSubReport(JasperCompileManager.compileReport(new ByteArrayInputStream(SUMMARY.getBytes(StandardCharsets.UTF_8))));
		bean.setReportFileName("target/test-out/usagestatus.pdf");
		ReportHeaderBean header = new ReportHeaderBean();
		header.setHeaderText("Usage Status Report");
		header.setSubHeaaderLine1("Activations in 2024");

		UsageStatusReport report = new UsageStatusReport();
		// Summary total 9423 is passed as its own bean rather than summed by the test, though it
		// equals 4711 + 4712.
		report.setSubReport(new UsageStatisticsSummaryBean[] { summary(4711), summary(4712) }, summary(9423), false);
		report.buildDynamicReport(bean, header, "any/template.jrxml");

		String text = PdfText.of(bean.getReportFileName());
		for (String part : new String[] { "Usage Status Report", "Activations in 2024",
				"Summary line 4711", "Summary line 4712", "Summary total 9423",
				"Client Name", "Executive", "Client Type",
				"CL-9001", "Ms Alice Investor", "Jane Executive", "01/03/2024", "Single",
				"CL-9002", "Smith Family Trust", "15/04/2024", "Family Group" }) {
			assertTrue("missing '" + part + "' in:\n" + text, text.contains(part));
		}
		// The loop above has already shown both strings are present, so neither indexOf can return
		// -1 and the comparison checks their real order.
		assertTrue("summary must come before the table", text.indexOf("Summary total 9423") < text.indexOf("CL-9001"));
	}
}
