/*
 * Builds the capital flows detail table of a performance report as a grouped, filled subreport
 * from the performance_table.jrxml template. addDynamicReport stores the report's row array, swaps
 * in the capital flow columns and heading parameter, then hands off to the inherited
 * addConcatenatedFilledReport under the name "capFlow". The group total formatter later reads that
 * stored array, so addDynamicReport must run before the report is filled. Rows are wrapped as
 * PerformanceReportRowBean. getColumnProperty maps a column position to a property name, which the
 * total formatters turn into a getter and call by reflection on a bean built from the total row.
 */
package com.ralbera.reports.m2web.performance;

import ar.com.fdvs.dj.domain.DJValueFormatter;
import ar.com.fdvs.dj.domain.Style;
import ar.com.fdvs.dj.domain.builders.FastReportBuilder;
import ar.com.fdvs.dj.domain.entities.Subreport;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.RowGroupingBean;
import com.ralbera.m2web.client.TableColumn;
import com.ralbera.m2web.client.performance.PerformanceRowBean;
import com.ralbera.m2web.client.performance.PerformanceSearchResults;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;
import com.ralbera.reports.PerformanceReportRowBean;
import com.ralbera.reports.ReportBuilder;
import com.ralbera.reports.ReportRowBean;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class PerformanceCFReport extends ReportBuilder
{
	private final PerformanceSearchResults results;
	private final List<TableColumn> capFlowTableColumns;
	/**
	 * Keeps the supplied column list and consolidated amount style; getConsolidatedAmountStyle
	 * returns the style unchanged.
	 */
	public PerformanceCFReport(PerformanceSearchResults results,List<TableColumn> capFlowTableColumns,Style consolidatedAmountStyle)
	{
		super(7);
		this.results = results;
		this.capFlowTableColumns = capFlowTableColumns;
		this.consolidatedAmountStyle=consolidatedAmountStyle;
	}
	
	/**
	 * Nothing in this class assigns this field, so reflectExpandedStateOfConsolidatedRows reports
	 * false.
	 */
	private boolean reflectExpandedRowState = false;	
	/**
	 * @return the reflectExpandedRowState
	 */
	@Override
	public boolean reflectExpandedStateOfConsolidatedRows() 
	{
		return reflectExpandedRowState;
	}

	@Override
	public boolean isGroupedReport() 
	{
		return true;
	}	
	
	@Override
	protected boolean isCreateVirtualGroupings() 
	{
		return true;
	}

	@Override
	public boolean isPrintConsolidatedLinesBold() 
	{
		return false;
	}

	@Override
	protected Style getConsolidatedAmountStyle() 
	{
		return consolidatedAmountStyle;
	}
	private final Style consolidatedAmountStyle;

	public Subreport getDynamicTitlePageReport() 
	{
		// No title page subreport is supplied for this section.
		return null;
	}
	
	private RowBean[] reportData;

	public void addDynamicReport(ReportBean reportBean,ReportHeaderBean reportHeader,Map<String, Object> reportParams,FastReportBuilder parentReportBuilder) throws Exception 
	{
		// Kept for the group total formatter, which indexes this array by the current group index
		// while the report is filled.
		reportData = reportBean.getReportData();
		setHeaderHeight(22);
		System.out.println("building capital flows report");
		// Replaces whatever columns the bean held with the capital flow columns, so the shared
		// bean now describes this table when it is filled.
		reportBean.setTableColumns(capFlowTableColumns);
		// Written into the caller's parameter map before it is passed on to the fill. The return
		// components report uses the separate key heading_text_2.
		reportParams.put("heading_text", "Capital Flows Details");
		addConcatenatedFilledReport(reportBean,reportHeader,"com/ralbera/reports/m2web/performance/performance_table.jrxml", parentReportBuilder,reportParams, "capFlow");
	}

	@Override
	public String buildDynamicReport(ReportBean reportBean,ReportHeaderBean reportHeader,String headerTemplatePath) throws Exception 
	{
		// Returns a fixed marker and builds nothing; this section's output comes only from
		// addDynamicReport.
		return "done";
	}

	@Override
	public ReportRowBean buildReportRow(RowBean rowBean,DecimalFormat formatter,String groupHeaderText,boolean isConsolidatedRow) 
	{
		// A grouping row becomes an empty PerformanceRowBean flagged as a grouping row, so its
		// line carries the group header text and no figures.
		if (rowBean instanceof RowGroupingBean)
		{			
			PerformanceReportRowBean result =  new PerformanceReportRowBean(new PerformanceRowBean(),formatter,isConsolidatedRow,groupHeaderText);
			result.setGroupingRow(true);
			return result;
		}		
		else
			return new PerformanceReportRowBean((PerformanceRowBean)rowBean, formatter,isConsolidatedRow, groupHeaderText);		
	}

	@Override
	public String getColumnProperty(int columnIndex) 
	{
		// Positions 0 to 11 map to row bean properties, and any other index falls through to
		// "dataError". The names double as getter stems in the total formatters: index 3 gives
		// "opening", which is called as getOpening.
		switch (columnIndex)
		{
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
			case 10:return "financingFee";
			case 11:return "client";
		}
		return "dataError";	
	}

	@Override
	public DJValueFormatter getGroupTotalValue(final int columnIndex,final DecimalFormat formatter) 
	{		
		return new DJValueFormatter()
		{	
			public Object evaluate(Object value, Map fields, Map variables,Map parameters) 
			{	
					// The group index lookup and the casts run outside the try. If reportData is
					// unset or the entry is not a RowGroupingBean, the exception reaches the
					// caller instead of yielding an empty cell.
					int groupIndex = getCurrentGroupIndex(columnIndex);
					RowGroupingBean groupingRow = ((RowGroupingBean)reportData[groupIndex]);
					final PerformanceRowBean totalRow = (PerformanceRowBean)groupingRow.getTotalRow();
					// A group with no total row, or with only one grouping row, gets an empty
					// total cell.
					if (totalRow!=null && groupingRow.getGroupingRows().length>1)
					{
						try
						{					
							PerformanceReportRowBean totalBean = new PerformanceReportRowBean(totalRow,formatter,false,groupingRow.getGroupingText());
							// Index -1 is the label column, which returns the group's total text
							// instead of a figure.
							if (columnIndex==-1) return groupingRow.getGroupingTotalText();
							String methodName = getColumnProperty(columnIndex);
							// Capitalises the first letter and prefixes "get", so "contributed"
							// becomes "getContributed".
							methodName = "get"+methodName.substring(0,1).toUpperCase() + methodName.substring(1);
							Method method = totalBean.getClass().getMethod(methodName,null);													
							String amount = (String)method.invoke(totalBean);
							if (amount!=null)
							{
								// A blank figure becomes one space here, while the global total
								// prints "0.00" for the same case; a null figure becomes an empty
								// string.
								if (amount.trim().length()==0)
									amount=" ";								
							}	
							else
								amount ="";
							return amount;
						}
						catch (Exception e)
						{
							// A reflection or conversion failure is printed, and the cell falls
							// back to the empty string below.
							e.printStackTrace();
						}			
					}
					return "";
			}
			public String getClassName() 
			{			
				return String.class.getName();
			}
		};	
	}

	@Override
	public DJValueFormatter getGlobalTotalValue(final int columnIndex,final DecimalFormat formatter) 
	{		
		return new DJValueFormatter()
		{	
			public Object evaluate(Object value, Map fields, Map variables,Map parameters) 
			{	
				// The grand total row and its label come from the fill parameters "total" and
				// "totalText", not from reportData. This formatter therefore does not rely on
				// addDynamicReport having stored rows.
				final PerformanceRowBean totalRow = (PerformanceRowBean)parameters.get("total");																
				if (totalRow!=null)
				{
					try
					{					
						if (columnIndex==-1) return (String)parameters.get("totalText");
						PerformanceReportRowBean totalBean = new PerformanceReportRowBean(totalRow,formatter,false,"");
						String methodName = getColumnProperty(columnIndex);
						methodName = "get"+methodName.substring(0,1).toUpperCase() + methodName.substring(1);
						Method method = totalBean.getClass().getMethod(methodName,null);													
						String amount = (String)method.invoke(totalBean);
						if (amount!=null)
						{
							// Blank grand total figures print as "0.00", unlike group totals,
							// which print a space.
							if (amount.trim().length()==0)
								amount="0.00";								
						}	
						else
							amount ="";
						return amount;
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}			
				}
				return "";
			}
			public String getClassName() 
			{			
				return String.class.getName();
			}
		};	
	}

	@Override
	protected boolean isInsertEmptyGroupSeparatorRow()
	{			
		return true;
	}
	
	@Override
	public ReportRowBean getEmptyGroupingSeparaterRow(DecimalFormat formatter,String groupHeaderText) 
	{
		// Separator rows between groups are an empty PerformanceRowBean carrying only the header
		// text, and they are not flagged as grouping rows.
		return new PerformanceReportRowBean(new PerformanceRowBean(),formatter,false,groupHeaderText);
	}
	@Override
	public boolean isReportRowVisible(RowBean row) 
	{
		// Performance rows show only when flagged as holding capital flow values. Grouping beans
		// and any other row types are always shown.
		if (row instanceof PerformanceRowBean)		
			return ((PerformanceRowBean)row).isCapitalFlowValues();		
		else
			return true;
	}
	private boolean overrideHeadings = true;
	public void setOverrideHeadings(boolean overrideHeadings) 
	{
		this.overrideHeadings=overrideHeadings;
	}
	
}
