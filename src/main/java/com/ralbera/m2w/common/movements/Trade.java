/*
 * Base for Buy and Sell, which add nothing. Unlike the other asset movements, it has no
 * effectiveDate or accountName of its own, so createDate from Movement is the only date a trade
 * carries.
 */
package com.ralbera.m2w.common.movements;

/**
 * A purchase or sale of an asset, with its charges.
 */
public abstract class Trade extends Movement {

	private String actionGroup;
	private Asset asset;
	private double quantity;
	private m2Currency currency;
	/**
	 * Null until set and held by reference.
	 */
	private Breakdown[] charges;
	/**
	 * Stored as set; nothing here derives it from quantity or from the charge lines.
	 */
	private double netAmount;
	private String cashPosting;

	public String getActionGroup() {
		return actionGroup;
	}

	public void setActionGroup(String actionGroup) {
		this.actionGroup = actionGroup;
	}

	public Asset getAsset() {
		return asset;
	}

	public void setAsset(Asset asset) {
		this.asset = asset;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public m2Currency getCurrency() {
		return currency;
	}

	public void setCurrency(m2Currency currency) {
		this.currency = currency;
	}

	public Breakdown[] getCharges() {
		return charges;
	}

	public void setCharges(Breakdown[] charges) {
		this.charges = charges;
	}

	public double getNetAmount() {
		return netAmount;
	}

	public void setNetAmount(double netAmount) {
		this.netAmount = netAmount;
	}

	public String getCashPosting() {
		return cashPosting;
	}

	public void setCashPosting(String cashPosting) {
		this.cashPosting = cashPosting;
	}
}
