/*
 * Presents one income entitlement row for the Australian view. Most fields appear only when the
 * row is a consolidated child and are blank otherwise. The grouping type also lets non-child rows
 * show the entitled date under month order and the asset name under asset order. Parent status and
 * expansion depend on whether the source is an IncomeEntitlementConsolidationBean.
 */
package com.ralbera.reports.m2crm.income;

import com.ralbera.m2web.client.income.IncomeEntitlementConsolidationBean;
import com.ralbera.m2web.client.income.IncomeEntitlementRowBean;
import com.ralbera.reports.ReportRowBean;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class IncomeEntitledViewAusRowBean extends ReportRowBean {

	private IncomeEntitlementRowBean source;
	private boolean isConsolidatedChild = false;
	protected final DateFormat monthDateFormatter = new SimpleDateFormat(
			"MMM-yyyy");
	private final int groupingType;
	private static final int GROUPING_NO_ORDER = 0;
	private static final int GROUPING_MONTH_ORDER = 1;
	private static final int GROUPING_ASSET_ORDER = 2;
	private static final int GROUPING_ACCOUNT_ORDER = 3;

	/**
	 * groupingType is compared only with GROUPING_MONTH_ORDER and GROUPING_ASSET_ORDER; under any
	 * other value, non-child rows show only the income rate.
	 */
	public IncomeEntitledViewAusRowBean(IncomeEntitlementRowBean source,
			DecimalFormat priceFormatter, boolean isConsolidatedChild,
			String groupName, int groupingType) {
		super(priceFormatter, groupName);
		this.source = source;
		this.isConsolidatedChild = isConsolidatedChild;
		this.groupingType = groupingType;
	}

	public boolean isConsolidatedParent() {
		return source instanceof IncomeEntitlementConsolidationBean;
	}

	public boolean isExpanded() {
		// A source that is not a consolidation bean is never expanded, and the cast runs only
		// after the instanceof test succeeds.
		return isConsolidatedParent()
				&& ((IncomeEntitlementConsolidationBean) source).isExpanded();
	}

	public String getDateEntitled() {
		// Under month grouping the date also shows on non-child rows, prefixed with two spaces. A
		// null entitled date still yields empty text.
		if (isConsolidatedChild
				|| groupingType == IncomeEntitledViewAusRowBean.GROUPING_MONTH_ORDER) {

			if (source.getDateEntitled() != null) {
				String result = source.getDateEntitledString();
				if (groupingType == IncomeEntitledViewAusRowBean.GROUPING_MONTH_ORDER) {
					result = "  " + result;
				}
				return result;
			} else {
				return "";
			}
		} else {
			return "";
		}
	}

	public String getDatePaid() {
		if (isConsolidatedChild) {
			if (source.getDatePaid() != null) {
				return source.getDatePaidString();
			} else {
				return "";
			}
		} else {
			return "";
		}
	}

	public String getIncomeType() {
		if (isConsolidatedChild) {
			// Concatenating with an empty string turns the value into text, so a null field
			// becomes the word null before alignment.
			return getLeftAlignedText(source.getIncomeType() + "");
		} else {
			return "";
		}
	}

	public String getIncomeSubType() {
		if (isConsolidatedChild) {
			return getLeftAlignedText(source.getIncomeSubType() + "");
		} else {
			return "";
		}
	}

	public String getSymbolExchange() {
		if (isConsolidatedChild) {
			return getLeftAlignedText(source.getSymbolExchange() + "");
		} else {
			return "";
		}
	}

	public String getAssetName() {
		if (isConsolidatedChild
				|| groupingType == IncomeEntitledViewAusRowBean.GROUPING_ASSET_ORDER) {
			return getLeftAlignedText(source.getAssetName() + "");
		} else {
			return "";
		}
	}

	public String getHoldingAccountShortName() {
		if (isConsolidatedChild) {
			// The account short name, quantity, currency and amount pass through formatAmount
			// rather than getLeftAlignedText.
			return formatAmount(source.getHoldingAccountShortName() + "");
		} else {
			return "";
		}
	}

	public String getQuantityEntitled() {
		if (isConsolidatedChild) {
			return formatAmount(source.getQuantityEntitled() + "");
		} else {
			return "";
		}
	}

	public String getIncomeRateFormatted() {
		// The rate is returned on every row, child or not, with no extra formatting here.
		return source.getIncomeRateFormatted();
	}

	public String getIncomeCurrency() {
		if (isConsolidatedChild) {
			return formatAmount(source.getIncomeCurrency()+"");
		} else {
			return "";
		}
	}

	public String getIncomeAmountValCcy() {
		if (isConsolidatedChild) {
			return formatAmount(source.getIncomeAmountValCcy()+"");
		} else {
			return "";
		}
	}
}
