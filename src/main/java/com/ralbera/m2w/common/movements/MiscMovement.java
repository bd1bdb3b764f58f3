/*
 * Common state of ReceiptMisc and PaymentMisc, which add no members, so receipt or payment is told
 * only by the concrete class. Values are kept exactly as set.
 */
package com.ralbera.m2w.common.movements;

import java.util.Date;

/**
 * A miscellaneous receipt or payment; the amount is the net of its breakdown lines.
 */
public abstract class MiscMovement extends Movement {

	private Date effectiveDate;
	private String accountName;
	private m2Currency currency;
	/**
	 * Stored separately from breakdowns; nothing here sums the lines into it, so the caller fills
	 * both.
	 */
	private double amount;
	private String performanceIndicator;
	/**
	 * Null until set; the array is held by reference, so later edits to its entries show here.
	 */
	private Breakdown[] breakdowns;

	public Date getEffectiveDate() {
		return effectiveDate;
	}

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

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getPerformanceIndicator() {
		return performanceIndicator;
	}

	public void setPerformanceIndicator(String performanceIndicator) {
		this.performanceIndicator = performanceIndicator;
	}

	public Breakdown[] getBreakdowns() {
		return breakdowns;
	}

	public void setBreakdowns(Breakdown[] breakdowns) {
		this.breakdowns = breakdowns;
	}
}
