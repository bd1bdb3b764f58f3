/*
 * Builds the return components detail table of a performance report as a grouped, filled subreport
 * from performance_table_2.jrxml. addDynamicReport stores the row array, sets the return component
 * columns and the heading_text_2 parameter, and calls the inherited addConcatenatedFilledReport
 * under the name "retComp". The group total formatter later reads the stored array, so that call
 * has to precede filling. Column positions map to return component properties, and the getters for
 * those properties are invoked by reflection on a total-row bean to fill the group and grand total
 * cells. Only rows carrying return component values are shown.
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

public class PerformanceRCReport extends ReportBuilder
{
	private final PerformanceSearchResults results;
	private final List<TableColumn> retCompTableColumns;
	/**
	 * Stores the column list used by addDynamicReport and the style handed back by
	 * getConsolidatedAmountStyle.
	 */
	public PerformanceRCReport(PerformanceSearchResults results,List<TableColumn> retCompTableColumns,Style consolidatedAmountStyle)
	{
		super(7);
		this.results = results;
		this.retCompTableColumns = retCompTableColumns;
		this.consolidatedAmountStyle=consolidatedAmountStyle;
	}	

	/**
	 * Never assigned here, so consolidated rows are not reported as reflecting their expanded
	 * state.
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
		// This section contributes no title page subreport.
		return null;
	}
	
	private RowBean[] reportData;

	public void addDynamicReport(ReportBean reportBean,ReportHeaderBean reportHeader,Map<String, Object> reportParams,FastReportBuilder parentReportBuilder) throws Exception 
	{
		// Must be set before filling, because the group total formatter reads group rows from this
		// array by index.
		reportData = reportBean.getReportData();
		setHeaderHeight(22);
		System.out.println("building return components report");
		// Overwrites the bean's columns with the return component set, which the fill then uses
		// for this table.
		reportBean.setTableColumns(retCompTableColumns);
		// Uses a key distinct from the capital flows heading_text, so both headings can sit in one
		// shared parameter map.
		reportParams.put("heading_text_2", "Return Components Details");
		this.addConcatenatedFilledReport(reportBean,reportHeader,"com/ralbera/reports/m2web/performance/performance_table_2.jrxml", parentReportBuilder,reportParams, "retComp");
	}

	@Override
	public String buildDynamicReport(ReportBean reportBean,ReportHeaderBean reportHeader,String headerTemplatePath) throws Exception 
	{
		// Only a fixed marker; the table itself is produced through addDynamicReport.
		return "done";
	}

	@Override
	public ReportRowBean buildReportRow(RowBean rowBean,DecimalFormat formatter,String groupHeaderText,boolean isConsolidatedRow) 
	{
		// Grouping beans carry no figures of their own, so they are rendered from an empty
		// PerformanceRowBean flagged as a grouping row with the header text.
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
		// Indexes 0 to 12 are valid, and anything else yields "dataError". The result becomes a
		// getter name in the total formatters: index 9 gives "FXGainLosses", and because its first
		// letter is already upper case, the call is to getFXGainLosses.
		switch (columnIndex)
		{
			case 0: return "assetCodeRC";
			case 1: return "assetCodeExchangeRC";
			case 2: return "assetNameRC";
			case 3: return "holdingAccountCurrencyRC";
			case 4: return "accruedInterest";
			case 5: return "interest";
			case 6: return "dividends";
			case 7: return "realisedPL";
			case 8: return "unrealisedPL";
			case 9: return "FXGainLosses";
			case 10: return "performanceReturnRC";
			case 11: return "percentageTotalRC";
			case 12:return "clientRC";																		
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
					// getCurrentGroupIndex and the cast of reportData run before the try. A
					// missing array or a non-grouping entry at that index therefore throws rather
					// than printing a blank.
					int groupIndex = getCurrentGroupIndex(columnIndex);
					RowGroupingBean groupingRow = ((RowGroupingBean)reportData[groupIndex]);
					final PerformanceRowBean totalRow = (PerformanceRowBean)groupingRow.getTotalRow();
					// Totals are printed only for groups that have a total row and more than one
					// grouping row; otherwise the cell is empty.
					if (totalRow!=null && groupingRow.getGroupingRows().length>1)
					{
						try
						{					
							PerformanceReportRowBean totalBean = new PerformanceReportRowBean(totalRow,formatter,false,groupingRow.getGroupingText());
							// Column index -1 denotes the label cell, which shows the group's
							// total text.
							if (columnIndex==-1) return groupingRow.getGroupingTotalText();
							String methodName = getColumnProperty(columnIndex);
							// Index 0 gives "assetCodeRC", which becomes "getAssetCodeRC".
							methodName = "get"+methodName.substring(0,1).toUpperCase() + methodName.substring(1);
							Method method = totalBean.getClass().getMethod(methodName,null);													
							String amount = (String)method.invoke(totalBean);
							if (amount!=null)
							{
								// Whitespace-only figures become a single space and null becomes
								// an empty string.
								if (amount.trim().length()==0)
									amount =" ";								
							}
							else
								amount="";
							return amount;
						}
						catch (Exception e)
						{
							// Failures from the reflective call are printed, and the empty string
							// below is returned.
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
				// Reads the grand total row and label from the fill parameters "total" and
				// "totalText"; when "total" is absent, every cell is empty.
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
							// In the grand total line, a blank figure is shown as "0.00" rather
							// than a space.
							if (amount.trim().length()==0)
								amount ="0.00";								
						}
						else
							amount="";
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
		// Builds the blank separator row inserted between groups, because
		// isInsertEmptyGroupSeparatorRow returns true.
		return new PerformanceReportRowBean(new PerformanceRowBean(),formatter,false,groupHeaderText);
	}
	@Override
	public boolean isReportRowVisible(RowBean row) 
	{
		// Only performance rows flagged with return component values are visible; all other row
		// types pass through.
		if (row instanceof PerformanceRowBean)		
			return ((PerformanceRowBean)row).isReturnComponentValues();
		else
			return true;		
	}
	private boolean overrideHeadings = true;
	public void setOverrideHeadings(boolean overrideHeadings) 
	{
		this.overrideHeadings=overrideHeadings;
	}
}
