/*
 * A flat bean of strings with getters and setters. Setters parse nothing, so any text, including
 * malformed numbers, is stored and returned as given. The only non-string state is index, the
 * incomeRatePerAnnum wrapper and the expanded flag. PortfolioConsolidationBean extends this class,
 * which is why the consolidation-only accessors for expanded live here.
 */
package com.ralbera.m2web.client;

/**
 * One holding line of the portfolio valuation, as the portal sends it. Amounts, prices, quantities
 * and percentages are unformatted number strings (blank when not known); percentages are already
 * scaled to 100. The income rate per annum comes preformatted in an IncomeAmountBean.
 */
public class PortfolioRowBean implements RowBean {

	/**
	 * An int defaulting to 0, so an unset index and an index of 0 look the same.
	 */
	private int index;
	private String assetCode;
	private String assetName;
	private String exchangeCode;
	private String currencyCode;
	private String accountName;
	private String client;
	/**
	 * Kept as text; nothing here parses or checks it, so any reader that sorts or sums must parse
	 * it first.
	 */
	private String quantity;
	private String averagePrice;
	private String cost;
	private String marketPrice;
	private String marketCost;
	private String marketValue;
	private String accruedInterest;
	/**
	 * difference and differencePercentage are stored separately; neither is computed here from
	 * cost or marketValue.
	 */
	private String difference;
	private String differencePercentage;
	/**
	 * Already scaled to 100, so a holding worth a quarter of the portfolio arrives as "25", not
	 * "0.25".
	 */
	private String portfolioPercentage;
	/**
	 * periodIncome and incomeYield are plain text like the other amounts, while the per-annum rate
	 * below comes wrapped in IncomeAmountBean, so the two forms are read differently.
	 */
	private String periodIncome;
	private String incomeYield;
	// Starts as an empty amount rather than null: the report reads its formatted amount on every
	// row, including the blank bean it builds for grouping rows.
	private IncomeAmountBean incomeRatePerAnnum = new IncomeAmountBean();
	private String todaysChangeValue;
	/**
	 * Set independently of todaysChangeValue; nothing keeps the percent consistent with the value.
	 */
	private String todaysChangePercent;
	// Only a consolidation parent lists rows under it, so only there does this flag mean anything.
	private boolean expanded;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getAssetCode() {
		return assetCode;
	}

	public void setAssetCode(String assetCode) {
		this.assetCode = assetCode;
	}

	public String getAssetName() {
		return assetName;
	}

	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	public String getExchangeCode() {
		return exchangeCode;
	}

	public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(String averagePrice) {
		this.averagePrice = averagePrice;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getMarketCost() {
		return marketCost;
	}

	public void setMarketCost(String marketCost) {
		this.marketCost = marketCost;
	}

	public String getMarketValue() {
		return marketValue;
	}

	public void setMarketValue(String marketValue) {
		this.marketValue = marketValue;
	}

	public String getAccruedInterest() {
		return accruedInterest;
	}

	public void setAccruedInterest(String accruedInterest) {
		this.accruedInterest = accruedInterest;
	}

	public String getDifference() {
		return difference;
	}

	public void setDifference(String difference) {
		this.difference = difference;
	}

	public String getDifferencePercentage() {
		return differencePercentage;
	}

	public void setDifferencePercentage(String differencePercentage) {
		this.differencePercentage = differencePercentage;
	}

	public String getPortfolioPercentage() {
		return portfolioPercentage;
	}

	public void setPortfolioPercentage(String portfolioPercentage) {
		this.portfolioPercentage = portfolioPercentage;
	}

	public String getPeriodIncome() {
		return periodIncome;
	}

	public void setPeriodIncome(String periodIncome) {
		this.periodIncome = periodIncome;
	}

	public String getIncomeYield() {
		return incomeYield;
	}

	public void setIncomeYield(String incomeYield) {
		this.incomeYield = incomeYield;
	}

	public IncomeAmountBean getIncomeRatePerAnnum() {
		return incomeRatePerAnnum;
	}

	/**
	 * Passing null replaces the non-null default, so a later
	 * getIncomeRatePerAnnum().getFormattedAmount() would throw NullPointerException.
	 */
	public void setIncomeRatePerAnnum(IncomeAmountBean incomeRatePerAnnum) {
		this.incomeRatePerAnnum = incomeRatePerAnnum;
	}

	public String getTodaysChangeValue() {
		return todaysChangeValue;
	}

	public void setTodaysChangeValue(String todaysChangeValue) {
		this.todaysChangeValue = todaysChangeValue;
	}

	public String getTodaysChangePercent() {
		return todaysChangePercent;
	}

	public void setTodaysChangePercent(String todaysChangePercent) {
		this.todaysChangePercent = todaysChangePercent;
	}

	/**
	 * These two accessors also satisfy ConsolidationRowBean's isExpanded and setExpanded for
	 * PortfolioConsolidationBean, which inherits them instead of declaring its own; renaming them
	 * here would break that class.
	 */
	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
