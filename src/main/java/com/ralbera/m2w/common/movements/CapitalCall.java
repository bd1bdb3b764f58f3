/*
 * Keeps calculated and booked figures next to each other: callValueCalc and quantityCalc with
 * callValueCalcCurrency, beside callValue and quantity as actually applied. No field is computed
 * from another. Comparing a Calc field with its plain counterpart is the only way a difference
 * between the two shows.
 */
package com.ralbera.m2w.common.movements;

import java.util.Date;

/**
 * A capital call on a partly paid holding: the calculated call per share and quantity held,
 * and the actual quantity and call value.
 */
public class CapitalCall extends Movement {

	private Date effectiveDate;
	private String accountName;
	private Asset asset;
	private m2Currency callValueCurrency;
	/**
	 * Starts at 0.0, as do the other amounts, so an unset calculated value looks the same as a
	 * calculated zero.
	 */
	private double callValueCalc;
	private double quantityCalc;
	private m2Currency callValueCalcCurrency;
	private double callValue;
	/**
	 * Set on its own; the setter neither copies nor checks against quantityCalc.
	 */
	private double quantity;
	private String cashPosting;

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * Keeps the Date reference passed in, not a copy.
	 */
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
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

	public m2Currency getCallValueCurrency() {
		return callValueCurrency;
	}

	public void setCallValueCurrency(m2Currency callValueCurrency) {
		this.callValueCurrency = callValueCurrency;
	}

	public double getCallValueCalc() {
		return callValueCalc;
	}

	public void setCallValueCalc(double callValueCalc) {
		this.callValueCalc = callValueCalc;
	}

	public double getQuantityCalc() {
		return quantityCalc;
	}

	public void setQuantityCalc(double quantityCalc) {
		this.quantityCalc = quantityCalc;
	}

	public m2Currency getCallValueCalcCurrency() {
		return callValueCalcCurrency;
	}

	public void setCallValueCalcCurrency(m2Currency callValueCalcCurrency) {
		this.callValueCalcCurrency = callValueCalcCurrency;
	}

	public double getCallValue() {
		return callValue;
	}

	public void setCallValue(double callValue) {
		this.callValue = callValue;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public String getCashPosting() {
		return cashPosting;
	}

	public void setCashPosting(String cashPosting) {
		this.cashPosting = cashPosting;
	}
}
