/*
 * Renders one performance report holding a summary, a chart image, a capital-flow table and a
 * return-component table, then checks the result two ways. The extracted text must contain the
 * summary labels and values and each table's headings, rows and totals, and the page resources
 * must hold at least one image. A blank PNG is written first because the report is given the chart
 * as a file path. The column lists, search request and results go to the constructor, the grouped
 * rows and grand total go on the bean, and buildDynamicReport writes the PDF named on that bean.
 */
package com.ralbera.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.RowGroupingBean;
import com.ralbera.m2web.client.TableColumn;
import com.ralbera.m2web.client.performance.PerformanceReturn;
import com.ralbera.m2web.client.performance.PerformanceRowBean;
import com.ralbera.m2web.client.performance.PerformanceSearchRequest;
import com.ralbera.m2web.client.performance.PerformanceSearchResults;
import com.ralbera.m2web.client.performance.PerformanceSummary;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;

/** Summary page, chart image, capital-flow and return-component tables in one PDF. */
public class PerformanceReportTest {

	/**
	 * Every row gets the same raw opening, contribution, dividend and FX figures; the test expects
	 * 2500.5 and 321.4 back as 2,500.50 and 321.40. The two flags decide which of the two tables
	 * the row may appear in.
	 */
	private static PerformanceRowBean row(String code, String name, boolean capFlow, boolean retComp) {
		PerformanceRowBean r = new PerformanceRowBean();
		r.setAssetCode(code);
		r.setAssetName(name);
		r.setOpening("10000");
		r.setContributed("2500.5");
		r.setDividends("321.4");
		r.setForexGainLosses("-45.25");
		r.setCapitalFlowValues(capFlow);
		r.setReturnComponentValues(retComp);
		return r;
	}

	/**
	 * Arguments come in triples of index, name and type. A length that is not a multiple of three
	 * throws ArrayIndexOutOfBoundsException, and a wrong type in a slot throws ClassCastException.
	 */
	private static List<TableColumn> columns(Object... indexNameType) {
		List<TableColumn> cols = new ArrayList<TableColumn>();
		for (int i = 0; i < indexNameType.length; i += 3) {
			TableColumn c = new TableColumn();
			c.setIndex((Integer) indexNameType[i]);
			c.setColumnName((String) indexNameType[i + 1]);
			c.setColumnType((Integer) indexNameType[i + 2]);
			// Type-6 columns get ReportBuilder.ALIGN_RIGHT and all others 0.
			c.setColumnAlignment(c.getColumnType() == 6 ? ReportBuilder.ALIGN_RIGHT : 0);
			cols.add(c);
		}
		return cols;
	}

	/**
	 * Counts image XObjects in every page's resources. Form XObjects fail isImageXObject and are
	 * not counted, so only embedded pictures such as the chart add to n.
	 */
	private static int imageCount(File pdf) throws Exception {
		int n = 0;
		try (PDDocument doc = PDDocument.load(pdf)) {
			for (PDPage page : doc.getPages()) {
				for (COSName name : page.getResources().getXObjectNames()) {
					n += page.getResources().isImageXObject(name) ? 1 : 0;
				}
			}
		}
		return n;
	}

