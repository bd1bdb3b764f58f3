/*
 * Stores one received payment as plain fields, with four small calculate methods that work out
 * report columns from them. Those columns are the unfranked dividend, the tax withheld, an
 * other-income sum of four Australian fields and a note text. The calculate methods read only the
 * detail fields, so on a total row the reader must take the three override fields instead;
 * totalRow is what tells the two kinds apart. Nothing is validated or kept in step: the date text
 * and Date, and the amount and its breakdowns, are each set separately.
 */
package com.ralbera.m2web.client.income;

import com.ralbera.m2web.client.RowBean;

import java.util.Date;

/**
 * One income payment received on a holding, with its standard (interest, dividend, other,
 * expense) split and its Australian tax analysis. Amounts are in the report currency. The total
 * row is flagged with totalRow and carries its own sums of the calculated columns in the
 * override fields.
 */
public class IncomeReceivedRowBean implements RowBean {

	private int index;
	/**
	 * Display text and the Date below are independent; each must be set, and neither is derived
	 * from the other.
	 */
	private String dateReceivedString;
	private Date dateReceived;
	private String symbolExchange;
	private String symbolCode;
	private String assetName;
	private String clientId;
	private String account;
	private String currency;
	/**
	 * movementSubType is the only one of these two that calculateNote reads; movementType is not
	 * consulted.
	 */
	private String movementType;
	private String movementSubType;
	/**
	 * Nothing checks that the standard split, netIncome or the Australian amounts add up to
	 * amount; each is stored as given and defaults to 0.
	 */
	private double amount;
	/**
	 * The std fields are independent of the aus fields; nothing copies one set into the other.
	 */
	private double stdInterestIncome;
	private double stdDividendIncome;
	private double stdOtherIncome;
	private double stdIncomeExpense;
	private double netIncome;
	private double ausPercentFrankedAmount;
	private double ausDividendFrankedAmount;
	private double ausDividendUnfrankedAmount;
	private double ausDistributionTaxFreeAmount;
	private double ausDistributionDeferredAmount;
	private double ausDistributionOtherAmount;
	private double ausForeignIncomeAmount;
	private double ausCapitalGainAmount;
	private double ausCapitalDistributionAmount;
	/**
	 * ausExpensesCredited and ausTaxWithheldAmount are left out of calculateOtherIncome; the
	 * latter has its own calculate method.
	 */
	private double ausExpensesCredited;
	private double ausTaxWithheldAmount;
	/**
	 * Stored as given; no calculate method uses it.
	 */
	private double taxCredit;
	/**
	 * Defaults to false, so an ordinary row needs no call to setTotalRow; no method here reads it.
	 */
	private boolean totalRow;
	/**
	 * None of the calculate methods read these fields or totalRow; choosing the override on a
	 * total row is left to the code reading the row, e.g. calculateTaxWithheld on a total row
	 * still returns ausTaxWithheldAmount.
	 */
	private double dividendUnfrankedOverride;
	private double otherIncomeOverride;
	private double taxWithheldOverride;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getDateReceivedString() {
		return dateReceivedString;
	}

	public void setDateReceivedString(String dateReceivedString) {
		this.dateReceivedString = dateReceivedString;
	}

	/**
	 * Returns the stored Date, not a copy; changing it changes this row.
	 */
	public Date getDateReceived() {
		return dateReceived;
	}

	/**
	 * Keeps the caller's Date object, so later changes to it show here too.
	 */
	public void setDateReceived(Date dateReceived) {
		this.dateReceived = dateReceived;
	}

	public String getSymbolExchange() {
		return symbolExchange;
	}

	public void setSymbolExchange(String symbolExchange) {
		this.symbolExchange = symbolExchange;
	}

	public String getSymbolCode() {
		return symbolCode;
	}

	public void setSymbolCode(String symbolCode) {
		this.symbolCode = symbolCode;
	}

	public String getAssetName() {
		return assetName;
	}

	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getMovementType() {
		return movementType;
	}

	public void setMovementType(String movementType) {
		this.movementType = movementType;
	}

	public String getMovementSubType() {
		return movementSubType;
	}

