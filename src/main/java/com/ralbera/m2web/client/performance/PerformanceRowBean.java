/*
 * Carries one asset's performance figures as text fields set one by one, plus two flags that place
 * it in the capital flow table, the return components table or neither. Nothing is computed here:
 * each amount is kept exactly as formatted by the caller, so sums, sign and rounding rest with
 * whoever fills the row. Object fields stay null until set.
 */
package com.ralbera.m2web.client.performance;

import com.ralbera.m2web.client.RowBean;

/**
 * One asset's performance over the period: its capital flows (opening, closing, contributed,
 * withdrawn) and its return components (income, realised and unrealised profit, FX). The flags
 * say which of the two tables the row belongs in. Amounts are numbers as text.
 */
public class PerformanceRowBean implements RowBean {

	private int index;
	/**
	 * Identity and currency text for the asset; none of these fields is checked or combined with
	 * another.
	 */
	private String clientID;
	private String assetCode;
	private String exchange;
	private String assetName;
	private String holdingAccountCurrency;
	/**
	 * Opening, closing, contributed and withdrawn are independent strings; closing is not derived
	 * from opening plus the flows, so any reconciliation happens outside this class.
	 */
	private String opening;
	private String closing;
	private String contributed;
	private String withdrawn;
	/**
	 * netTrading, income and financingFee are stored as given; no field here is built from them.
	 */
	private String netTrading;
	private String income;
	private String financingFee;
	/**
	 * A single text value, unrelated in type to the PerformanceReturn class.
	 */
	private String performanceReturn;
	/**
	 * Text like the rest; nothing here scales it or checks that the rows' values add to a whole.
	 */
	private String percentageTotal;
	/**
	 * accuredInterest, interest and dividends are separate strings, and none of them feeds another
	 * field.
	 */
	private String accuredInterest;
	private String interest;
	private String dividends;
	/**
	 * realisedPL, rawRealisedPL and apportRealisedPL are three separate texts; none is derived
	 * from another here, so updating one leaves the others unchanged.
	 */
	private String realisedPL;
	private String unrealisedPL;
	private String rawRealisedPL;
	private String apportRealisedPL;
	private String forexGainLosses;
	/**
	 * Both flags default to false, so a new row belongs in neither table until a setter runs;
	 * nothing stops both from being true, and nothing here reads them.
	 */
	private boolean capitalFlowValues;
	private boolean returnComponentValues;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getClientID() {
		return clientID;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	public String getAssetCode() {
		return assetCode;
	}

	public void setAssetCode(String assetCode) {
		this.assetCode = assetCode;
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public String getAssetName() {
		return assetName;
	}

	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	public String getHoldingAccountCurrency() {
		return holdingAccountCurrency;
	}

	public void setHoldingAccountCurrency(String holdingAccountCurrency) {
		this.holdingAccountCurrency = holdingAccountCurrency;
	}

	public String getOpening() {
		return opening;
	}

	public void setOpening(String opening) {
		this.opening = opening;
	}

	public String getClosing() {
		return closing;
	}

	public void setClosing(String closing) {
		this.closing = closing;
	}

	public String getContributed() {
		return contributed;
	}

	public void setContributed(String contributed) {
		this.contributed = contributed;
	}

	public String getWithdrawn() {
		return withdrawn;
	}

	public void setWithdrawn(String withdrawn) {
		this.withdrawn = withdrawn;
	}

	public String getNetTrading() {
		return netTrading;
	}

	public void setNetTrading(String netTrading) {
		this.netTrading = netTrading;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getFinancingFee() {
		return financingFee;
	}

	public void setFinancingFee(String financingFee) {
		this.financingFee = financingFee;
	}

	public String getPerformanceReturn() {
		return performanceReturn;
	}

	public void setPerformanceReturn(String performanceReturn) {
		this.performanceReturn = performanceReturn;
	}

	public String getPercentageTotal() {
		return percentageTotal;
	}

	public void setPercentageTotal(String percentageTotal) {
		this.percentageTotal = percentageTotal;
	}

	public String getAccuredInterest() {
		return accuredInterest;
	}

	public void setAccuredInterest(String accuredInterest) {
		this.accuredInterest = accuredInterest;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getDividends() {
		return dividends;
	}

	public void setDividends(String dividends) {
		this.dividends = dividends;
	}

	public String getRealisedPL() {
		return realisedPL;
	}

	public void setRealisedPL(String realisedPL) {
		this.realisedPL = realisedPL;
	}

	public String getUnrealisedPL() {
		return unrealisedPL;
	}

	public void setUnrealisedPL(String unrealisedPL) {
		this.unrealisedPL = unrealisedPL;
	}

	public String getRawRealisedPL() {
		return rawRealisedPL;
	}

	public void setRawRealisedPL(String rawRealisedPL) {
		this.rawRealisedPL = rawRealisedPL;
	}

	public String getApportRealisedPL() {
		return apportRealisedPL;
	}

	public void setApportRealisedPL(String apportRealisedPL) {
		this.apportRealisedPL = apportRealisedPL;
	}

	public String getForexGainLosses() {
		return forexGainLosses;
	}

	public void setForexGainLosses(String forexGainLosses) {
		this.forexGainLosses = forexGainLosses;
	}

	public boolean isCapitalFlowValues() {
		return capitalFlowValues;
	}

	public void setCapitalFlowValues(boolean capitalFlowValues) {
		this.capitalFlowValues = capitalFlowValues;
	}

	public boolean isReturnComponentValues() {
		return returnComponentValues;
	}

	public void setReturnComponentValues(boolean returnComponentValues) {
		this.returnComponentValues = returnComponentValues;
	}
}
