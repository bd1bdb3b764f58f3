/*
 * Builds the Movement Transaction report, a listing without groups that adds account, client,
 * asset cost, currency and quantity columns to the movement data. Both build methods set the
 * report name and two subheadings and then call buildReportNoGroupings. Each row is wrapped in a
 * MovementTransactionReportRowBean, and the totals formatters always produce empty strings.
 */
package com.ralbera.reports;

import ar.com.fdvs.dj.domain.DJValueFormatter;
import ar.com.fdvs.dj.domain.entities.Subreport;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.movements.MovementRowBean;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;

import java.text.DecimalFormat;
import java.util.Map;

public class MovementTransactionReport extends ReportBuilder 
{

	
	/**
	 * A null return means there is no title-page subreport.
	 */
	public Subreport getDynamicTitlePageReport()
	{
		return null;
	}
	
	public MovementTransactionReport() 
	{
		super(8);
		setHeaderHeight(14);
	}
	
	@Override
	public boolean isGroupedReport() {
		return false;
	}
	
	/**
	 * Does the same work as buildDynamicReport, so either entry point gives the same output.
	 */
	public String buildMovementsReport(ReportBean reportBean, ReportHeaderBean reportHeader, final String headerTemplatePath) throws Exception
	{
		reportBean.setReportName("Movement Transaction Report");
		reportBean.setReportSubHeadingOne(reportHeader.getSubHeaaderLine1());
		reportBean.setReportSubHeadingTwo(reportHeader.getSubHeaaderLine2());
		
		return super.buildReportNoGroupings(reportBean, reportHeader, headerTemplatePath);
		
	}
	
	@Override
	public String buildDynamicReport(ReportBean reportBean, ReportHeaderBean reportHeader, final String headerTemplatePath) throws Exception
	{
		reportBean.setReportName("Movement Transaction Report");
		reportBean.setReportSubHeadingOne(reportHeader.getSubHeaaderLine1());
		reportBean.setReportSubHeadingTwo(reportHeader.getSubHeaaderLine2());
		
		return super.buildReportNoGroupings(reportBean, reportHeader, headerTemplatePath);
	}
	
	@Override
	public  ReportRowBean buildReportRow(RowBean rowBean, DecimalFormat formatter, String groupHeaderText, boolean isConsolidatedRow)
	{
		// The cast requires MovementRowBean rows. The consolidated flag and group text are passed
		// along to the row bean.
		return new MovementTransactionReportRowBean((MovementRowBean)rowBean, formatter, isConsolidatedRow, groupHeaderText);
	}
	
	@Override
	public String getColumnProperty (final int columnIndex) 
	{	
		// Indices 0 to 9 map to the getters of MovementTransactionReportRowBean, and any other
		// index gives "dataError".
		switch (columnIndex)
		{   
			case 0: return "date";            
			case 1: return "movementType";
			case 2: return "account";
			case 3: return "client";
			case 4: return "description";
			case 5: return "reference";
			case 6: return "assetCost";
			case 7: return "currency";
			case 8: return "amount";
			case 9: return "quantity";
										
			default:
				return "dataError";
		}
	}
	
	@Override
	public DJValueFormatter getGroupTotalValue(final int columnIndex, final DecimalFormat formatter) {
		// Group total cells are always empty strings.
		return new DJValueFormatter()
		{
			public Object evaluate(Object value, Map fields, Map variables, Map parameters) 
			{

				return "";
			}
			public String getClassName() {
				return String.class.getName();
			}
		};
	}

	@Override
	public DJValueFormatter getGlobalTotalValue(final int columnIndex, final DecimalFormat formatter) {
		// Global totals are blank too, so this report never prints a summed line.
		return new DJValueFormatter()
		{
			public Object evaluate(Object value, Map fields, Map variables, Map parameters) 
			{
					return "";
			}
			public String getClassName() {
				return String.class.getName();
			}
		};
	}
}
