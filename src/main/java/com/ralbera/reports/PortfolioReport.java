/*
 * Builds the portfolio valuation report on the shared ReportBuilder pipeline and supplies the
 * portfolio-specific parts. Both build methods set the totals label and headings on the
 * ReportBean, keep its top-level rows in reportData, and then hand off to super.buildReport.
 * buildReportRow wraps each RowBean in a PortfolioReportRowBean. getColumnProperty maps column
 * indexes to that bean's property names. The group-total and grand-total formatters use those
 * names to call the matching getter by reflection on a total row. The group-total formatters read
 * reportData, so a build method must have stored it first.
 */
package com.ralbera.reports;

import ar.com.fdvs.dj.domain.DJValueFormatter;
import ar.com.fdvs.dj.domain.Style;
import ar.com.fdvs.dj.domain.entities.Subreport;

import com.ralbera.m2web.client.ConsolidationRowBean;
import com.ralbera.m2web.client.PortfolioRowBean;
import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.RowGroupingBean;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;

import java.text.DecimalFormat;
import java.util.Map;

import org.apache.log4j.Logger;

public class PortfolioReport extends ReportBuilder {

	/**
	 * Used by the web portfolio: the header height is 24, and buildReportRow forces consolidation
	 * rows to expanded. The consolidated amount style is left null here, so the first build
	 * creates it from the report bean.
	 */
	public PortfolioReport (){
		// This constructor is used by the web portfolio, which prints with a smaller font.
		super(5);
		setHeaderHeight(24);
		reflectExpandedRowState = true;
		isM2WebReport = true;
	}
	
	private boolean isM2WebReport = false;
	
	/**
	 * isM2WebReport stays false, so consolidation rows keep their own expanded state. The
	 * consolidated amount style is built here from fontSize, so the build methods skip
	 * createConsolidatedAmountStyle.
	 */
	public PortfolioReport(final int fontSize, final int headerHeight) {
		super(fontSize);
		setHeaderHeight(headerHeight);
		reflectExpandedRowState = true;
		consolidatedAmountStyle = StyleFactory.getConsolidatedAmountStyle(fontSize, null, true, true);
	}
	
	/**
	 * Both constructors set this to true after the field initializer runs, so the false default
	 * never survives construction.
	 */
	private boolean reflectExpandedRowState = false;
	
	public boolean reflectExpandedStateOfConsolidatedRows(){
		return reflectExpandedRowState;
	}
	
	public void setOverrideHeadings(boolean overrideHeadings) {
		this.overrideHeadings = overrideHeadings;
	}

	/**
	 * When true (the default), the report name is fixed to "Portfolio Valuation"; when false, it
	 * comes from the header bean's header text.
	 */
	private boolean overrideHeadings = true;
	
	/**
	 * Top-level rows of the report being built. The group-total formatter indexes into this array
	 * and casts the entry to RowGroupingBean.
	 */
	private RowBean[] reportData;
	
	@Override
	protected boolean isCreateVirtualGroupings() {
		return true;
	}
	
	public Subreport getDynamicTitlePageReport(){
		return null;
	}
	
	public boolean isGroupedReport(){
		return true;
	}
	
	/**
	 * Builds the Portfolio report based on the supplied details:
	 * reportBean - Contains data in RowBean objects and other details about the report.
	 * reportHeader - Details of the report title block.
	 * headerTemplatePath - Path to template to use for the title block.
	 */
	public String buildPortfolioReport(final ReportBean reportBean, ReportHeaderBean reportHeader, String headerTemplatePath) throws Exception {
		if (consolidatedAmountStyle==null){
			consolidatedAmountStyle=createConsolidatedAmountStyle(reportBean);
		}

		// Append the currency to the totals label
		reportBean.setTotalText("Portfolio TOTALS (" + selectedCurrency + ")");
		if (this.overrideHeadings){
			reportBean.setReportName("Portfolio Valuation");
		}
		else {
			reportBean.setReportName(reportHeader.getHeaderText());
		}
		reportBean.setReportSubHeadingOne(reportHeader.getSubHeaaderLine1());
		reportBean.setReportSubHeadingTwo(reportHeader.getSubHeaaderLine2());		
		// Stored before handing off to super.buildReport, because the group-total formatters read
		// reportData rather than the ReportBean.
		this.reportData = reportBean.getReportData();
		return super.buildReport(reportBean, reportHeader, headerTemplatePath);
	}
	
