/*
 * Extends the cash-interest shape with the holding and the coupon terms: asset, faceValue,
 * faceValuePercentPerAnnum and faceValuePeriod sit alongside grossAmount, the charge lines and
 * netAmount. Every figure is stored as set. Nothing here works grossAmount out from the face value
 * and rate, or netAmount from the charges.
 */
package com.ralbera.m2w.common.movements;

import java.util.Date;

/**
 * Coupon interest received on a holding: face value at a yearly percentage for a period, less
 * charges.
 */
public class ReceiptStockInterest extends Movement {

	private Date effectiveDate;
	private String accountName;
	private Asset asset;
	private double faceValue;
	/**
	 * A double defaulting to 0.0; no range is checked.
	 */
	private double faceValuePercentPerAnnum;
	/**
	 * A free string, not a number or a date, so any period text passes unchecked.
	 */
	private String faceValuePeriod;
	private m2Currency currency;
	private double grossAmount;
	/**
	 * Null until set; the array is kept by reference.
	 */
	private Breakdown[] charges;
	private double netAmount;

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		// Keeps the caller's Date object rather than a copy.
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

	public double getFaceValue() {
		return faceValue;
	}

	public void setFaceValue(double faceValue) {
		this.faceValue = faceValue;
	}

	public double getFaceValuePercentPerAnnum() {
		return faceValuePercentPerAnnum;
	}

	public void setFaceValuePercentPerAnnum(double faceValuePercentPerAnnum) {
		this.faceValuePercentPerAnnum = faceValuePercentPerAnnum;
	}

	public String getFaceValuePeriod() {
		return faceValuePeriod;
	}

	public void setFaceValuePeriod(String faceValuePeriod) {
		this.faceValuePeriod = faceValuePeriod;
	}

	public m2Currency getCurrency() {
		return currency;
	}

	public void setCurrency(m2Currency currency) {
		this.currency = currency;
	}

	public double getGrossAmount() {
		return grossAmount;
	}

	public void setGrossAmount(double grossAmount) {
		this.grossAmount = grossAmount;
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
}
