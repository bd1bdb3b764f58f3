/*
 * Holds one column's on-screen settings as plain mutable fields and orders columns by index alone,
 * so sorting a list of them gives layout order. Nothing is validated; each value stays as the
 * caller set it.
 */
package com.ralbera.m2web.client;

/**
 * One report column as the user set it up on screen: which column it is (index), its title, type
 * (which decides width and number styling), alignment, whether it is shown and whether it carries a
 * group total. Columns sort by index, which is the order the report lays them out in.
 */
public class TableColumn implements Comparable<TableColumn> {

	/**
	 * Sort key for compareTo; nothing checks that indexes are unique or contiguous.
	 */
	private int index;
	private String columnName;
	private int columnType;
	private int columnAlignment;
	// Zero for a plain column; otherwise the width the report uses to pick a smaller font for long
	// text.
	private int columnResizeWidth;
	// Optional second header title; null for none.
	private String alternateColumnTitleText;
	private boolean alternateColorScheme;
	private boolean hasGroupTotal;
	// A column the caller creates is shown unless it says otherwise.
	private boolean isVisible = true;

	/**
	 * Compares only index, so two columns sharing an index count as equal and a TreeSet would keep
	 * just one of them. Integer.compare avoids the overflow a subtraction gives, e.g.
	 * Integer.MIN_VALUE minus 1.
	 */
	public int compareTo(TableColumn other) {
		return Integer.compare(index, other.index);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public int getColumnType() {
		return columnType;
	}

	public void setColumnType(int columnType) {
		this.columnType = columnType;
	}

	public int getColumnAlignment() {
		return columnAlignment;
	}

	public void setColumnAlignment(int columnAlignment) {
		this.columnAlignment = columnAlignment;
	}

	public int getColumnResizeWidth() {
		return columnResizeWidth;
	}

	public void setColumnResizeWidth(int columnResizeWidth) {
		this.columnResizeWidth = columnResizeWidth;
	}

	public String getAlternateColumnTitleText() {
		return alternateColumnTitleText;
	}

	public void setAlternateColumnTitleText(String alternateColumnTitleText) {
		this.alternateColumnTitleText = alternateColumnTitleText;
	}

	public boolean isAlternateColorScheme() {
		return alternateColorScheme;
	}

	public void setAlternateColorScheme(boolean alternateColorScheme) {
		this.alternateColorScheme = alternateColorScheme;
	}

	public boolean isHasGroupTotal() {
		return hasGroupTotal;
	}

	/**
	 * Same value as isHasGroupTotal.
	 */
	public boolean hasGroupTotal() {
		return hasGroupTotal;
	}

	/**
	 * Changes what both hasGroupTotal and isHasGroupTotal return, as they read this one field.
	 */
	public void setHasGroupTotal(boolean hasGroupTotal) {
		this.hasGroupTotal = hasGroupTotal;
	}

	/**
	 * The doubled prefix belongs to the getter of the field named isVisible; it reads the flag
	 * setIsVisible writes.
	 */
	public boolean isIsVisible() {
		return isVisible;
	}

	public void setIsVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}
}
