/*
 * Conditional-style test that compares the current numeric value with optional bounds. The
 * constructor picks a mode once from which bounds are non-null: below min, within min inclusive to
 * max exclusive, or at or above max.
 */
package ar.com.fdvs.dj.domain.entities.conditionalStyle;

import ar.com.fdvs.dj.domain.CustomExpression;

import java.util.Map;

public class StatusLightCondition extends ConditionStyleExpression implements CustomExpression {

	private Double min;
	private Double max;
	private int mode = 0;

	public StatusLightCondition(Double min, Double max) {
		this.min = min;
		this.max = max;
		
		if (min != null && max == null) {
			// < min
			this.mode = 0;
		}else if (min != null && max != null) {
			// min <= value < max
			this.mode = 1;			
		}else if (min == null && max != null) {
			// >= max
			this.mode = 2;			
		}
		
		
	}

	/**
	 * Null current value gives null; otherwise the value is cast to Number. For example, min 10,
	 * max 20 and value 15 give true in mode 1, and value 20 gives false.
	 */
	public Object evaluate(Map fields, Map variables, Map parameters) {
		Object value = getCurrentValue();
		if (value == null)
			return null;
		
		Number n = ((Number) value);
		
		if (mode == 0) {
			// <min
			return (min > n.doubleValue());
		}else if (mode == 1) {
			// min<= value < max
			return (min <= n.doubleValue() && max > n.doubleValue());
		}else {
			// >= max
			return (max <= n.doubleValue());
		}
		

	}

	public String getClassName() {
		return Boolean.class.getName();
	}

}