	/**
	 * Same steps as buildPortfolioReport, except that the total row is first cast to
	 * PortfolioRowBean. Any failure, including a total row of another type, is logged and turned
	 * into a null result instead of being thrown.
	 */
	@Override
	public String buildDynamicReport(final ReportBean reportBean, ReportHeaderBean reportHeader, String headerTemplatePath) throws Exception {
		if (consolidatedAmountStyle==null){
			consolidatedAmountStyle=createConsolidatedAmountStyle(reportBean);
		}
		try {
			final PortfolioRowBean portfolioBean = (PortfolioRowBean)reportBean.getTotalRow();
			
			// Append the currency to the totals label
			reportBean.setTotalText("Portfolio TOTALS (" + selectedCurrency + ")");
			if (this.overrideHeadings){
				reportBean.setReportName("Portfolio Valuation");
			}
			else {
				reportBean.setReportName(reportHeader.getHeaderText());
			}
			reportBean.setReportSubHeadingOne(reportHeader.getSubHeaaderLine1());
			reportBean.setReportSubHeadingTwo(reportHeader.getSubHeaaderLine2());
			
			this.reportData = reportBean.getReportData();

			return super.buildReport(reportBean, reportHeader, headerTemplatePath);
		} catch (final Exception e) {
			e.printStackTrace();
			logger.error(e.getMessage(),e);
			return null;
		}
	}

	protected boolean isInsertEmptyGroupTotalRow() {
		return true;
	}
	
	private static final Logger logger = Logger.getLogger(PortfolioReport.class);
			
	@Override
	public ReportRowBean buildReportRow(final RowBean rowBean, final DecimalFormat formatter, final String groupHeaderText, final boolean isConsolidatedRow) {
			// A grouping row carries none of rowBean's values: it wraps an empty PortfolioRowBean
			// and is marked by the grouping flag and the group header text.
			if(rowBean instanceof RowGroupingBean) {
				final PortfolioRowBean source = new PortfolioRowBean();
				final PortfolioReportRowBean result = new PortfolioReportRowBean(source, formatter, isConsolidatedRow, groupHeaderText);
				result.setGroupingRow(true);
				return result;
			} else {
				// For the web system consolidated rows are always built expanded
				if (isM2WebReport && rowBean instanceof ConsolidationRowBean){
					((ConsolidationRowBean)rowBean).setExpanded(true);
				}
				// Every non-grouping row must be a PortfolioRowBean, or this cast throws.
				return new PortfolioReportRowBean((PortfolioRowBean)rowBean, formatter, isConsolidatedRow, groupHeaderText);
			}
	}
	
