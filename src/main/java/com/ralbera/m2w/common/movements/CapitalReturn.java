/*
 * Has the same layout as CapitalCall for money paid back instead of called: returnValueCalc and
 * quantityCalc with returnValueCalcCurrency sit beside returnValue and quantity as booked. The two
 * classes share no base beyond Movement, so a field added to one has to be added to the other
 * separately.
 */
package com.ralbera.m2w.common.movements;

import java.util.Date;

/**
 * A return of capital on a holding: the calculated return per share and quantity held, and
 * the actual quantity and return value.
 */
public class CapitalReturn extends Movement {

	private Date effectiveDate;
	private String accountName;
	private Asset asset;
	private m2Currency returnValueCurrency;
	/**
	 * Defaults to 0.0 like every amount here, so an unset calculated return cannot be told from a
	 * real zero return.
	 */
	private double returnValueCalc;
	private double quantityCalc;
	private m2Currency returnValueCalcCurrency;
	private double returnValue;
	/**
	 * Independent of quantityCalc; nothing here checks that the booked quantity matches the
	 * calculated one.
	 */
	private double quantity;
	private String cashPosting;

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * Stores the caller's Date object, so later changes to it alter this movement.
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

	public m2Currency getReturnValueCurrency() {
		return returnValueCurrency;
	}

	public void setReturnValueCurrency(m2Currency returnValueCurrency) {
		this.returnValueCurrency = returnValueCurrency;
	}

	public double getReturnValueCalc() {
		return returnValueCalc;
	}

	public void setReturnValueCalc(double returnValueCalc) {
		this.returnValueCalc = returnValueCalc;
	}

	public double getQuantityCalc() {
		return quantityCalc;
	}

	public void setQuantityCalc(double quantityCalc) {
		this.quantityCalc = quantityCalc;
	}

	public m2Currency getReturnValueCalcCurrency() {
		return returnValueCalcCurrency;
	}

	public void setReturnValueCalcCurrency(m2Currency returnValueCalcCurrency) {
		this.returnValueCalcCurrency = returnValueCalcCurrency;
	}

	public double getReturnValue() {
		return returnValue;
	}

	public void setReturnValue(double returnValue) {
		this.returnValue = returnValue;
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
