/*
 * Builds the Australian income entitlement report. buildDynamicReport sets the TOTALS label and
 * headings, substitutes a dummy row when there is no data, then delegates to buildReport. Every
 * row and the total are wrapped in IncomeEntitledViewAusRowBean with the groupingType given at
 * construction, so both follow the same visibility rules. Consolidated rows print bold and reflect
 * their expanded state. On the total line only the income rate column and any unmapped position
 * reach the reflective getter call; the other named columns are blank.
 */
package com.ralbera.reports.m2crm.income;

import ar.com.fdvs.dj.domain.DJValueFormatter;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.income.IncomeEntitlementRowBean;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;
import com.ralbera.reports.ReportBuilder;
import com.ralbera.reports.ReportRowBean;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Map;

public class IncomeEntitledViewAustralia extends ReportBuilder {

	/**
	 * Fixed for each builder and passed to every row wrapper and to the total wrapper, so month or
	 * asset grouping applies to both.
	 */
	private final int groupingType;

	public IncomeEntitledViewAustralia(int groupingType) {
		super(7);
		this.groupingType = groupingType;
		this.setHeaderHeight(30);
	}

	public boolean isGroupedReport() {
		return false;
	}

	public boolean reflectExpandedStateOfConsolidatedRows() {
		return true;
	}

	@Override
	public boolean isPrintConsolidatedLinesBold() {
		return true;
	}

	@Override
	public String buildDynamicReport(ReportBean reportBean,
			ReportHeaderBean reportHeaderBean, String headerTemplatePath)
			throws Exception {
		reportBean.setTotalText("TOTALS");
		reportBean.setReportName(reportHeaderBean.getHeaderText());
		reportBean.setReportSubHeadingOne(reportHeaderBean.getSubHeaaderLine1());
		reportBean.setReportSubHeadingTwo(reportHeaderBean.getSubHeaaderLine2());
		reportBean
				.setReportSubHeadingThree(reportHeaderBean.getSubHeaderLine3());

		// With no data, a single empty dummy row is used as data and total row
		if (reportBean.getReportData() == null
				|| reportBean.getReportData().length == 0) {
			// String fields are emptied and both dates set to null, so the wrapper's null checks
			// return empty text and the report still gets one row and a non-null total row.
			IncomeEntitlementRowBean dummyRow = new IncomeEntitlementRowBean();
			dummyRow.setAssetName("");
			dummyRow.setDateEntitledString("");
			dummyRow.setDateEntitled(null);
			dummyRow.setDatePaidString("");
			dummyRow.setDatePaid(null);
			dummyRow.setSymbolCode("");
			dummyRow.setSymbolExchange("");
			reportBean.setTotalRow(dummyRow);
			RowBean[] dummyData = new RowBean[1];
			dummyData[0] = dummyRow;
			reportBean.setReportData(dummyData);
		}
		return super.buildReport(reportBean, reportHeaderBean,
				headerTemplatePath);
	}

	@Override
	public ReportRowBean buildReportRow(RowBean row, DecimalFormat priceFormat,
			String groupName, boolean isConsolidatedChild) {

		// The row must be an IncomeEntitlementRowBean. The isConsolidatedChild flag passed in
		// decides which fields the wrapper shows.
		return new IncomeEntitledViewAusRowBean(
				(IncomeEntitlementRowBean) row, priceFormat,
				isConsolidatedChild, groupName, groupingType);
	}

	public String getColumnProperty(int columnLocation) {
		// Positions 0 to 10 follow the IncomeEntitledViewAusRowBean getters; any other position
		// gives dataError.
		switch (columnLocation) {
		case 0:
			return "dateEntitled";
		case 1:
			return "datePaid";
		case 2:
			return "incomeType";
		case 3:
			return "incomeSubType";
		case 4:
			return "symbolExchange";
		case 5:
			return "assetName";
		case 6:
			return "holdingAccountShortName";
		case 7:
			return "quantityEntitled";
		case 8:
			return "incomeRateFormatted";
		case 9:
			return "incomeCurrency";
		case 10:
			return "incomeAmountValCcy";
		default:
			return "dataError";
		}
	}

	@Override
	public DJValueFormatter getGroupTotalValue(final int columnIndex,
			final DecimalFormat priceFormatter) {
		return getEmptyValueFormatter();
	}

	public DJValueFormatter getGlobalTotalValue(final int columnIndex,
			final DecimalFormat priceFormatter) {
		return new DJValueFormatter() {

			@Override
			public Object evaluate(Object value, @SuppressWarnings("rawtypes") Map fields,
					@SuppressWarnings("rawtypes") Map variables, @SuppressWarnings("rawtypes") Map parameters) {

				String amount;
				// With no total parameter the cell is blank, and column -1 returns the totalText
				// parameter as the label.
				IncomeEntitlementRowBean totalRow = (IncomeEntitlementRowBean) parameters
						.get("total");

				if (totalRow != null) {
					try {
						if (columnIndex == -1) {
							return (String) parameters.get("totalText");
						}

						IncomeEntitledViewAusRowBean totalBean = new IncomeEntitledViewAusRowBean(
								totalRow, priceFormatter, false, "",
								groupingType);

						String methodName = getColumnProperty(columnIndex);
						// Ten of the eleven named columns are blanked here, so only
						// incomeRateFormatted at position 8 and an unmapped position go on to
						// reflection. For example, position 8 becomes getIncomeRateFormatted and
						// returns the total row's rate text.
						if (methodName.equals("dateEntitled")) {
							return "";
						} else if (methodName.equals("datePaid")) {
							return "";
						} else if (methodName.equals("incomeType")) {
							return "";
						} else if (methodName.equals("incomeSubType")) {
							return "";
						} else if (methodName.equals("symbolExchange")) {
							return "";
						} else if (methodName.equals("assetName")) {
							return "";
						} else if (methodName.equals("holdingAccountShortName")) {
							return "";
						} else if (methodName.equals("quantityEntitled")) {
							return "";
						} else if (methodName.equals("incomeCurrency")) {
							return "";
						} else if (methodName.equals("incomeAmountValCcy")) {
							return "";
						}
						methodName = "get"
								+ methodName.substring(0, 1).toUpperCase()
								+ methodName.substring(1);

						@SuppressWarnings({ "unchecked", "rawtypes" })
						Method method = totalBean.getClass().getMethod(
								methodName, null);

						amount = (String) method.invoke(totalBean);

						// A null result becomes empty, a whitespace-only result becomes 0.00, and
						// the literal Totals is blanked.
						if (amount == null) {
							amount = "";
						} else if (amount.trim().length() == 0) {
							amount = "0.00";
						} else if (amount.equals("Totals")) {
							amount = "";
						}

					} catch (Exception e) {
						// Any failure during lookup or invocation is printed and the cell is left
						// blank.
						e.printStackTrace();
						return "";
					}
				} else {
					return "";
				}
				return amount;
			}

			public String getClassName() {
				return String.class.getName();
			}
		};
	}
}
