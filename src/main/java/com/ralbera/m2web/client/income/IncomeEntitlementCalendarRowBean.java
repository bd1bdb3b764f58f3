/*
 * Holds one asset's monthly amounts plus a total-row flag, and works out the row sum from the grid
 * on each call instead of storing it.
 */
package com.ralbera.m2web.client.income;

import com.ralbera.m2web.client.RowBean;

/**
 * One asset's row of the income entitlement calendar: the income it is entitled to in each of
 * twelve months, held in entitlementGrid from the first month of the calendar on.
 */
public class IncomeEntitlementCalendarRowBean implements RowBean {

	private int index;
	private String assetCode;
	private String assetName;
	/**
	 * Stored and returned as the same array, of whatever length the caller gives; calculateTotal
	 * sums every entry, not just twelve.
	 */
	private double[] entitlementGrid;
	/**
	 * Defaults to false; calculateTotal works the same either way.
	 */
	private boolean totalRow;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getAssetCode() {
		return assetCode;
	}

	public void setAssetCode(String assetCode) {
		this.assetCode = assetCode;
	}

	public String getAssetName() {
		return assetName;
	}

	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	public double[] getEntitlementGrid() {
		return entitlementGrid;
	}

	public void setEntitlementGrid(double[] entitlementGrid) {
		this.entitlementGrid = entitlementGrid;
	}

	public boolean isTotalRow() {
		return totalRow;
	}

	public void setTotalRow(boolean totalRow) {
		this.totalRow = totalRow;
	}

	/**
	 * The sum of the monthly entitlements; 0 when there is no grid.
	 */
	public double calculateTotal() {
		double total = 0;
		// A null or empty grid gives 0; {100.0, 0.0, 250.5} gives 350.5.
		if (entitlementGrid != null) {
			for (double amount : entitlementGrid) {
				total += amount;
			}
		}
		return total;
	}
}
