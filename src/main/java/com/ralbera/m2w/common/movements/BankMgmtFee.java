/*
 * Stores a fee movement's figures side by side. bankFee, the charge lines and netExpense are each
 * kept as set, and nothing here derives netExpense from the other two.
 */
package com.ralbera.m2w.common.movements;

import java.util.Date;

/**
 * A bank management fee charged to an account, with its charge lines.
 */
public class BankMgmtFee extends Movement {

	private Date effectiveDate;
	private String accountName;
	private m2Currency currency;
	private double bankFee;
	/**
	 * Null until set; the array is held by reference, so entries replaced in it later show through
	 * this movement.
	 */
	private Breakdown[] charges;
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

	public double getBankFee() {
		return bankFee;
	}

	public void setBankFee(double bankFee) {
		this.bankFee = bankFee;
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
