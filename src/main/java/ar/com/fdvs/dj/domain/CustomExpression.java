/*
 * Contract for an evaluator over field, variable and parameter maps that also names its result
 * class.
 */
package ar.com.fdvs.dj.domain;

import java.util.Map;

public interface CustomExpression {

	public static final String EVAL_METHOD_NAME = "evaluate";
	
	public Object evaluate(Map fields, Map variables, Map parameters);
	public String getClassName();
	
}
