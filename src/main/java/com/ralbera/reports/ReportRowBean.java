/*
 * Base class for report row beans: it holds the price formatter and group name supplied by the
 * caller, plus flags marking group total and group header rows. Its protected helpers turn numeric
 * strings into display text, showing empty or zero values as a single space unless zero
 * suppression is switched off. Subclasses build their column getters on these helpers.
 */
package com.ralbera.reports;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public abstract class ReportRowBean {

	public ReportRowBean(final DecimalFormat priceFormatter,
			final String groupName) {
		this.priceFormatter = priceFormatter;
		this.groupName = groupName;
	}

	public boolean isGroupingRow() {
		return false;
	}
	
	public Integer getColored() {
		return 2;
	}

	private final DecimalFormat priceFormatter;

	/**
	 * Up to four decimals with grouping, e.g. 1234.56789 → "1,234.5679" and 10 → "10".
	 */
	private final DecimalFormat qtyFormatter = new DecimalFormat("#,##0.####;-#,##0.####");
	
	protected final DateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");

	private String groupName;
	
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(final String groupName) {
		this.groupName = groupName;
	}

	protected String formatAmount(final String stringAmount) {
		return formatAmount(stringAmount, false);
	}
	
	/**
	 * When bot0Supress is false, null, empty or zero input gives " ". When it is true, empty input
	 * counts as 0.0, so "" and "0" both go through priceFormatter. Text that does not parse is
	 * returned unchanged.
	 */
	protected String formatAmount(final String stringAmount, final boolean bot0Supress){
		final boolean isZero = stringAmount == null || stringAmount.length() == 0;
		if ((!bot0Supress) && isZero)
			return " ";
		double d = 0.0;
		try {
			if( !isZero )
				d = Double.parseDouble(stringAmount);
		} catch( NumberFormatException e) {
			return stringAmount;
		}
		if ((!bot0Supress) && d == 0) {
			return " ";
		}
		return priceFormatter.format(d);
	}

	protected String formatAmount(final double amount){
		return amount == 0 ? " " : priceFormatter.format(amount);
	}
	
	/**
	 * Unlike formatAmount, a non-numeric string here throws NumberFormatException instead of being
	 * returned unchanged.
	 */
	protected String formatQuantity(final String stringAmount) {
		if (stringAmount == null || stringAmount.length() == 0) {
			return " ";
		}
		final Double d = Double.parseDouble(stringAmount);
		if (d == 0)
			return " ";
		return qtyFormatter.format(d);
	}

	/**
	 * Zero and empty input give the literal "0.00" instead of a blank, bypassing priceFormatter.
	 */
	protected String formatAmountZeroAllowed(final String stringAmount) {
		if (stringAmount == null || stringAmount.length() == 0) {
			return "0.00";
		}
		final Double d = Double.parseDouble(stringAmount);
		if (d == 0)
			return "0.00";
		return priceFormatter.format(d);
	}
	
	protected String formatPercent(final String stringAmount){
		return formatPercent(stringAmount, false);
	}
	
	/**
	 * Same rules as formatAmount, with "%" appended to formatted numbers. Blanks and unparseable
	 * text get no sign.
	 */
	protected String formatPercent(final String stringAmount, final boolean bot0Supress){
		final boolean isZero = stringAmount == null || stringAmount.length() == 0;
		if ((!bot0Supress) && isZero)
			return " ";
		double d = 0.0;
		try {
			if( !isZero )
				d = Double.parseDouble(stringAmount);
		} catch( NumberFormatException e) {
			return stringAmount;
		}
		if ((!bot0Supress) && d == 0) {
			return " ";
		}
		return priceFormatter.format( d) + "%";
	}
	
	public String getEmptyString() {
		return "";
	}

	public String getEmptyString2() {
		return "";
	}
	
	public boolean isConsolidatedParent(){
		return false;
	}

	public boolean isExpanded(){
		return true;
	}
	
	protected String getLeftAlignedText(String s){
		if(s != null)
			return s + " ";
		else
			return "";
	}

	/**
	 * Set on rows that carry group totals; subclasses pass it as bot0Supress so zeros are printed
	 * on those rows.
	 */
	private boolean groupTotalRow = false;

	private boolean groupHeaderRow = false;
	
	public void setGroupTotalRow(boolean setTotalrow){
		groupTotalRow = setTotalrow;
	}
	
	public boolean isGroupTotalRow(){
		return groupTotalRow;
	}

	public boolean isGroupHeaderRow() {
		return groupHeaderRow;
	}

	public void setGroupHeaderRow(final boolean groupHeaderRow){
		this.groupHeaderRow = groupHeaderRow;
	}
	
}
