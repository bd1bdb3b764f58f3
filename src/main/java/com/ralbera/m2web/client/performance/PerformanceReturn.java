/*
 * Holds five return components and a total as text, with no index and no RowBean interface, so it
 * is a summary object rather than a table row.
 */
package com.ralbera.m2web.client.performance;

/**
 * The components of the portfolio's return over the period, formatted as text; a loss starts
 * with a minus sign.
 */
public class PerformanceReturn {

	/**
	 * Every field is null until set, so readers printing them need to allow for that.
	 */
	private String accruedInterest;
	private String interestIncome;
	private String dividendIncome;
	private String realisedProfit;
	private String unrealisedProfit;
	/**
	 * Stored as its own text, not computed from the other five, so it matches their sum only if
	 * the caller made it so.
	 */
	private String totalReturn;

	public String getAccruedInterest() {
		return accruedInterest;
	}

	public void setAccruedInterest(String accruedInterest) {
		this.accruedInterest = accruedInterest;
	}

	public String getInterestIncome() {
		return interestIncome;
	}

	public void setInterestIncome(String interestIncome) {
		this.interestIncome = interestIncome;
	}

	public String getDividendIncome() {
		return dividendIncome;
	}

	public void setDividendIncome(String dividendIncome) {
		this.dividendIncome = dividendIncome;
	}

	public String getRealisedProfit() {
		return realisedProfit;
	}

	public void setRealisedProfit(String realisedProfit) {
		this.realisedProfit = realisedProfit;
	}

	public String getUnrealisedProfit() {
		return unrealisedProfit;
	}

	public void setUnrealisedProfit(String unrealisedProfit) {
		this.unrealisedProfit = unrealisedProfit;
	}

	public String getTotalReturn() {
		return totalReturn;
	}

	public void setTotalReturn(String totalReturn) {
		this.totalReturn = totalReturn;
	}
}
