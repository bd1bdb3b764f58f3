/*
 * Gives every report row type one shared index that can be read and set.
 */
package com.ralbera.m2web.client;

/**
 * One row of report data as the caller hands it in through ReportBean.getReportData(). The index
 * is the row's place in the caller's running sequence.
 */
public interface RowBean {

	int getIndex();

	void setIndex(int index);
}
