/*
 * Configures the shared report builder for the income entitlement report. Both build methods set
 * the totals text with the selected currency, the report name and two sub-headings on the
 * ReportBean, then delegate to buildReport. Each row is wrapped in an
 * IncomeEntitlementReportRowBean, and getColumnProperty maps column positions to that bean's
 * property names. Group totals print nothing, while the global total formatter wraps the "total"
 * parameter in a row bean and calls the getter named by the column's property through reflection.
 */
package com.ralbera.reports;

import ar.com.fdvs.dj.domain.DJValueFormatter;
import ar.com.fdvs.dj.domain.entities.Subreport;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.income.IncomeEntitlementRowBean;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Map;

public class IncomeEntitlementReport extends ReportBuilder {

	public IncomeEntitlementReport() {
		super(7);
		this.setHeaderHeight(30);
		
	}
	
	public boolean isGroupedReport() {
		return false;
	}
	
	public Subreport getDynamicTitlePageReport() {
		return null;
	}
	
	public String buildIncomeEntitlementReport(ReportBean source, ReportHeaderBean headerBean, String reportOrg) throws Exception {
		
		source.setTotalText("TOTALS ("+selectedCurrency+")");
		source.setReportName("Income Entitlement Report");
		source.setReportSubHeadingOne(headerBean.getSubHeaaderLine1());
		source.setReportSubHeadingTwo(headerBean.getSubHeaaderLine2());			
		
		return super.buildReport(source, headerBean, reportOrg);
	}

	/**
	 * Runs exactly the same steps as buildIncomeEntitlementReport, so either entry point yields
	 * the same report.
	 */
	public String buildDynamicReport (ReportBean source, ReportHeaderBean headerBean, String reportOrg) throws Exception
	{
		source.setTotalText("TOTALS ("+selectedCurrency+")");
		source.setReportName("Income Entitlement Report");
		source.setReportSubHeadingOne(headerBean.getSubHeaaderLine1());
		source.setReportSubHeadingTwo(headerBean.getSubHeaaderLine2());
		
		return super.buildReport(source, headerBean, reportOrg);
	}

	public ReportRowBean buildReportRow(RowBean source, DecimalFormat format, String groupHeadingText, boolean isConsolidatedRow) { 
		// The source must be an IncomeEntitlementRowBean, or the cast throws ClassCastException.
		return new IncomeEntitlementReportRowBean ((IncomeEntitlementRowBean) source, format, isConsolidatedRow, groupHeadingText);
	}
	
	/**
	 * Indexes 0 to 12 give row-bean property names, which getGlobalTotalValue turns into getter
	 * names; any other index gives "dataError".
	 */
	public String getColumnProperty(int columnIndex)
	{
		switch (columnIndex)				
		{
			case 0: return "dateEntitled";
			case 1: return "datePaid";
			case 2: return "incomeType";
			case 3: return "incomeSubType";
			case 4: return "symbolCode";
			case 5: return "assetName";
			case 6: return "client";
			case 7: return "holdingAccount";
			case 8: return "quantityEntitled";
			case 9: return "incomeRateFormatted";
			case 10: return "incomeAmountValCcy";
			case 11: return "auFrankedPercent";
			case 12: return "auImputationCreditValCcy";
		}
		
		return "dataError";
	}
	
	/**
	 * Every column's group total evaluates to an empty string, whatever the index or formatter.
	 */
	public DJValueFormatter getGroupTotalValue (final int columnIndex, final DecimalFormat formatter)
	{
		return new DJValueFormatter() {

			public Object evaluate(Object value, Map fields, Map variables, Map parameters) {
				return "";
			}

			public String getClassName() {
				return String.class.getName();
			}

		};		
	}
	
	public DJValueFormatter getGlobalTotalValue (final int columnIndex, final DecimalFormat formatter)

	{
		return new DJValueFormatter() {

			@SuppressWarnings("unchecked")
			public Object evaluate(Object value, Map fields, Map variables, Map parameters) {
				// Without a "total" parameter every column prints empty, including the label
				// column.
				final IncomeEntitlementRowBean totalRow = (IncomeEntitlementRowBean) parameters.get("total");

				if (totalRow == null) 
					return "";
					
				try 
				{
					// Index -1 returns the totalText parameter instead of a looked-up amount.
					if (columnIndex == -1) {
						return (String) parameters.get("totalText");
					}

					// Passing false marks the total as not a consolidated child, so its
					// entitlement date would be shown as month and year.
					final IncomeEntitlementReportRowBean totalBean = new IncomeEntitlementReportRowBean(totalRow, formatter, false, "");
					String methodName = getColumnProperty(columnIndex);		
					System.out.println("global total value for column " + columnIndex);				
					// Capitalises the first letter to form the getter name, e.g. column 10 gives
					// incomeAmountValCcy and so getIncomeAmountValCcy.
					methodName = "get" + methodName.substring(0,1).toUpperCase() + methodName.substring(1);				
					// A missing getter throws NoSuchMethodException, which the catch below turns
					// into an empty cell.
					Method method = totalBean.getClass().getMethod(methodName, null);					
					String amount = (String)method.invoke(totalBean);
					System.out.println("Ammount vlaue "+columnIndex+" "+amount);

					if (amount != null) 
					{
						// A zero total of "0.00" or blank text becomes a single space, and a null
						// result becomes empty text.
						if (amount.equals("0.00") || amount.trim().length() == 0)
							amount = " ";
					} 
					else 
					{
						amount = "";
					}
						
					return amount;
				}
				catch (Exception e)
				{
					// Any reflection or cast failure is printed and the cell shows an empty
					// string.
					e.printStackTrace();
					return "";
				}
			}

			public String getClassName() {
				return String.class.getName();
			}
			
		};

	}
	
	public boolean reflectExpandedStateOfConsolidatedRows() {
		return true;
	}

	public boolean isPrintConsolidatedLinesBold() {
		return true;
	}	
}
