/*
 * Adapts an AssetsUnderManagementBean into display strings, with one getter per report column
 * property so the report's reflective lookup by name finds them. Text fields are left-aligned.
 * Numbers are turned into strings by concatenation before the inherited quantity, amount or
 * percent formatting.
 */
package com.ralbera.reports.m2crm.management;

import com.ralbera.regional.holdings.assetsundermanagement.AssetsUnderManagementBean;
import com.ralbera.regional.holdings.assetsundermanagement.AssetsUnderManagementConsolidationBean;
import com.ralbera.reports.ReportRowBean;

import java.text.DecimalFormat;

public class AumByClassificationRowBean extends ReportRowBean {
	private AssetsUnderManagementBean source;
	private boolean isConsolidatedChild = false;
	
	public AumByClassificationRowBean(AssetsUnderManagementBean source,DecimalFormat df,boolean isConsolidatedChild,String groupHead) {
		super(df,groupHead);
		this.source = source;
		this.isConsolidatedChild = isConsolidatedChild;
	}
	
	@Override
	public boolean isConsolidatedParent() {
		// A plain bean is never a consolidated parent.
		return (source instanceof AssetsUnderManagementConsolidationBean);
	}
	@Override
	public boolean isExpanded() {
		// The instanceof check runs first, so the cast is only reached for consolidation beans.
		return isConsolidatedParent() && ((AssetsUnderManagementConsolidationBean)source).isExpanded();
	}

	public String getAssetHomeExchange() {
		return getLeftAlignedText(source.getAssetHomeExchange());
	}

	public String getAssetSymbolCode() {
		return getLeftAlignedText(source.getAssetSymbolCode());
	}
	
	public String getAssetIsin() {
		return getLeftAlignedText(source.getAssetIsin());
	}
	
	public String getAssetName() {
		return getLeftAlignedText(source.getAssetName());
	}

	public String getNumberOfHolders() {
		return formatQuantity(""+source.getNumberOfHolders());
	}
	
	public String getAssetQuantity() {
		return formatQuantity(""+source.getAssetQuantity());
	}

	public String getMarketPriceCurrency() {
		return source.getMarketPriceCurrency();
	}
	
	public String getMarketPrice() {
		return formatAmount(""+source.getMarketPrice());
	}

	public String getMarketValuation() {
		// The market valuation column shows the base-currency valuation, not the
		// valuation-currency one.
		return formatAmount(""+source.getValuationByBaseCCY());
	}

	public String getValuationByValCCY() {
		return formatAmount(""+source.getValuationByValCCY());
	}
	
	public String getAumPercentage() {
		// The stored share is scaled by 100 before formatting; for example, 0.125 becomes "12.5".
		return formatPercent(""+(source.getAumPercentage()*100.0));
	}
	
}
