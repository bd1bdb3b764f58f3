package com.ralbera.reports;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.movements.MovementRowBean;

import java.text.DecimalFormat;

/**
 * This represents a decorator class that relays the main calls
 * to the class containing all the data.
 */
public class MovementReportRowBean extends ReportRowBean
{
	private final MovementRowBean source; 
	
	
	public MovementReportRowBean(MovementRowBean source, DecimalFormat priceFormatter, boolean isConsolidatedChild, String groupName)
	{
		super(priceFormatter, groupName);
		this.source = source;
		this.isConsolidatedChild = isConsolidatedChild;
	}

	/*
	 * The getter methods relay the requests to the row data that came
	 * from the server, formatting amounts as strings where necessary.
	 */	
	public RowBean getSource()
	{
		// Gives access to the wrapped MovementRowBean itself.
		return source;
	}
	public String getDate()
	{
		return source.getDateString();
	}
	public String getReference()
	{
		return source.getReference();
	}
	public String getMovementType()
	{
		return source.getMovementType();
	}
	public String getDescription()
	{
		return source.getDescription();
	}
	public String getAmount()
	{
		// Amount and cash balance go through formatAmountZeroAllowed rather than formatAmount.
		return formatAmountZeroAllowed(source.getAmount());
	}
	
	public String getCashBalance()
	{
		return formatAmountZeroAllowed(source.getCashBalance());
	}
	
	public String getClient()
	{
		// The client column shows the client id.
		return source.getClientId();
	}
	
	/**
	 * The constructor assignment runs after this initializer, so the value passed in always wins.
	 */
	private boolean isConsolidatedChild = false;
	
}
