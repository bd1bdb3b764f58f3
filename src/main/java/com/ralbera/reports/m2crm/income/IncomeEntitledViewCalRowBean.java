/*
 * Adapts an IncomeEntitlementCalendarRowBean to the report row getters. Asset code and name pass
 * through unchanged. The twelve month getters format entries 0 to 11 of the source's entitlement
 * grid, and the total formats the source's calculateTotal result. The row never counts as a
 * consolidated parent or as expanded, so calendar rows are always plain.
 */
package com.ralbera.reports.m2crm.income;

import com.ralbera.m2web.client.income.IncomeEntitlementCalendarRowBean;
import com.ralbera.reports.ReportRowBean;

import java.text.DecimalFormat;

public class IncomeEntitledViewCalRowBean extends ReportRowBean {

	private IncomeEntitlementCalendarRowBean source;

	/**
	 * Only the source, formatter and group name are kept; isConsolidatedChild and groupingType are
	 * ignored.
	 */
	public IncomeEntitledViewCalRowBean(
			IncomeEntitlementCalendarRowBean source,
			DecimalFormat priceFormatter, boolean isConsolidatedChild,
			String groupName, int groupingType) {
		super(priceFormatter, groupName);
		this.source = source;
	}

	@Override
	public boolean isExpanded() {
		return false;
	}

	@Override
	public boolean isConsolidatedParent() {
		return false;
	}

	public IncomeEntitlementCalendarRowBean getSource() {
		return source;
	}

	public String getAssetCode() {
		return source.getAssetCode();
	}

	public String getAssetName() {
		return source.getAssetName();
	}

	public String getMonthOne() {
		// The grid must hold at least twelve entries, or this or a later month getter throws
		// ArrayIndexOutOfBoundsException. getMonthOne reads index 0 and getMonthTwelve reads index
		// 11.
		return formatAmount(source.getEntitlementGrid()[0]);
	}

	public String getMonthTwo() {
		return formatAmount(source.getEntitlementGrid()[1]);
	}

	public String getMonthThree() {
		return formatAmount(source.getEntitlementGrid()[2]);
	}

	public String getMonthFour() {
		return formatAmount(source.getEntitlementGrid()[3]);
	}

	public String getMonthFive() {
		return formatAmount(source.getEntitlementGrid()[4]);
	}

	public String getMonthSix() {
		return formatAmount(source.getEntitlementGrid()[5]);
	}

	public String getMonthSeven() {
		return formatAmount(source.getEntitlementGrid()[6]);

	}

	public String getMonthEight() {
		return formatAmount(source.getEntitlementGrid()[7]);
	}

	public String getMonthNine() {
		return formatAmount(source.getEntitlementGrid()[8]);
	}

	public String getMonthTen() {
		return formatAmount(source.getEntitlementGrid()[9]);
	}

	public String getMonthEleven() {
		return formatAmount(source.getEntitlementGrid()[10]);
	}

	public String getMonthTwelve() {
		return formatAmount(source.getEntitlementGrid()[11]);
	}

	public String getMonthTotal() {
		// The total comes from the source's own calculation, not from summing the formatted month
		// strings here.
		return formatAmount(source.calculateTotal());
	}
}
