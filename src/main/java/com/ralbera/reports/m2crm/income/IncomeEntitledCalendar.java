/*
 * Builds an income entitlement calendar report with one row per asset, twelve monthly amounts and
 * a total. buildDynamicReport flags the total row, sets headings and styling, then delegates to
 * buildReport. Each RowBean is wrapped in an IncomeEntitledViewCalRowBean, whose getters match the
 * names from getColumnProperty. The global total formatter turns a column's property name into a
 * getter name and calls it by reflection on a wrapper around the total parameter. Adding a column
 * therefore needs a case here and a matching getter on the wrapper.
 */
package com.ralbera.reports.m2crm.income;

import ar.com.fdvs.dj.domain.DJValueFormatter;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.income.IncomeEntitlementCalendarRowBean;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;
import com.ralbera.reports.ReportBuilder;
import com.ralbera.reports.ReportRowBean;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Map;

public class IncomeEntitledCalendar extends ReportBuilder {

	/**
	 * colHeaderArray is not read; font size 6 and header height 27 are fixed.
	 */
	public IncomeEntitledCalendar(String[] colHeaderArray) {
		super(6);
		setHeaderHeight(27);
	}

	public boolean isGroupedReport() {
		return false;
	}

	public boolean reflectExpandedStateOfConsolidatedRows() {
		return false;
	}

	@Override
	public boolean isPrintConsolidatedLinesBold() {
		return false;
	}

	@Override
	public String buildDynamicReport(ReportBean reportBean,
			ReportHeaderBean reportHeader, String headerTemplatePath)
			throws Exception {
		// The total label is left empty. The total row must be a non-null
		// IncomeEntitlementCalendarRowBean, or the following cast or setTotalRow call throws.
		reportBean.setTotalText("");
		((IncomeEntitlementCalendarRowBean) reportBean.getTotalRow())
				.setTotalRow(true);

		reportBean.setReportName(reportHeader.getHeaderText());
		reportBean.setReportSubHeadingOne(reportHeader.getSubHeaaderLine1());
		reportBean.setReportSubHeadingTwo(reportHeader.getSubHeaaderLine2());
		reportBean.setReportSubHeadingThree(reportHeader.getSubHeaderLine3());
		reportBean.setColourScheme("DEDBDE");
		reportBean
				.setDecorationStyle("border-right:1px black solid;border-bottom:1px black solid");
		return super.buildReport(reportBean, reportHeader, headerTemplatePath);
	}

	@Override
	public ReportRowBean buildReportRow(RowBean row, DecimalFormat priceFormat,
			String groupName, boolean isConsolidatedRow) {
		// The consolidation flag and grouping type are replaced by false and 0, which the wrapper
		// does not keep, so every calendar row is plain.
		return new IncomeEntitledViewCalRowBean(
				(IncomeEntitlementCalendarRowBean) row, priceFormat, false,
				groupName, 0);
	}

	public String getColumnProperty(int columnLocation) {
		// Positions 2 to 13 map to the twelve grid months and 14 to their total. Each name,
		// capitalised and prefixed with get, must exist on IncomeEntitledViewCalRowBean for the
		// total line to resolve it.
		switch (columnLocation) {
		case 0:
			return "assetCode";
		case 1:
			return "assetName";
		case 2:
			return "monthOne";
		case 3:
			return "monthTwo";
		case 4:
			return "monthThree";
		case 5:
			return "monthFour";
		case 6:
			return "monthFive";
		case 7:
			return "monthSix";
		case 8:
			return "monthSeven";
		case 9:
			return "monthEight";
		case 10:
			return "monthNine";
		case 11:
			return "monthTen";
		case 12:
			return "monthEleven";
		case 13:
			return "monthTwelve";
		case 14:
			return "monthTotal";
		default:
			return "dataError";
		}
	}

	@Override
	public DJValueFormatter getGroupTotalValue(final int columnIndex,
			final DecimalFormat priceFormat) {
		return getEmptyValueFormatter();
	}

	public DJValueFormatter getGlobalTotalValue(final int columnIndex,
			final DecimalFormat priceFormatter) {
		return new DJValueFormatter() {
			@Override
			public Object evaluate(Object value, @SuppressWarnings("rawtypes") Map fields,
					@SuppressWarnings("rawtypes") Map variables, @SuppressWarnings("rawtypes") Map parameters) {

				String amount;
				// With no total parameter the cell is blank; column index -1 returns the totalText
				// parameter instead of a value.
				IncomeEntitlementCalendarRowBean totalRow = (IncomeEntitlementCalendarRowBean) parameters
						.get("total");

				if (totalRow != null) {
					try {
						if (columnIndex == -1) {
							return (String) parameters.get("totalText");
						}

						IncomeEntitledViewCalRowBean totalBean = new IncomeEntitledViewCalRowBean(
								totalRow, priceFormatter, false, "", 0);

						// Read the column value from the total row's getter via reflection
						String methodName = getColumnProperty(columnIndex);
						// Example: columnIndex 3 gives monthTwo, then getMonthTwo, which formats
						// grid entry 1 of the total row.
						methodName = "get"
								+ methodName.substring(0, 1).toUpperCase()
								+ methodName.substring(1);
						@SuppressWarnings({ "unchecked", "rawtypes" })
						Method method = totalBean.getClass().getMethod(
								methodName, null);

						amount = (String) method.invoke(totalBean);

						String property = getColumnProperty(columnIndex);
						// The asset code and name columns are blanked. Otherwise a null value
						// becomes empty, a whitespace-only value becomes 0.00, and the literal
						// text Totals is suppressed.
						if (property.equals("assetCode")
								|| property.equals("assetName")
								|| property.equals("") 
								|| property.equals("total")) {
							amount = "";
						} else if (amount == null) {
							amount = "";
						} else if (amount.trim().length() == 0) {
							amount = "0.00";
						} else if (amount.equals("Totals")) {
							amount = "";
						}

					} catch (Exception e) {
						// Any failure in the lookup or the getter, such as a missing method, is
						// printed and the cell falls back to blank, so the report still renders.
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
