package ar.com.fdvs.dj.domain.entities.conditionalStyle;

import ar.com.fdvs.dj.domain.CustomExpression;

import java.util.Map;

/**
 * It is the super-class for Conditional Styles used to evaluate if a Conditional Style should be applied or not.
 * You can extend this class or directly implement the {@link ar.com.fdvs.dj.domain.CustomExpression CustomExpression}
 */
public abstract class ConditionStyleExpression implements CustomExpression {

	protected Object currentValue;

	/**
	 * Stores the cell value before delegating, so evaluate implementations read it through
	 * getCurrentValue; the value stays set until the next call.
	 */
	public Object evaluate(Map fields, Map variables, Map parameters,
			Object currentValue) {
		this.currentValue = currentValue;
		return evaluate(fields, variables, parameters);
	}

	public Object getCurrentValue() {
		return currentValue;
	}

}
