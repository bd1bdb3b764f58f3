/*
 * Runs the standalone ReportTester entry point against the bundled report.jrxml design, then reads
 * the written PDF back as text and checks its title, a group header, a consolidated row with its
 * per-account children, the group total and the portfolio totals.
 */
package com.ralbera.reports;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/** The standalone ReportTester writes the sample holdings as a PDF. */
public class ReportTesterTest {

	@Test
	public void reportTesterWritesTheSampleHoldingsPdf() throws Exception {
		File pdf = new File("target/test-out/ReportTesterTest-report.pdf");
		pdf.getParentFile().mkdirs();
		// Removing any earlier output first keeps a file left by a previous run from passing the
		// checks when main fails.
		pdf.delete();

		ReportTester.main(new String[] { "src/main/resources/com/ralbera/reports/report.jrxml", pdf.getPath() });

		// main logs and swallows its errors, so a failed run shows up as a missing file here.
		String text = PdfText.of(pdf).replace("\r\n", "\n").replaceAll("[ \t]+", " ");
		assertTrue(text, text.startsWith("Holdings - by Asset Group\nAs at 06/11/2011\n"));
		// a group header, a consolidated parent followed by its per-account children, the group total
		assertTrue(text, text.contains("Cash At Call - Cash - 20.4%\n"));
		assertTrue(text, text.contains("CHF Switzerland, Franc CHF CHF 239,815.4 245,264.33 245,264.33 7.73%\n"
				+ "UBS Cust-CHF CHF 100,000 102,272.13 102,272.13 3.22%\n"
				+ "ANZ CMT-CHF CHF 139,815.4 142,992.19 142,992.19 4.51%\n"));
		assertTrue(text, text.contains(" Totals for Cash At Call - Cash 648,532.44 648,532.44 0.00 0.00% 20.45%\n"));
		assertTrue(text, text.contains("Portfolio TOTALS (AUD) 3,178,340.98 3,171,443.40 -9,493.68\n"));
	}
}
