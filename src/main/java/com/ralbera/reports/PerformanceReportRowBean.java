/*
 * Turns a PerformanceRowBean into a ReportRowBean whose string getters feed the report columns by
 * property name. Amounts go through the inherited formatAmount, and text fields are returned as
 * stored. On rows built as consolidated children, asset code and name come back as a single space.
 * A row counts as a consolidated parent when its source is a PerformanceConsolidationBean. The RC
 * getters return the same values as their plain twins under separate property names.
 */
package com.ralbera.reports;

import com.ralbera.m2web.client.performance.PerformanceConsolidationBean;
import com.ralbera.m2web.client.performance.PerformanceRowBean;

import java.text.DecimalFormat;

public class PerformanceReportRowBean extends ReportRowBean {
	
	/**
	 * Must be non-null, since every getter reads from it.
	 */
	private final PerformanceRowBean source;
	
	public PerformanceReportRowBean(PerformanceRowBean source, DecimalFormat priceFormatter, boolean isConsolidatedChild, String groupName){
		super(priceFormatter, groupName);
		this.source = source;
		this.isConsolidatedChild = isConsolidatedChild;
		this.isConsolidatedParent =source instanceof PerformanceConsolidationBean;
	}
	
	private boolean isConsolidatedChild = false;
	/**
	 * False unless setGroupingRow is called, as PerformanceReport does for the blank rows standing
	 * in for RowGroupingBean.
	 */
	private boolean groupingRow = false;
	private final boolean isConsolidatedParent;
	
	public void setGroupingRow(boolean isGrouping){
		this.groupingRow = isGrouping;
	}
	
	public PerformanceRowBean getSource(){
		return source;
	}
	
	public String getHoldingAccountCurrency(){
		return source.getHoldingAccountCurrency();
	}
	
	public String getClient(){
		return source.getClientID();
	}
	
	public String getAssetCode(){
		if (isConsolidatedChild){
			return " "; //this will 'cancel out'
		} else {
			return source.getAssetCode();
		}
	}
	
	public String getAssetCodeExchange(){
		if (isConsolidatedChild){
			return " "; //this will 'cancel out'
		} else {
			// The code and exchange are joined with a colon, so ABC with exchange X gives ABC:X,
			// while a null or empty exchange leaves just ABC.
			String result = source.getAssetCode();
			String code = source.getExchange();
			if (code != null && code.length() > 0){
				result = result + ":" + code;
			}
			return result;
		}
	}
	
	public String getAssetName(){
		if (isConsolidatedChild){
			return " ";
		} else {
			return source.getAssetName();
		}
		
		
	}
	
	public String getOpening(){
		return formatAmount(source.getOpening());
	}
	
	public String getClosing(){
		return formatAmount(source.getClosing());
	}
	
	public String getNetTrading(){
		return formatAmount(source.getNetTrading());
	}
	
	public String getFinancingFee(){	
		return formatAmount(source.getFinancingFee());
 }
	
	public String getWithdrawn(){
		return formatAmount(source.getWithdrawn());
	}
	
	public String getContributed(){
		return formatAmount(source.getContributed());	
	}
	
	public String getIncome(){
		return formatAmount(source.getIncome());
	}
	
	public String getPercentageTotal(){
		return formatAmount(source.getPercentageTotal());
	}
	
	public String getPerformanceReturn(){
		return formatAmount(source.getPerformanceReturn());
	}
	
	public String getAccruedInterest(){
		return formatAmount(source.getAccuredInterest());
	}
	
	public String getInterest(){
		return formatAmount( source.getInterest());
	}
	
	public String getDividends(){
		return formatAmount(source.getDividends());
	}
	
	public String getRealisedPL(){
		return formatAmount(source.getRealisedPL());
	}
	
	public String getUnrealisedPL(){
		return formatAmount(source.getUnrealisedPL());
	}
	
	public String getRawRealisedPL(){
		return formatAmount(source.getRawRealisedPL());
	}
	
	public String getApportRealisedPL(){
		return formatAmount(source.getApportRealisedPL());
	}
	
	public String getFXGainLosses(){
		return formatAmount(source.getForexGainLosses());
	}
	
	@Override
	public boolean isGroupingRow() {
		return groupingRow;
	}
	
	@Override
	public String getGroupName() {
		// Detail rows return an empty name, so the group label shows only on grouping and group
		// total rows.
		if (isGroupingRow() || isGroupTotalRow()){
			return super.getGroupName();
		} else {
			return "";
		}
	}
	
	@Override
	public boolean isConsolidatedParent() {
		return isConsolidatedParent;
	}

	public String getHoldingAccountCurrencyRC(){
		return source.getHoldingAccountCurrency();
	}
	
	public String getClientRC(){
		return source.getClientID();
	}
	
	public String getAssetCodeRC(){
		if (isConsolidatedChild){
			return " "; //this will 'cancel out'
		} else {
			return source.getAssetCode();
		}
	}
	
	public String getAssetCodeExchangeRC(){
		if (isConsolidatedChild){
			return " "; //this will 'cancel out'
		} else {
			// Same joining as getAssetCodeExchange: the exchange is appended after a colon only
			// when it is non-empty.
			String result = source.getAssetCode();
			String code = source.getExchange();
			if (code != null && code.length() > 0){
				result = result + ":" + code;
			}
			return result;
		}
	}
	
	public String getAssetNameRC(){
		if (isConsolidatedChild){
			return " ";
		} else {
			return source.getAssetName();
		}
		
		
	}
	

	public String getPercentageTotalRC(){
		return formatAmount(source.getPercentageTotal());
	}
	
	public String getPerformanceReturnRC(){
		return formatAmount(source.getPerformanceReturn());
	}
	
	
}
