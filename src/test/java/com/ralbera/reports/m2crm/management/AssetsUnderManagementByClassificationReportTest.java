/*
 * Builds the assets-under-management-by-classification PDF and checks the printed text. It uses
 * two RowGroupingBean classifications, each holding its own total row and asset rows, plus a grand
 * total row, five columns and a subreport compiled from the SUMMARY design. The subreport detail
 * reads groupingText and totalRow, so it is filled with one line per classification, and its
 * summary band reads SUB_REPORT_TOTAL_ROW for the grand total. A second run with no rows checks
 * only that a PDF is still written.
 */
package com.ralbera.reports.m2crm.management;

import static org.junit.Assert.assertTrue;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.RowGroupingBean;
import com.ralbera.m2web.client.TableColumn;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;
import com.ralbera.regional.holdings.assetsundermanagement.AssetsUnderManagementBean;
import com.ralbera.reports.PdfText;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JasperCompileManager;

import org.junit.Test;

/** AUM by classification under the management header, with the caller's summary subreport. */
public class AssetsUnderManagementByClassificationReportTest {

	/** The caller's summary: one line per classification (the SUB_ITEMS groupings) and the grand total. */
	private static final String SUMMARY = "<?xml version=\"1.0\"?>\n"
			+ "<!DOCTYPE jasperReport PUBLIC \"//JasperReports//DTD Report Design//EN\" \"http://jasperreports.sourceforge.net/dtds/jasperreport.dtd\">\n"
			+ "<jasperReport name=\"aum_summary\" pageWidth=\"802\" pageHeight=\"595\" columnWidth=\"802\" leftMargin=\"0\" rightMargin=\"0\" topMargin=\"0\" bottomMargin=\"0\">\n"
			+ "<parameter name=\"SUB_REPORT_TOTAL_ROW\" class=\"com.ralbera.m2web.client.RowBean\"/>\n"
			+ "<field name=\"groupingText\" class=\"java.lang.String\"/>\n"
			+ "<field name=\"totalRow\" class=\"com.ralbera.m2web.client.RowBean\"/>\n"
			+ "<detail><band height=\"12\"><textField><reportElement x=\"0\" y=\"0\" width=\"400\" height=\"12\"/>"
			+ "<textElement><font size=\"7\"/></textElement>"
			+ "<textFieldExpression class=\"java.lang.String\"><![CDATA[\"Summary \" + $F{groupingText} + \" = \" + "
			+ "((com.ralbera.regional.holdings.assetsundermanagement.AssetsUnderManagementBean) $F{totalRow}).getValuationByValCCY()]]>"
			+ "</textFieldExpression></textField></band></detail>\n"
			+ "<summary><band height=\"12\"><textField><reportElement x=\"0\" y=\"0\" width=\"400\" height=\"12\"/>"
			+ "<textElement><font size=\"7\"/></textElement>"
			+ "<textFieldExpression class=\"java.lang.String\"><![CDATA[\"Summary all = \" + "
			+ "((com.ralbera.regional.holdings.assetsundermanagement.AssetsUnderManagementBean) $P{SUB_REPORT_TOTAL_ROW}).getValuationByValCCY()]]>"
			+ "</textFieldExpression></textField></band></summary>\n"
			+ "</jasperReport>\n";

	/**
	 * Share is a fraction that prints as a percentage: 0.5 becomes 50.00% and 0.75 becomes 75.00%.
	 */
	private static AssetsUnderManagementBean asset(String code, String name, double quantity, double value, double share) {
		AssetsUnderManagementBean a = new AssetsUnderManagementBean();
		a.setAssetSymbolCode(code);
		a.setAssetName(name);
		a.setAssetQuantity(quantity);
		a.setValuationByValCCY(value);
		a.setAumPercentage(share);
		return a;
	}

	private static RowGroupingBean classification(String text, AssetsUnderManagementBean total, RowBean... rows) {
		RowGroupingBean g = new RowGroupingBean(text);
		g.setGroupingRows(rows);
		g.setTotalRow(total);
		// The label is "Total " plus the grouping text, as in Total Equities.
		g.setGroupingTotalText("Total " + text);
		return g;
	}

