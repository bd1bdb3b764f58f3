/*
 * Configures the shared report builder for the income received report. Both build methods set the
 * totals text with the selected currency, the report name and two sub-headings on the ReportBean,
 * then call buildReport. Each row is wrapped in an IncomeReceivedReportRowBean, and
 * getColumnProperty maps 24 column positions to property names of that bean. Group totals are
 * blank. The global total formatter wraps the "total" parameter in the same row bean type and
 * reads the column's value through a reflected getter, then maps a single-space result to 0.00.
 */
package com.ralbera.reports;

import ar.com.fdvs.dj.domain.DJValueFormatter;
import ar.com.fdvs.dj.domain.entities.Subreport;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.income.IncomeReceivedRowBean;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Map;

public class IncomeReceivedReport extends ReportBuilder {

	public IncomeReceivedReport() {
		super(7);
		
		this.setHeaderHeight(30);
		
	}
	
	public boolean isGroupedReport() {
		return false;
	}
	
	public Subreport getDynamicTitlePageReport() {
		return null;
	}
	
	public String buildIncomeReceivedReport(ReportBean source, ReportHeaderBean headerBean, String reportOrg) throws Exception 
	{
		source.setTotalText("TOTALS ("+selectedCurrency+")");
		source.setReportName("Income Received Report");
		source.setReportSubHeadingOne(headerBean.getSubHeaaderLine1());
		source.setReportSubHeadingTwo(headerBean.getSubHeaaderLine2());
				
		return super.buildReport(source, headerBean, reportOrg);
	}
	
	/**
	 * Runs exactly the same steps as buildIncomeReceivedReport, so the two entry points give the
	 * same report.
	 */
	public String buildDynamicReport (ReportBean source, ReportHeaderBean headerBean, String reportOrg) throws Exception
	{
		source.setTotalText("TOTALS ("+selectedCurrency+")");
		source.setReportName("Income Received Report");
		source.setReportSubHeadingOne(headerBean.getSubHeaaderLine1());
		source.setReportSubHeadingTwo(headerBean.getSubHeaaderLine2());
				
		return super.buildReport(source, headerBean, reportOrg);
	}

	public ReportRowBean buildReportRow(RowBean source, DecimalFormat format, String groupHeadingText, boolean isConsolidatedRow) {
		// The source must be an IncomeReceivedRowBean, or the cast throws ClassCastException.
		return new IncomeReceivedReportRowBean ((IncomeReceivedRowBean) source, format, isConsolidatedRow, groupHeadingText);
	}
	
	/**
	 * Indexes 0 to 23 give row-bean property names, which getGlobalTotalValue turns into getter
	 * names; any other index gives "dataError".
	 */
	public String getColumnProperty(int columnIndex)
	{
		switch (columnIndex)				
		{
			case 0: return "dateReceived";
			case 1: return "symbolExchange";
			case 2: return "symbolCode";
			case 3: return "assetName";
			case 4: return "account";
			case 5: return "currency";
			case 6: return "amount";
			case 7: return "stdInterestIncome";
			case 8: return "stdDividendIncome";
			case 9: return "stdOtherIncome";
			case 10: return "stdIncomeExpense";
			case 11: return "netIncome";
			case 12: return "ausPercentFrankedAmount";
			case 13: return "ausDividendFrankedAmount";				
			case 14: return "ausDividendUnfrankedAmount";
			case 15: return "ausDistributionTaxFreeAmount";
			case 16: return "ausDistributionDeferredAmount";
			case 17: return "ausDistributionOtherAmount";
			case 18: return "ausForeignIncomeAmount";
			case 19: return "ausCapitalGainAmount";
			case 20: return "ausCapitalDistributionAmount";
			case 21: return "ausExpensesCredited";
			case 22: return "ausTaxWithheldAmount";
			case 23: return "taxCredit";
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
				final IncomeReceivedRowBean totalRow = (IncomeReceivedRowBean) parameters.get("total");

				// Without a "total" parameter every column prints empty, including index -1.
				if (totalRow == null) 
					return "";
					
				try 
				{
					// Index -1 returns the totalText parameter instead of a looked-up amount.
					if (columnIndex == -1) {
						return (String) parameters.get("totalText");
					}

					// Wraps the total row in the same row bean type that buildReportRow uses for
					// body rows, so totals are formatted the same way.
					final IncomeReceivedReportRowBean totalBean = new IncomeReceivedReportRowBean(totalRow, formatter, false, "");
					String methodName = getColumnProperty(columnIndex);		
					System.out.println("global total value for column " + columnIndex);				
					// Capitalises the first letter to form the getter name, e.g. column 6 gives
					// amount and so getAmount, and column 23 gives getTaxCredit.
					methodName = "get" + methodName.substring(0,1).toUpperCase() + methodName.substring(1);				
					System.out.println("global total value for column " + columnIndex);				
					// A missing getter throws NoSuchMethodException, and a non-String result fails
					// the cast below; both reach the catch and give an empty cell.
					Method method = totalBean.getClass().getMethod(methodName, null);					
					String amount = (String)method.invoke(totalBean);
					System.out.println("Ammount vlaue "+columnIndex+" "+amount);

					// Unlike the entitlement report, a zero amount (which the row bean gives as a
					// single space) prints 0.00 here and a 0.00 total is kept; empty text and null
					// print an empty string.
					if (amount != null) 
					{
						if (amount.equals(" ")) 
							amount = "0.00";
					} 
					else 
					{
						amount = "";
					}
						
					return amount;
				}
				catch (Exception e)
				{
					// Any reflection or cast failure is printed, and the cell shows an empty
					// string instead of stopping the report.
					e.printStackTrace();
					return "";
				}
			}

			public String getClassName() {
				return String.class.getName();
			}
			
		};

	}
	
	/**
	 * Both flags return true, so this report turns on these builder options.
	 */
	public boolean reflectExpandedStateOfConsolidatedRows() {
		return true;
	}

	public boolean isPrintConsolidatedLinesBold() {
		return true;
	}	
}
