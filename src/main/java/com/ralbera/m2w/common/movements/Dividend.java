/*
 * Base of both dividend kinds: DividendWithAUTaxAnalysis adds nothing and
 * DividendWithoutTaxAnalysis adds only grossIncome, so these are all the fields either kind
 * carries. taxAnalysisScheme is a free string, and nothing ties it to the concrete class chosen.
 */
package com.ralbera.m2w.common.movements;

import java.util.Date;

/**
 * A dividend received on a holding. The kinds differ in how the tax is analysed.
 */
public abstract class Dividend extends Movement {

	private Date effectiveDate;
	private String accountName;
	private Asset asset;
	private double quantity;
	private m2Currency currency;
	private String taxAnalysisScheme;
	/**
	 * Stored as set; nothing here subtracts otherCharges from any gross figure to reach it.
	 */
	private double netReceived;
	/**
	 * Null until set, and held by reference rather than copied.
	 */
	private Breakdown[] otherCharges;

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * Keeps the Date reference as passed.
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

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public m2Currency getCurrency() {
		return currency;
	}

	public void setCurrency(m2Currency currency) {
		this.currency = currency;
	}

	public String getTaxAnalysisScheme() {
		return taxAnalysisScheme;
	}

	public void setTaxAnalysisScheme(String taxAnalysisScheme) {
		this.taxAnalysisScheme = taxAnalysisScheme;
	}

	public double getNetReceived() {
		return netReceived;
	}

	public void setNetReceived(double netReceived) {
		this.netReceived = netReceived;
	}

	public Breakdown[] getOtherCharges() {
		return otherCharges;
	}

	public void setOtherCharges(Breakdown[] otherCharges) {
		this.otherCharges = otherCharges;
	}
}