	/**
	 * Maps a column index to the bean property that column shows. The total formatters turn the
	 * name into a getter, e.g. 10 → "marketValue" → getMarketValue(). Any index outside 0–19 gives
	 * "dataError", which has no getter, so those formatters fall back to an empty string.
	 */
	public String getColumnProperty(int columnIndex) {
		switch(columnIndex)
		{
		case 0:
			return "assetCode";
		case 1:
			return "assetName";
		case 2:
			return "quantity";
		case 3:
			return "costAmount";
		case 4:
			return "currency";
		case 5:
			return "accountName";
		case 6:
			return "averageCostPrice";
		case 7:
			return "marketPrice";
		case 8:
			return "accruedIncome";
		case 9:
			return "marketCostAmount";
		case 10:
			return "marketValue";
		case 11:
			return "gainLoss";
		case 12:
			return "portfolioPercentage";
		case 13:
			return "gainPercentage";
		case 14:
			return "incomeRatePerAnnum";
		case 15:
			return "incomeLast12Months";
		case 16:
			return "incomeYieldPercentage";
		case 17:
			return "client";
		case 18:
			return "todayChange";
		case 19:
			return "todayChangePercent";
		default:
			return "dataError";
		}
	}
	/**
	 * Returns a formatter that prints one column of a group's total line. It builds a
	 * PortfolioReportRowBean over the group's total row and calls that column's getter by
	 * reflection.
	 */
	@Override
	public DJValueFormatter getGroupTotalValue(final int columnIndex, final DecimalFormat formatter)
	{
		return new DJValueFormatter() {
			@Override
			public Object evaluate(final Object value, final Map fields, final Map variables, final Map parameters) {
				// The current group's position comes from the inherited getCurrentGroupIndex and
				// is used as an index into reportData.
				final int groupIndex = getCurrentGroupIndex(columnIndex);
				final RowGroupingBean groupingRow = (RowGroupingBean)reportData[groupIndex];
				final PortfolioRowBean totalRow = (PortfolioRowBean)groupingRow.getTotalRow();
				// A group with no total row or no child rows prints nothing.
				if (totalRow == null || groupingRow.getGroupingRows().length == 0){
					return "";
				}
				try {
					final PortfolioReportRowBean totalBean = new PortfolioReportRowBean(totalRow, formatter, false, groupingRow.getGroupingText());
					// Column index -1 is the label column and shows the group's total text instead
					// of an amount.
					if(columnIndex == -1)
						return groupingRow.getGroupingTotalText();
					final String methodName = PortfolioReport.this.getColumnProperty(columnIndex);
					String methodToInvoke = "get" + methodName.substring(0,1).toUpperCase() + methodName.substring(1);
					final java.lang.reflect.Method method = totalBean.getClass().getMethod(methodToInvoke, null);
					String amount = (String)method.invoke(totalBean);
					// Null becomes "" and blank becomes " ", and both still trim to empty for the
					// check below. For example, a blank gain/loss total prints "0.00" and a blank
					// gain percentage prints "0.00%", while other blank columns stay blank.
					if (amount==null){
						amount = "";
					} else if (amount.trim().length()==0){
						amount = " ";
					}
					if (amount.trim().length()==0){
						if (methodToInvoke.equals("getAccruedIncome") || methodToInvoke.equals("getGainLoss")){
							amount = "0.00";
						}
						else if (methodToInvoke.equals("getGainPercentage")){
							amount = "0.00%";
						}
					}
					return amount;
				} 
				catch (final Exception e){
					e.printStackTrace();
				}
				return "";
			}
			@Override
			public String getClassName()
			{
				return String.class.getName();
			}
		};
	}
	/**
	 * Returns a formatter for the grand total line. It reads the total row and its label from the
	 * report parameters "total" and "totalText"; with no total row, every column prints empty.
	 */
	@Override
	public DJValueFormatter getGlobalTotalValue(final int columnIndex, final DecimalFormat formatter)
	{
		return new DJValueFormatter() {
			@Override
			public Object evaluate(final Object value, final Map fields, final Map variables, final Map parameters) {
				final PortfolioRowBean totalRow = (PortfolioRowBean)parameters.get("total");
				if (totalRow!=null){
					try {
						if(columnIndex == -1)
							return (String)parameters.get("totalText");
						final PortfolioReportRowBean totalBean = new PortfolioReportRowBean(totalRow, formatter, false,"");
						final String methodName = PortfolioReport.this.getColumnProperty(columnIndex);
						String methodToInvoke = "get" + methodName.substring(0,1).toUpperCase() + methodName.substring(1);
						final java.lang.reflect.Method method = totalBean.getClass().getMethod(methodToInvoke, null);
						String amount = (String)method.invoke(totalBean);
						if (amount==null){
							amount = "";
						}
						else {
							if (amount.trim().length()==0){
								amount = "";
							}
							// Values containing letters, such as a currency code or a client name,
							// are blanked so the totals line shows only figures.
							if (amount.matches(".*[a-zA-Z].*")){
								amount="";
							}
							// The portfolio-share column on the grand total line is fixed at
							// "100%", whatever value the total row formats to.
							if (methodToInvoke.equals("getPortfolioPercentage")){
								amount = "100%";
							}
						}
						return amount;
					} 
					catch (final Exception e){
						e.printStackTrace();
					}
				}
				return "";
			}
			@Override
			public String getClassName()
			{
				return String.class.getName();
			}
		};
	}
	
	protected Style getConsolidatedAmountStyle(){
		return consolidatedAmountStyle;
	}
	
	private Style consolidatedAmountStyle;

	@Override
	public boolean isPrintConsolidatedLinesBold() {
		return false;
	}

}
