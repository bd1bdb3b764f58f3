/*
 * Builds the performance report file by loading a base template, adding summary, chart,
 * capital-flow and return-component subreports, filling it with one blank record and exporting it
 * as PDF to the file the ReportBean names. Inherited grouping logic calls back into this class for
 * row beans, column property names and total formatters. The total formatters read each column by
 * reflection on PerformanceReportRowBean getters named from getColumnProperty. Group totals read
 * the reportData rows cached by buildDynamicReport, so that method must run before any group total
 * is evaluated.
 */
package com.ralbera.reports;

import ar.com.fdvs.dj.core.DynamicJasperHelper;
import ar.com.fdvs.dj.core.layout.ClassicLayoutManager;
import ar.com.fdvs.dj.domain.DJValueFormatter;
import ar.com.fdvs.dj.domain.DynamicReport;
import ar.com.fdvs.dj.domain.Style;
import ar.com.fdvs.dj.domain.builders.FastReportBuilder;
import ar.com.fdvs.dj.domain.entities.Subreport;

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
import com.ralbera.reports.m2web.performance.PerformanceCFReport;
import com.ralbera.reports.m2web.performance.PerformanceRCReport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public class PerformanceReport extends ReportBuilder {
	
	
	private final PerformanceSearchResults results;
	private final PerformanceSearchRequest request;
	/**
	 * Not final because addReportSummaryParameters rewrites it in place; when it is null no chart
	 * subreport is added and the chartUrl parameter is null.
	 */
	private String chartUrl; 
	/**
	 * When this list or retCompTableColumns is null, the matching subreport is left out.
	 */
	private final List<TableColumn> capFlowTableColumns;
	private final List <TableColumn> retCompTableColumns;
	
	public PerformanceReport(PerformanceSearchRequest request, PerformanceSearchResults results, String chartUrl, List<TableColumn> capFlowTableColumns, List <TableColumn> retCompTableColumns, boolean isDisplaySummary){
		super(7);
		this.request = request;
		this.results = results;
		this.chartUrl = chartUrl;
		this.capFlowTableColumns  = capFlowTableColumns;
		this.retCompTableColumns = retCompTableColumns;
		this.isDisplaySummary = isDisplaySummary;
	}

	
	 /**
	  * Stays false, since no member of this class assigns it; it is what
	  * reflectExpandedStateOfConsolidatedRows reports.
	  */
	 private boolean reflectExpandedRowState = false;
	private final boolean isDisplaySummary;
	
	@Override
	public boolean isGroupedReport() {
		return true;
	}

	public Subreport getDynamicTitlePageReport() {
		return null;
	}
	
	/**
	 * Set in buildDynamicReport; the group total formatter uses the current group index to pick
	 * the RowGroupingBean from this array.
	 */
	private RowBean[] reportData;
	
	@Override
	public String buildDynamicReport(ReportBean reportBean,
			ReportHeaderBean reportHeader, String headerTemplatePath) throws Exception {
		
		// selectedCurrency is inherited, so it must be set before building or the label shows its
		// default.
		reportBean.setTotalText("TOTALS (" + selectedCurrency + ")");
		
		reportBean.setReportName("Performance Report");
		
		//set any header params that may come from a different source. 
		reportBean.setReportSubHeadingOne(reportHeader.getSubHeaaderLine1());
		reportBean.setReportSubHeadingTwo(reportHeader.getSubHeaaderLine2());
		reportBean.setReportSubHeadingThree(reportHeader.getSubHeaderLine3());
		
		reportData = reportBean.getReportData();
		
		//we've cached the consolidationStyle in the subclass
		consolidatedAmountStyle = createConsolidatedAmountStyle(reportBean);
		
		ClassicLayoutManager manager = null;
		
		manager = new ClassicLayoutManager();
		// The headerTemplatePath argument is replaced here, so the value a caller passes has no
		// effect.
		headerTemplatePath = "com/ralbera/reports/m2web/performance/performance_m2web.jrxml";
		
		FastReportBuilder drb = new FastReportBuilder();
		drb.setTemplateFile(headerTemplatePath);
		
		
	    Map<String,Object> reportParams = setupStandardReportParameters(reportBean,reportHeader);

	    
		// One empty string is the parent report's only record, so its detail band prints once, and
		// with it each subreport concatenated on the detailLines parameter.
		List<String> detailLines = new ArrayList<String>(1);
		detailLines.add("");
		
		//add performance summary which is based on the PerformanceSummary object hence not in the generic bit
		addReportSummaryParameters(reportParams,results, reportHeader.isAnnualized());
		reportParams.put("detailLines", detailLines);
		//add the summary report
		if (this.isDisplaySummary){
			
			FastReportBuilder summaryBuilder = new FastReportBuilder();
			summaryBuilder.setTemplateFile("com/ralbera/reports/m2web/performance/performance_summary.jrxml");
			DynamicReport summaryReport = summaryBuilder.build();
			
			System.out.println("DBG:ADDING SUMMARY REPORT");
			drb.addConcatenatedReport(summaryReport, new ClassicLayoutManager(), "detailLines", 0, 0, false);
		}
		
		if (chartUrl != null)
		{
			//add the performance chart
			FastReportBuilder chartBuilder = new FastReportBuilder();
			chartBuilder.setTemplateFile("com/ralbera/reports/m2web/performance/performance_chart.jrxml");
			DynamicReport chartReport = chartBuilder.build();	
			drb.addConcatenatedReport(chartReport, new ClassicLayoutManager(), "detailLines", 0, 0, false);
		}
		
		//now add the optional reports (capital and perf return)
		
		if (capFlowTableColumns != null){
			//add the capital flow report
			PerformanceCFReport cfReport = new PerformanceCFReport(results,capFlowTableColumns, consolidatedAmountStyle);
			// The subreport adds its own concatenated report and parameters into drb and
			// reportParams, so it has to run before drb.build().
			cfReport.addDynamicReport(reportBean, reportHeader, reportParams, drb);
		}
		
		if (retCompTableColumns != null){
			//add the return component report
			PerformanceRCReport rcReport = new PerformanceRCReport(results,retCompTableColumns, consolidatedAmountStyle);
			rcReport.addDynamicReport(reportBean, reportHeader, reportParams, drb);
		}
	
		JasperReport parentReport = DynamicJasperHelper.generateJasperReport(	
                drb.build(), manager, reportParams);

		
	  	JRDataSource ds = new JRBeanCollectionDataSource(detailLines);
	  	
		JasperPrint jp = JasperFillManager.fillReport(parentReport,reportParams, ds);

		File outputFile = new File(reportBean.getReportFileName());

		OutputStream output = new FileOutputStream(outputFile);
		try {
			// Only a name ending in PDF, in any case, gets content; for any other name the file is
			// created and then closed empty.
			if (outputFile.getName().toUpperCase().endsWith("PDF"))
			{
			  JasperExportManager.exportReportToPdfStream(jp, output);
			}

			// final creation step
			output.flush();
		} finally {
			output.close();
		}

		return "done";
	}

	@Override
	public ReportRowBean buildReportRow(RowBean rowBean,
			DecimalFormat formatter,String groupHeaderText, boolean
			isConsolidatedRow) {
		
		// A grouping row becomes a blank PerformanceRowBean flagged as a grouping row, so only its
		// group header text shows.
		if (rowBean instanceof RowGroupingBean){
			//return a dummy row - this wont be visible
			PerformanceRowBean source = new PerformanceRowBean();
			PerformanceReportRowBean result = new PerformanceReportRowBean(source, formatter,isConsolidatedRow,groupHeaderText);
			result.setGroupingRow(true);
			return result;
		} else {
			// Every non-grouping row must be a PerformanceRowBean, or this cast throws
			// ClassCastException.
			return new PerformanceReportRowBean((PerformanceRowBean) rowBean,formatter,isConsolidatedRow,groupHeaderText);
		}
	}

	@Override
	public String getColumnProperty(int columnIndex) {
		
		// Each name is a bean property whose getter the total formatters call by reflection: index
		// 7 gives performanceReturn, so getPerformanceReturn. Any other index gives dataError, and
		// PerformanceReportRowBean has no getDataError, so getMethod throws, the catch prints it,
		// and the cell is empty.
		switch (columnIndex){
		case 0: return "assetCode";
		case 1: return "assetCodeExchange";
		case 2: return "assetName";
		case 3: return "opening";
		case 4: return "closing";
		case 5: return "contributed";
		case 6: return "withdrawn";
		case 7: return "performanceReturn";
		case 8: return "percentageTotal";
		case 9: return "holdingAccountCurrency";
		case 10: return "financingFee";
		case 11: return "client";
		default: return "dataError"; 
		}
		
	}
	
	@Override
	public DJValueFormatter getGroupTotalValue(final int columnIndex, final DecimalFormat formatter) {
		   
		return new DJValueFormatter() {
			   public Object evaluate(Object value, Map fields,
					   Map variables, Map parameters) {
				    
				    	// Returns the index in reportData of the group being totalled, which must
				    	// be a RowGroupingBean or the cast below fails.
				    	int groupIndex = getCurrentGroupIndex(columnIndex);
				       
				       //get current grouping row
				       RowGroupingBean groupingRow = (RowGroupingBean) reportData[groupIndex];
				    
					   PerformanceRowBean totalRow = (PerformanceRowBean) groupingRow.getTotalRow();

					    // A group with one row or no total row prints an empty string in every
					    // column, label included, because the columnIndex -1 check sits inside
					    // this test.
					    if (totalRow != null  && groupingRow.getGroupingRows().length > 1){
					    try {
					    
					    	PerformanceReportRowBean totalBean = new PerformanceReportRowBean(totalRow,formatter, false,groupingRow.getGroupingText());
					    	
					    	if (columnIndex == -1){
					    		//this is the group text 
					    		return groupingRow.getGroupingTotalText();
					    	}
					    	
					    	String methodName = getColumnProperty(columnIndex);
					    	
					    	// For example "opening" becomes "getOpening"; an empty property name
					    	// would make substring throw.
					    	methodName = "get" + methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
					    	
							Method method = totalBean.getClass().getMethod(methodName, null);
							
							String amount = (String) method.invoke(totalBean);
							
							// A blank formatted amount prints as a single space and a null as an
							// empty string, while the global total prints blanks as 0.00.
							if (amount != null){
								if (amount.trim().length() == 0){
									amount = " ";
								}
							} else {
								amount = "";
							}
			
							return amount;
						} catch (Exception e) {
							e.printStackTrace();
						}
					    }
				   
				   return "";
			   }
			   
			   public String getClassName() {
			    return String.class.getName();
			   } 
			  };
		
	}
	
	
	@Override
	public DJValueFormatter getGlobalTotalValue(final int columnIndex,
			final DecimalFormat formatter) {
		   
		return new DJValueFormatter() {
			   public Object evaluate(Object value, Map fields,
					   Map variables, Map parameters) {
						   
					   // The grand total row comes from the "total" report parameter; without it
					   // every column, label included, is empty.
					   PerformanceRowBean totalRow = (PerformanceRowBean) parameters.get("total");
					   
					    if (totalRow != null){
					      
					    	
					    try {
					    
					    	if (columnIndex == -1){
					    		//this is the group text 
					    		return (String) parameters.get("totalText");
					    	}
					    	
					    	// The group name is empty because getGroupName only returns one on
					    	// grouping or group total rows.
					    	PerformanceReportRowBean totalBean = new PerformanceReportRowBean(totalRow,formatter, false,"");

					    	String methodName = getColumnProperty(columnIndex);
					    	
					    	methodName = "get" + methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
					    	
							Method method = totalBean.getClass().getMethod(methodName, null);
							
							String amount = (String) method.invoke(totalBean);
							
							if (amount != null){
								if (amount.trim().length() == 0){
									// The grand total prints a blank amount as a zero figure
									// rather than leaving it empty.
									amount = "0.00";
								}
							} else {
								amount = "";
							}
			
							return amount;
						} catch (Exception e) {
							e.printStackTrace();
						}
					    }
				   
				   return "";
			   }
			   
			   public String getClassName() {
			    return String.class.getName();
			   } 
			  };
		
	}

	/**
	 * Both getPerformanceSummary and getPerformanceReturn must be non-null, as must the profit and
	 * FX strings whose sign is tested below.
	 */
	private void addReportSummaryParameters(Map<String, Object> params,
			PerformanceSearchResults performanceSearchResults, boolean isAnnualised) {
		
		PerformanceSummary performanceSummary = performanceSearchResults.getPerformanceSummary();
		PerformanceReturn perfReturn = performanceSearchResults.getPerformanceReturn();
		
		//add current report parameters	
		
		params.put("openingValue", performanceSummary.getOpeningValue());
		params.put("contributions", performanceSummary.getContributions());
		params.put("withdrawals", performanceSummary.getWithdrawals());
		params.put("closingValue", performanceSummary.getClosingValue());
		params.put("returnForPeriod", performanceSummary.getReturnForPeriod());
		
		// The date is added in brackets only when present, so a missing date leaves the bare label
		// with its trailing space.
		StringBuilder openingValueDate = new StringBuilder("Opening Value ");
		
		if(performanceSummary.getOpeningDateString()!=null) {
			openingValueDate.append("(").append(performanceSummary.getOpeningDateString()).append(")");
		}
		
		StringBuilder closingValueDate = new StringBuilder("Closing Value ");
		
		if(performanceSummary.getClosingDateString()!=null) {
			closingValueDate.append("(").append(performanceSummary.getClosingDateString()).append(")");
		}
		
		params.put("openingDate", openingValueDate.toString());
		params.put("closingDate", closingValueDate.toString());

		params.put("accruedIncome", perfReturn.getAccruedInterest());
		params.put("interestIncome", perfReturn.getInterestIncome());
		params.put("dividendIncome", perfReturn.getDividendIncome());

		params.put("realisedProfit", perfReturn.getRealisedProfit());
		params.put("unrealisedProfit", perfReturn.getUnrealisedProfit());
		
		// A minus sign anywhere in the formatted string counts as negative, so "-12.50" is
		// labelled Realised Loss, and zero or positive as Profit.
		if (perfReturn.getRealisedProfit().indexOf("-") > -1){
			params.put("realisedProfitText", "Realised Loss");
		} else {
			params.put("realisedProfitText", "Realised Profit");
		}
		
		if (perfReturn.getUnrealisedProfit().indexOf("-") > -1){
			params.put("unrealisedProfitText", "Unrealised Loss");
		} else {
			params.put("unrealisedProfitText", "Unrealised Profit");
		}
		
		if (performanceSummary.getFxGain().indexOf("-") > -1){
			params.put("fxText", "FX Loss");
		} else {
			params.put("fxText", "FX Gain");
		}
		
		params.put("fxGainLoss", performanceSummary.getFxGain());

		params.put("totalReturn", perfReturn.getTotalReturn());
		
		params.put("balancingItems", performanceSummary.getBalancingItems());
		params.put("netCapitalFlows", performanceSummary.getNetCapitalFlows());
		params.put("financingFees", performanceSummary.getFinancingAndFees());

		// The request's return type picks both the heading and the pair of summary figures shown
		// as return and annualised.
		if (request.isTimeWeightedReturn()){
			//time weighted
			params.put("returnTypeText", "Time Weighted for Period");
			params.put("returnPercentage", performanceSummary.getTwrPercentTotal());
			params.put("annualised", performanceSummary.getTwrAnnualisedPerformance());
		} else {
			params.put("returnTypeText", "Simple Return for Period");
			params.put("returnPercentage", performanceSummary.getPerformanceForPeriod());
			params.put("annualised", performanceSummary.getAnnualisedPerformance());
		}
		
		
		//use this to work out if we should show the annualised figure
		params.put("annualisedVisible", performanceSummary.isAnnualisedVisible() + "");
		
		//rewrite the chart address to a plain http one the report engine can reach
		if (chartUrl != null){
			// An address with that port keeps its host and only swaps scheme and port; any other
			// has its public host replaced by a local one. replaceAll takes regular expressions,
			// so each dot in the host pattern matches any character. Running it again changes
			// nothing, since the first pass removes every text it matches.
			if (chartUrl.indexOf("8443")> -1){
				chartUrl = chartUrl.replaceAll("https", "http");
				chartUrl = chartUrl.replaceAll("8443", "8080");
			} else {
				chartUrl = chartUrl.replaceAll("https", "http");
				chartUrl = chartUrl.replaceAll("www.portfolio-site.example", "localhost:8120");	
			}
		}
		System.out.println("DBG:CHART:URL:" + chartUrl);
		
		params.put("chartUrl", chartUrl);
		params.put("contentPerformanceHeader","true");

	}

	@Override
	protected boolean isInsertEmptyGroupSeparatorRow() {
		return true;
	}

	@Override
	public ReportRowBean getEmptyGroupingSeparaterRow(DecimalFormat formatter,String groupHeaderText){
		// Separator rows wrap an empty PerformanceRowBean, so they print blank amounts under the
		// group header text.
		return new PerformanceReportRowBean(new PerformanceRowBean(),formatter,false, groupHeaderText);
	}
	
	
	@Override
	public boolean reflectExpandedStateOfConsolidatedRows() {
		return reflectExpandedRowState;
	}
	 

	private boolean overrideHeadings = true;
	
	public void setOverrideHeadings(boolean overrideHeadings) {
		this.overrideHeadings = overrideHeadings;
	}


	/**
	 * Null until buildDynamicReport creates it.
	 */
	private Style consolidatedAmountStyle;

	@Override
	protected boolean isCreateVirtualGroupings() {
		return true;
	}

	@Override
	public boolean isPrintConsolidatedLinesBold() {
		return false;
	}
	
	@Override
	protected Style getConsolidatedAmountStyle() {
		return consolidatedAmountStyle;
	}
	
	
	@Override
	public boolean isReportRowVisible(RowBean row)
	{
		// A performance row is printed only when it carries capital flow values; grouping rows and
		// any other row type always print.
		if (row instanceof PerformanceRowBean) {
			PerformanceRowBean pRow = (PerformanceRowBean) row;
			return pRow.isCapitalFlowValues();
		} else {
			return true;
		}
	}
	
	
}
