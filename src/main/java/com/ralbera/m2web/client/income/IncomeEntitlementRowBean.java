/*
 * Carries one entitlement as plain fields filled through setters; nothing here computes or checks
 * anything, so values that belong together agree only if the caller sets them that way. Each date
 * is held twice, as a Date and as display text, and each amount in two currencies with the FX rate
 * beside them, all as independent fields. Numeric fields start at 0 and object fields at null
 * until set.
 */
package com.ralbera.m2web.client.income;

import com.ralbera.m2web.client.RowBean;

import java.util.Date;

/**
 * One income entitlement of a holding: its dates, the rate and quantity it is paid on, the amount
 * in the income and valuation currencies, and the Australian franking figures.
 */
public class IncomeEntitlementRowBean implements RowBean {

	private int index;
	/**
	 * The text and the Date below are separate fields; setting one leaves the other as it was, so
	 * a caller changing the date sets both.
	 */
	private String dateEntitledString;
	private Date dateEntitled;
	/**
	 * Paired with datePaid the same way as the entitled date above.
	 */
	private String datePaidString;
	private Date datePaid;
	private String incomeType;
	private String incomeSubType;
	private String symbolCode;
	private String symbolExchange;
	private String assetName;
	private String m2AssetID;
	private String clientId;
	private String holdingAccountShortName;
	/**
	 * A double, so fractional quantities fit; it is not multiplied by the rate anywhere here.
	 */
	private double quantityEntitled;
	/**
	 * The rate type, raw, taxed and unit values and the ready text are five independent fields;
	 * incomeRateFormatted is not built from the numbers, so it falls out of step if only they
	 * change.
	 */
	private String incomeRateType;
	private double incomeRate;
	private double incomeRateTaxed;
	private double incomeRateUnits;
	private String incomeRateFormatted;
	/**
	 * The currency of incomeAmount; valuationCurrency belongs with the ValCcy fields.
	 */
	private String incomeCurrency;
	private double incomeAmount;
	/**
	 * Stored as given; nothing here multiplies incomeAmount by it, so incomeAmountValCcy must be
	 * set on its own.
	 */
	private double fxRate;
	private String valuationCurrency;
	private double incomeAmountValCcy;
	/**
	 * The franking percent, amounts and credits are stored as given; this class fixes no scale for
	 * auFrankedPercent and derives no amount from it.
	 */
	private double auFrankedPercent;
	private double auFrankedAmount;
	private double auFrankedAmountValCcy;
	private double auImputationCredit;
	private double auImputationCreditValCcy;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getDateEntitledString() {
		return dateEntitledString;
	}

	public void setDateEntitledString(String dateEntitledString) {
		this.dateEntitledString = dateEntitledString;
	}

	/**
	 * Hands back the stored Date itself; java.util.Date is mutable, so changing the returned
	 * object changes this row's date.
	 */
	public Date getDateEntitled() {
		return dateEntitled;
	}

	/**
	 * Keeps the caller's Date object, so later changes to it reach this row too.
	 */
	public void setDateEntitled(Date dateEntitled) {
		this.dateEntitled = dateEntitled;
	}

	public String getDatePaidString() {
		return datePaidString;
	}

	public void setDatePaidString(String datePaidString) {
		this.datePaidString = datePaidString;
	}

	/**
	 * Returns the stored object, so the same sharing applies as for getDateEntitled.
	 */
	public Date getDatePaid() {
		return datePaid;
	}

	/**
	 * Keeps the given object itself, as setDateEntitled does.
	 */
	public void setDatePaid(Date datePaid) {
		this.datePaid = datePaid;
	}

	public String getIncomeType() {
		return incomeType;
	}

	public void setIncomeType(String incomeType) {
		this.incomeType = incomeType;
	}

	public String getIncomeSubType() {
		return incomeSubType;
	}

	public void setIncomeSubType(String incomeSubType) {
		this.incomeSubType = incomeSubType;
	}

	public String getSymbolCode() {
		return symbolCode;
	}