	public void setMovementSubType(String movementSubType) {
		this.movementSubType = movementSubType;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getStdInterestIncome() {
		return stdInterestIncome;
	}

	public void setStdInterestIncome(double stdInterestIncome) {
		this.stdInterestIncome = stdInterestIncome;
	}

	public double getStdDividendIncome() {
		return stdDividendIncome;
	}

	public void setStdDividendIncome(double stdDividendIncome) {
		this.stdDividendIncome = stdDividendIncome;
	}

	public double getStdOtherIncome() {
		return stdOtherIncome;
	}

	public void setStdOtherIncome(double stdOtherIncome) {
		this.stdOtherIncome = stdOtherIncome;
	}

	public double getStdIncomeExpense() {
		return stdIncomeExpense;
	}

	public void setStdIncomeExpense(double stdIncomeExpense) {
		this.stdIncomeExpense = stdIncomeExpense;
	}

	public double getNetIncome() {
		return netIncome;
	}

	public void setNetIncome(double netIncome) {
		this.netIncome = netIncome;
	}

	public double getAusPercentFrankedAmount() {
		return ausPercentFrankedAmount;
	}

	public void setAusPercentFrankedAmount(double ausPercentFrankedAmount) {
		this.ausPercentFrankedAmount = ausPercentFrankedAmount;
	}

	public double getAusDividendFrankedAmount() {
		return ausDividendFrankedAmount;
	}

	public void setAusDividendFrankedAmount(double ausDividendFrankedAmount) {
		this.ausDividendFrankedAmount = ausDividendFrankedAmount;
	}

	public double getAusDividendUnfrankedAmount() {
		return ausDividendUnfrankedAmount;
	}

	public void setAusDividendUnfrankedAmount(double ausDividendUnfrankedAmount) {
		this.ausDividendUnfrankedAmount = ausDividendUnfrankedAmount;
	}

	public double getAusDistributionTaxFreeAmount() {
		return ausDistributionTaxFreeAmount;
	}

	public void setAusDistributionTaxFreeAmount(double ausDistributionTaxFreeAmount) {
		this.ausDistributionTaxFreeAmount = ausDistributionTaxFreeAmount;
	}

	public double getAusDistributionDeferredAmount() {
		return ausDistributionDeferredAmount;
	}

	public void setAusDistributionDeferredAmount(double ausDistributionDeferredAmount) {
		this.ausDistributionDeferredAmount = ausDistributionDeferredAmount;
	}

	public double getAusDistributionOtherAmount() {
		return ausDistributionOtherAmount;
	}

	public void setAusDistributionOtherAmount(double ausDistributionOtherAmount) {
		this.ausDistributionOtherAmount = ausDistributionOtherAmount;
	}

	public double getAusForeignIncomeAmount() {
		return ausForeignIncomeAmount;
	}

	public void setAusForeignIncomeAmount(double ausForeignIncomeAmount) {
		this.ausForeignIncomeAmount = ausForeignIncomeAmount;
	}

	public double getAusCapitalGainAmount() {
		return ausCapitalGainAmount;
	}

	public void setAusCapitalGainAmount(double ausCapitalGainAmount) {
		this.ausCapitalGainAmount = ausCapitalGainAmount;
	}

	public double getAusCapitalDistributionAmount() {
		return ausCapitalDistributionAmount;
	}

	public void setAusCapitalDistributionAmount(double ausCapitalDistributionAmount) {
		this.ausCapitalDistributionAmount = ausCapitalDistributionAmount;
	}

	public double getAusExpensesCredited() {
		return ausExpensesCredited;
	}

	public void setAusExpensesCredited(double ausExpensesCredited) {
		this.ausExpensesCredited = ausExpensesCredited;
	}

	public double getAusTaxWithheldAmount() {
		return ausTaxWithheldAmount;
	}

	public void setAusTaxWithheldAmount(double ausTaxWithheldAmount) {
		this.ausTaxWithheldAmount = ausTaxWithheldAmount;
	}

	public double getTaxCredit() {
		return taxCredit;
	}

	public void setTaxCredit(double taxCredit) {
		this.taxCredit = taxCredit;
	}

	public boolean isTotalRow() {
		return totalRow;
	}

	public void setTotalRow(boolean totalRow) {
		this.totalRow = totalRow;
	}

	public double getDividendUnfrankedOverride() {
		return dividendUnfrankedOverride;
	}

	public void setDividendUnfrankedOverride(double dividendUnfrankedOverride) {
		this.dividendUnfrankedOverride = dividendUnfrankedOverride;
	}

	public double getOtherIncomeOverride() {
		return otherIncomeOverride;
	}

	public void setOtherIncomeOverride(double otherIncomeOverride) {
		this.otherIncomeOverride = otherIncomeOverride;
	}

	public double getTaxWithheldOverride() {
		return taxWithheldOverride;
	}

	public void setTaxWithheldOverride(double taxWithheldOverride) {
		this.taxWithheldOverride = taxWithheldOverride;
	}

	/**
	 * The unfranked part of a dividend, as given by the Australian tax analysis.
	 */
	public double calculateDividendUnfrankedAmount() {
		// Reads the field unchanged; no override or sign change is applied.
		return ausDividendUnfrankedAmount;
	}

	/**
	 * Income with no column of its own in the Australian view: other distributed income, foreign
	 * income, capital gains and capital distributions.
	 */
	public double calculateOtherIncome() {
		// Each call adds the four fields afresh, and fields never set count as 0. For example,
		// 10.0 other, 5.5 foreign, 20.0 capital gain and 0 capital distribution give 35.5.
		return ausDistributionOtherAmount + ausForeignIncomeAmount + ausCapitalGainAmount + ausCapitalDistributionAmount;
	}

	/**
	 * The tax withheld from the payment, as given by the Australian tax analysis.
	 */
	public double calculateTaxWithheld() {
		// Same as calculateDividendUnfrankedAmount: the stored field, with taxWithheldOverride not
		// consulted.
		return ausTaxWithheldAmount;
	}

	/**
	 * The movement sub type, e.g. a special dividend, or an empty string when there is none.
	 */
	public String calculateNote() {
		// Null becomes an empty string so the note can be printed without a null check; any other
		// value, even blank, is returned as is.
		return movementSubType == null ? "" : movementSubType;
	}
}
