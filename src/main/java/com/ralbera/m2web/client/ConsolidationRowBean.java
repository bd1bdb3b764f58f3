/*
 * Extends RowBean with child rows and an expanded flag; PortfolioConsolidationBean implements it
 * on top of PortfolioRowBean.
 */
package com.ralbera.m2web.client;

/**
 * A consolidated parent row: it sums its consolidated rows, which the reports list under it
 * while it is expanded.
 */
public interface ConsolidationRowBean extends RowBean {

	RowBean[] getConsolidatedRows();

	void setConsolidatedRows(RowBean[] consolidatedRows);

	boolean isExpanded();

	void setExpanded(boolean expanded);
}
