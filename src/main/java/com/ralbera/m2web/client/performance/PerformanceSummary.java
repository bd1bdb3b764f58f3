/*
 * Holds every figure of the performance summary page as preformatted text, so the page prints
 * exactly what the caller put in, and nothing is computed, parsed or cross-checked here. One
 * boolean, defaulting to false, is kept beside the annualised strings.
 */
package com.ralbera.m2web.client.performance;

/**
 * The portfolio's values and return over the period, formatted as text for the summary page.
 */
public class PerformanceSummary {

	/**
	 * Dates arrive as display strings, so any date formatting happens before the setter is called;
	 * both dates stay null until set.
	 */
	private String openingDateString;
	/**
	 * Amounts are strings rather than numbers, so nothing here checks that the opening value, the
	 * flows and the return add up to the closing value; the caller owns that consistency.
	 */
	private String openingValue;
	private String contributions;
	private String withdrawals;
	private String closingDateString;
	private String closingValue;
	private String returnForPeriod;
	private String fxGain;
	private String balancingItems;
	private String netCapitalFlows;
	private String financingAndFees;
	private String performanceForPeriod;
	private String annualisedPerformance;
	/**
	 * The two twr figures sit beside the plain performance figures rather than replacing them, so
	 * setting one set never alters the other.
	 */
	private String twrPercentTotal;
	private String twrAnnualisedPerformance;
	/**
	 * Defaults to false, and nothing ties it to the annualised strings, so a caller who fills
	 * those must set this flag separately.
	 */
	private boolean annualisedVisible;

	public String getOpeningDateString() {
		return openingDateString;
	}

	public void setOpeningDateString(String openingDateString) {
		this.openingDateString = openingDateString;
	}

	public String getOpeningValue() {
		return openingValue;
	}

	public void setOpeningValue(String openingValue) {
		this.openingValue = openingValue;
	}

	public String getContributions() {
		return contributions;
	}

	public void setContributions(String contributions) {
		this.contributions = contributions;
	}

	public String getWithdrawals() {
		return withdrawals;
	}

	public void setWithdrawals(String withdrawals) {
		this.withdrawals = withdrawals;
	}

	public String getClosingDateString() {
		return closingDateString;
	}

	public void setClosingDateString(String closingDateString) {
		this.closingDateString = closingDateString;
	}

	public String getClosingValue() {
		return closingValue;
	}

	public void setClosingValue(String closingValue) {
		this.closingValue = closingValue;
	}

	public String getReturnForPeriod() {
		return returnForPeriod;
	}

	public void setReturnForPeriod(String returnForPeriod) {
		this.returnForPeriod = returnForPeriod;
	}

	public String getFxGain() {
		return fxGain;
	}

	public void setFxGain(String fxGain) {
		this.fxGain = fxGain;
	}

	public String getBalancingItems() {
		return balancingItems;
	}

	public void setBalancingItems(String balancingItems) {
		this.balancingItems = balancingItems;
	}

	public String getNetCapitalFlows() {
		return netCapitalFlows;
	}

	public void setNetCapitalFlows(String netCapitalFlows) {
		this.netCapitalFlows = netCapitalFlows;
	}

	public String getFinancingAndFees() {
		return financingAndFees;
	}

	public void setFinancingAndFees(String financingAndFees) {
		this.financingAndFees = financingAndFees;
	}

	public String getPerformanceForPeriod() {
		return performanceForPeriod;
	}

	public void setPerformanceForPeriod(String performanceForPeriod) {
		this.performanceForPeriod = performanceForPeriod;
	}

	public String getAnnualisedPerformance() {
		return annualisedPerformance;
	}

	public void setAnnualisedPerformance(String annualisedPerformance) {
		this.annualisedPerformance = annualisedPerformance;
	}

	public String getTwrPercentTotal() {
		return twrPercentTotal;
	}

	public void setTwrPercentTotal(String twrPercentTotal) {
		this.twrPercentTotal = twrPercentTotal;
	}

	public String getTwrAnnualisedPerformance() {
		return twrAnnualisedPerformance;
	}

	public void setTwrAnnualisedPerformance(String twrAnnualisedPerformance) {
		this.twrAnnualisedPerformance = twrAnnualisedPerformance;
	}

	public boolean isAnnualisedVisible() {
		return annualisedVisible;
	}

	public void setAnnualisedVisible(boolean annualisedVisible) {
		this.annualisedVisible = annualisedVisible;
	}
}
