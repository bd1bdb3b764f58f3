/*
 * Adapts an IncomeEntitlementRowBean into string properties for one report row. Getters for
 * numeric values turn the source value into text and pass it through the inherited formatAmount,
 * while text getters return the source value as is. The consolidated-child flag changes only how
 * the entitlement date is shown. isConsolidatedParent and isExpanded report whether the source is
 * a consolidation bean and, if so, its expanded state.
 */
package com.ralbera.reports;

import com.ralbera.m2web.client.income.IncomeEntitlementConsolidationBean;
import com.ralbera.m2web.client.income.IncomeEntitlementRowBean;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class IncomeEntitlementReportRowBean extends ReportRowBean
{

	private IncomeEntitlementRowBean source;
	/**
	 * Set once by the constructor; true keeps the entitlement date string as given, false reduces
	 * it to month and year.
	 */
	private boolean isConsolidatedChild = false;
		
	/**
	 * Pattern of abbreviated month and four-digit year, used only for rows that are not
	 * consolidated children.
	 */
	protected final DateFormat monthDateFormatter = new SimpleDateFormat("MMM-yyyy");
	
	public IncomeEntitlementRowBean getSource ()
	{
		return source;
	}
	
	public IncomeEntitlementReportRowBean(IncomeEntitlementRowBean source, DecimalFormat priceFormatter, boolean isConsolidatedChild, String groupName)
	{
		super(priceFormatter, groupName);
		this.source = source;
		this.isConsolidatedChild = isConsolidatedChild;
	}

	public String getAssetName()
	{
		return source.getAssetName();
	}

	public String getAuFrankedAmount()
	{
		// String concatenation turns the source value into text so that formatAmount can format
		// it.
		return formatAmount(source.getAuFrankedAmount() + "");
	}

	public String getAuFrankedAmountValCcy()
	{
		return formatAmount(source.getAuFrankedAmountValCcy() + "");
	}

	public String getAuFrankedPercent()
	{
		return formatAmount(source.getAuFrankedPercent() + "");
	}

	public String getAuImputationCredit()
	{
		return formatAmount(source.getAuImputationCredit() + "");
	}

	public String getAuImputationCreditValCcy()
	{
		return formatAmount(source.getAuImputationCreditValCcy() + "");
	}

	public String getDateEntitled()
	{
		if (source.getDateEntitled() != null)
		{
			if (isConsolidatedChild)
			{
				return source.getDateEntitledString();
			}
			else
			{
				try
				{
					// Reparses the date string with the inherited dateFormatter and reformats it
					// as month and year.
					return monthDateFormatter.format(dateFormatter.parse(source.getDateEntitledString()));
				}
				catch (ParseException e)
				{
					// If the string does not parse, the Date value itself is formatted instead, so
					// the column still shows a month.
					return monthDateFormatter.format(source.getDateEntitled());
				}
			}
		}
		else
		{
			// A missing entitlement date shows as empty text, in both child and non-child rows.
			return "";
		}
	}

	public String getDatePaid()
	{
		if (source.getDatePaid() != null)
		{
			// The paid date is always the source's own string, whether or not the row is a
			// consolidated child.
			return source.getDatePaidString();
		}
		else
		{
			return "";
		}
	}

	public String getFxRate()
	{
		return formatAmount(source.getFxRate() + "");
	}

	public String getHoldingAccount()
	{
		return source.getHoldingAccountShortName();
	}

	public String getIncomeAmount()
	{
		return formatAmount(source.getIncomeAmount() + "");
	}

	public String getIncomeAmountValCcy()
	{
		return formatAmount(source.getIncomeAmountValCcy() + "");
	}

	public String getIncomeCurrency()
	{
		return source.getIncomeCurrency();
	}

	public String getIncomeRate()
	{
		return formatAmount(source.getIncomeRate() + "");
	}

	public String getIncomeRateFormatted()
	{
		return source.getIncomeRateFormatted();
	}

	public String getIncomeRateTaxed()
	{
		return formatAmount(source.getIncomeRateTaxed() + "");
	}

	public String getIncomeRateType()
	{
		return source.getIncomeRateType();
	}

	public String getIncomeRateUnits()
	{
		return formatAmount(source.getIncomeRateUnits() + "");
	}

	public String getIncomeSubType()
	{
		return source.getIncomeSubType();
	}

	public String getIncomeType()
	{
		return source.getIncomeType();
	}

	public String getM2AssetID()
	{
		return source.getM2AssetID();
	}

	public String getQuantityEntitled()
	{
		return formatAmount(source.getQuantityEntitled() + "");
	}

	public String getSymbolCode()
	{
		// Returns the same value as getSymbolExchange.
		return source.getSymbolExchange();
	}

	public String getSymbolExchange()
	{
		return source.getSymbolExchange();
	}

	public String getValuationCurrency()
	{
		return source.getValuationCurrency();
	}

	public String getClient()
	{
		return source.getClientId();
	}
			
	/**
	 * Its property name matches the consolidatedParent field that ConsolidatedParentCondition
	 * reads to pick a row style.
	 */
	public boolean isConsolidatedParent()
	{
		return source instanceof IncomeEntitlementConsolidationBean;
	}
	
	public boolean isExpanded()
	{
		// The cast is reached only after the instanceof check passes, and every other row reports
		// false.
		return isConsolidatedParent()?((IncomeEntitlementConsolidationBean) source).isExpanded():false;
	}
}
