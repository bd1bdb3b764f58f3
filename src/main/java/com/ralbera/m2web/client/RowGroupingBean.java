/*
 * Bundles a heading, fixed at construction, with its rows, an optional total row and that total's
 * label. Because it is itself a RowBean, a group can sit among other rows or inside another group.
 */
package com.ralbera.m2web.client;

/**
 * A group of report rows under a heading, with an optional total row and the text shown beside
 * that total.
 */
public class RowGroupingBean implements RowBean {

	private int index;
	private String groupingText;
	private RowBean[] groupingRows;
	private RowBean totalRow;
	private String groupingTotalText;

	/**
	 * Only the heading is set here; rows, total row and total text stay null until their setters
	 * run.
	 */
	public RowGroupingBean(String groupingText) {
		this.groupingText = groupingText;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getGroupingText() {
		return groupingText;
	}

	public RowBean[] getGroupingRows() {
		return groupingRows;
	}

	/**
	 * Keeps the given array itself, so rows put into it afterwards belong to this group.
	 */
	public void setGroupingRows(RowBean[] groupingRows) {
		this.groupingRows = groupingRows;
	}

	public RowBean getTotalRow() {
		return totalRow;
	}

	public void setTotalRow(RowBean totalRow) {
		this.totalRow = totalRow;
	}

	public String getGroupingTotalText() {
		return groupingTotalText;
	}

	public void setGroupingTotalText(String groupingTotalText) {
		this.groupingTotalText = groupingTotalText;
	}
}