	@Test
	public void summaryChartAndBothTablesReachThePdf() throws Exception {
		File dir = new File("target/test-out");
		dir.mkdirs();
		File chart = new File(dir, "performancereport-chart.png");
		// Only a readable PNG at the given path matters, not its content; 40 by 20 pixels keeps
		// the file small.
		ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", chart);

		PerformanceSummary s = new PerformanceSummary();
		s.setOpeningDateString("01/07/2023");
		s.setOpeningValue("100,000.00");
		s.setContributions("5,000.00");
		s.setWithdrawals("-1,000.00");
		s.setClosingDateString("30/06/2024");
		s.setClosingValue("123,456.78");
		s.setFxGain("-321.09"); // negative FX while the unrealised profit is positive
		s.setTwrPercentTotal("7.77%");
		s.setPerformanceForPeriod("6.66%");
		PerformanceReturn ret = new PerformanceReturn();
		ret.setRealisedProfit("-1,111.11");
		ret.setUnrealisedProfit("2,222.22");
		ret.setDividendIncome("3,333.33");
		ret.setTotalReturn("4,444.44");
		PerformanceSearchResults results = new PerformanceSearchResults();
		results.setPerformanceSummary(s);
		results.setPerformanceReturn(ret);
		PerformanceSearchRequest request = new PerformanceSearchRequest();
		request.setTimeWeightedReturn(true);

		RowGroupingBean group = new RowGroupingBean("Australian Equities");
		group.setGroupingRows(new RowBean[] { row("BHP", "BHP Group", true, true), row("CBA", "Commonwealth Bank", true, true),
				row("WESRC", "Wesfarmers", false, true) });
		// The group total comes from the row helper, so both flags are true. contributed is then
		// overridden so that 7001.5 can be recognised as 7,001.50 in the capital-flow table.
		PerformanceRowBean groupTotal = row("", "", true, true);
		groupTotal.setContributed("7001.5");
		group.setTotalRow(groupTotal);
		group.setGroupingTotalText("Total Australian Equities");
		ReportBean bean = new ReportBean();
		bean.setReportData(new RowBean[] { group });
		PerformanceRowBean total = new PerformanceRowBean();
		total.setContributed("9876.5");
		bean.setTotalRow(total);
		bean.setReportFileName(new File(dir, "performancereport.pdf").getPath());
		ReportHeaderBean header = new ReportHeaderBean();
		header.setSubHeaaderLine1("Period 01/07/2023 to 30/06/2024");
		header.setClientName("Mr John Client");

		// The first column list feeds the capital-flow table and the second the return-component
		// table, as the Contributed and Dividends assertions show.
		PerformanceReport report = new PerformanceReport(request, results, chart.getAbsolutePath(),
				columns(0, "Code", 3, 2, "Asset", 15, 3, "Opening", 6, 5, "Contributed", 6),
				columns(0, "Code", 3, 2, "Asset", 15, 6, "Dividends", 6, 9, "FX Gain/Loss", 6), true);
		// The currency selected here appears in the grand total label, TOTALS (AUD).
		report.setSelectedCurrency("AUD");
		report.buildDynamicReport(bean, header, "ignored-template.jrxml");

		String text = PdfText.of(bean.getReportFileName());
		// The summary picks its wording from the sign of each value. The negative realised profit
		// is labelled Realised Loss, and the negative FX gain prints as FX Loss followed by its
		// value.
		for (String part : new String[] { "Performance Report", "Period 01/07/2023 to 30/06/2024", "Mr John Client",
				// summary
				"Opening Value (01/07/2023)", "100,000.00", "Closing Value (30/06/2024)", "123,456.78", "5,000.00",
				"-1,000.00", "Realised Loss", "-1,111.11", "Unrealised Profit", "2,222.22", "FX Loss -321.09",
				"3,333.33", "4,444.44", "Time Weighted for Period", "7.77%",
				// capital flows table
				"Capital Flows Details", "Contributed", "BHP Group", "Commonwealth Bank", "2,500.50",
				"Total Australian Equities", "7,001.50", "TOTALS (AUD)", "9,876.50",
				// return components table
				"Return Components Details", "Dividends", "FX Gain/Loss", "Wesfarmers", "321.40", "-45.25" }) {
			assertTrue("missing '" + part + "' in:\n" + text, text.contains(part));
		}
		// rows flagged for return components only stay out of the capital-flow table
		assertEquals(1, text.split("Wesfarmers", -1).length - 1);
		// Text alone cannot show the chart, so counting images confirms the PNG was embedded.
		assertTrue("the chart image is not in the PDF", imageCount(new File(bean.getReportFileName())) > 0);
	}
}
