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
public class IncomeRcvdStdViewIntRowBean extends ReportRowBean
{
	private IncomeReceivedRowBean 	source;
	private boolean               	isConsolidatedChild = false;
    protected final DateFormat monthDateFormatter = new SimpleDateFormat("MMM-yyyy");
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
    public IncomeRcvdStdViewIntRowBean(IncomeReceivedRowBean source, DecimalFormat decimalFormat, boolean isConsoliatedChild, String groupName, int groupingType) 
    {
    	super(decimalFormat, groupName);
        this.source = source;
        this.isConsolidatedChild = isConsoliatedChild;
        // There is no isLeaf here. Blanking depends only on isConsolidatedChild and groupingType.
        this.groupingType = groupingType;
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
    	// Child rows and rows without a received date get an empty month.
    	if( !isConsolidatedChild && source.getDateReceived() != null )
    	{
    		try 
    		{
				// Reparses the displayed date string so the month matches the text shown. If
				// parsing fails, the Date value is used.
				return monthDateFormatter.format(dateFormatter.parse(source.getDateReceivedString()));
			} 
    		catch (ParseException e) 
			{
				return monthDateFormatter.format(source.getDateReceived());
			}    		
    	}
    	
    	return "";
    }

    public String getSymbolCode()
    {
    	if( isConsolidatedChild && groupingType == GROUPING_ASSET_ORDER )
    	{
        	return "";
    	}
    	
    	// Top-level rows hide the symbol when grouped by month or account. Child rows hide it when
    	// grouped by asset.
    	if( !isConsolidatedChild && (groupingType == GROUPING_MONTH_ORDER || groupingType == GROUPING_ACCOUNT_ORDER ) )
    	{
    		return "";
    	}

    	return getLeftAlignedText(source.getSymbolCode());
    }
    
    public String getDateReceived()
    {
    	// A top-level row shows its month in month grouping and its date with no grouping; in the
    	// asset and account groupings it is blank.
    	if( !isConsolidatedChild && groupingType == GROUPING_MONTH_ORDER )
    	{
    		return getMonth();
    	}
    	if( !isConsolidatedChild && groupingType != GROUPING_NO_ORDER )
    	{
    		return "";
    	}
    	
    	if( source.getDateReceived() != null )
    	{
    		String result = source.getDateReceivedString();
    		
        	// In month grouping the date is indented two spaces under its parent row.
        	if( groupingType == GROUPING_MONTH_ORDER )
        	{
        		result = "  " + result;
        	}
    		
    		return result;
    	}
    	
    	return "";
    }
    
    public String getAssetName()
    {
    	if( isConsolidatedChild && groupingType == GROUPING_ASSET_ORDER )
    	{
        	return "";
    	}

    	// Same visibility rule as the symbol column.
    	if( !isConsolidatedChild && (groupingType == GROUPING_MONTH_ORDER || groupingType == GROUPING_ACCOUNT_ORDER ) )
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
    	
    	// Top-level rows show the account only in account grouping or with no grouping.
    	if( !isConsolidatedChild && (groupingType == GROUPING_MONTH_ORDER || groupingType == GROUPING_ASSET_ORDER ) )
    	{
    		return "";
    	}
    	
    	// A blank account returns before the currency is appended, so a currency never appears
    	// alone.
    	if( source.getAccount() == null || source.getAccount().trim().length() == 0 )
    	{
    		return "";
    	}
    	
    	String currency = source.getCurrency();
    	// Account "ABC123" with currency "USD" gives "ABC123-USD".
    	if( currency != null && currency.trim().length() > 0 )
    	{
    		currency = "-" + source.getCurrency();
    	}
    	else
    	{
    		currency = "";
    	}
    			
    	return source.getAccount() + currency;
    }

    public String getDividends()
    {
    	return formatAmount(source.getStdDividendIncome()+"");
    }

    public String getInterest()
    {
    	return formatAmount(source.getStdInterestIncome()+"");
    }

    public String getOther()
    {
    	return formatAmount(source.getStdOtherIncome()+"");
    }
    
    public String getExpense()
    {
    	return formatAmount(source.getStdIncomeExpense()+"");
    }
    
    public String getNetIncome()
    {
    	return formatAmount(source.getNetIncome()+"");
    }
    
    public String getAmount()
    {
    	return formatAmount(source.getAmount()+"");
    }

    public String getCurrency()
    {
    	// The currency code is passed through formatAmount like the amount columns.
    	return formatAmount(source.getCurrency()+"");
    }

}
