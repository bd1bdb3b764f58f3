/*
 * Adds to an entitlement row the rows it stands for and an expanded flag, so one object carries
 * its own inherited figures and its children.
 */
package com.ralbera.m2web.client.income;

import com.ralbera.m2web.client.ConsolidationRowBean;
import com.ralbera.m2web.client.RowBean;

/**
 * Income entitlement row that sums the rows consolidated under it, which the reports list under
 * it while it is expanded.
 */
public class IncomeEntitlementConsolidationBean extends IncomeEntitlementRowBean implements ConsolidationRowBean {

	/**
	 * Null until set; typed as RowBean, so any row type fits.
	 */
	private RowBean[] consolidatedRows;
	private boolean expanded;

	public RowBean[] getConsolidatedRows() {
		return consolidatedRows;
	}

	public void setConsolidatedRows(RowBean[] consolidatedRows) {
		this.consolidatedRows = consolidatedRows;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
