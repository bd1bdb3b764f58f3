/*
 * Same field layout as BankMgmtFee, with interestCharged in place of bankFee. The two classes
 * share nothing beyond Movement, so a change to one is not inherited by the other.
 */
package com.ralbera.m2w.common.movements;

import java.util.Date;

/**
 * Interest charged to an account, with its charge lines.
 */
public class InterestCharged extends Movement {

	private Date effectiveDate;
	private String accountName;
	private m2Currency currency;
	private double interestCharged;
	/**
	 * Null until set; the array itself is kept, not copied.
	 */
	private Breakdown[] charges;
	/**
	 * Stored as set; nothing here derives it from interestCharged and the charge lines.
	 */
	private double netExpense;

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

	public double getInterestCharged() {
		return interestCharged;
	}

	public void setInterestCharged(double interestCharged) {
		this.interestCharged = interestCharged;
	}

	public Breakdown[] getCharges() {
		return charges;
	}

	public void setCharges(Breakdown[] charges) {
		this.charges = charges;
	}

	public double getNetExpense() {
		return netExpense;
	}

	public void setNetExpense(double netExpense) {
		this.netExpense = netExpense;
	}
}
