/*
 * Builds one holdings report from fixed sample figures and writes it to a file as PDF. A JRXML
 * template is compiled, a parameter map and a tree of row beans are built in memory, and
 * JasperReports fills the template from the report lines that PortfolioReport derives from that
 * tree. main calls prepareParameters, getTotalRow and getReportData, then passes their results to
 * buildResultsCollection; the same parameter map later goes to the fill step. Groupings hold
 * member rows plus a total, and consolidation rows hold per-account rows whose figures they sum.
 * Every figure is a hand-typed string and no total is computed here.
 */
package com.ralbera.reports;

import com.ralbera.m2web.client.PortfolioConsolidationBean;
import com.ralbera.m2web.client.PortfolioRowBean;
import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.RowGroupingBean;
import com.ralbera.m2web.client.reports.ReportBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Every member is static, so main runs the whole job without an instance. The three builder
 * methods share no fields and create new objects on each call.
 */
public class ReportTester {

	/**
	 * Builds the parameter map that the compiled template reads by key, so each key has to match a
	 * parameter name declared in the JRXML exactly. A raw HashMap holds values of mixed types side
	 * by side: mostly strings, one Boolean and two nulls. main passes this one map object to both
	 * buildResultsCollection and fillReport, so any entry changed while building lines is also
	 * visible to the fill.
	 */
	private static Map prepareParameters() {
        Map params = new HashMap();
        params.put("USER_NAME","m2user");
        // Date.toString gives the current time in the pattern "EEE MMM dd HH:mm:ss zzz yyyy" for
        // the JVM's default time zone, so the generation stamp reaches the template as
        // preformatted text rather than as a Date.
        params.put("GEN_TIMESTAMP", new Date().toString());
        params.put("REPORT_TITLE", "Holdings - by Asset Group");
        params.put("REPORT_SUB_TITLE_1", "As at 06/11/2011");
        params.put("REPORT_SUB_TITLE_2", "Cost Amounts include Charges and Taxes");

        // These three texts feed the footer, disclaimer and trailer parameters. The trailer is
        // null here, which picks the no-trailer paths through the separator logic below.
        String footerText = "The footer text dude!";
        String disclaimerText = "This is the cool disclaimer text man!";
        String trailerMessage = null;

        // Appends a blank-line separator ("\n\n") to a text only when a later text will also be
        // shown. With these values the footer and the disclaimer are both non-null, so the footer
        // gains the separator. The disclaimer is not touched on this branch and stays as written.
        if (footerText != null) {
            if (disclaimerText != null || trailerMessage != null) {
                footerText += "\n\n";
            }
        }
        else if (disclaimerText != null) {
            // Reached only when the footer is null. The disclaimer then gets the separator only if
            // a trailer follows it, so the trailer itself never gets trailing blank lines.
            if (trailerMessage != null) {
                disclaimerText += "\n\n";
            }
        }
        // The key is passed exactly as spelled, and the template reads this placeholder criteria
        // text only if it declares a parameter with that same name.
        params.put("REPIRT_CRITERIA","CRITERIA??");
        // The address block is one string whose lines are separated by "\n" and which ends with a
        // trailing newline, so line breaks come from the text itself rather than from the template
        // layout.
        params.put("ADDRESS_DETAILS","1 Sample Street\n2nd line\nSampleville\nSample City\nVIC 0000\nAustralia\n");
        // Two keys carry the same currency description, so the template can read it under either
        // name.
        params.put("VALUATION_CURRENCY","AUD Australia, Dollar");
        params.put("VAL_CCY","AUD Australia, Dollar");
        // This flag and contentPerformanceHeader below are the strings "false", not Booleans,
        // unlike HIDE_HEADER_FOOTER. A template expression testing them has to compare text.
        params.put("PACKAGE_REPORT","false");
        params.put("PACKAGE_REPORT_SECTION","");
        params.put("ADVISOR_NAME","Jane Adviser");
        params.put("CLIENT_ID","PRG0001");
        params.put("CLIENT_NAME","Mr John Client");
        // Both texts go into the map only after the separator step, because += builds a new
        // String; putting them in earlier would have stored the text without the appended "\n\n".
        params.put("DISCLAIMER", disclaimerText);
        params.put("FOOTER_TEXT", footerText);
        // TRAILER_TEXT maps to null. HashMap accepts null values, so the key exists and
        // containsKey reports it, while get returns null.
        params.put("TRAILER_TEXT", trailerMessage);
        // A null logo is stored the same way, as a present key with a null value.
        params.put("logo",null);
        // The only Boolean-typed value in the map. new Boolean(false) creates a separate object
        // that equals Boolean.FALSE through equals but not through ==.
        params.put("HIDE_HEADER_FOOTER",new Boolean(false));
        params.put("contentPerformanceHeader","false");
        return params;
    }

	/**
	 * Runs the pipeline once: compile, build parameters and rows, derive report lines, fill, then
	 * export. Both arguments are optional: the first is the JRXML path and the second the output
	 * path, and each falls back to a fixed default when absent. Any exception from any step is
	 * caught at the end and printed, so main returns normally without rethrowing.
	 */
	public static void main(String[] args) {
		try {
			JasperReport report;
		    // JasperCompileManager.compileReport(String) reads and compiles the JRXML file at that
		    // path. A missing or invalid file throws here, before any data is built. With no
		    // arguments, args.length is 0 and the default path is used.
		    report = JasperCompileManager.compileReport(args.length > 0 ? args[0] : "/Users/user/Java/report.jrxml");
			
		    Map params = prepareParameters();
			// The pattern groups thousands and always shows two decimals: 1234.5 formats as
			// "1,234.50" and -26933.928846 as "-26,933.93". 0.125 formats as "0.12" under
			// DecimalFormat's default HALF_EVEN rounding. The formatter is handed to
			// buildResultsCollection, not to the fill.
			DecimalFormat priceFormatter = new DecimalFormat("#,##0.00");
			// The grand total row is built apart from the groups. Its market value and market cost
			// equal the sums of the eleven group totals that getReportData attaches.
			PortfolioRowBean totalRow = getTotalRow();

			
			// The report bean gathers what PortfolioReport is given to work from: the grouped
			// rows, the grand total row and the label printed with that total.
			ReportBean reportBean = new ReportBean();
			// Passing a typed empty array makes toArray return a RowBean[]; the no-argument
			// toArray returns Object[].
			RowBean[] reportData = getReportData().toArray(new RowBean[0]);
			// The array holds the eleven RowGroupingBean objects in the order getReportData adds
			// them.
			reportBean.setReportData(reportData);
			reportBean.setTotalRow(totalRow);
			// This label for the grand total names the same currency as the VALUATION_CURRENCY
			// parameter.
			reportBean.setTotalText("Portfolio TOTALS (AUD)");
			
			
			
			PortfolioReport portfolioReport = new PortfolioReport();
			// Returns the report lines. The loop below casts each element to
			// PortfolioReportRowBean, so any other element type raises a ClassCastException, which
			// ends the run in the outer catch.
			List reportRows = portfolioReport.buildResultsCollection(reportBean,priceFormatter,params);
			
	        for (Iterator iter = reportRows.iterator(); iter.hasNext();) {
                PortfolioReportRowBean reportLine = (PortfolioReportRowBean)iter.next();
                String index = "??";
                String name = "";
                if (reportLine.getSource() != null) {
                    index = reportLine.getSource().getIndex()+"";
                    name = reportLine.getSource().getAssetCode()+"-"+reportLine.getSource().getAssetName();
                }
            }

	        // JRBeanCollectionDataSource walks the list in order and resolves each template field
	        // by reading the bean property of the same name through its getter. Field names in the
	        // JRXML must therefore match property names on the line beans.
	        JRDataSource datasource = new JRBeanCollectionDataSource(reportRows);
            // fillReport combines the compiled layout, the parameter map and the data source into
            // an in-memory JasperPrint. Nothing is written to disk until the export below.
            JasperPrint jp = JasperFillManager.fillReport(report,params,datasource);
            
            
            // With fewer than two arguments the default output path is used, even when a template
            // path was given as the first argument.
            File outputFile = new File(args.length > 1 ? args[1] : "/Users/user/Java/report.pdf");
            // Opening the stream creates the file, or truncates an existing one, before the format
            // is checked. It is opened outside the try because a failed open leaves nothing to
            // close.
            OutputStream output= new FileOutputStream(outputFile);
            try {
                // Upper-casing makes the extension test case-insensitive: "report.pdf" becomes
                // "REPORT.PDF", which ends with "PDF". The test has no dot, so any name ending in
                // those three letters matches. A name ending otherwise skips the export and leaves
                // the created file empty.
                String filename = outputFile.getName().toUpperCase();

                if (filename.endsWith("PDF")) {
                  System.out.println("DBG:PDF");
                  // Writes the filled print as PDF bytes to the open stream.
                  JasperExportManager.exportReportToPdfStream(jp,output);
                }

                output.flush();
            } finally {
                // Closing in finally releases the file handle whether the export succeeds or
                // throws; a thrown exception then carries on to the outer catch.
                output.close();
            }
            
		}
		catch (Exception e) {
			// Failures from compiling, filling, file access or export all end up here. They are
			// printed as a stack trace to standard error and not rethrown.
			e.printStackTrace();
		}
	}



