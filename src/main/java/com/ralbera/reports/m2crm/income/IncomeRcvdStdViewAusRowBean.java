/*
 * Turns one income-received source row into the text of each report column, for a report that can
 * be grouped by month, asset or account. Each getter picks between a value and a blank from three
 * facts: whether the row is a consolidation parent, whether it is a consolidated child, and the
 * grouping code. A parent shows only the column it is grouped by, and a child leaves that column
 * blank so the value is not printed twice. Amounts go through the inherited formatAmount, and
 * dates are read with the inherited dateFormatter.
 */
package com.ralbera.reports.m2crm.income;

import com.ralbera.m2web.client.income.IncomeReceivedConsolidationBean;
import com.ralbera.m2web.client.income.IncomeReceivedRowBean;
import com.ralbera.reports.ReportRowBean;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Concrete implementaiton of the report row bean - contains the logic
 * to deeturmine what values to return - and whether the fields should
 * be blanked out or show values and how to format the values and specialist
 * formatting logic.
 */
public class IncomeRcvdStdViewAusRowBean extends ReportRowBean
{
	private IncomeReceivedRowBean 	source;
	private boolean               	isConsolidatedChild = false;
	/**
	 * Set once from the source type: false for a consolidation parent and true for any other row.
	 */
	private final boolean 			isLeaf;
    protected final DateFormat monthDateFormatter = new SimpleDateFormat("MMM-yyyy");
    /**
     * Compared against the constants below: 1 is month, 2 is asset and 3 is account grouping.
     */
    private final int groupingType;
    
    private static final int GROUPING_NO_ORDER  	= 0;
    private static final int GROUPING_MONTH_ORDER	= 1;
    private static final int GROUPING_ASSET_ORDER	= 2;
    private static final int GROUPING_ACCOUNT_ORDER	= 3;
	
	/**
     * @param source IncomeReceivedRowBean
	 * @param decimalFormat DecimalFormat
	 * @param isConsoliatedChild Is this row part of another row ie is it a 'child row' of another record. In other words,
	 * is this row to be 'indented'
	 * @param groupName String
	 * @param groupingType int
     */
    public IncomeRcvdStdViewAusRowBean(IncomeReceivedRowBean source, DecimalFormat decimalFormat, boolean isConsoliatedChild, String groupName, int groupingType) 
    {
    	super(decimalFormat, groupName);
        this.source = source;
        this.isConsolidatedChild = isConsoliatedChild;
        this.groupingType = groupingType;
        this.isLeaf = !(source instanceof IncomeReceivedConsolidationBean);
    }
    
    /**
     * True when the source row is a consolidation row
     * 
     * @return boolean
     */
    public boolean isConsolidatedParent()
    {
    	return (source instanceof IncomeReceivedConsolidationBean);
    }
    
    public boolean isExpanded()
    {
    	if( isConsolidatedParent() )
    	{
    		IncomeReceivedConsolidationBean conBean = (IncomeReceivedConsolidationBean) source;
    		return conBean.isExpanded();
    	}
    	
    	return false;
    }    

    
    /**
     * Helper method to generate the month string for this row
	 * 
	 * @return String
     */
    public String getMonth()
    {
    	if( !isConsolidatedChild && source.getDateReceived() != null )
    	{
    		try 
    		{
				// Rebuilds the month from the displayed date string so the month label matches the
				// text shown on child rows.
				return monthDateFormatter.format(dateFormatter.parse(source.getDateReceivedString()));
			} 
    		catch (ParseException e) 
			{
				// If the string cannot be parsed, the month falls back to the stored Date value.
				return monthDateFormatter.format(source.getDateReceived());
			}    		
    	}
    	
    	return "";
    }

