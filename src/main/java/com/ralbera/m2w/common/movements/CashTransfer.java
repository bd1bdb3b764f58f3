/*
 * Records both sides of a transfer, each with its own account, currency and amount, plus the rate
 * between them. fromAmount, exchangeRate and toAmount are stored independently, and nothing here
 * computes one from the others, so keeping them consistent is up to whoever fills the bean.
 */
package com.ralbera.m2w.common.movements;

import java.util.Date;

/**
 * Cash moved from one account to another, possibly between currencies at the exchange rate.
 */
public class CashTransfer extends Movement {

	private Date effectiveDate;
	private String performanceIndicator;
	private String fromAccountName;
	private m2Currency fromCurrency;
	private double fromAmount;
	/**
	 * Defaults to 0.0, and this class does not fix which way the rate applies.
	 */
	private double exchangeRate;
	private String toAccountName;
	private m2Currency toCurrency;
	/**
	 * Not derived from fromAmount, so it reads 0.0 unless set, even when both currencies are the
	 * same.
	 */
	private double toAmount;

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * Keeps the given Date object rather than a copy.
	 */
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getPerformanceIndicator() {
		return performanceIndicator;
	}

	public void setPerformanceIndicator(String performanceIndicator) {
		this.performanceIndicator = performanceIndicator;
	}

	public String getFromAccountName() {
		return fromAccountName;
	}

	public void setFromAccountName(String fromAccountName) {
		this.fromAccountName = fromAccountName;
	}

	public m2Currency getFromCurrency() {
		return fromCurrency;
	}

	public void setFromCurrency(m2Currency fromCurrency) {
		this.fromCurrency = fromCurrency;
	}

	public double getFromAmount() {
		return fromAmount;
	}

	public void setFromAmount(double fromAmount) {
		this.fromAmount = fromAmount;
	}

	public double getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(double exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public String getToAccountName() {
		return toAccountName;
	}

	public void setToAccountName(String toAccountName) {
		this.toAccountName = toAccountName;
	}

	public m2Currency getToCurrency() {
		return toCurrency;
	}

	public void setToCurrency(m2Currency toCurrency) {
		this.toCurrency = toCurrency;
	}

	public double getToAmount() {
		return toAmount;
	}

	public void setToAmount(double toAmount) {
		this.toAmount = toAmount;
	}
}
