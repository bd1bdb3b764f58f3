/*
 * Extends the asset row with the rows it groups and an expanded flag; the inherited amounts are
 * whatever the caller sets, since nothing here sums consolidatedRows. Both new fields start unset:
 * null children, collapsed.
 */
package com.ralbera.regional.holdings.assetsundermanagement;

import com.ralbera.m2web.client.ConsolidationRowBean;
import com.ralbera.m2web.client.RowBean;

/**
 * Assets under management row that sums the rows consolidated under it, which the report lists
 * under it while it is expanded.
 */
public class AssetsUnderManagementConsolidationBean extends AssetsUnderManagementBean implements ConsolidationRowBean {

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
