/*
 * Same shape as the charge-type movements but for income. grossAmount, the charge lines and
 * netAmount are each stored as set, and nothing here computes netAmount from the others.
 */
package com.ralbera.m2w.common.movements;

import java.util.Date;

/**
 * Interest received on cash, less charges.
 */
public class ReceiptCashInterest extends Movement {

	private Date effectiveDate;
	private String accountName;
	private m2Currency currency;
	private double grossAmount;
	/**
	 * Null until set; held by reference, not copied.
	 */
	private Breakdown[] charges;
	/**
	 * Reads 0.0 until set, whatever the gross amount and charges hold.
	 */
	private double netAmount;

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * Keeps the given Date object itself.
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
