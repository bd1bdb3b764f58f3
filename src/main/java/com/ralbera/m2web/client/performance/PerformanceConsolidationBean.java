/*
 * Adds to a performance row the rows it stands for and an expanded flag, while its own sums stay
 * in the inherited text fields.
 */
package com.ralbera.m2web.client.performance;

import com.ralbera.m2web.client.ConsolidationRowBean;
import com.ralbera.m2web.client.RowBean;

/**
 * Performance row that sums the rows consolidated under it.
 */
public class PerformanceConsolidationBean extends PerformanceRowBean implements ConsolidationRowBean {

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
