/*
 * Holds everything CashDeposit and CashWithdrawal need, since neither adds a member. Direction
 * comes from the concrete class alone, so amount carries no sign rule here and is stored as set.
 */
package com.ralbera.m2w.common.movements;

import java.util.Date;

/**
 * Cash paid into or taken out of an account.
 */
public abstract class CashMovement extends Movement {

	private Date effectiveDate;
	private String accountName;
	private m2Currency currency;
	private double amount;
	/**
	 * A free string kept as given; no list of allowed values is enforced here.
	 */
	private String performanceIndicator;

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
}
