package com.ralbera.reports;

import ar.com.fdvs.dj.domain.CustomExpression;
import ar.com.fdvs.dj.domain.entities.conditionalStyle.ConditionStyleExpression;

import java.util.Map;

/**
 * This is an implementation of CustomExpression, which can be attached to a column to paint its background 
 * depending on whether the record has a negative or positive value in it. The values are Strings, so a value
 * counts as negative when it contains a minus sign.
 */
public class NegativeStringCondition extends ConditionStyleExpression implements CustomExpression
{
	/**
	 * The parent condition holds only when isRequiresConsolidatedFormatting is true and every other
	 * flag is false.
	 */
	public NegativeStringCondition(boolean isNegativeCondition, boolean includeGroupStyles, boolean isGroupFooterCondition, boolean isGroupHeaderCondition, boolean isRequiresConsolidatedFormatting)
	{
		this.isNegativeCondition = isNegativeCondition;
		this.includeGroupStyles = includeGroupStyles;
		this.isGroupFooterCondition = isGroupFooterCondition;
		this.isGroupHeaderCondition = isGroupHeaderCondition;
		
		this.isRequiresConsolidatedFormatting = isRequiresConsolidatedFormatting;
		
		this.isConsolidatedParentCondition = !this.isGroupFooterCondition && !this.isGroupHeaderCondition 
			&& !this.isNegativeCondition && !this.includeGroupStyles && this.isRequiresConsolidatedFormatting;
	}
	

	/**
	 * Group styles are off here, and both consolidated flags are taken exactly as given.
	 */
	public NegativeStringCondition(boolean isNegativeStyle, boolean isRequiresConsolidatedFormatting, boolean isConsolidatedParentCondition)
	{
		isNegativeCondition = isNegativeStyle;
		includeGroupStyles = false;
		isGroupFooterCondition = false;
		isGroupHeaderCondition = false;
		this.isRequiresConsolidatedFormatting = isRequiresConsolidatedFormatting;
		this.isConsolidatedParentCondition = isConsolidatedParentCondition;
	}

	public Object evaluate(Map fields, Map variables, Map parameters)
	{
		Object value = getCurrentValue();
		
		// Any minus sign anywhere counts as negative. For example, "-12.50" is negative and
		// "12.50" is not. Null is never negative.
		boolean valueIsNegative = value != null && ((String)value).indexOf("-") > -1;
		
		// This is worked out from the flags on each call. It can differ from the
		// isConsolidatedParentCondition field when the three-argument constructor was used.
		boolean consolidatedParentCondition = !isGroupFooterCondition && !isGroupHeaderCondition 
			&& !isNegativeCondition && !includeGroupStyles && isRequiresConsolidatedFormatting;
		
		// The "consolidatedParent" and "expanded" fields must be present Booleans, because
		// unboxing a missing one throws NullPointerException.
		boolean isConsolidatedRow = (Boolean) fields.get("consolidatedParent"); 
		boolean isExpanded = (Boolean) fields.get("expanded");

		if((value + "").startsWith("-13"))
			System.out.println("ANTSYYYY");
			
		// Without group styles, a null value gets no style. Expanded consolidated parents get only
		// the parent style, the parent style holds on no other row, and other rows are styled by
		// sign.
		if(!includeGroupStyles)
		{
			if (value == null)
				return null;
			else if (isRequiresConsolidatedFormatting && isConsolidatedRow && isExpanded)
			{
				//when the 'expanded' check box column formatting is required no personalised styles are painted
				if(isConsolidatedParentCondition)
					return true;
				else
					return false;
			}
			else if (isConsolidatedParentCondition)
				return false;
			else if (isNegativeCondition)
				return valueIsNegative;
			else
				return !valueIsNegative;
		}
		else
		{
			// Grouped styling also needs the "groupTotalRow" and "groupHeaderRow" Boolean fields.
			boolean isGroupTotalRow = (Boolean) fields.get("groupTotalRow");
			boolean isGroupHeaderRow = (Boolean) fields.get("groupHeaderRow"); 
			
			if(consolidatedParentCondition)
			{
				if(isConsolidatedRow && isExpanded)
					return true;
				else
					return false;
			}else
			{
				// A body-row condition never applies to group total rows, group header rows or
				// expanded consolidated parents.
				if(!isGroupFooterCondition && !isGroupHeaderCondition)
				{
					if( (isGroupTotalRow || isGroupHeaderRow))
					{
						return false;
					} else if (isRequiresConsolidatedFormatting && isConsolidatedRow && isExpanded)
					{
						
						return false;
					} else if (isNegativeCondition)
						return valueIsNegative;
					else
						return !valueIsNegative;
				} else if(isGroupFooterCondition)
				{
				
					// A footer condition styles only group total rows, by sign.
					if(isGroupHeaderRow)
						return false;
					else if(isGroupTotalRow)
					{
						if (isNegativeCondition)
							return valueIsNegative;
						else
							return !valueIsNegative;
					}
				} else if(isGroupHeaderCondition)
				{
					
					// A header condition styles only group header rows, by sign.
					if(isGroupTotalRow)
						return false;
					else if(isGroupHeaderRow)
					{
						if (isNegativeCondition)
							return valueIsNegative;
						else
							return !valueIsNegative;
					}
				}
			}
		}
		// Footer and header conditions reach this point on ordinary body rows and never apply to
		// them.
		return false;
	}
	
	public String getClassName(){
		return Boolean.class.getName();
	}

	private final boolean isGroupFooterCondition;
	private final boolean isGroupHeaderCondition;
	private final boolean includeGroupStyles;
	private final boolean isRequiresConsolidatedFormatting;
	private final boolean isConsolidatedParentCondition;
	private final boolean isNegativeCondition;
}
