/*
 * Carries every field for both transfer directions, since AssetIn and AssetOut add no members, so
 * which way the holding moved is known only from the concrete class. Setters store values as given
 * with no validation, so references start null and amounts start at 0.0.
 */
package com.ralbera.m2w.common.movements;

import java.util.Date;

/**
 * An asset holding transferred into or out of an account.
 */
public abstract class AssetTransfer extends Movement {

	/**
	 * Separate from the createDate inherited from Movement; the two dates are set independently.
	 */
	private Date effectiveDate;
	private String typeOverride;
	private String actionGroup;
	private String accountName;
	private Asset asset;
	/**
	 * A double, so fractional holdings are kept; an unset quantity reads as 0.0 and cannot be told
	 * apart from a real zero.
	 */
	private double quantity;
	private m2Currency currency;
	private double grossCost;
	private double netCharges;
	private String cashPosting;

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * Keeps the caller's Date object itself, so mutating it afterwards changes this movement's
	 * date.
	 */
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getTypeOverride() {
		return typeOverride;
	}

	public void setTypeOverride(String typeOverride) {
		this.typeOverride = typeOverride;
	}

	public String getActionGroup() {
		return actionGroup;
	}

	public void setActionGroup(String actionGroup) {
		this.actionGroup = actionGroup;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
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

	public double getGrossCost() {
		return grossCost;
	}

	public void setGrossCost(double grossCost) {
		this.grossCost = grossCost;
	}

	public double getNetCharges() {
		return netCharges;
	}

	public void setNetCharges(double netCharges) {
		this.netCharges = netCharges;
	}

	public String getCashPosting() {
		return cashPosting;
	}

	public void setCashPosting(String cashPosting) {
		this.cashPosting = cashPosting;
	}
}
