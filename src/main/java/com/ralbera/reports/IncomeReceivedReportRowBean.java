/*
 * Adapts one income-received row from the server to the text the report prints. Text fields pass
 * straight through from the wrapped row, and each numeric amount is turned into text and then run
 * through the inherited formatAmount. The date is printed as a month and year, unless the row is a
 * child of a consolidated row, in which case the server's own date string is kept. Whether the row
 * counts as a consolidated parent, and whether it is expanded, depends only on the runtime type of
 * the wrapped row.
 */
package com.ralbera.reports;

import com.ralbera.m2web.client.income.IncomeReceivedConsolidationBean;
import com.ralbera.m2web.client.income.IncomeReceivedRowBean;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class IncomeReceivedReportRowBean extends ReportRowBean {

	/**
	 * Every getter reads from this row, and nothing in this class reassigns it after construction.
	 */
	private IncomeReceivedRowBean source; 
	
	/**
	 * Chooses between the raw date string and the month-year form in getDateReceived.
	 */
	private boolean isConsolidatedChild = false;
	
	/**
	 * Prints a month abbreviation followed by a four-digit year. Each row bean has its own
	 * instance.
	 */
	protected final DateFormat monthDateFormatter = new SimpleDateFormat("MMM-yyyy");

	
	/**
	 * The price formatter and group name go to the parent class, which supplies formatAmount and
	 * dateFormatter.
	 */
	public IncomeReceivedReportRowBean(IncomeReceivedRowBean source, DecimalFormat priceFormatter, boolean isConsolidatedChild, String groupName){
		super(priceFormatter, groupName);
		this.source = source;
		this.isConsolidatedChild = isConsolidatedChild;
	}

	/*
	 * The getter methods relay the requests to the row data that came
	 * from the server, formatting amounts as strings where necessary.
	 */
	
	public String getAssetName(){
		return source.getAssetName();
	}

	public String getAusCapitalDistributionAmount() {
		// Concatenating with "" turns the numeric value into a string before it is formatted. All
		// the amount getters below use the same pattern.
		return formatAmount(source.getAusCapitalDistributionAmount() + "");
	}

	public String getAccount(){
		return source.getAccount();
	}
	
	public String getAmount() {
		return formatAmount(source.getAmount() + "");
	}
	
	public String getCurrency() {
		return source.getCurrency();
	}
	
	public String getAusCapitalGainAmount(){
		return formatAmount(source.getAusCapitalGainAmount() + "");
	}
	
	public String getAusDistributionDeferredAmount(){
		return formatAmount(source.getAusDistributionDeferredAmount() + "");
	}
	
	public String getAusDistributionOtherAmount(){
		return formatAmount(source.getAusDistributionOtherAmount() + "");
	}
	
	public String getAusDistributionTaxFreeAmount(){
		return formatAmount(source.getAusDistributionTaxFreeAmount() + "");
	}
	
	public String getAusDividendFrankedAmount(){
		return formatAmount(source.getAusDividendFrankedAmount() + "");
	}
	
	public String getAusDividendUnfrankedAmount(){
		return formatAmount(source.getAusDividendUnfrankedAmount() + "");
	}
	
	public String getAusExpensesCredited(){
		return formatAmount(source.getAusExpensesCredited() + "");
	}
	
	public String getAusForeignIncomeAmount(){
		return formatAmount(source.getAusForeignIncomeAmount() + "");
	}
	
	public String getAusPercentFrankedAmount(){
		return formatAmount(source.getAusPercentFrankedAmount() + "");
	}
	
	public String getAusTaxWithheldAmount(){
		return formatAmount(source.getAusTaxWithheldAmount() + "");
	}
	
	/**
	 * A missing date gives an empty cell, whatever the consolidation state.
	 */
	public String getDateReceived(){
		if (source.getDateReceived() != null) {
			if(isConsolidatedChild){
				 return source.getDateReceivedString();
			}else{
				try
				{
					// The server's date string is parsed with the inherited dateFormatter, so that
					// the month-year text follows the day the server printed.
					return monthDateFormatter.format(dateFormatter.parse(source.getDateReceivedString()));
				}catch (ParseException pe)
				{
					// If that string does not match dateFormatter, the Date object is formatted
					// directly instead.
					return monthDateFormatter.format(source.getDateReceived());
				}
			}
		}
		return "";
	}
	
	public String getNetIncome(){
		return formatAmount(source.getNetIncome() + "");
	}
	
	public String getStdDividendIncome(){
		return formatAmount(source.getStdDividendIncome() + "");
	}
	
	public String getStdIncomeExpense(){
		return formatAmount(source.getStdIncomeExpense() + "");
	}
	
	public String getStdInterestIncome(){
		return formatAmount(source.getStdInterestIncome() + "");
	}
	public String getStdOtherIncome(){
		return formatAmount(source.getStdOtherIncome() + "");
	}
	
	public String getSymbolCode(){
		return source.getSymbolCode();
	}
	
	public String getSymbolExchange(){
		return source.getSymbolExchange();
	}
	
	public String getTaxCredit(){
		return formatAmount(source.getTaxCredit() + "");
	}

	@Override
	public boolean isConsolidatedParent() {
		// Consolidation bean rows count as parents, and every other row counts as an ordinary row.
		return source instanceof IncomeReceivedConsolidationBean;
	}
	
	@Override
	public boolean isExpanded() {
		// The cast runs only after the type check, so a row that is not a parent is never
		// expanded.
		return isConsolidatedParent() ? ((IncomeReceivedConsolidationBean)source).isExpanded() : false;
	}
}
