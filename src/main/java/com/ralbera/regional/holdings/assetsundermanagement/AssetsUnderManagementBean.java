/*
 * Describes one row of an assets-under-management listing as a plain bean: identifying fields for
 * the asset, a holder count and quantity, a market price with its own currency, and two
 * valuations. Nothing is computed here; every number is stored as given, and a bean built with new
 * reads 0 for each until set. The consolidation subclass adds child rows on top of these fields.
 */
package com.ralbera.regional.holdings.assetsundermanagement;

import com.ralbera.m2web.client.RowBean;

/**
 * One asset's share of the assets under management: how much is held, by how many clients, its
 * value in the base and valuation currencies, and aumPercentage, its fraction of the total (0.125
 * for 12.5%).
 */
public class AssetsUnderManagementBean implements RowBean {

	/**
	 * Row index stored as given; nothing here keeps it unique or in step with the row's position.
	 */
	private int index;
	private String assetHomeExchange;
	private String assetSymbolCode;
	private String assetIsin;
	private String assetName;
	private int numberOfHolders;
	/**
	 * Quantity is a double, so fractional holdings are kept.
	 */
	private double assetQuantity;
	/**
	 * The price is paired with its own currency string and no conversion happens here; the two
	 * valuations are set independently, so neither is derived from quantity times price.
	 */
	private double marketPrice;
	private String marketPriceCurrency;
	private double valuationByBaseCCY;
	private double valuationByValCCY;
	private double aumPercentage;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getAssetHomeExchange() {
		return assetHomeExchange;
	}

	public void setAssetHomeExchange(String assetHomeExchange) {
		this.assetHomeExchange = assetHomeExchange;
	}

	public String getAssetSymbolCode() {
		return assetSymbolCode;
	}

	public void setAssetSymbolCode(String assetSymbolCode) {
		this.assetSymbolCode = assetSymbolCode;
	}

	public String getAssetIsin() {
		return assetIsin;
	}

	public void setAssetIsin(String assetIsin) {
		this.assetIsin = assetIsin;
	}

	public String getAssetName() {
		return assetName;
	}

	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	public int getNumberOfHolders() {
		return numberOfHolders;
	}

	public void setNumberOfHolders(int numberOfHolders) {
		this.numberOfHolders = numberOfHolders;
	}

	public double getAssetQuantity() {
		return assetQuantity;
	}

	public void setAssetQuantity(double assetQuantity) {
		this.assetQuantity = assetQuantity;
	}

	public double getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getMarketPriceCurrency() {
		return marketPriceCurrency;
	}

	public void setMarketPriceCurrency(String marketPriceCurrency) {
		this.marketPriceCurrency = marketPriceCurrency;
	}

	public double getValuationByBaseCCY() {
		return valuationByBaseCCY;
	}

	public void setValuationByBaseCCY(double valuationByBaseCCY) {
		this.valuationByBaseCCY = valuationByBaseCCY;
	}

	public double getValuationByValCCY() {
		return valuationByValCCY;
	}

	public void setValuationByValCCY(double valuationByValCCY) {
		this.valuationByValCCY = valuationByValCCY;
	}

	public double getAumPercentage() {
		return aumPercentage;
	}

	public void setAumPercentage(double aumPercentage) {
		this.aumPercentage = aumPercentage;
	}
}
