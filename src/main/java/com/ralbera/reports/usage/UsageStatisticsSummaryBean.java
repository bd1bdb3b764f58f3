/*
 * Holds nothing but a row index, stored as given; summary lines carry no other data of their own.
 */
package com.ralbera.reports.usage;

import com.ralbera.m2web.client.RowBean;

/**
 * One line of the usage statistics summary that the usage report hands to its subreport.
 */
public class UsageStatisticsSummaryBean implements RowBean {

	private int index;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
