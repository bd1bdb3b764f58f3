/*
 * Builds a flat usage-status report with ReportBuilder's buildReport and a fixed sub-detail header
 * template. setSubReport has to be called before building. It supplies the summary beans, total
 * row and summary-only flag that addReportParameters passes as SUB_ITEMS, SUB_REPORT_TOTAL_ROW and
 * HIDE_HEADER_FOOTER, alongside the subreport taken from the report bean. Columns map to
 * UsageStatusRowBean getters by property name. Both total formatters always return an empty
 * string, so no totals are shown.
 */
package com.ralbera.reports.m2crm.usage;

import ar.com.fdvs.dj.domain.DJValueFormatter;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;
import com.ralbera.reports.ReportBuilder;
import com.ralbera.reports.ReportRowBean;
import com.ralbera.reports.usage.UsageStatisticBean;
import com.ralbera.reports.usage.UsageStatisticsSummaryBean;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class UsageStatusReport extends ReportBuilder {

	public UsageStatusReport() {
		super(7);
		setHeaderHeight(13);
	}

	/**
	 * Never changed here, so the report is always ungrouped.
	 */
	private boolean isGroupedReport = false;

	@Override
	public void addReportParameters(Map params) {
		System.out.println("DBG:ADDING:SUBPARAMS");
		// reportData is set only by setSubReport; if that has not run, Arrays.asList receives null
		// and throws.
		List<RowBean> reportList = Arrays.asList(reportData);
		params.put("SUB_ITEMS", reportList);
		params.put("SUB_REPORT", subreport);
		params.put("SUB_REPORT_TOTAL_ROW", totalRow);
		params.put("HIDE_HEADER_FOOTER", isSummaryOnly);
	}

	@Override
	public boolean isGroupedReport() {
		return isGroupedReport;
	}

	private RowBean reportData[];
	private RowBean totalRow;
	
	private boolean isSummaryOnly = false;

	private Object subreport;

	@Override
	public String buildDynamicReport(ReportBean reportBean,
			ReportHeaderBean reportHeaderBean, String headerTemplatePath)
			throws Exception {
		subreport = reportBean.getSubReport();
		reportBean.setReportName(reportHeaderBean.getHeaderText());
		reportBean.setReportSubHeadingOne(reportHeaderBean.getSubHeaaderLine1());
		reportBean.setReportSubHeadingTwo(reportHeaderBean.getSubHeaaderLine2());
		reportBean.setReportSubHeadingThree(reportHeaderBean.getSubHeaderLine3());
		// The flag is whatever setSubReport last set. In summary-only mode the main body gets one
		// blank placeholder row with client uid 0.
		if (isSummaryOnly) {
			UsageStatisticBean dummyBean = new UsageStatisticBean();
			dummyBean.setClientName("");
			dummyBean.setClientUid(0L);
			reportBean.setReportData(new RowBean[] { dummyBean });
		}
		 // The header path passed in is replaced by this fixed template.
		 headerTemplatePath = "com/ralbera/reports/m2crm/header_mgmt_sub_detail.jrxml";
		String result = super.buildReport(reportBean, reportHeaderBean,
				headerTemplatePath);
		
		return result;
	}

	public ReportRowBean buildReportRow(RowBean bean, DecimalFormat df,
			String groupHeader, boolean isConsolidatedChild) {
		return new UsageStatusRowBean((UsageStatisticBean) bean, df,
				isConsolidatedChild, groupHeader);
	}

	@Override
	public String getColumnProperty(int index) {
		switch (index) {
		// Index 4 maps to a blank filler column, and indexes beyond 5 give "dataError".
		case 0:
			return "clientId";
		case 1:
			return "clientName";
		case 2:
			return "executiveName";
		case 3:
			return "activationDate";
		case 4:
			return "emptyColumn";
		case 5:
			return "clientType";
		}
		return "dataError";
	}

	@Override
	public DJValueFormatter getGroupTotalValue(final int column,
			final DecimalFormat df) {
		return  new DJValueFormatter() {
			@Override
			public Object evaluate(Object arg0, Map arg1, Map arg2, Map parameters) {
				return "";
			}
			@Override
			public String getClassName() { return String.class.getName(); }
		};
	}
	
	@Override
	public DJValueFormatter getGlobalTotalValue(final int column,
			final DecimalFormat df) {
		return new DJValueFormatter() {
			@Override
			public Object evaluate(Object arg0, Map arg1, Map arg2, Map parameters) {
				return "";
			}
			@Override
			public String getClassName() { return String.class.getName(); }
			 };
	}

	/**
	 * Summary beans go into the same fields that addReportParameters reads, and the third argument
	 * sets summary-only mode for the next build.
	 */
	public void setSubReport(UsageStatisticsSummaryBean[] beans,
			UsageStatisticsSummaryBean summaryBean, boolean isSummarySidePage) {
		this.isSummaryOnly = isSummarySidePage;
		reportData = beans;
		totalRow = summaryBean;

	}
}
