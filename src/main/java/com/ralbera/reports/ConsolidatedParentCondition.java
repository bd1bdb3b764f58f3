package com.ralbera.reports;

import ar.com.fdvs.dj.domain.CustomExpression;
import ar.com.fdvs.dj.domain.entities.conditionalStyle.ConditionStyleExpression;

import java.util.Map;

/**
 * 
 * This is a DynamicJasper specific class, it is used together with DynamicJasper to decide when and how the report needs to format the report row in the right style
 * This class is used to help the dynamic report generator, if 
 * a) the row is a normal row, it will do it's normal job
 * b) the row if a parent row, then it means it is using parentStyling configuration
 * 		b1) if the drill down state is collapsed, then don't apply any style to print this
 * 		b2) if the drill down state is expanded
 * 			b2-1) if the columnType == 2 then apply table style if the value is negative
 * 			b2-2) if the columnType == 1 then apply table style if the value is number
 * 
 */
public class ConsolidatedParentCondition extends ConditionStyleExpression implements CustomExpression {
	private final boolean isParentStyle;
	private final int columnType; // 0 -> row matches, 1 -> row matches + isNumber and 2 -> row matches + isNegative 
	
	public ConsolidatedParentCondition(boolean isParentStyle, int columnType) {
		
		this.isParentStyle = isParentStyle;
		this.columnType = columnType;
	}

	public Object evaluate(Map fields, Map variables, Map parameters) {

		// consolidatedParent is unboxed on every row, so it must be non-null; expanded is unboxed
		// only for parent-styled consolidated rows.
		Boolean isConsolidatedRow = ((Boolean) fields.get("consolidatedParent"));
		Boolean isExpanded = ((Boolean) fields.get("expanded"));
		
		boolean isRenderBold = isConsolidatedRow;
		// Concatenation turns a null value into "null", which is neither negative nor a number.
		String sValue = "" + getCurrentValue();
		// Negativity is read from the printed text, so "-0.00" counts as negative.
		boolean valNegative = sValue.startsWith("-");

		// Order matters: a collapsed consolidated row under parent styling gets no style before
		// any column-type test runs.
		if (isParentStyle && isConsolidatedRow && (!isExpanded)){
			return false;
		} else if (isParentStyle && columnType == StyleFactory.NEGATIVE_AMOUNT_STYLE) {
			return isRenderBold && valNegative;
		} else if (isParentStyle && columnType == StyleFactory.POSITIVE_AMOUNT_STYLE){
			return isRenderBold && isNumber(sValue);
		} else if (isParentStyle && columnType == StyleFactory.TEXT_STYLE){
			return isRenderBold;
		} else if (columnType == StyleFactory.NEGATIVE_AMOUNT_STYLE){
			return valNegative;
		} else if (columnType == StyleFactory.POSITIVE_AMOUNT_STYLE){
			return isNumber(sValue);
		} else {
			return true;
		}
	}

	/**
	 * Example: "1,234.5%" parses as 1234.5 and counts as a number, while "12 " with a trailing
	 * space does not.
	 */
	private boolean isNumber(String value) {
		// rule : if it ends with a space - then it is not a number format; commas, percents and apostrophes are ignored
		if (value.endsWith(" "))
			return false;	
		
		String rawValue = value.replaceAll(",", "")
											.replaceAll("%", "")
											.replaceAll("'", "");
		
		try {
			Double.parseDouble(rawValue);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public String getClassName() {
		return Boolean.class.getName();
	}

}