	/**
	 * Builds the sample holdings as a list of eleven RowGroupingBean groups, each titled with an
	 * asset class and its share of the portfolio. A group holds an array of members sized to the
	 * exact count, plus a separate total row. Each member is either a single PortfolioRowBean or a
	 * PortfolioConsolidationBean, which carries its own summed figures and an exactly sized array
	 * of per-account rows. All figures are strings, and the totals are typed in to match their
	 * members.
	 */
	public static List<RowBean> getReportData() {
        List<RowBean> reportRows = new ArrayList<>();
        // The same few locals are reused for every group, consolidation and row. Each reuse starts
        // with new, so objects already stored in the list or an array are not changed by later
        // setter calls.
        RowGroupingBean rowGroupingBean = null;
        RowBean[] rowGroupingRows;
        PortfolioRowBean consRow;
        PortfolioConsolidationBean consolidationRow;
        RowBean[] consolidationRows;
        PortfolioRowBean totalRow;

        // The title carries its percentage as text. 648532.44 of the portfolio's 3171443.4 market
        // value is 20.449%, shown here to one decimal as 20.4% and in the group's total row as
        // 20.45.
        rowGroupingBean = new RowGroupingBean("Cash At Call - Cash - 20.4%");
        // The group is added to the list before its fields are set. The list keeps the reference,
        // so the settings below are still seen when the list is read.
        reportRows.add(rowGroupingBean);
        // Indexes form one running sequence across all groups: a grouping takes the next number,
        // then come its rows, then its total. A consolidation is numbered after its per-account
        // rows, so the consolidation in slot 1 takes 5 after its children 2 to 4, while the single
        // row in slot 0 takes 1.
        rowGroupingBean.setIndex(0);
        rowGroupingBean.setGroupingTotalText("Totals for Cash At Call - Cash");

		// The array length must equal the number of members assigned below, fifteen here in slots
		// 0 to 14. An extra assignment would throw ArrayIndexOutOfBoundsException, and an unfilled
		// slot would stay null.
		rowGroupingRows = new RowBean[15];
        // The array is handed over while empty and filled afterwards, so the grouping sees the
        // members only if its setter keeps this array object rather than copying it.
        rowGroupingBean.setGroupingRows(rowGroupingRows); 

        // A single holding with no per-account breakdown, stored straight in the grouping. Empty
        // strings mark figures this cash line does not use, such as price, cost and difference.
        consRow = new PortfolioRowBean();
        rowGroupingRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("ARS");
        consRow.setAssetName("LM Ericson Telephone Company - American Dichotic Services");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("ARS");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("570.937956");
        consRow.setIndex(1);
        consRow.setMarketPrice("");
        consRow.setMarketValue("570.937956");
        consRow.setPeriodIncome("0");
        // 570.937956 of the 3171443.4 portfolio value is 0.018%, stored rounded to two decimals as
        // "0.02".
        consRow.setPortfolioPercentage("0.02");
        consRow.setQuantity("600");

		// A consolidation row summing one currency held in several accounts. Its account name is
		// blank, and its market value, market cost, quantity and share are the sums of the three
		// per-account rows attached below.
		consolidationRow = new PortfolioConsolidationBean();
		rowGroupingRows[1] = consolidationRow;
        consolidationRow.setAccountName("");
        consolidationRow.setAccruedInterest("");
        consolidationRow.setAssetCode("AUD");
        consolidationRow.setAssetName("LM Ericson Telephone Company - American Dichotic Services");
        consolidationRow.setAveragePrice("");
        consolidationRow.setCost("");
        consolidationRow.setCurrencyCode("AUD");
        consolidationRow.setDifference("");
        consolidationRow.setDifferencePercentage("");
        consolidationRow.setExchangeCode("");
        consolidationRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consolidationRow.setIncomeYield("");
        consolidationRow.setMarketCost("24414.71");
        consolidationRow.setIndex(5);
        consolidationRow.setMarketPrice("");
        // -93540.96 + 96508.75 + 21446.92 = 24414.71, the total of the three child rows. The
        // quantity matches because these AUD rows set quantity equal to market value.
        consolidationRow.setMarketValue("24414.71");
        consolidationRow.setPeriodIncome("0");
        // The share is the sum of the children's rounded shares: -2.95 + 3.04 + 0.68 = 0.77.
        consolidationRow.setPortfolioPercentage("0.77");
        consolidationRow.setQuantity("24414.71");

		// Per-account rows for this consolidation. As with the grouping array, the length must
		// match the three assignments that follow.
		consolidationRows = new RowBean[3];
		consolidationRow.setConsolidatedRows(consolidationRows);
		consRow = new PortfolioRowBean();
        consolidationRows[0] = consRow;
        consRow.setAccountName("ISSDBtrd");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("AUD");
        consRow.setAssetName("LM Ericson Telephone Company - American Dichotic Services");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        // A negative balance. The negative cost, value, quantity and share are signed strings and
        // count against the consolidated total.
        consRow.setMarketCost("-93540.96");
        consRow.setIndex(2);
        consRow.setMarketPrice("");
        consRow.setMarketValue("-93540.96");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("-2.95");
        consRow.setQuantity("-93540.96");

		consRow = new PortfolioRowBean();
        consolidationRows[1] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("AUD");
        consRow.setAssetName("Australia, Dollar");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("96508.75");
        consRow.setIndex(3);
        consRow.setMarketPrice("");
        consRow.setMarketValue("96508.75");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("3.04");
        consRow.setQuantity("96508.75");

		consRow = new PortfolioRowBean();
        consolidationRows[2] = consRow;
        consRow.setAccountName("ANZ CMT");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("AUD");
        consRow.setAssetName("Australia, Dollar");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("21446.92");
        consRow.setIndex(4);
        consRow.setMarketPrice("");
        consRow.setMarketValue("21446.92");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.68");
        consRow.setQuantity("21446.92");

		// CAD consolidation: -22867.98373 + 109.982487 = -22758.001243 in market value, and -20100
		// + 96.67 = -20003.33 in quantity. Here quantity and market value differ, unlike the AUD
		// rows.
		consolidationRow = new PortfolioConsolidationBean();
		rowGroupingRows[2] = consolidationRow;
        consolidationRow.setAccountName("");
        consolidationRow.setAccruedInterest("");
        consolidationRow.setAssetCode("CAD");
        consolidationRow.setAssetName("Canada, Dollar");
        consolidationRow.setAveragePrice("");
        consolidationRow.setCost("");
        consolidationRow.setCurrencyCode("CAD");
        consolidationRow.setDifference("");
        consolidationRow.setDifferencePercentage("");
        consolidationRow.setExchangeCode("");
        consolidationRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consolidationRow.setIncomeYield("");
        consolidationRow.setMarketCost("-22758.001243");
        consolidationRow.setIndex(8);
        consolidationRow.setMarketPrice("");
        consolidationRow.setMarketValue("-22758.001243");
        consolidationRow.setPeriodIncome("0");
        consolidationRow.setPortfolioPercentage("-0.72");
        consolidationRow.setQuantity("-20003.33");

		consolidationRows = new RowBean[2];
		consolidationRow.setConsolidatedRows(consolidationRows);
		consRow = new PortfolioRowBean();
        consolidationRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("CAD");
        consRow.setAssetName("Canada, Dollar");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("CAD");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("-22867.98373");
        // Child indexes 6 and 7 come before the consolidation's 8, following the same numbering as
        // the AUD block.
        consRow.setIndex(6);
        consRow.setMarketPrice("");
        consRow.setMarketValue("-22867.98373");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("-0.72");
        consRow.setQuantity("-20100");

		consRow = new PortfolioRowBean();
        consolidationRows[1] = consRow;
        consRow.setAccountName("ANZ CMT");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("CAD");
        consRow.setAssetName("Canada, Dollar");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("CAD");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("109.982487");
        consRow.setIndex(7);
        consRow.setMarketPrice("");
        consRow.setMarketValue("109.982487");
        consRow.setPeriodIncome("0");
        // Share "0.0": 109.982487 of 3171443.4 is about 0.0035%, which rounds to zero at two
        // decimals.
        consRow.setPortfolioPercentage("0.0");
        consRow.setQuantity("96.67");

		// CHF consolidation: 102272.133716 + 142992.192844 = 245264.32656 in value, 100000 +
		// 139815.4 = 239815.4 in quantity, and shares 3.22 + 4.51 = 7.73.
		consolidationRow = new PortfolioConsolidationBean();
		rowGroupingRows[3] = consolidationRow;
        consolidationRow.setAccountName("");
        consolidationRow.setAccruedInterest("");
        consolidationRow.setAssetCode("CHF");
        consolidationRow.setAssetName("Switzerland, Franc");
        consolidationRow.setAveragePrice("");
        consolidationRow.setCost("");
        consolidationRow.setCurrencyCode("CHF");
        consolidationRow.setDifference("");
        consolidationRow.setDifferencePercentage("");
        consolidationRow.setExchangeCode("");
        consolidationRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consolidationRow.setIncomeYield("");
        consolidationRow.setMarketCost("245264.32656");
        consolidationRow.setIndex(11);
        consolidationRow.setMarketPrice("");
        consolidationRow.setMarketValue("245264.32656");
        consolidationRow.setPeriodIncome("0");
        consolidationRow.setPortfolioPercentage("7.73");
        consolidationRow.setQuantity("239815.4");

		consolidationRows = new RowBean[2];
		consolidationRow.setConsolidatedRows(consolidationRows);
		consRow = new PortfolioRowBean();
        consolidationRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("CHF");
        consRow.setAssetName("Switzerland, Franc");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("CHF");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("102272.133716");
        consRow.setIndex(9);
        consRow.setMarketPrice("");
        consRow.setMarketValue("102272.133716");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("3.22");
        consRow.setQuantity("100000");

		consRow = new PortfolioRowBean();
        consolidationRows[1] = consRow;
        consRow.setAccountName("ANZ CMT");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("CHF");
        consRow.setAssetName("Switzerland, Franc");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("CHF");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("142992.192844");
        consRow.setIndex(10);
        consRow.setMarketPrice("");
        consRow.setMarketValue("142992.192844");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("4.51");
        consRow.setQuantity("139815.4");

		// A single row placed between consolidations. Grouping slots can mix plain rows and
		// consolidations, and here they follow the alphabetical order of their currency codes.
		consRow = new PortfolioRowBean();
        rowGroupingRows[4] = consRow;
        consRow.setAccountName("ANZ CMT");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("EGP");
        consRow.setAssetName("Egyptian Pound");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("EGP");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("797.828934");
        consRow.setIndex(12);
        consRow.setMarketPrice("");
        consRow.setMarketValue("797.828934");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.03");
        consRow.setQuantity("3854");

		// EUR consolidation over three accounts: 63814.27987 - 32098.516599 + 285.376518 =
		// 32001.139789 in value, 40250.58 - 20246 + 180 = 20184.58 in quantity, and shares 2.01 -
		// 1.01 + 0.01 = 1.01.
		consolidationRow = new PortfolioConsolidationBean();
		rowGroupingRows[5] = consolidationRow;
        consolidationRow.setAccountName("");
        consolidationRow.setAccruedInterest("");
        consolidationRow.setAssetCode("EUR");
        consolidationRow.setAssetName("Euro");
        consolidationRow.setAveragePrice("");
        consolidationRow.setCost("");
        consolidationRow.setCurrencyCode("EUR");
        consolidationRow.setDifference("");
        consolidationRow.setDifferencePercentage("");
        consolidationRow.setExchangeCode("");
        consolidationRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consolidationRow.setIncomeYield("");
        consolidationRow.setMarketCost("32001.139789");
        consolidationRow.setIndex(16);
        consolidationRow.setMarketPrice("");
        consolidationRow.setMarketValue("32001.139789");
        consolidationRow.setPeriodIncome("0");
        consolidationRow.setPortfolioPercentage("1.01");
        consolidationRow.setQuantity("20184.58");

		consolidationRows = new RowBean[3];
		consolidationRow.setConsolidatedRows(consolidationRows);
		consRow = new PortfolioRowBean();
        consolidationRows[0] = consRow;
        consRow.setAccountName("SAR Trd");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("EUR");
        consRow.setAssetName("Euro");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("EUR");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("63814.27987");
        consRow.setIndex(13);
        consRow.setMarketPrice("");
        consRow.setMarketValue("63814.27987");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("2.01");
        consRow.setQuantity("40250.58");

		consRow = new PortfolioRowBean();
        consolidationRows[1] = consRow;
        consRow.setAccountName("ANZ CMT");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("EUR");
        consRow.setAssetName("Euro");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("EUR");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("-32098.516599");
        consRow.setIndex(14);
        consRow.setMarketPrice("");
        consRow.setMarketValue("-32098.516599");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("-1.01");
        consRow.setQuantity("-20246");

		consRow = new PortfolioRowBean();
        consolidationRows[2] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("EUR");
        consRow.setAssetName("Euro");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("EUR");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("285.376518");
        consRow.setIndex(15);
        consRow.setMarketPrice("");
        consRow.setMarketValue("285.376518");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.01");
        consRow.setQuantity("180");

		// Single GBP row in slot 6. From here to slot 13 every member is a single row, so the
		// indexes run without gaps from 17 to 24.
		consRow = new PortfolioRowBean();
        rowGroupingRows[6] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("GBP");
        consRow.setAssetName("Great Britain, Pound");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("GBP");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("124590.254228");
        consRow.setIndex(17);
        consRow.setMarketPrice("");
        consRow.setMarketValue("124590.254228");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("3.93");
        consRow.setQuantity("60821");

		// Slots 7 to 13 hold small balances whose shares all round to "0.0" at two decimals. For
		// this row, 102.509794 / 3171443.4 is about 0.0032%.
		consRow = new PortfolioRowBean();
        rowGroupingRows[7] = consRow;
        consRow.setAccountName("ANZ CMT");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("HKD");
        consRow.setAssetName("Hong Kong, Dollar");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("HKD");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("102.509794");
        consRow.setIndex(18);
        consRow.setMarketPrice("");
        consRow.setMarketValue("102.509794");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.0");
        consRow.setQuantity("679.76");

		// Quantity 10000 against a market value of 128.197294 with no market price set, so neither
		// figure can be worked out from the other within this row.
		consRow = new PortfolioRowBean();
        rowGroupingRows[8] = consRow;
        consRow.setAccountName("ANZ CMT");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("JPY");
        consRow.setAssetName("Japan, Yen");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("JPY");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("128.197294");
        consRow.setIndex(19);
        consRow.setMarketPrice("");
        consRow.setMarketValue("128.197294");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.0");
        consRow.setQuantity("10000");

		consRow = new PortfolioRowBean();
        rowGroupingRows[9] = consRow;
        consRow.setAccountName("ANZ CMT");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("KRW");
        consRow.setAssetName("Republic of Korea, Won");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("KRW");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("113.901031");
        consRow.setIndex(20);
        consRow.setMarketPrice("");
        consRow.setMarketValue("113.901031");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.0");
        consRow.setQuantity("90797");

		consRow = new PortfolioRowBean();
        rowGroupingRows[10] = consRow;
        consRow.setAccountName("ANZ CMT");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("MYR");
        consRow.setAssetName("Malaysia, Ringgit");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("MYR");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("104.768346");
        consRow.setIndex(21);
        consRow.setMarketPrice("");
        consRow.setMarketValue("104.768346");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.0");
        consRow.setQuantity("293");

		consRow = new PortfolioRowBean();
        rowGroupingRows[11] = consRow;
        consRow.setAccountName("ANZ CMT");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("NZD");
        consRow.setAssetName("New Zealand, Dollar");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("NZD");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("116.849414");
        consRow.setIndex(22);
        consRow.setMarketPrice("");
        consRow.setMarketValue("116.849414");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.0");
        consRow.setQuantity("122.3");

		consRow = new PortfolioRowBean();
        rowGroupingRows[12] = consRow;
        consRow.setAccountName("ANZ CMT");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("RUB");
        consRow.setAssetName("Russian Ruble");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("RUB");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("95.538001");
        consRow.setIndex(23);
        consRow.setMarketPrice("");
        consRow.setMarketValue("95.538001");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.0");
        consRow.setQuantity("2137");

		consRow = new PortfolioRowBean();
        rowGroupingRows[13] = consRow;
        consRow.setAccountName("ANZ CMT");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("SEK");
        consRow.setAssetName("Sweden, Krona");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("SEK");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("27.788156");
        consRow.setIndex(24);
        consRow.setMarketPrice("");
        consRow.setMarketValue("27.788156");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.0");
        consRow.setQuantity("187");

		// USD consolidation: 175498.802028 + 67462.89 = 242961.692028 in value, 149386.11 + 57425
		// = 206811.11 in quantity, and shares 5.53 + 2.13 = 7.66. Index 27 follows its children 25
		// and 26.
		consolidationRow = new PortfolioConsolidationBean();
		rowGroupingRows[14] = consolidationRow;
        consolidationRow.setAccountName("");
        consolidationRow.setAccruedInterest("");
        consolidationRow.setAssetCode("USD");
        consolidationRow.setAssetName("United States, US Dollar");
        consolidationRow.setAveragePrice("");
        consolidationRow.setCost("");
        consolidationRow.setCurrencyCode("USD");
        consolidationRow.setDifference("");
        consolidationRow.setDifferencePercentage("");
        consolidationRow.setExchangeCode("");
        consolidationRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consolidationRow.setIncomeYield("");
        consolidationRow.setMarketCost("242961.692028");
        consolidationRow.setIndex(27);
        consolidationRow.setMarketPrice("");
        consolidationRow.setMarketValue("242961.692028");
        consolidationRow.setPeriodIncome("0");
        consolidationRow.setPortfolioPercentage("7.66");
        consolidationRow.setQuantity("206811.11");

		consolidationRows = new RowBean[2];
		consolidationRow.setConsolidatedRows(consolidationRows);
		consRow = new PortfolioRowBean();
        consolidationRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("USD");
        consRow.setAssetName("United States, US Dollar");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("175498.802028");
        consRow.setIndex(25);
        consRow.setMarketPrice("");
        consRow.setMarketValue("175498.802028");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("5.53");
        consRow.setQuantity("149386.11");

		consRow = new PortfolioRowBean();
        consolidationRows[1] = consRow;
        consRow.setAccountName("ANZ CMT");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("USD");
        consRow.setAssetName("United States, US Dollar");
        consRow.setAveragePrice("");
        consRow.setCost("");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("67462.89");
        consRow.setIndex(26);
        consRow.setMarketPrice("");
        consRow.setMarketValue("67462.89");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("2.13");
        consRow.setQuantity("57425");

		// The cash group's total, attached with setTotalRow rather than placed in the member
		// array. Its market value is the sum of the fifteen top-level members only, so each
		// consolidation counts once and its children are not added again: 648532.440288, stored as
		// 648532.44.
		totalRow = new PortfolioRowBean();
        totalRow.setAccountName("");
        totalRow.setAccruedInterest("0.0");
        totalRow.setAssetCode("");
        totalRow.setAssetName("");
        totalRow.setAveragePrice("");
        totalRow.setCost("");
        totalRow.setCurrencyCode("");
        // Difference and accrued interest are "0.0" for a group whose members leave those fields
        // empty.
        totalRow.setDifference("0.0");
        totalRow.setDifferencePercentage("0.0");
        totalRow.setExchangeCode("");
        totalRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        totalRow.setIncomeYield("");
        totalRow.setMarketCost("648532.44");
        totalRow.setIndex(28);
        totalRow.setMarketPrice("");
        totalRow.setMarketValue("648532.44");
        totalRow.setPeriodIncome("0");
        totalRow.setPortfolioPercentage("20.45");
        totalRow.setQuantity("");
        
        // The total is attached after the members are filled in, which finishes this grouping; the
        // variable is then reused for the next group.
        rowGroupingBean.setTotalRow(totalRow);

        // Accrued interest by currency. Its members repeat, as market values, the accrued interest
        // carried by the bond rows in the fixed-income group further down.
        rowGroupingBean = new RowGroupingBean("Accrued Interest - 0.1%");
        reportRows.add(rowGroupingBean);
        rowGroupingBean.setIndex(29);
        rowGroupingBean.setGroupingTotalText("Totals for Accrued Interest");

		rowGroupingRows = new RowBean[4];
        rowGroupingBean.setGroupingRows(rowGroupingRows); 

        // A consolidation whose asset code names the accrual and whose asset name is the currency.
        // Accrued interest and market value are both the sum of the three children: 594.534413 +
        // 308.277103 + 151.936572 = 1054.748088.
        consolidationRow = new PortfolioConsolidationBean();
		rowGroupingRows[0] = consolidationRow;
        consolidationRow.setAccountName("");
        consolidationRow.setAccruedInterest("1054.748088");
        consolidationRow.setAssetCode("Acr Int");
        consolidationRow.setAssetName("Euro");
        consolidationRow.setAveragePrice("");
        consolidationRow.setCost("");
        consolidationRow.setCurrencyCode("EUR");
        consolidationRow.setDifference("");
        consolidationRow.setDifferencePercentage("");
        consolidationRow.setExchangeCode("");
        consolidationRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consolidationRow.setIncomeYield("");
        // Market cost, difference and its percentage are empty on every accrual line in this
        // group.
        consolidationRow.setMarketCost("");
        consolidationRow.setIndex(33);
        consolidationRow.setMarketPrice("");
        consolidationRow.setMarketValue("1054.748088");
        consolidationRow.setPeriodIncome("0");
        consolidationRow.setPortfolioPercentage("0.03");
        consolidationRow.setQuantity("665.28");

		consolidationRows = new RowBean[3];
		consolidationRow.setConsolidatedRows(consolidationRows);
		consRow = new PortfolioRowBean();
        consolidationRows[0] = consRow;
        consRow.setAccountName("ETR Trad");
        // Accrued interest keeps full double precision, while market value carries the same amount
        // rounded to six decimals: 594.5344129554658 becomes 594.534413.
        consRow.setAccruedInterest("594.5344129554658");
        consRow.setAssetCode("Acr Int");
        consRow.setAssetName("Euro");
        consRow.setAveragePrice("");
        // The cost field holds descriptive text here, not a number. It repeats the asset name of
        // the bond row with index 93 in the fixed-income group, which carries the same accrued
        // interest figure.
        consRow.setCost("ALCATEL 5%04");
        consRow.setCurrencyCode("EUR");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("SWX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("");
        consRow.setIndex(30);
        consRow.setMarketPrice("");
        consRow.setMarketValue("594.534413");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.02");
        consRow.setQuantity("375");

		consRow = new PortfolioRowBean();
        consolidationRows[1] = consRow;
        consRow.setAccountName("SAR Trd");
        consRow.setAccruedInterest("308.2771030139452");
        consRow.setAssetCode("Acr Int");
        consRow.setAssetName("Euro");
        consRow.setAveragePrice("");
        consRow.setCost("3.125 RENTEN 11 /EE");
        consRow.setCurrencyCode("EUR");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("SWX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("");
        consRow.setIndex(31);
        consRow.setMarketPrice("");
        consRow.setMarketValue("308.277103");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.01");
        consRow.setQuantity("194.44");

		consRow = new PortfolioRowBean();
        consolidationRows[2] = consRow;
        consRow.setAccountName("SAR Trd");
        consRow.setAccruedInterest("151.9365721997301");
        consRow.setAssetCode("Acr Int");
        consRow.setAssetName("Euro");
        consRow.setAveragePrice("");
        consRow.setCost("K.F.W.IS.06/2011");
        consRow.setCurrencyCode("EUR");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("SWX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("");
        consRow.setIndex(32);
        consRow.setMarketPrice("");
        consRow.setMarketValue("151.936572");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.0");
        consRow.setQuantity("95.83");

		// CHF accruals: -398.122689 + 1138.302858 = 740.180169. The negative accrual, from a bond
		// row with negative quantity, reduces the consolidated amount.
		consolidationRow = new PortfolioConsolidationBean();
		rowGroupingRows[1] = consolidationRow;
        consolidationRow.setAccountName("");
        consolidationRow.setAccruedInterest("740.180169");
        consolidationRow.setAssetCode("Acr Int");
        consolidationRow.setAssetName("Switzerland, Franc");
        consolidationRow.setAveragePrice("");
        consolidationRow.setCost("");
        consolidationRow.setCurrencyCode("CHF");
        consolidationRow.setDifference("");
        consolidationRow.setDifferencePercentage("");
        consolidationRow.setExchangeCode("");
        consolidationRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consolidationRow.setIncomeYield("");
        consolidationRow.setMarketCost("");
        consolidationRow.setIndex(36);
        consolidationRow.setMarketPrice("");
        consolidationRow.setMarketValue("740.180169");
        consolidationRow.setPeriodIncome("0");
        consolidationRow.setPortfolioPercentage("0.02");
        consolidationRow.setQuantity("723.74");

		consolidationRows = new RowBean[2];
		consolidationRow.setConsolidatedRows(consolidationRows);
		consRow = new PortfolioRowBean();
        consolidationRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("-398.12268941702206");
        consRow.setAssetCode("Acr Int");
        consRow.setAssetName("Switzerland, Franc");
        consRow.setAveragePrice("");
        consRow.setCost("0% WELA 09 EMTN Serono");
        consRow.setCurrencyCode("CHF");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("M2");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("");
        consRow.setIndex(34);
        consRow.setMarketPrice("");
        consRow.setMarketValue("-398.122689");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("-0.01");
        consRow.setQuantity("-389.28");

		consRow = new PortfolioRowBean();
        consolidationRows[1] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("1138.3028581445851");
        consRow.setAssetCode("Acr Int");
        consRow.setAssetName("Switzerland, Franc");
        consRow.setAveragePrice("");
        consRow.setCost("3.125 CS 95-05");
        consRow.setCurrencyCode("CHF");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("SWX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("");
        consRow.setIndex(35);
        consRow.setMarketPrice("");
        consRow.setMarketValue("1138.302858");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.04");
        consRow.setQuantity("1113.01");

		// A single accrual row placed directly in the grouping. Its negative figures match the
		// bond row with index 95, which also has a negative quantity.
		consRow = new PortfolioRowBean();
        rowGroupingRows[2] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("-259.4156302996043");
        consRow.setAssetCode("Acr Int");
        consRow.setAssetName("New Zealand, Dollar");
        consRow.setAveragePrice("");
        consRow.setCost("NZ-Bond1TST");
        consRow.setCurrencyCode("NZD");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("M2");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("");
        consRow.setIndex(37);
        consRow.setMarketPrice("");
        consRow.setMarketValue("-259.41563");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("-0.01");
        consRow.setQuantity("-271.52");

		consRow = new PortfolioRowBean();
        rowGroupingRows[3] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("1060.5833333333333");
        consRow.setAssetCode("Acr Int");
        consRow.setAssetName("United States, US Dollar");
        consRow.setAveragePrice("");
        consRow.setCost("6.25 ASIA G 05  /EB");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("");
        consRow.setDifferencePercentage("");
        consRow.setExchangeCode("SWX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("");
        consRow.setIndex(38);
        consRow.setMarketPrice("");
        consRow.setMarketValue("1060.583333");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.03");
        consRow.setQuantity("902.78");

		// Group total: 1054.748088 + 740.180169 - 259.41563 + 1060.583333 = 2596.09596, stored as
		// 2596.1 in market value. Market cost and difference are "0.0", and the difference
		// percentage is the literal text "NaN", so whatever reads this row gets a non-numeric
		// string in that column.
		totalRow = new PortfolioRowBean();
        totalRow.setAccountName("");
        totalRow.setAccruedInterest("0.0");
        totalRow.setAssetCode("");
        totalRow.setAssetName("");
        totalRow.setAveragePrice("");
        totalRow.setCost("");
        totalRow.setCurrencyCode("");
        totalRow.setDifference("0.0");
        totalRow.setDifferencePercentage("NaN");
        totalRow.setExchangeCode("");
        totalRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        totalRow.setIncomeYield("");
        totalRow.setMarketCost("0.0");
        totalRow.setIndex(39);
        totalRow.setMarketPrice("");
        totalRow.setMarketValue("2596.1");
        totalRow.setPeriodIncome("0");
        totalRow.setPortfolioPercentage("0.08");
        totalRow.setQuantity("");
        
        rowGroupingBean.setTotalRow(totalRow);

        // A group with one member: a one-slot array, no consolidation, and a total that repeats
        // the member's figures rounded to two decimals.
        rowGroupingBean = new RowGroupingBean("Alternate Investment - Hedge Fund - 16.4%");
        reportRows.add(rowGroupingBean);
        rowGroupingBean.setIndex(40);
        rowGroupingBean.setGroupingTotalText("Totals for Alternate Investment - Hedge Fund");

		rowGroupingRows = new RowBean[1];
        rowGroupingBean.setGroupingRows(rowGroupingRows); 

        consRow = new PortfolioRowBean();
        rowGroupingRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("HFBLACKROC:M2");
        consRow.setAssetName("BlackRock Hedge Fund");
        // Average price times quantity gives the cost: 453.669995 × 1023.5 ≈ 464331.24. Cost and
        // market cost differ, so each is set as its own figure.
        consRow.setAveragePrice("453.669995");
        consRow.setCost("464331.24");
        consRow.setCurrencyCode("USD");
        // Difference is market value minus market cost: 518562.411906 - 545496.340752 =
        // -26933.928846, and -26933.928846 / 545496.340752 = -4.937509%.
        consRow.setDifference("-26933.928846");
        consRow.setDifferencePercentage("-4.937509");
        consRow.setExchangeCode("M2");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("545496.340752");
        consRow.setIndex(41);
        consRow.setMarketPrice("431.27");
        consRow.setMarketValue("518562.411906");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("16.35");
        consRow.setQuantity("1023.5");

		// The member's figures rounded to two decimals: -26933.93, -4.94, 545496.34 and 518562.41.
		// The share of 16.35 is carried over unchanged.
		totalRow = new PortfolioRowBean();
        totalRow.setAccountName("");
        totalRow.setAccruedInterest("0.0");
        totalRow.setAssetCode("");
        totalRow.setAssetName("");
        totalRow.setAveragePrice("");
        totalRow.setCost("");
        totalRow.setCurrencyCode("");
        totalRow.setDifference("-26933.93");
        totalRow.setDifferencePercentage("-4.94");
        totalRow.setExchangeCode("");
        totalRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        totalRow.setIncomeYield("");
        totalRow.setMarketCost("545496.34");
        totalRow.setIndex(42);
        totalRow.setMarketPrice("");
        totalRow.setMarketValue("518562.41");
        totalRow.setPeriodIncome("0");
        totalRow.setPortfolioPercentage("16.35");
        totalRow.setQuantity("");
        
        rowGroupingBean.setTotalRow(totalRow);

        // Structured-product group, again with a single member and a one-slot array.
        rowGroupingBean = new RowGroupingBean("Alternate Investment - Structure Products - 10.2%");
        reportRows.add(rowGroupingBean);
        rowGroupingBean.setIndex(43);
        rowGroupingBean.setGroupingTotalText("Totals for Alternate Investment - Structure Products");

		rowGroupingRows = new RowBean[1];
        rowGroupingBean.setGroupingRows(rowGroupingRows); 

        consRow = new PortfolioRowBean();
        rowGroupingRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("SPMLPROT:M2");
        consRow.setAssetName("Merrill Lynch Protected Note 100% Oct-2009");
        // 2000 × 101.23 = 202460, the cost, and market cost is the same here. The difference is
        // 324504.809717 - 202460 = 122044.809717, and 122044.809717 / 202460 = 60.280949%.
        consRow.setAveragePrice("101.23");
        consRow.setCost("202460");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("122044.809717");
        consRow.setDifferencePercentage("60.280949");
        consRow.setExchangeCode("M2");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("202460");
        consRow.setIndex(44);
        consRow.setMarketPrice("162.252405");
        consRow.setMarketValue("324504.809717");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("10.23");
        consRow.setQuantity("2000");

		totalRow = new PortfolioRowBean();
        totalRow.setAccountName("");
        totalRow.setAccruedInterest("0.0");
        totalRow.setAssetCode("");
        totalRow.setAssetName("");
        totalRow.setAveragePrice("");
        totalRow.setCost("");
        totalRow.setCurrencyCode("");
        totalRow.setDifference("122044.81");
        totalRow.setDifferencePercentage("60.28");
        totalRow.setExchangeCode("");
        totalRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        totalRow.setIncomeYield("");
        totalRow.setMarketCost("202460.0");
        totalRow.setIndex(45);
        totalRow.setMarketPrice("");
        totalRow.setMarketValue("324504.81");
        totalRow.setPeriodIncome("0");
        totalRow.setPortfolioPercentage("10.23");
        totalRow.setQuantity("");
        
        rowGroupingBean.setTotalRow(totalRow);

        // Venture-capital group with one member.
        rowGroupingBean = new RowGroupingBean("Alternate Investment - Venture Capital Fund - 11.3%");
        reportRows.add(rowGroupingBean);
        rowGroupingBean.setIndex(46);
        rowGroupingBean.setGroupingTotalText("Totals for Alternate Investment - Venture Capital Fund");

		rowGroupingRows = new RowBean[1];
        rowGroupingBean.setGroupingRows(rowGroupingRows); 

        consRow = new PortfolioRowBean();
        rowGroupingRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("VCAPEX27:M2");
        consRow.setAssetName("Apex Venture Capital Fund No27");
        // 54 × 5437.32 = 293615.28 cost. The difference is 356853.112704 - 344939.230944 =
        // 11913.88176, which is 3.453907% of the market cost.
        consRow.setAveragePrice("5437.32");
        consRow.setCost("293615.28");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("11913.88176");
        consRow.setDifferencePercentage("3.453907");
        consRow.setExchangeCode("M2");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("344939.230944");
        consRow.setIndex(47);
        consRow.setMarketPrice("5625.12");
        consRow.setMarketValue("356853.112704");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("11.25");
        consRow.setQuantity("54");

		totalRow = new PortfolioRowBean();
        totalRow.setAccountName("");
        totalRow.setAccruedInterest("0.0");
        totalRow.setAssetCode("");
        totalRow.setAssetName("");
        totalRow.setAveragePrice("");
        totalRow.setCost("");
        totalRow.setCurrencyCode("");
        totalRow.setDifference("11913.88");
        totalRow.setDifferencePercentage("3.45");
        totalRow.setExchangeCode("");
        totalRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        totalRow.setIncomeYield("");
        totalRow.setMarketCost("344939.23");
        totalRow.setIndex(48);
        totalRow.setMarketPrice("");
        totalRow.setMarketValue("356853.11");
        totalRow.setPeriodIncome("0");
        totalRow.setPortfolioPercentage("11.25");
        totalRow.setQuantity("");
        
        rowGroupingBean.setTotalRow(totalRow);

        // Two single members and no consolidation; the total below adds them up.
        rowGroupingBean = new RowGroupingBean("Derivatives - Option - 0.1%");
        reportRows.add(rowGroupingBean);
        rowGroupingBean.setIndex(49);
        rowGroupingBean.setGroupingTotalText("Totals for Derivatives - Option");

		rowGroupingRows = new RowBean[2];
        rowGroupingBean.setGroupingRows(rowGroupingRows); 

        consRow = new PortfolioRowBean();
        rowGroupingRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("AGZO");
        consRow.setAssetName("AGD MINING OPT NOV07");
        // Difference 650 - 600 = 50, which is 8.333333% of the market cost of 600.
        consRow.setAveragePrice("0.12");
        consRow.setCost("600");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("50");
        consRow.setDifferencePercentage("8.333333");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("600");
        consRow.setIndex(50);
        consRow.setMarketPrice("0.13");
        consRow.setMarketValue("650");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.02");
        consRow.setQuantity("5");

		consRow = new PortfolioRowBean();
        rowGroupingRows[1] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("BHPJ6");
        consRow.setAssetName("BHP BILLITON LTD <OPTION J6>");
        consRow.setAveragePrice("0.395");
        consRow.setCost("1975");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("-345.23");
        consRow.setDifferencePercentage("-14.879128");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        // Market cost exceeds market value: 1975 - 2320.23 = -345.23, and -345.23 / 2320.23 =
        // -14.879128%.
        consRow.setMarketCost("2320.23");
        consRow.setIndex(51);
        consRow.setMarketPrice("0.336227");
        consRow.setMarketValue("1975");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.06");
        consRow.setQuantity("5");

		// Sums of the two members: cost 600 + 2320.23 = 2920.23, value 650 + 1975 = 2625.0,
		// difference 50 - 345.23 = -295.23, and -295.23 / 2920.23 ≈ -10.11%. The shares add as
		// 0.02 + 0.06 = 0.08.
		totalRow = new PortfolioRowBean();
        totalRow.setAccountName("");
        totalRow.setAccruedInterest("0.0");
        totalRow.setAssetCode("");
        totalRow.setAssetName("");
        totalRow.setAveragePrice("");
        totalRow.setCost("");
        totalRow.setCurrencyCode("");
        totalRow.setDifference("-295.23");
        totalRow.setDifferencePercentage("-10.11");
        totalRow.setExchangeCode("");
        totalRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        totalRow.setIncomeYield("");
        totalRow.setMarketCost("2920.23");
        totalRow.setIndex(52);
        totalRow.setMarketPrice("");
        totalRow.setMarketValue("2625.0");
        totalRow.setPeriodIncome("0");
        totalRow.setPortfolioPercentage("0.08");
        totalRow.setQuantity("");
        
        rowGroupingBean.setTotalRow(totalRow);

        // The largest group, with twenty-one members in slots 0 to 20. It mixes single rows with
        // four consolidations, each over one security held in several accounts or currencies.
        rowGroupingBean = new RowGroupingBean("Equities - Shares - Ords - 18.2%");
        reportRows.add(rowGroupingBean);
        rowGroupingBean.setIndex(53);
        rowGroupingBean.setGroupingTotalText("Totals for Equities - Shares - Ords");

		rowGroupingRows = new RowBean[21];
        rowGroupingBean.setGroupingRows(rowGroupingRows); 

        // 100 × 12 = 1200 cost and 100 × 17 = 1700 market value, so the difference is 500, and 500
        // / 1200 = 41.666667%. The share, 1700 / 3171443.4 ≈ 0.054%, rounds to 0.05.
        consRow = new PortfolioRowBean();
        rowGroupingRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("ANZ");
        consRow.setAssetName("AUSTRALIA AND NEW ZEALAND BANKING GROUP LIMITED");
        consRow.setAveragePrice("12");
        consRow.setCost("1200");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("500");
        consRow.setDifferencePercentage("41.666667");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("1200");
        consRow.setIndex(54);
        consRow.setMarketPrice("17");
        consRow.setMarketValue("1700");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.05");
        consRow.setQuantity("100");

		// Its children use different currency codes (EUR, USD, USD, AUD), so the consolidation's
		// own currency code is left empty while its exchange code is kept.
		consolidationRow = new PortfolioConsolidationBean();
		rowGroupingRows[1] = consolidationRow;
        consolidationRow.setAccountName("");
        consolidationRow.setAccruedInterest("");
        consolidationRow.setAssetCode("BHP");
        consolidationRow.setAssetName("BHP BILLITON LIMITED");
        consolidationRow.setAveragePrice("");
        consolidationRow.setCost("");
        consolidationRow.setCurrencyCode("");
        consolidationRow.setDifference("75586.533941");
        consolidationRow.setDifferencePercentage("50.330097");
        consolidationRow.setExchangeCode("ASX");
        consolidationRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consolidationRow.setIncomeYield("");
        consolidationRow.setMarketCost("150181.578699");
        consolidationRow.setIndex(59);
        consolidationRow.setMarketPrice("");
        // Sums of the four children: values 35840 + 3584 + 35840 + 150504.11264 = 225768.11264,
        // and market costs 32098.516599 + 2937 + 14112.8724 + 101033.1897 = 150181.578699. The
        // difference of 75586.533941 is 50.330097% of that cost.
        consolidationRow.setMarketValue("225768.11264");
        consolidationRow.setPeriodIncome("0");
        consolidationRow.setPortfolioPercentage("7.12");
        consolidationRow.setQuantity("6299.3335");

		// Four per-account rows, so the array has four slots, and indexes 55 to 58 come before the
		// consolidation's 59.
		consolidationRows = new RowBean[4];
		consolidationRow.setConsolidatedRows(consolidationRows);
		consRow = new PortfolioRowBean();
        consolidationRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("BHP");
        consRow.setAssetName("BHP BILLITON LIMITED");
        consRow.setAveragePrice("20.246");
        consRow.setCost("20246");
        consRow.setCurrencyCode("EUR");
        consRow.setDifference("3741.483401");
        consRow.setDifferencePercentage("11.65625");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("32098.516599");
        consRow.setIndex(55);
        consRow.setMarketPrice("22.605924");
        consRow.setMarketValue("35840");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("1.13");
        consRow.setQuantity("1000");

		consRow = new PortfolioRowBean();
        consolidationRows[1] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("BHP");
        consRow.setAssetName("BHP BILLITON LIMITED");
        consRow.setAveragePrice("25");
        consRow.setCost("2500");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("647");
        consRow.setDifferencePercentage("22.029282");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("2937");
        consRow.setIndex(56);
        consRow.setMarketPrice("30.50732");
        consRow.setMarketValue("3584");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.11");
        consRow.setQuantity("100");

		consRow = new PortfolioRowBean();
        consolidationRows[2] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("BHP");
        consRow.setAssetName("BHP BILLITON LIMITED");
        consRow.setAveragePrice("12.013");
        consRow.setCost("12013");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("21727.1276");
        consRow.setDifferencePercentage("153.952555");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("14112.8724");
        consRow.setIndex(57);
        consRow.setMarketPrice("30.50732");
        consRow.setMarketValue("35840");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("1.13");
        consRow.setQuantity("1000");

		consRow = new PortfolioRowBean();
        consolidationRows[3] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("BHP");
        consRow.setAssetName("BHP BILLITON LIMITED");
        consRow.setAveragePrice("24.059339");
        consRow.setCost("101033.1897");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("49470.92294");
        consRow.setDifferencePercentage("48.965021");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("101033.1897");
        consRow.setIndex(58);
        consRow.setMarketPrice("35.84");
        consRow.setMarketValue("150504.11264");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("4.75");
        consRow.setQuantity("4199.3335");

		// Negative cost, value and quantity. The difference is -37006.2 - (-25000) = -12006.2. The
		// percentage keeps the difference's sign by dividing by the size of the cost: -12006.2 /
		// 25000 = -48.0248%.
		consRow = new PortfolioRowBean();
        rowGroupingRows[2] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("CBA");
        consRow.setAssetName("COMMONWEALTH BANK OF AUSTRALIA");
        consRow.setAveragePrice("25");
        consRow.setCost("-25000");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("-12006.2");
        consRow.setDifferencePercentage("-48.0248");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("-25000");
        consRow.setIndex(60);
        consRow.setMarketPrice("37.0062");
        consRow.setMarketValue("-37006.2");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("-1.17");
        consRow.setQuantity("-1000");

		// 1454 × 0.305131 ≈ 443.66 cost and 1454 × 0.115 = 167.21 value. The difference of -276.45
		// is -62.311229% of cost.
		consRow = new PortfolioRowBean();
        rowGroupingRows[3] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("CUS");
        consRow.setAssetName("CUSTOMERS LIMITED");
        consRow.setAveragePrice("0.305131");
        consRow.setCost("443.66");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("-276.45");
        consRow.setDifferencePercentage("-62.311229");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("443.66");
        consRow.setIndex(61);
        consRow.setMarketPrice("0.115");
        consRow.setMarketValue("167.21");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.01");
        consRow.setQuantity("1454");

		// A consolidation over two rows that differ only in currency code. The value sums as
		// 21720.323887 + 108601.619433 = 130321.94332, and the quantity as 1000 + 5000 = 6000.
		consolidationRow = new PortfolioConsolidationBean();
		rowGroupingRows[4] = consolidationRow;
        consolidationRow.setAccountName("");
        consolidationRow.setAccruedInterest("");
        consolidationRow.setAssetCode("CSCO:NASDAQ");
        consolidationRow.setAssetName("Cisco Systems, Inc.");
        consolidationRow.setAveragePrice("");
        consolidationRow.setCost("");
        consolidationRow.setCurrencyCode("");
        // The consolidated difference is the sum of the children's: -23405.676113 + 51922.218633 =
        // 28516.54252. That is 28.010835% of the summed market cost, 45126 + 56679.4008 =
        // 101805.4008.
        consolidationRow.setDifference("28516.54252");
        consolidationRow.setDifferencePercentage("28.010835");
        consolidationRow.setExchangeCode("NASDAQ");
        consolidationRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consolidationRow.setIncomeYield("");
        consolidationRow.setMarketCost("101805.4008");
        consolidationRow.setIndex(64);
        consolidationRow.setMarketPrice("");
        consolidationRow.setMarketValue("130321.94332");
        consolidationRow.setPeriodIncome("0");
        consolidationRow.setPortfolioPercentage("4.11");
        consolidationRow.setQuantity("6000");

		consolidationRows = new RowBean[2];
		consolidationRow.setConsolidatedRows(consolidationRows);
		consRow = new PortfolioRowBean();
        consolidationRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("CSCO:NASDAQ");
        consRow.setAssetName("Cisco Systems, Inc.");
        consRow.setAveragePrice("45.126");
        consRow.setCost("45126");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("-23405.676113");
        consRow.setDifferencePercentage("-51.867385");
        consRow.setExchangeCode("NASDAQ");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("45126");
        consRow.setIndex(62);
        consRow.setMarketPrice("21.720324");
        consRow.setMarketValue("21720.323887");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.68");
        consRow.setQuantity("1000");

		consRow = new PortfolioRowBean();
        consolidationRows[1] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("CSCO:NASDAQ");
        consRow.setAssetName("Cisco Systems, Inc.");
        consRow.setAveragePrice("9.6492");
        consRow.setCost("48246");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("51922.218633");
        consRow.setDifferencePercentage("91.606859");
        consRow.setExchangeCode("NASDAQ");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("56679.4008");
        consRow.setIndex(63);
        consRow.setMarketPrice("18.488529");
        consRow.setMarketValue("108601.619433");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("3.42");
        consRow.setQuantity("5000");

		// Market cost 26966.9466 exceeds the cost of 22954.5 (1100 × 20.867727). The difference
		// uses market cost: 8632.639676 - 26966.9466 = -18334.306924, or -67.988071%.
		consRow = new PortfolioRowBean();
        rowGroupingRows[5] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("ERICY");
        consRow.setAssetName("LM Ericsson Telephone Company - American Depositary Shares");
        consRow.setAveragePrice("20.867727");
        consRow.setCost("22954.5");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("-18334.306924");
        consRow.setDifferencePercentage("-67.988071");
        consRow.setExchangeCode("NASDAQ");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("26966.9466");
        consRow.setIndex(65);
        consRow.setMarketPrice("6.680162");
        consRow.setMarketValue("8632.639676");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.27");
        consRow.setQuantity("1100");

		// 1900 × 0.363333 ≈ 690.33 cost and 1900 × 0.609421 ≈ 1157.90 value. The difference of
		// 467.566787 is 67.730586% of cost.
		consRow = new PortfolioRowBean();
        rowGroupingRows[6] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("ESV");
        consRow.setAssetName("ESERVGLOBAL LIMITED");
        consRow.setAveragePrice("0.363333");
        consRow.setCost("690.3333");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("467.566787");
        consRow.setDifferencePercentage("67.730586");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("690.3333");
        consRow.setIndex(66);
        consRow.setMarketPrice("0.609421");
        consRow.setMarketValue("1157.900087");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.04");
        consRow.setQuantity("1900");

		// 100 × 55 = 5500 cost. The difference is 619.1196 - 6461.4 = -5842.2804, which is
		// -90.418182% of market cost.
		consRow = new PortfolioRowBean();
        rowGroupingRows[7] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("FLEX:NASDAQ");
        consRow.setAssetName("FLEXTRONICS        DL-,01");
        consRow.setAveragePrice("55");
        consRow.setCost("5500");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("-5842.2804");
        consRow.setDifferencePercentage("-90.418182");
        consRow.setExchangeCode("NASDAQ");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("6461.4");
        consRow.setIndex(67);
        consRow.setMarketPrice("5.27");
        consRow.setMarketValue("619.1196");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.02");
        consRow.setQuantity("100");

		// 500 × 5.875 = 2937.5 cost and 500 × 5.75 = 2875 value. The difference of -62.5 is
		// -2.12766% of cost.
		consRow = new PortfolioRowBean();
        rowGroupingRows[8] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("FGL");
        consRow.setAssetName("FOSTER'S GROUP LIMITED");
        consRow.setAveragePrice("5.875");
        consRow.setCost("2937.5");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("-62.5");
        consRow.setDifferencePercentage("-2.12766");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("2937.5");
        consRow.setIndex(68);
        consRow.setMarketPrice("5.75");
        consRow.setMarketValue("2875");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.09");
        consRow.setQuantity("500");

		consRow = new PortfolioRowBean();
        rowGroupingRows[9] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("LEI");
        consRow.setAssetName("LEIGHTON HOLDINGS LIMITED");
        consRow.setAveragePrice("10");
        // A quantity with four decimals: 999.9999 × 10 = 9999.999 cost and 999.9999 × 27.65 =
        // 27649.997235 value. The difference of 17649.998235 is 176.5% of cost.
        consRow.setCost("9999.999");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("17649.998235");
        consRow.setDifferencePercentage("176.5");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("9999.999");
        consRow.setIndex(69);
        consRow.setMarketPrice("27.65");
        consRow.setMarketValue("27649.997235");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.87");
        consRow.setQuantity("999.9999");

		// 200 × 60.615 = 12123 cost. The difference is 499.827724 - 14242.1004 = -13742.272676, or
		// -96.490491% of market cost.
		consRow = new PortfolioRowBean();
        rowGroupingRows[10] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("LU:NYSE");
        consRow.setAssetName("LUCENT TECH INC");
        consRow.setAveragePrice("60.615");
        consRow.setCost("12123");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("-13742.272676");
        consRow.setDifferencePercentage("-96.490491");
        consRow.setExchangeCode("NYSE");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("14242.1004");
        consRow.setIndex(70);
        consRow.setMarketPrice("2.127289");
        consRow.setMarketValue("499.827724");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.02");
        consRow.setQuantity("200");

		// Two children in different currencies. The value sums as 101860.383609 + 4527.12816 ≈
		// 106387.51177, and the quantity as 22500 + 1000 = 23500.
		consolidationRow = new PortfolioConsolidationBean();
		rowGroupingRows[11] = consolidationRow;
        consolidationRow.setAccountName("");
        consolidationRow.setAccruedInterest("");
        consolidationRow.setAssetCode("MKS:LSE");
        consolidationRow.setAssetName("MARKS & SPENCER ORD 25P");
        consolidationRow.setAveragePrice("");
        consolidationRow.setCost("");
        consolidationRow.setCurrencyCode("");
        consolidationRow.setDifference("-91341.584481");
        consolidationRow.setDifferencePercentage("-46.195318");
        consolidationRow.setExchangeCode("LSE");
        consolidationRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consolidationRow.setIncomeYield("");
        consolidationRow.setMarketCost("197729.096251");
        consolidationRow.setIndex(73);
        consolidationRow.setMarketPrice("");
        consolidationRow.setMarketValue("106387.51177");
        consolidationRow.setPeriodIncome("0");
        consolidationRow.setPortfolioPercentage("3.35");
        consolidationRow.setQuantity("23500");

		consolidationRows = new RowBean[2];
		consolidationRow.setConsolidatedRows(consolidationRows);
		consRow = new PortfolioRowBean();
        consolidationRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("MKS:LSE");
        consRow.setAssetName("MARKS & SPENCER ORD 25P");
        consRow.setAveragePrice("4.234178");
        consRow.setCost("95269");
        consRow.setCurrencyCode("GBP");
        consRow.setDifference("-93295.712642");
        consRow.setDifferencePercentage("-47.805687");
        consRow.setExchangeCode("LSE");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("195156.096251");
        consRow.setIndex(71);
        consRow.setMarketPrice("2.21");
        consRow.setMarketValue("101860.383609");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("3.21");
        consRow.setQuantity("22500");

		consRow = new PortfolioRowBean();
        consolidationRows[1] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("MKS:LSE");
        consRow.setAssetName("MARKS & SPENCER ORD 25P");
        consRow.setAveragePrice("2.573");
        consRow.setCost("2573");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("1954.12816");
        consRow.setDifferencePercentage("75.947461");
        consRow.setExchangeCode("LSE");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("2573");
        consRow.setIndex(72);
        consRow.setMarketPrice("4.527128");
        consRow.setMarketValue("4527.12816");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.14");
        consRow.setQuantity("1000");

		// 50 × 229.46 = 11473 cost. The difference is 872.776518 - 13478.4804 = -12605.703882, or
		// -93.524667% of market cost.
		consRow = new PortfolioRowBean();
        rowGroupingRows[12] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("MC:NYSE");
        consRow.setAssetName("PANASONIC CORP");
        consRow.setAveragePrice("229.46");
        consRow.setCost("11473");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("-12605.703882");
        consRow.setDifferencePercentage("-93.524667");
        consRow.setExchangeCode("NYSE");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("13478.4804");
        consRow.setIndex(74);
        consRow.setMarketPrice("14.8583");
        consRow.setMarketValue("872.776518");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.03");
        consRow.setQuantity("50");

		// Value 24350 + 2435 = 26785 and cost 22867.98373 + 1000 = 23867.98373. The difference,
		// 26785 - 23867.98373 = 2917.01627, is 12.221461% of cost.
		consolidationRow = new PortfolioConsolidationBean();
		rowGroupingRows[13] = consolidationRow;
        consolidationRow.setAccountName("");
        consolidationRow.setAccruedInterest("");
        consolidationRow.setAssetCode("NAB");
        consolidationRow.setAssetName("NATIONAL AUSTRALIA BANK LIMITED");
        consolidationRow.setAveragePrice("");
        consolidationRow.setCost("");
        consolidationRow.setCurrencyCode("");
        consolidationRow.setDifference("2917.01627");
        consolidationRow.setDifferencePercentage("12.221461");
        consolidationRow.setExchangeCode("ASX");
        consolidationRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consolidationRow.setIncomeYield("");
        consolidationRow.setMarketCost("23867.98373");
        consolidationRow.setIndex(77);
        consolidationRow.setMarketPrice("");
        consolidationRow.setMarketValue("26785");
        consolidationRow.setPeriodIncome("0");
        consolidationRow.setPortfolioPercentage("0.84");
        consolidationRow.setQuantity("1100");

		consolidationRows = new RowBean[2];
		consolidationRow.setConsolidatedRows(consolidationRows);
		consRow = new PortfolioRowBean();
        consolidationRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("NAB");
        consRow.setAssetName("NATIONAL AUSTRALIA BANK LIMITED");
        consRow.setAveragePrice("20.1");
        consRow.setCost("20100");
        consRow.setCurrencyCode("CAD");
        consRow.setDifference("1482.01627");
        consRow.setDifferencePercentage("6.480747");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("22867.98373");
        consRow.setIndex(75);
        consRow.setMarketPrice("21.40263");
        consRow.setMarketValue("24350");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.77");
        consRow.setQuantity("1000");

		consRow = new PortfolioRowBean();
        consolidationRows[1] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("NAB");
        consRow.setAssetName("NATIONAL AUSTRALIA BANK LIMITED");
        consRow.setAveragePrice("10");
        consRow.setCost("1000");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("1435");
        consRow.setDifferencePercentage("143.5");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("1000");
        consRow.setIndex(76);
        consRow.setMarketPrice("24.35");
        consRow.setMarketValue("2435");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.08");
        consRow.setQuantity("100");

		// 200 × 66.425 = 13285 cost. The difference is 5028.144 - 15607.218 = -10579.074, or
		// -67.783214% of market cost.
		consRow = new PortfolioRowBean();
        rowGroupingRows[14] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("NTT:NYSE");
        consRow.setAssetName("Nippon Telegraph & Telephone Corp. (Japan)");
        consRow.setAveragePrice("66.425");
        consRow.setCost("13285");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("-10579.074");
        consRow.setDifferencePercentage("-67.783214");
        consRow.setExchangeCode("NYSE");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("15607.218");
        consRow.setIndex(78);
        consRow.setMarketPrice("21.4");
        consRow.setMarketValue("5028.144");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.16");
        consRow.setQuantity("200");

		// 330 × 0.35 = 115.5 value. The difference is 115.5 - 1355.57 = -1240.07, or -91.479599%
		// of cost.
		consRow = new PortfolioRowBean();
        rowGroupingRows[15] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("PEA");
        consRow.setAssetName("PACIFIC ENERGY LIMITED");
        consRow.setAveragePrice("4.107788");
        consRow.setCost("1355.57");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("-1240.07");
        consRow.setDifferencePercentage("-91.479599");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("1355.57");
        consRow.setIndex(79);
        consRow.setMarketPrice("0.35");
        consRow.setMarketValue("115.5");
        consRow.setPeriodIncome("0");
        // Share "0.0": 115.5 of 3171443.4 is about 0.0036%, which is below what two decimals can
        // show.
        consRow.setPortfolioPercentage("0.0");
        consRow.setQuantity("330");

		// 200 × 33.75 = 6750 cost. The difference uses market cost: 617.9448 - 7929.9 =
		// -7311.9552.
		consRow = new PortfolioRowBean();
        rowGroupingRows[16] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("Q:NASDAQ");
        consRow.setAssetName("Qwest Communications International, Inc.");
        consRow.setAveragePrice("33.75");
        consRow.setCost("6750");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("-7311.9552");
        consRow.setDifferencePercentage("-92.207407");
        consRow.setExchangeCode("NASDAQ");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("7929.9");
        consRow.setIndex(80);
        consRow.setMarketPrice("2.63");
        consRow.setMarketValue("617.9448");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.02");
        consRow.setQuantity("200");

		// 100 × 127.42 = 12742 cost. The difference is 2972.244 - 14969.3016 = -11997.0576, or
		// -80.144404% of market cost.
		consRow = new PortfolioRowBean();
        rowGroupingRows[17] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("SNE:NYSE");
        consRow.setAssetName("Sony Corp");
        consRow.setAveragePrice("127.42");
        consRow.setCost("12742");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("-11997.0576");
        consRow.setDifferencePercentage("-80.144404");
        consRow.setExchangeCode("NYSE");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("14969.3016");
        consRow.setIndex(81);
        consRow.setMarketPrice("25.3");
        consRow.setMarketValue("2972.244");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.09");
        consRow.setQuantity("100");

		// 200 × 45.06 = 9012 cost and a difference of 43.123563 - 10587.2976 = -10544.174037. The
		// share, 43.12 of 3171443.4 ≈ 0.0014%, shows as "0.0".
		consRow = new PortfolioRowBean();
        rowGroupingRows[18] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("TWSTY:NASDAQ");
        consRow.setAssetName("Telewest Communications plc - American Depositary Shares");
        consRow.setAveragePrice("45.06");
        consRow.setCost("9012");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("-10544.174037");
        consRow.setDifferencePercentage("-99.592686");
        consRow.setExchangeCode("NASDAQ");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("10587.2976");
        consRow.setIndex(82);
        consRow.setMarketPrice("0.183536");
        consRow.setMarketValue("43.123563");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.0");
        consRow.setQuantity("200");

		// 1000 × 11.28 = 11280 cost and 1000 × 21.67 = 21670 value. The difference of 10390 is
		// 92.109929% of cost.
		consRow = new PortfolioRowBean();
        rowGroupingRows[19] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("WBC");
        consRow.setAssetName("WESTPAC BANKING CORPORATION");
        consRow.setAveragePrice("11.28");
        consRow.setCost("11280");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("10390");
        consRow.setDifferencePercentage("92.109929");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("11280");
        consRow.setIndex(83);
        consRow.setMarketPrice("21.67");
        consRow.setMarketValue("21670");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.68");
        consRow.setQuantity("1000");

		// 1876.5432 × 27.6 = 51792.59232 value. The difference is 51792.59232 - 38362.037 =
		// 13430.55532, which is 35.010016% of cost.
		consRow = new PortfolioRowBean();
        rowGroupingRows[20] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("WOW");
        consRow.setAssetName("WOOLWORTHS LIMITED");
        consRow.setAveragePrice("20.442928");
        consRow.setCost("38362.037");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("13430.55532");
        consRow.setDifferencePercentage("35.010016");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("38362.037");
        consRow.setIndex(84);
        consRow.setMarketPrice("27.6");
        consRow.setMarketValue("51792.59232");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("1.63");
        consRow.setQuantity("1876.5432");

		// The difference of -46425.42 is -7.43% of the 625095.8 market cost. The share of 18.25 is
		// 578670.39 of 3171443.4, or 18.246%.
		totalRow = new PortfolioRowBean();
        totalRow.setAccountName("");
        totalRow.setAccruedInterest("0.0");
        totalRow.setAssetCode("");
        totalRow.setAssetName("");
        totalRow.setAveragePrice("");
        totalRow.setCost("");
        totalRow.setCurrencyCode("");
        totalRow.setDifference("-46425.42");
        totalRow.setDifferencePercentage("-7.43");
        totalRow.setExchangeCode("");
        totalRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        totalRow.setIncomeYield("");
        totalRow.setMarketCost("625095.8");
        totalRow.setIndex(85);
        totalRow.setMarketPrice("");
        totalRow.setMarketValue("578670.39");
        totalRow.setPeriodIncome("0");
        totalRow.setPortfolioPercentage("18.25");
        totalRow.setQuantity("");
        
        rowGroupingBean.setTotalRow(totalRow);

        // Fixed-income group. Seven of its nine rows carry accrued interest, and those are the
        // amounts summed in the accrued-interest group above.
        rowGroupingBean = new RowGroupingBean("Fixed Income - Bonds - 14.8%");
        reportRows.add(rowGroupingBean);
        rowGroupingBean.setIndex(86);
        rowGroupingBean.setGroupingTotalText("Totals for Fixed Income - Bonds");

		rowGroupingRows = new RowBean[9];
        rowGroupingBean.setGroupingRows(rowGroupingRows); 

        consRow = new PortfolioRowBean();
        rowGroupingRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("-398.12268941702206");
        consRow.setAssetCode("2555032:M2");
        consRow.setAssetName("0% WELA 09 EMTN Serono");
        consRow.setAveragePrice("55.394722");
        // Negative quantity and cost. The difference is -76132.11336 - (-48454.767404) =
        // -27677.345956, which is -57.119965% when divided by the size of the market cost.
        consRow.setCost("-50715");
        consRow.setCurrencyCode("NZD");
        consRow.setDifference("-27677.345956");
        consRow.setDifferencePercentage("-57.119965");
        consRow.setExchangeCode("M2");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("-48454.767404");
        consRow.setIndex(87);
        consRow.setMarketPrice("98");
        consRow.setMarketValue("-76132.11336");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("-2.4");
        consRow.setQuantity("-49000");

		// This bond row's cost is quantity × average price ÷ 100: 100000 × 101.143 / 100 = 101143.
		consRow = new PortfolioRowBean();
        rowGroupingRows[1] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("1138.3028581445851");
        consRow.setAssetCode("SKA95E:SWX");
        consRow.setAssetName("3.125 CS 95-05");
        consRow.setAveragePrice("101.143");
        consRow.setCost("101143");
        consRow.setCurrencyCode("CHF");
        consRow.setDifference("-1168.970488");
        consRow.setDifferencePercentage("-1.130083");
        consRow.setExchangeCode("SWX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("103441.104205");
        consRow.setIndex(88);
        consRow.setMarketPrice("100");
        consRow.setMarketValue("102272.133716");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("3.22");
        consRow.setQuantity("100000");

		// 20000 × 98.81066 / 100 = 19762.132 cost. The difference, 34879.352227 - 31331.380126 =
		// 3547.9721, is 11.324021% of the market cost.
		consRow = new PortfolioRowBean();
        rowGroupingRows[2] = consRow;
        consRow.setAccountName("SAR Trd");
        consRow.setAccruedInterest("308.2771030139452");
        consRow.setAssetCode("EU680:SWX");
        consRow.setAssetName("3.125 RENTEN 11 /EE");
        consRow.setAveragePrice("98.81066");
        consRow.setCost("19762.132");
        consRow.setCurrencyCode("EUR");
        consRow.setDifference("3547.9721");
        consRow.setDifferencePercentage("11.324021");
        consRow.setExchangeCode("SWX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("31331.380126");
        consRow.setIndex(89);
        consRow.setMarketPrice("110");
        consRow.setMarketValue("34879.352227");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("1.1");
        consRow.setQuantity("20000");

		// 100000 × 101.403 / 100 = 101403 cost. The value of 119065.98 less the market cost of
		// 119128.2444 gives -62.2644, or -0.052267%.
		consRow = new PortfolioRowBean();
        rowGroupingRows[3] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("1060.5833333333333");
        consRow.setAssetCode("US101:SWX");
        consRow.setAssetName("6.25 ASIA G 05  /EB");
        consRow.setAveragePrice("101.403");
        consRow.setCost("101403");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("-62.2644");
        consRow.setDifferencePercentage("-0.052267");
        consRow.setExchangeCode("SWX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("119128.2444");
        consRow.setIndex(90);
        consRow.setMarketPrice("101.35");
        consRow.setMarketValue("119065.98");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("3.75");
        consRow.setQuantity("100000");

		// 50000 × 103.434 / 100 = 51717 cost. The difference is 60760.656 - 60757.1316 = 3.5244.
		consRow = new PortfolioRowBean();
        rowGroupingRows[4] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("US103:SWX");
        consRow.setAssetName("6.69 ABBEY G 05 /EB");
        consRow.setAveragePrice("103.434");
        consRow.setCost("51717");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("3.5244");
        consRow.setDifferencePercentage("0.005801");
        consRow.setExchangeCode("SWX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("60757.1316");
        consRow.setIndex(91);
        consRow.setMarketPrice("103.44");
        consRow.setMarketValue("60760.656");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("1.92");
        consRow.setQuantity("50000");

		// 100000 × 105.973 / 100 = 105973 cost. The difference is 70488 - 124497.0804 =
		// -54009.0804.
		consRow = new PortfolioRowBean();
        rowGroupingRows[5] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("US293:SWX");
        consRow.setAssetName("7.75 GM G 10    /EB");
        consRow.setAveragePrice("105.973");
        consRow.setCost("105973");
        consRow.setCurrencyCode("USD");
        consRow.setDifference("-54009.0804");
        consRow.setDifferencePercentage("-43.381805");
        consRow.setExchangeCode("SWX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("124497.0804");
        consRow.setIndex(92);
        consRow.setMarketPrice("60");
        consRow.setMarketValue("70488");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("2.22");
        consRow.setQuantity("100000");

		// 75000 × 100.626 / 100 = 75469.5 cost. The difference is 119608.433198 - 119651.239676 =
		// -42.806478.
		consRow = new PortfolioRowBean();
        rowGroupingRows[6] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("594.5344129554658");
        consRow.setAssetCode("1002591:SWX");
        consRow.setAssetName("ALCATEL 5%04");
        consRow.setAveragePrice("100.626");
        consRow.setCost("75469.5");
        consRow.setCurrencyCode("EUR");
        consRow.setDifference("-42.806478");
        consRow.setDifferencePercentage("-0.035776");
        consRow.setExchangeCode("SWX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("119651.239676");
        consRow.setIndex(93);
        consRow.setMarketPrice("100.59");
        consRow.setMarketValue("119608.433198");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("3.77");
        consRow.setQuantity("75000");

		// 40000 × 100.861425 / 100 = 40344.57 cost. The difference is 63226.753036 - 63963.293976
		// = -736.540939.
		consRow = new PortfolioRowBean();
        rowGroupingRows[7] = consRow;
        consRow.setAccountName("SAR Trd");
        consRow.setAccruedInterest("151.9365721997301");
        consRow.setAssetCode("EU1433:SWX");
        consRow.setAssetName("K.F.W.IS.06/2011");
        consRow.setAveragePrice("100.861425");
        consRow.setCost("40344.57");
        consRow.setCurrencyCode("EUR");
        consRow.setDifference("-736.540939");
        consRow.setDifferencePercentage("-1.151506");
        consRow.setExchangeCode("SWX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("63963.293976");
        consRow.setIndex(94);
        consRow.setMarketPrice("99.7");
        consRow.setMarketValue("63226.753036");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("1.99");
        consRow.setQuantity("40000");

		// -25000 × 102.4 / 100 = -25600 cost. Market price equals average price, so difference and
		// percentage are "0" and value equals market cost.
		consRow = new PortfolioRowBean();
        rowGroupingRows[8] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("-259.4156302996043");
        consRow.setAssetCode("NZ-BOND1:M2");
        consRow.setAssetName("Nz Bond Test 1");
        consRow.setAveragePrice("102.4");
        consRow.setCost("-25600");
        consRow.setCurrencyCode("NZD");
        consRow.setDifference("0");
        consRow.setDifferencePercentage("0");
        consRow.setExchangeCode("M2");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("-24459.076122");
        consRow.setIndex(95);
        consRow.setMarketPrice("102.4");
        consRow.setMarketValue("-24459.076122");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("-0.77");
        consRow.setQuantity("-25000");

		// Accrued interest of 2596.1 equals the accrued-interest group's market value. The
		// difference is 469710.12 - 549855.63 = -80145.51, and -80145.51 / 549855.63 ≈ -14.58%.
		totalRow = new PortfolioRowBean();
        totalRow.setAccountName("");
        totalRow.setAccruedInterest("2596.1");
        totalRow.setAssetCode("");
        totalRow.setAssetName("");
        totalRow.setAveragePrice("");
        totalRow.setCost("");
        totalRow.setCurrencyCode("");
        totalRow.setDifference("-80145.51");
        totalRow.setDifferencePercentage("-14.58");
        totalRow.setExchangeCode("");
        totalRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        totalRow.setIncomeYield("");
        totalRow.setMarketCost("549855.63");
        totalRow.setIndex(96);
        totalRow.setMarketPrice("");
        totalRow.setMarketValue("469710.12");
        totalRow.setPeriodIncome("0");
        totalRow.setPortfolioPercentage("14.81");
        totalRow.setQuantity("");
        
        rowGroupingBean.setTotalRow(totalRow);

        // Second fixed-income group, two single rows.
        rowGroupingBean = new RowGroupingBean("Fixed Income - Bonds-ASX - 3.7%");
        reportRows.add(rowGroupingBean);
        rowGroupingBean.setIndex(97);
        rowGroupingBean.setGroupingTotalText("Totals for Fixed Income - Bonds-ASX");

		rowGroupingRows = new RowBean[2];
        rowGroupingBean.setGroupingRows(rowGroupingRows); 

        consRow = new PortfolioRowBean();
        rowGroupingRows[0] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("CBAHH");
        consRow.setAssetName("CWLTH BANK 5.75MTN08");
        consRow.setAveragePrice("101");
        consRow.setCost("101000");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("-1200");
        consRow.setDifferencePercentage("-1.188119");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("101000");
        consRow.setIndex(98);
        consRow.setMarketPrice("99.8");
        // 1000 × 99.8 = 99800 value against 101000 cost, a difference of -1200 or -1.188119%.
        consRow.setMarketValue("99800");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("3.15");
        consRow.setQuantity("1000");

		consRow = new PortfolioRowBean();
        rowGroupingRows[1] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("NABHA");
        consRow.setAssetName("NAT. BANK NATINCSEC");
        consRow.setAveragePrice("101");
        consRow.setCost("20200");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("-3360");
        consRow.setDifferencePercentage("-16.633663");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("20200");
        consRow.setIndex(99);
        consRow.setMarketPrice("84.2");
        consRow.setMarketValue("16840");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.53");
        consRow.setQuantity("200");

		// Sums: cost 101000 + 20200 = 121200, value 99800 + 16840 = 116640, difference -4560, and
		// -4560 / 121200 ≈ -3.76%.
		totalRow = new PortfolioRowBean();
        totalRow.setAccountName("");
        totalRow.setAccruedInterest("0.0");
        totalRow.setAssetCode("");
        totalRow.setAssetName("");
        totalRow.setAveragePrice("");
        totalRow.setCost("");
        totalRow.setCurrencyCode("");
        totalRow.setDifference("-4560.0");
        totalRow.setDifferencePercentage("-3.76");
        totalRow.setExchangeCode("");
        totalRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        totalRow.setIncomeYield("");
        totalRow.setMarketCost("121200.0");
        totalRow.setIndex(100);
        totalRow.setMarketPrice("");
        totalRow.setMarketValue("116640.0");
        totalRow.setPeriodIncome("0");
        totalRow.setPortfolioPercentage("3.68");
        totalRow.setQuantity("");
        
        rowGroupingBean.setTotalRow(totalRow);

        // Managed-fund group: one consolidation and one single row.
        rowGroupingBean = new RowGroupingBean("Funds - Mutual Managed Fund - 1.7%");
        reportRows.add(rowGroupingBean);
        rowGroupingBean.setIndex(101);
        rowGroupingBean.setGroupingTotalText("Totals for Funds - Mutual Managed Fund");

		rowGroupingRows = new RowBean[2];
        rowGroupingBean.setGroupingRows(rowGroupingRows); 

        consolidationRow = new PortfolioConsolidationBean();
		rowGroupingRows[0] = consolidationRow;
        consolidationRow.setAccountName("");
        consolidationRow.setAccruedInterest("");
        consolidationRow.setAssetCode("MAP");
        consolidationRow.setAssetName("MACQUARIE AIRPORTS");
        consolidationRow.setAveragePrice("");
        // This consolidation fills in cost, unlike the others: 10756.0557 + 14060.7 = 24816.7557,
        // the sum of its two children.
        consolidationRow.setCost("24816.7557");
        consolidationRow.setCurrencyCode("AUD");
        consolidationRow.setDifference("8230.854476");
        consolidationRow.setDifferencePercentage("33.166521");
        consolidationRow.setExchangeCode("ASX");
        consolidationRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consolidationRow.setIncomeYield("");
        consolidationRow.setMarketCost("24816.7557");
        consolidationRow.setIndex(104);
        consolidationRow.setMarketPrice("");
        // Values 9107.610176 + 23940 = 33047.610176, quantities 3423.9136 + 9000 = 12423.9136, and
        // differences -1648.445524 + 9879.3 = 8230.854476.
        consolidationRow.setMarketValue("33047.610176");
        consolidationRow.setPeriodIncome("0");
        consolidationRow.setPortfolioPercentage("1.04");
        consolidationRow.setQuantity("12423.9136");

		consolidationRows = new RowBean[2];
		consolidationRow.setConsolidatedRows(consolidationRows);
		consRow = new PortfolioRowBean();
        consolidationRows[0] = consRow;
        consRow.setAccountName("ETR Trad");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("MAP");
        consRow.setAssetName("MACQUARIE AIRPORTS");
        consRow.setAveragePrice("3.141451");
        consRow.setCost("10756.0557");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("-1648.445524");
        consRow.setDifferencePercentage("-15.325744");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("10756.0557");
        consRow.setIndex(102);
        consRow.setMarketPrice("2.66");
        consRow.setMarketValue("9107.610176");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.29");
        consRow.setQuantity("3423.9136");

		consRow = new PortfolioRowBean();
        consolidationRows[1] = consRow;
        consRow.setAccountName("UBS Cust");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("MAP");
        consRow.setAssetName("MACQUARIE AIRPORTS");
        consRow.setAveragePrice("1.5623");
        consRow.setCost("14060.7");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("9879.3");
        consRow.setDifferencePercentage("70.261794");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("14060.7");
        consRow.setIndex(103);
        consRow.setMarketPrice("2.66");
        consRow.setMarketValue("23940");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.75");
        consRow.setQuantity("9000");

		// 3767 × 5.23 = 19701.41 value. The difference is 19701.41 - 13024.5505 = 6676.8595, which
		// is 51.263646% of cost.
		consRow = new PortfolioRowBean();
        rowGroupingRows[1] = consRow;
        consRow.setAccountName("ISSDBtrd");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("SGP");
        consRow.setAssetName("STOCKLAND");
        consRow.setAveragePrice("3.457539");
        consRow.setCost("13024.5505");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("6676.8595");
        consRow.setDifferencePercentage("51.263646");
        consRow.setExchangeCode("ASX");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("13024.5505");
        consRow.setIndex(105);
        consRow.setMarketPrice("5.23");
        consRow.setMarketValue("19701.41");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("0.62");
        consRow.setQuantity("3767");

		// Group sums: cost 24816.7557 + 13024.5505 = 37841.3062, stored as 37841.31, and value
		// 33047.610176 + 19701.41 = 52749.020176, stored as 52749.02. The difference of 14907.71
		// is 39.4% of cost.
		totalRow = new PortfolioRowBean();
        totalRow.setAccountName("");
        totalRow.setAccruedInterest("0.0");
        totalRow.setAssetCode("");
        totalRow.setAssetName("");
        totalRow.setAveragePrice("");
        totalRow.setCost("");
        totalRow.setCurrencyCode("");
        totalRow.setDifference("14907.71");
        totalRow.setDifferencePercentage("39.4");
        totalRow.setExchangeCode("");
        totalRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        totalRow.setIncomeYield("");
        totalRow.setMarketCost("37841.31");
        totalRow.setIndex(106);
        totalRow.setMarketPrice("");
        totalRow.setMarketValue("52749.02");
        totalRow.setPeriodIncome("0");
        totalRow.setPortfolioPercentage("1.66");
        totalRow.setQuantity("");
        
        rowGroupingBean.setTotalRow(totalRow);

        // Last group: one row at a price of 1, so quantity, cost and value are all 100000.
        rowGroupingBean = new RowGroupingBean("Money Market - Term Deposit - 3.2%");
        reportRows.add(rowGroupingBean);
        rowGroupingBean.setIndex(107);
        rowGroupingBean.setGroupingTotalText("Totals for Money Market - Term Deposit");

		rowGroupingRows = new RowBean[1];
        rowGroupingBean.setGroupingRows(rowGroupingRows); 

        consRow = new PortfolioRowBean();
        rowGroupingRows[0] = consRow;
        consRow.setAccountName("ISSDBtrd");
        consRow.setAccruedInterest("");
        consRow.setAssetCode("PRGTD001:M2");
        consRow.setAssetName("PRG Term Deposit 001");
        consRow.setAveragePrice("1");
        consRow.setCost("100000");
        consRow.setCurrencyCode("AUD");
        consRow.setDifference("0");
        consRow.setDifferencePercentage("0");
        consRow.setExchangeCode("M2");
        consRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        consRow.setIncomeYield("");
        consRow.setMarketCost("100000");
        consRow.setIndex(108);
        consRow.setMarketPrice("1");
        consRow.setMarketValue("100000");
        consRow.setPeriodIncome("0");
        consRow.setPortfolioPercentage("3.15");
        consRow.setQuantity("100000");

		// Unlike the other group totals, accrued interest, difference and difference percentage
		// are empty strings rather than "0.0" or a number.
		totalRow = new PortfolioRowBean();
        totalRow.setAccountName("");
        totalRow.setAccruedInterest("");
        totalRow.setAssetCode("");
        totalRow.setAssetName("");
        totalRow.setAveragePrice("");
        totalRow.setCost("");
        totalRow.setCurrencyCode("");
        totalRow.setDifference("");
        totalRow.setDifferencePercentage("");
        totalRow.setExchangeCode("");
        totalRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        totalRow.setIncomeYield("");
        totalRow.setMarketCost("100000");
        totalRow.setIndex(111);
        totalRow.setMarketPrice("");
        totalRow.setMarketValue("100000");
        totalRow.setPeriodIncome("0");
        totalRow.setPortfolioPercentage("3.15");
        totalRow.setQuantity("");
        
        rowGroupingBean.setTotalRow(totalRow);


        
        // Returns the eleven groupings in the order added. Consolidations and rows are not in the
        // list itself and are reachable only through their groups.
        return reportRows;
    }
	
	
	/**
	 * Builds the portfolio's grand total row. A new bean is returned on every call, so main's
	 * total is not shared with any group.
	 */
	public static PortfolioRowBean getTotalRow() {
        PortfolioRowBean totalRow = new PortfolioRowBean();
        
        totalRow.setAccountName("");
        // Equals the accrued-interest group total of 2596.1.
        totalRow.setAccruedInterest("2596.1");
        totalRow.setAssetCode("");
        totalRow.setAssetName("");
        totalRow.setAveragePrice("");
        totalRow.setCost("");
        totalRow.setCurrencyCode("");
        // Value minus cost minus accrued interest: 3171443.4 - 3178340.98 - 2596.1 = -9493.68, and
        // -9493.68 / 3178340.98 ≈ -0.30%.
        totalRow.setDifference("-9493.68");
        totalRow.setDifferencePercentage("-0.3");
        totalRow.setExchangeCode("");
        totalRow.setIncomeRatePerAnnum(new com.ralbera.m2web.client.IncomeAmountBean());
        totalRow.setIncomeYield("");
        // The sum of the group market costs, with the accrued-interest group counting 0.0:
        // 648532.44 + 545496.34 + 202460.0 + 344939.23 + 2920.23 + 625095.8 + 549855.63 + 121200.0
        // + 37841.31 + 100000 = 3178340.98.
        totalRow.setMarketCost("3178340.98");
        totalRow.setIndex(110);
        totalRow.setMarketPrice("");
        // The eleven group market values, from 648532.44 for cash to 100000 for the term deposit,
        // sum to 3171443.40. This is also the base for the share percentages worked through above.
        totalRow.setMarketValue("3171443.4");
        totalRow.setPeriodIncome("0");
        // The grand total's own share is an empty string, not a percentage.
        totalRow.setPortfolioPercentage("");
        totalRow.setQuantity("");
        
		return totalRow;
    }

}
