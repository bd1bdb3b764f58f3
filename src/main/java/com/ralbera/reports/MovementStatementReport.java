/*
 * Builds the Movement Statement report, a flat listing without groups that has six columns. Both
 * build methods set the report name and two subheadings and then call buildReportNoGroupings. Each
 * row is wrapped in a MovementReportRowBean, and the group and global total formatters both return
 * empty strings, so the totals lines carry no values.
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

public class MovementStatementReport extends ReportBuilder 
{

	public MovementStatementReport()
	{
		super(7);
		setHeaderHeight(13);
	}
	
	/**
	 * A null return means there is no title-page subreport.
	 */
	public Subreport getDynamicTitlePageReport() {
		return null;
	}
	
	@Override
	public boolean isGroupedReport() {
		return false;
	}
	
	/**
	 * Does exactly the same work as buildDynamicReport, so callers can use either one.
	 */
	public String buildMovementsReport(ReportBean reportBean, ReportHeaderBean reportHeader, final String headerTemplatePath) throws Exception
	{
		reportBean.setReportName("Movement Statement Report");
		reportBean.setReportSubHeadingOne(reportHeader.getSubHeaaderLine1());
		reportBean.setReportSubHeadingTwo(reportHeader.getSubHeaaderLine2());
		
		return super.buildReportNoGroupings(reportBean, reportHeader, headerTemplatePath);
		
	}
	
	@Override
	public String buildDynamicReport(ReportBean reportBean, ReportHeaderBean reportHeader, final String headerTemplatePath) throws Exception
	{
		reportBean.setReportName("Movement Statement Report");
		reportBean.setReportSubHeadingOne(reportHeader.getSubHeaaderLine1());
		reportBean.setReportSubHeadingTwo(reportHeader.getSubHeaaderLine2());
		
		return super.buildReportNoGroupings(reportBean, reportHeader, headerTemplatePath);
	}
	
	@Override
	public  ReportRowBean buildReportRow(RowBean rowBean, DecimalFormat formatter, String groupHeaderText, boolean isConsolidatedRow)
	{
		// The cast requires every row passed in to be a MovementRowBean.
		return new MovementReportRowBean((MovementRowBean)rowBean, formatter, isConsolidatedRow, groupHeaderText);
	}
	
	@Override
	public String getColumnProperty (final int columnIndex) 
	{	
		// Indices 0 to 5 name MovementReportRowBean properties, and any other index gives
		// "dataError".
		switch (columnIndex)
		{   
			case 0: return "date";            
			case 1: return "movementType";
			case 2: return "description";
			case 3: return "reference";
			case 4: return "amount";
			case 5: return "cashBalance";										
			default:
				return "dataError";
		}
	}
	
	@Override
	public DJValueFormatter getGroupTotalValue(final int columnIndex, final DecimalFormat formatter) {
		// Each group total cell evaluates to an empty string, whatever its column or values.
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
		// Global totals are blank as well, so amounts and cash balance are never summed here.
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
