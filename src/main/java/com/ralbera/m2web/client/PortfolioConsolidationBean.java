/*
 * Takes every holding field and the expanded flag from PortfolioRowBean and adds just the child
 * array, which is null until setConsolidatedRows is called.
 */
package com.ralbera.m2web.client;

/**
 * A consolidated portfolio line: its amounts are the sums of the per-account holdings in its
 * consolidated rows.
 */
public class PortfolioConsolidationBean extends PortfolioRowBean implements ConsolidationRowBean {

	private RowBean[] consolidatedRows;

	public RowBean[] getConsolidatedRows() {
		return consolidatedRows;
	}

	/**
	 * Keeps the given array itself, so rows put into it afterwards belong to this bean.
	 */
	public void setConsolidatedRows(RowBean[] consolidatedRows) {
		this.consolidatedRows = consolidatedRows;
	}
}
