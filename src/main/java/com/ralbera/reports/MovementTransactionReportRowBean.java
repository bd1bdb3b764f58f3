/*
 * Presents one movement row to the transaction report. Text fields pass through unchanged, while
 * the numeric fields go through the formatting helpers inherited from ReportRowBean.
 */
package com.ralbera.reports;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.movements.MovementRowBean;

import java.text.DecimalFormat;

public class MovementTransactionReportRowBean extends ReportRowBean {

	private final MovementRowBean source; 
	
	public MovementTransactionReportRowBean(MovementRowBean source, DecimalFormat priceFormatter, boolean isConsolidatedChild, String groupName){
		super(priceFormatter, groupName);
		this.source = source;
	}

	/**
	 * Gives access to the unformatted server row.
	 */
	public RowBean getSource() {
		return source;
	}
	public String getDate() {
		return source.getDateString();
	}
	public String getMovementType() {
		return source.getMovementType();
	}
	public String getAccount() {
		return source.getAccount();
	}
	/**
	 * The amount uses formatAmountZeroAllowed, while asset cost and cash balance use formatAmount.
	 */
	public String getAmount() {
		return formatAmountZeroAllowed(source.getAmount());
	}
	public String getDescription() {
		return source.getDescription();
	}
	public String getReference() {
		return source.getReference();
	}
	public String getAssetCost() {
		return formatAmount(source.getAssetCost());
	}
	public String getCurrency(){
		return source.getCurrency();
	}
	public String getCashBalance() {
		return formatAmount(source.getCashBalance());
	}
	public String getClient() {
		return source.getClientId();
	}
	/**
	 * Quantity is returned as the server's string, with no formatting.
	 */
	public String getQuantity(){
		return source.getQuantity();
	}
}
