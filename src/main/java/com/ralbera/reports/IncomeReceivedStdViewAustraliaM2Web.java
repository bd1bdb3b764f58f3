/*
 * Builds the Australian standard view of the income-received report on top of ReportBuilder. The
 * grouping type given to the constructor is passed to every IncomeRcvdStdViewAusRowBean, both for
 * data rows and for the totals line. buildDynamicReport sets the total text, flags the total row,
 * copies three subheadings and, when there are no rows, adds one blank placeholder before handing
 * over to buildReport. getColumnProperty maps each column index to a bean property name. The
 * global total formatter turns that name into a getter and calls it by reflection on the total
 * row, while group totals stay empty.
 */
package com.ralbera.reports;

import ar.com.fdvs.dj.domain.DJValueFormatter;
import ar.com.fdvs.dj.domain.entities.Subreport;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.income.IncomeReceivedRowBean;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;
import com.ralbera.reports.m2crm.income.IncomeRcvdStdViewAusRowBean;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Map;

public class IncomeReceivedStdViewAustraliaM2Web extends ReportBuilder 
{

	/**
	 * Passed unchanged into each row bean this builder creates, including the one wrapped around
	 * the totals row.
	 */
	private final int groupingType;
	
	public IncomeReceivedStdViewAustraliaM2Web(int groupingType)
	{
		super(7);
		this.groupingType = groupingType;
		setHeaderHeight(30);
	}
	
	/**
	 * A null return means the report has no title-page subreport.
	 */
	public Subreport getDynamicTitlePageReport() {
		return null;
	}
	
	@Override
	public boolean isGroupedReport() {
		return false;
	}

	@Override
	public boolean reflectExpandedStateOfConsolidatedRows() {
		return false;
	}

	@Override
	public boolean isPrintConsolidatedLinesBold() {
		return true;
	}
	
	/**
	 * The total row is cast to IncomeReceivedRowBean, so the report bean must hold a total row of
	 * that type before this method is called.
	 */
	@Override
	public String buildDynamicReport(ReportBean reportBean, ReportHeaderBean reportHeader, final String headerTemplatePath) throws Exception
	{
		//show the total text on the total line and flag the total row
		reportBean.setTotalText("TOTALS");
		((IncomeReceivedRowBean) reportBean.getTotalRow()).setTotalRow(true);
		
		reportBean.setReportSubHeadingOne(reportHeader.getSubHeaaderLine1());
		reportBean.setReportSubHeadingTwo(reportHeader.getSubHeaaderLine2());
		reportBean.setReportSubHeadingThree(reportHeader.getSubHeaderLine3());
		
		//for the case no data exists
		if(reportBean.getReportData() == null || reportBean.getReportData().length == 0)
		{
			// When there is no data, one blank row with a null date lets the report still render.
			// The same object also becomes the total row, so the totals line is built from empty
			// values.
			IncomeReceivedRowBean dummyRow = new IncomeReceivedRowBean();
			dummyRow.setAccount("");
			dummyRow.setAssetName("");
			dummyRow.setCurrency("");
			dummyRow.setDateReceivedString("");
			dummyRow.setDateReceived(null);
			dummyRow.setMovementType("");
			dummyRow.setMovementSubType("");
			dummyRow.setSymbolCode("");
			dummyRow.setSymbolExchange("");

			reportBean.setTotalRow(dummyRow);
			RowBean[] dummyData = new RowBean[1];
			dummyData[0] = dummyRow;
			
			reportBean.setReportData(dummyData);
		}
		// Unlike the movement reports, this builder goes through buildReport rather than
		// buildReportNoGroupings.
		return super.buildReport(reportBean, reportHeader, headerTemplatePath);
	}
	
	@Override
	public  ReportRowBean buildReportRow(RowBean rowBean, DecimalFormat formatter, String groupHeaderText, boolean isConsolidatedRow)
	{
		// The consolidated flag and the group header text are passed to the row bean together with
		// the grouping type.
		return new IncomeRcvdStdViewAusRowBean((IncomeReceivedRowBean)rowBean, formatter, isConsolidatedRow, groupHeaderText, groupingType);
	}
	
	@Override
	public String getColumnProperty (final int columnIndex) 
	{	
		// Any index outside 0 to 12 maps to "dataError".
		switch (columnIndex)
		{
			case 0: return "dateReceived";
			case 1: return "symbolCode";
			case 2: return "assetName";
			case 3: return "client";
			case 4: return "account";
			case 5: return "interest";
			case 6: return "ausDividendFrankedAmount";
			case 7: return "ausDividendUnfrankedAmount";
			case 8: return "ausDistributionTaxFreeTaxDeferred";
			case 9: return "otherIncome";
			case 10: return "netIncome";
			case 11: return "taxWithheld";
			case 12: return "imputeCredit";
			default:
				return "dataError";
		}
	}
	
	@Override
	public DJValueFormatter getGroupTotalValue(final int columnIndex, final DecimalFormat formatter) {
		return getEmptyValueFormatter();
	}

	@Override
	public DJValueFormatter getGlobalTotalValue(final int columnIndex, final DecimalFormat formatter) {
		// The totals cell is computed from the "total" parameter. If that parameter is absent,
		// every cell is blank.
		return new DJValueFormatter()
		{
			public Object evaluate(Object value, Map fields, Map variables, Map parameters) 
			{
				IncomeReceivedRowBean totalRow = (IncomeReceivedRowBean) parameters.get("total");
				if (totalRow != null)
				{
					try
					{
						//column index -1 holds only the total text
						if (columnIndex == -1)
							return (String) parameters.get("totalText");

						// The total row is wrapped the same way as a data row, so totals are
						// formatted by the same getters.
						IncomeRcvdStdViewAusRowBean totalBean = new IncomeRcvdStdViewAusRowBean(totalRow, formatter, false, "", groupingType);
						String methodName = getColumnProperty(columnIndex);
						
						//text columns have no total and return nothing
						if(methodName.equals("note"))
							return "";
						if(methodName.equals("client"))
							return "";
						if(methodName.equals("dateReceived"))
							return "";
						if(methodName.equals("assetName"))
							return "";
						if(methodName.equals("symbolCode"))
							return "";
						if(methodName.equals("account"))
							return "";
						
						// The property name becomes a getter name, for example "netIncome" becomes
						// "getNetIncome".
						methodName = "get" + methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
						// A null parameter-type argument selects the getter that takes no
						// arguments.
						Method method = totalBean.getClass().getMethod(methodName, null);
						
						String amount = (String) method.invoke(totalBean); 
						
						// A null result prints nothing, a blank result prints "0.00", and the
						// literal "Totals" is suppressed.
						if(amount == null)
							amount = "";
						else if(amount.trim().length() == 0)
							amount = "0.00";
						if(amount.equals("Totals"))
							amount = "";
						
						return amount;
					}
					catch (Exception e)
					{
						// If no public getter matches, or a cast fails, the stack trace is printed
						// and the cell is left blank instead of stopping the report.
						e.printStackTrace();
						return "";
					}
				}
				return "";
			}
			public String getClassName() {
				return String.class.getName();
			}
		};
	}
}
