/*
 * Wraps one display string that starts as the empty string, so reading it before any set yields
 * blank text; only an explicit null stores null.
 */
package com.ralbera.m2web.client;

/**
 * An income amount as the portal shows it, already formatted (for example with its currency). The
 * report prints the formatted text as it is; an amount that was never set prints blank.
 */
public class IncomeAmountBean {

	private String formattedAmount = "";

	public String getFormattedAmount() {
		return formattedAmount;
	}

	public void setFormattedAmount(String formattedAmount) {
		this.formattedAmount = formattedAmount;
	}
}