	private static TableColumn column(int index, String name, int type, boolean groupTotal) {
		TableColumn c = new TableColumn();
		c.setIndex(index);
		c.setColumnName(name);
		c.setColumnType(type);
		// Amount columns of type 6 are right aligned with 1; every other type gets 0.
		c.setColumnAlignment(type == 6 ? 1 : 0);
		c.setHasGroupTotal(groupTotal);
		return c;
	}

	@Test
	public void classificationsWithGroupTotalsGrandTotalAndSummary() throws Exception {
		new File("target/test-out").mkdirs();
		ReportBean bean = new ReportBean();
		bean.setReportData(new RowBean[] {
				classification("Equities", asset("", "", 0, 150000, 0.75), asset("BHP", "BHP Group", 1200, 100000, 0.5),
						asset("CBA", "Commonwealth Bank", 450.5, 50000, 0.25)),
				classification("Cash", asset("", "", 0, 50000, 0.25), asset("AUDCASH", "Cash at call", 0, 50000, 0.25)) });
		// The grand total 200000 with share 1 is the two classification totals added, and it
		// prints beside the TOTAL AUM (includes Accrued Income) label, which nothing in this test
		// sets.
		bean.setTotalRow(asset("", "", 0, 200000, 1));
		List<TableColumn> cols = new ArrayList<TableColumn>();
		cols.add(column(1, "Code", 3, false));
		cols.add(column(3, "Asset", 15, false));
		cols.add(column(5, "Quantity", 6, false));
		// Only the value and percentage columns are marked for group totals, which print as
		// 150,000.00 and 75.00% on the Total Equities line.
		cols.add(column(9, "Value (AUD)", 6, true));
		cols.add(column(10, "% of AUM", 6, true));
		bean.setTableColumns(cols);
		// The same compiled subreport stays on the bean for the empty run below.
		bean.setSubReport(JasperCompileManager.compileReport(new ByteArrayInputStream(SUMMARY.getBytes(StandardCharsets.UTF_8))));
		bean.setReportFileName("target/test-out/aumbyclassification.pdf");
		ReportHeaderBean header = new ReportHeaderBean();
		header.setHeaderText("Assets Under Management by Classification");
		header.setSubHeaaderLine1("As at 30/06/2024");
		header.setValuationCurrency("AUD Australia, Dollar");

		new AssetsUnderManagementByClassificationReport().buildDynamicReport(bean, header,
				"com/ralbera/reports/m2crm/header_mgmt.jrxml");

		String text = PdfText.of(bean.getReportFileName());
		// The subreport concatenates the Double directly, so its lines show 150000.0, while the
		// main table formats amounts as 150,000.00 and quantities as 1,200 or 450.5.
		for (String part : new String[] { "Assets Under Management by Classification", "As at 30/06/2024",
				"Summary Equities = 150000.0", "Summary Cash = 50000.0", "Summary all = 200000.0",
				"Value (AUD)", "% of AUM", "Equities", "BHP Group", "1,200", "100,000.00", "50.00%", "CBA", "450.5",
				"Total Equities", "150,000.00", "75.00%", "Cash at call", "TOTAL AUM (includes Accrued Income)",
				"200,000.00", "100.00%" }) {
			assertTrue("missing '" + part + "' in:\n" + text, text.contains(part));
		}
		// a classification of one row gets no total line
		assertTrue(text, !text.contains("Total Cash"));

		// a query that returns no rows still gives a PDF, like any report without rows
		bean.setReportData(new RowBean[0]);
		bean.setReportFileName("target/test-out/aumbyclassification-empty.pdf");
		new AssetsUnderManagementByClassificationReport().buildDynamicReport(bean, header,
				"com/ralbera/reports/m2crm/header_mgmt.jrxml");
		// ISO-8859-1 maps each byte to one char, so the binary file decodes without errors and its
		// %PDF header can be compared as a string.
		assertTrue(new String(Files.readAllBytes(Paths.get(bean.getReportFileName())), StandardCharsets.ISO_8859_1)
				.startsWith("%PDF"));
	}
}
