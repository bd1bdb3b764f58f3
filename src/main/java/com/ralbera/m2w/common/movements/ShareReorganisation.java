/*
 * Holds every figure for both Split and Consolidation, which add no members, so the two are told
 * apart only by class. Most results come as a pair, an actual value with a Calc value beside it:
 * original, new and fraction quantities, and cash received with its own currency. All are stored
 * independently, and nothing here applies the ratio or compares a pair.
 */
package com.ralbera.m2w.common.movements;

import java.util.Date;

/**
 * A share split or consolidation: new shares for old at the adjust ratio, with the actual and
 * calculated quantities and cash received.
 */
public abstract class ShareReorganisation extends Movement {

	private Date effectiveDate;
	private String accountName;
	private Asset asset;
	/**
	 * The ratio is kept as two separate doubles, not one quotient: one new share for ten old is
	 * stored as 1.0 and 10.0. Both start at 0.0.
	 */
	private double adjustRatioNew;
	private double adjustRatioOld;
	/**
	 * Stored as set, with no check against the quantities below.
	 */
	private double minimumParcel;
	private double originalQuantity;
	private double originalQuantityCalc;
	private double newQuantity;
	private double newQuantityCalc;
	/**
	 * Like the quantities above, the actual and Calc fractions are set separately and may differ.
	 */
	private double fractionQuantity;
	private double fractionQuantityCalc;
	private m2Currency cashReceivedCurrency;
	private double cashReceived;
	/**
	 * Calc comes last in this name (getCashReceivedCurrencyCalc), unlike CapitalCall's
	 * getCallValueCalcCurrency, so accessor names do not follow one pattern across the beans.
	 */
	private m2Currency cashReceivedCurrencyCalc;
	private double cashReceivedCalc;
	/**
	 * A free string, stored unchecked like the other cash posting fields.
	 */
	private String cashPosting;

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * Keeps the caller's Date object rather than a copy.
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

	public double getAdjustRatioNew() {
		return adjustRatioNew;
	}

	public void setAdjustRatioNew(double adjustRatioNew) {
		this.adjustRatioNew = adjustRatioNew;
	}

	public double getAdjustRatioOld() {
		return adjustRatioOld;
	}

	public void setAdjustRatioOld(double adjustRatioOld) {
		this.adjustRatioOld = adjustRatioOld;
	}

	public double getMinimumParcel() {
		return minimumParcel;
	}

	public void setMinimumParcel(double minimumParcel) {
		this.minimumParcel = minimumParcel;
	}

	public double getOriginalQuantity() {
		return originalQuantity;
	}

	public void setOriginalQuantity(double originalQuantity) {
		this.originalQuantity = originalQuantity;
	}

	public double getOriginalQuantityCalc() {
		return originalQuantityCalc;
	}

	public void setOriginalQuantityCalc(double originalQuantityCalc) {
		this.originalQuantityCalc = originalQuantityCalc;
	}

	public double getNewQuantity() {
		return newQuantity;
	}

	public void setNewQuantity(double newQuantity) {
		this.newQuantity = newQuantity;
	}

	public double getNewQuantityCalc() {
		return newQuantityCalc;
	}

	public void setNewQuantityCalc(double newQuantityCalc) {
		this.newQuantityCalc = newQuantityCalc;
	}

	public double getFractionQuantity() {
		return fractionQuantity;
	}

	public void setFractionQuantity(double fractionQuantity) {
		this.fractionQuantity = fractionQuantity;
	}

	public double getFractionQuantityCalc() {
		return fractionQuantityCalc;
	}

	public void setFractionQuantityCalc(double fractionQuantityCalc) {
		this.fractionQuantityCalc = fractionQuantityCalc;
	}

	public m2Currency getCashReceivedCurrency() {
		return cashReceivedCurrency;
	}

	public void setCashReceivedCurrency(m2Currency cashReceivedCurrency) {
		this.cashReceivedCurrency = cashReceivedCurrency;
	}

	public double getCashReceived() {
		return cashReceived;
	}

	public void setCashReceived(double cashReceived) {
		this.cashReceived = cashReceived;
	}

	public m2Currency getCashReceivedCurrencyCalc() {
		return cashReceivedCurrencyCalc;
	}

	public void setCashReceivedCurrencyCalc(m2Currency cashReceivedCurrencyCalc) {
		this.cashReceivedCurrencyCalc = cashReceivedCurrencyCalc;
	}

	public double getCashReceivedCalc() {
		return cashReceivedCalc;
	}

	public void setCashReceivedCalc(double cashReceivedCalc) {
		this.cashReceivedCalc = cashReceivedCalc;
	}

	public String getCashPosting() {
		return cashPosting;
	}

	public void setCashPosting(String cashPosting) {
		this.cashPosting = cashPosting;
	}
}
