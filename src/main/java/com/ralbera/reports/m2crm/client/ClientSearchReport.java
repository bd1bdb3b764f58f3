/*
 * Configures a flat client-search report, then hands the build to the inherited buildReport. Each
 * input row is already a ClientSearchReportRowBean, so buildReportRow returns it unchanged.
 * getColumnProperty maps column positions 0 to 7 onto that bean's property names. Group and global
 * total cells get formatters that always yield an empty String.
 */
package com.ralbera.reports.m2crm.client;

import ar.com.fdvs.dj.domain.DJValueFormatter;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;
import com.ralbera.reports.ReportBuilder;
import com.ralbera.reports.ReportRowBean;

import java.text.DecimalFormat;
import java.util.Map;

public class ClientSearchReport extends ReportBuilder {

	/**
	 * Nothing in this class assigns this field, so isGroupedReport returns false for every
	 * instance.
	 */
	private boolean isGroupedReport = false;

	/**
	 * includeHoldings only changes the header height, 30 with holdings and 23 without. The font
	 * size passed to super is 10 in both cases.
	 */
	public ClientSearchReport(boolean includeHoldings) {
		super(10);
		if (includeHoldings) {
			setHeaderHeight(30);
		} else {
			setHeaderHeight(23);
		}
	}

	@Override
	public void addReportParameters(Map params) {
	}

	@Override
	public boolean isGroupedReport() {
		return isGroupedReport;
	}

	@Override
	public String buildDynamicReport(ReportBean reportBean, ReportHeaderBean reportHeaderBean, String headerTemplatePath) throws Exception {

		// These settings are made on reportBean before super.buildReport, which is given the same
		// bean along with the header and template path.
		reportBean.setIgnorePagination(true);
		reportBean.setDecorationStyle("border-right:1px solid black;border-bottom:1px solid black");
		reportBean.setColourScheme("C0C0C0");
		reportBean.setReportName(reportHeaderBean.getHeaderText());
		reportBean.setReportSubHeadingOne(reportHeaderBean.getSubHeaaderLine1());
		reportBean.setReportSubHeadingTwo(reportHeaderBean.getSubHeaaderLine2());
		reportBean.setReportSubHeadingThree(reportHeaderBean.getSubHeaderLine3());

		return super.buildReport(reportBean, reportHeaderBean, headerTemplatePath);
	}

	@Override
	public ReportRowBean buildReportRow(RowBean row, DecimalFormat priceFormatter, String groupBy, boolean isConsolidatedChild) {
		// The row must already be a ClientSearchReportRowBean, or this cast throws
		// ClassCastException. No wrapper is created, so the row keeps the formatter it was built
		// with and priceFormatter is not applied.
		return (ClientSearchReportRowBean) row;
	}

	@Override
	public String getColumnProperty(int columnLocation) {
		// Each returned name matches a getter on ClientSearchReportRowBean; for example, position
		// 6 gives quantity, which getQuantity serves. Any index outside 0 to 7, including a
		// negative one, falls to dataError.
		switch (columnLocation) {
		case 0:
			return "clientId";
		case 1:
			return "searchName";
		case 2:
			return "phoneOne";
		case 3:
			return "townCity";
		case 4:
			return "compliance";
		case 5:
			return "address";
		case 6:
			return "quantity";
		case 7:
			return "avgCostPrice";
		default:
			return "dataError";
		}
	}

	@Override
	public DJValueFormatter getGroupTotalValue(final int position, final DecimalFormat priceFormatter) {
		// Every group total cell evaluates to an empty String, and getClassName declares String to
		// match.
		return new DJValueFormatter() {
			@Override
			public Object evaluate(Object value, Map fields, Map variables, Map parameters) {
				return "";
			}

			@Override
			public String getClassName() {
				return String.class.getName();
			}
		};
	}

	@Override
	public DJValueFormatter getGlobalTotalValue(final int columnIndex, final DecimalFormat priceFormatter) {
		return new DJValueFormatter() {
			public Object evaluate(Object value, Map fields, Map variables, Map parameters) {
				return "";
			}

			public String getClassName() {
				return String.class.getName();
			}
		};
	}
}