    public String getDateReceived()
    {
    	// A top-level row in month grouping is a group heading, so it shows the month in place of
    	// a full date.
    	if( !isConsolidatedChild && groupingType == GROUPING_MONTH_ORDER )
    	{
    		return getMonth();
    	}
    	
    	// Consolidation parents outside month grouping have no single date, so they stay blank.
    	if( source.getDateReceived() != null && (isLeaf || groupingType == GROUPING_MONTH_ORDER) )
    	{
    		String result = source.getDateReceivedString();
    		
        	if( groupingType == GROUPING_MONTH_ORDER )
        	{
        		// The two spaces indent child dates under their month heading.
        		result = "  " + result;
        	}
    		
    		return result;
    	}
    	
    	return "";
    }
    
    public String getClient()
    {
    	return source.getClientId();
    }
    
    public String getSymbolCode()
    {
    	// The asset parent row already shows the symbol, so children of that group leave it blank.
    	if( isConsolidatedChild && groupingType == GROUPING_ASSET_ORDER )
    	{
        	return "";
    	}
    	
    	// A parent grouped by month or account mixes several assets, so it shows no symbol.
    	if( !isLeaf && groupingType != GROUPING_ASSET_ORDER )
    	{
    		return "";
    	}

    	return getLeftAlignedText(source.getSymbolCode());
    }

    public String getAssetName()
    {
    	if( !isLeaf && groupingType != GROUPING_ASSET_ORDER )
    	{
    		return "";
    	}

    	return getLeftAlignedText(source.getAssetName());
    }
    
    public String getAccount()
    {
    	if( isConsolidatedChild && groupingType == GROUPING_ACCOUNT_ORDER )
    	{
        	return "";
    	}
    	
    	// With no account, the currency suffix is skipped too, and the column is blank.
    	if( source.getAccount() == null || source.getAccount().trim().length() == 0 )
    	{
    		return "";
    	}
    	
    	// Checked after the empty-account test, so a parent outside account grouping is blank
    	// either way.
    	if( !isLeaf && groupingType != GROUPING_ACCOUNT_ORDER )
    	{
    		return "";
    	}
    	
    	String currency = source.getCurrency();
    	if( currency != null && currency.trim().length() > 0 )
    	{
    		// Joins account and currency with a dash, so account A1 with currency AUD becomes
    		// A1-AUD.
    		currency = "-" + source.getCurrency();
    	}
    	else
    	{
    		currency = "";
    	}
    			
    	return source.getAccount() + currency;
    }

    public String getNote()
    {
    	return source.calculateNote();
    }
    
    public String getInterest()
    {
    	return formatAmount(source.getStdInterestIncome()+"");
    }

    public String getAusDividendFrankedAmount()
    {
    	return formatAmount(source.getAusDividendFrankedAmount()+"");
    }

    public String getAusDividendUnfrankedAmount()
    {
    	// A totals row uses the stored override, while an ordinary row computes the amount from
    	// its own data.
    	if( source.isTotalRow() )
    	{
    		return formatAmount(""+source.getDividendUnfrankedOverride());
    	}
    	
    	return formatAmount(""+source.calculateDividendUnfrankedAmount());
    }
    
    public String getAusDistributionTaxFreeTaxDeferred()
    {
    	// Tax-free and tax-deferred amounts share one column, so they are added before formatting,
    	// for example 10 + 5 gives 15.
    	return formatAmount(""+(source.getAusDistributionDeferredAmount() + source.getAusDistributionTaxFreeAmount()));
    }
    
    public String getOtherIncome()
    {
    	if( source.isTotalRow() )
    	{
    		// Same split as the unfranked column: a totals row takes its override value.
    		return formatAmount(""+source.getOtherIncomeOverride());
    	}
    	
    	return formatAmount(""+source.calculateOtherIncome());
    }
    
    public String getNetIncome()
    {
    	return formatAmount(source.getNetIncome()+"");
    }

    public String getTaxWithheld()
    {
    	if( source.isTotalRow() )
    	{
    		// Same split again: a totals row shows the stored override, not a computed value.
    		return formatAmount(""+source.getTaxWithheldOverride());
    	}
    	
    	return formatAmount(""+source.calculateTaxWithheld());
    }

    public String getImputeCredit()
    {
    	return formatAmount(source.getTaxCredit()+"");
    }

}
