/*
 * Adapts a PortfolioRowBean into the string properties that report columns read by name,
 * formatting each figure with the inherited helpers. Group total rows keep zero amounts on the
 * summed columns, while ordinary rows show zero as a blank. Consolidation parents are detected
 * from the source type, and consolidated children blank their asset columns. getGainPercentage
 * writes back to the wrapped source.
 */
package com.ralbera.reports;

import com.ralbera.m2web.client.PortfolioConsolidationBean;
import com.ralbera.m2web.client.PortfolioRowBean;

import java.text.DecimalFormat;

public class PortfolioReportRowBean extends ReportRowBean {

	private final PortfolioRowBean source; 
	
	public PortfolioReportRowBean(final PortfolioRowBean source, final DecimalFormat priceFormatter, final boolean isConsolidatedChild, final String groupName) {
		super(priceFormatter, groupName);
		this.source = source;
		this.isConsolidatedChild = isConsolidatedChild;
		// A row is a consolidation parent exactly when its source is a PortfolioConsolidationBean.
		// This flag drives isExpanded and the "multi" account label.
		isConsolidatedParent = (source instanceof PortfolioConsolidationBean) ;
	}

	private boolean isConsolidatedChild = false;

	private boolean groupingRow = false;
	
	public void setGroupingRow(final boolean groupingRow) {
		this.groupingRow = groupingRow;
	}
	
	PortfolioRowBean getSource() {
		return source;
	}
	
	public String getQuantity() {
		return formatQuantity(source.getQuantity());
	}

	public String getAverageCostPrice() {
		return formatAmount(source.getAveragePrice());
	}
	
	public String getMarketPrice() {
		return formatAmount(source.getMarketPrice());
	}

	/**
	 * Market cost, market value, portfolio share, accrued income, gain/loss and gain percentage
	 * pass isGroupTotalRow as bot0Supress. Zeros therefore print as numbers on group total rows
	 * and as a blank elsewhere.
	 */
	public String getMarketCostAmount() {
		return formatAmount(source.getMarketCost(), isGroupTotalRow());
	}

	
	public String getMarketValue() {
		return formatAmount(source.getMarketValue(), isGroupTotalRow());
	}

	public String getPortfolioPercentage() {
		return formatPercent(source.getPortfolioPercentage(), isGroupTotalRow());
	}

	public String getIncomeLast12Months() {
		return formatAmount(source.getPeriodIncome());
	}

	public String getTodayChange(){
		return formatAmount(source.getTodaysChangeValue());
	}
	
	public String getTodayChangePercent(){
		return formatPercent(source.getTodaysChangePercent());
	}
	
	public String getIncomeYieldPercentage() {
		return formatPercent(source.getIncomeYield());
	}

	public String getIncomeRatePerAnnum(){
		return source.getIncomeRatePerAnnum().getFormattedAmount();
	}
	
	public String getAccruedIncome(){
		if (isGroupTotalRow()){
			System.out.println(getGroupName());
		}
		return formatAmount(source.getAccruedInterest(), isGroupTotalRow());
	}
	
	public String getGainLoss() {
		return formatAmount(source.getDifference(), isGroupTotalRow());
	}

	public String getCostAmount() {
		return formatAmount(source.getCost());
	}
	
	public String getGainPercentage(){
		// A "NaN" percentage is replaced with "0" on the source object itself, so later reads of
		// the source also see "0". On a group total row it then prints as a formatted zero
		// percentage.
		if ("NaN".equals(source.getDifferencePercentage())){
			source.setDifferencePercentage("0");
		}
		return formatPercent(source.getDifferencePercentage(), isGroupTotalRow());
	}
	
	public boolean isExpanded(){
		return isConsolidatedParent && source.isExpanded();
	}
	
	/**
	 * Joins the account and currency. For example, a parent with a null account and currency "GBP"
	 * gives "multi-GBP", an ordinary row with account "ISA" gives "ISA-GBP", and a blank
	 * non-parent account gives just "GBP".
	 */
	public String getAccountName() {
		String result = source.getAccountName();
		if (isConsolidatedParent && (result == null || (result.trim().length()==0 && !isExpanded()))){
			result = "multi";
		}
		if (result!=null && result.trim().length()!=0){
			if (source.getCurrencyCode().length()>0){
				result += "-" + source.getCurrencyCode();
			}
		}
		else {
			result = source.getCurrencyCode();
		}
		return result;
	}
	
	private final boolean isConsolidatedParent;
	
	/**
	 * Consolidated child rows show a single space in place of the asset code and name.
	 */
	public String getAssetCode() {
		if(isConsolidatedChild)
			return " ";
		return source.getAssetCode();
	}
	public String getAssetName() {
		if(isConsolidatedChild)
			return " ";
		return source.getAssetName();
	}
	
	public String getCurrency() {
		return source.getCurrencyCode();
	}
	
	public String getClient() {
		return source.getClient();
	}
	
	public boolean isGroupingRow() {
		return groupingRow;
	}
	
	/**
	 * Only grouping and group total rows expose their group name; every other row returns an empty
	 * string.
	 */
	public String getGroupName(){
		if (!(isGroupingRow() || isGroupTotalRow())){
			return "";
		}
		return super.getGroupName();
	}
	
	public boolean isConsolidatedParent(){
		return isConsolidatedParent;
	}
}