	public void setSymbolCode(String symbolCode) {
		this.symbolCode = symbolCode;
	}

	public String getSymbolExchange() {
		return symbolExchange;
	}

	public void setSymbolExchange(String symbolExchange) {
		this.symbolExchange = symbolExchange;
	}

	public String getAssetName() {
		return assetName;
	}

	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	public String getM2AssetID() {
		return m2AssetID;
	}

	public void setM2AssetID(String m2AssetID) {
		this.m2AssetID = m2AssetID;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getHoldingAccountShortName() {
		return holdingAccountShortName;
	}

	public void setHoldingAccountShortName(String holdingAccountShortName) {
		this.holdingAccountShortName = holdingAccountShortName;
	}

	public double getQuantityEntitled() {
		return quantityEntitled;
	}

	public void setQuantityEntitled(double quantityEntitled) {
		this.quantityEntitled = quantityEntitled;
	}

	public String getIncomeRateType() {
		return incomeRateType;
	}

	public void setIncomeRateType(String incomeRateType) {
		this.incomeRateType = incomeRateType;
	}

	public double getIncomeRate() {
		return incomeRate;
	}

	public void setIncomeRate(double incomeRate) {
		this.incomeRate = incomeRate;
	}

	public double getIncomeRateTaxed() {
		return incomeRateTaxed;
	}

	public void setIncomeRateTaxed(double incomeRateTaxed) {
		this.incomeRateTaxed = incomeRateTaxed;
	}

	public double getIncomeRateUnits() {
		return incomeRateUnits;
	}

	public void setIncomeRateUnits(double incomeRateUnits) {
		this.incomeRateUnits = incomeRateUnits;
	}

	public String getIncomeRateFormatted() {
		return incomeRateFormatted;
	}

	public void setIncomeRateFormatted(String incomeRateFormatted) {
		this.incomeRateFormatted = incomeRateFormatted;
	}

	public String getIncomeCurrency() {
		return incomeCurrency;
	}

	public void setIncomeCurrency(String incomeCurrency) {
		this.incomeCurrency = incomeCurrency;
	}

	public double getIncomeAmount() {
		return incomeAmount;
	}

	public void setIncomeAmount(double incomeAmount) {
		this.incomeAmount = incomeAmount;
	}

	public double getFxRate() {
		return fxRate;
	}

	public void setFxRate(double fxRate) {
		this.fxRate = fxRate;
	}

	public String getValuationCurrency() {
		return valuationCurrency;
	}

	public void setValuationCurrency(String valuationCurrency) {
		this.valuationCurrency = valuationCurrency;
	}

	public double getIncomeAmountValCcy() {
		return incomeAmountValCcy;
	}

	public void setIncomeAmountValCcy(double incomeAmountValCcy) {
		this.incomeAmountValCcy = incomeAmountValCcy;
	}

	public double getAuFrankedPercent() {
		return auFrankedPercent;
	}

	public void setAuFrankedPercent(double auFrankedPercent) {
		this.auFrankedPercent = auFrankedPercent;
	}

	public double getAuFrankedAmount() {
		return auFrankedAmount;
	}

	public void setAuFrankedAmount(double auFrankedAmount) {
		this.auFrankedAmount = auFrankedAmount;
	}

	public double getAuFrankedAmountValCcy() {
		return auFrankedAmountValCcy;
	}

	public void setAuFrankedAmountValCcy(double auFrankedAmountValCcy) {
		this.auFrankedAmountValCcy = auFrankedAmountValCcy;
	}

	public double getAuImputationCredit() {
		return auImputationCredit;
	}

	public void setAuImputationCredit(double auImputationCredit) {
		this.auImputationCredit = auImputationCredit;
	}

	public double getAuImputationCreditValCcy() {
		return auImputationCreditValCcy;
	}

	public void setAuImputationCreditValCcy(double auImputationCreditValCcy) {
		this.auImputationCreditValCcy = auImputationCreditValCcy;
	}
}
