/*
 * Carries one movement as display-ready text plus the index; nothing is parsed, formatted or
 * checked, so each value appears exactly as the caller set it.
 */
package com.ralbera.m2web.client.movements;

import com.ralbera.m2web.client.RowBean;

/**
 * One cash or asset movement of a holding account as the statement and transaction reports list
 * it. Dates and amounts come already as text.
 */
public class MovementRowBean implements RowBean {

	private int index;
	/**
	 * Text only, with no Date beside it, so ordering rows by date needs the caller to parse this
	 * or to keep the rows in order already.
	 */
	private String dateString;
	private String movementType;
	private String account;
	private String clientId;
	private String description;
	private String reference;
	/**
	 * assetCost, amount, quantity and cashBalance are Strings; summing or comparing them needs
	 * parsing first, and their format is whatever the caller used.
	 */
	private String assetCost;
	private String currency;
	private String amount;
	private String quantity;
	/**
	 * Held per row as given; nothing here derives a running balance from amount.
	 */
	private String cashBalance;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getDateString() {
		return dateString;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}

	public String getMovementType() {
		return movementType;
	}

	public void setMovementType(String movementType) {
		this.movementType = movementType;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getAssetCost() {
		return assetCost;
	}

	public void setAssetCost(String assetCost) {
		this.assetCost = assetCost;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getCashBalance() {
		return cashBalance;
	}

	public void setCashBalance(String cashBalance) {
		this.cashBalance = cashBalance;
	}
}
