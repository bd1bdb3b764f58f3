/*
 * Column with a String-typed property and an empty title. Its text expression is the quoted title
 * and its value class is String, while the group variable name, initial expression and variable
 * class queries all return null.
 */
package ar.com.fdvs.dj.domain.entities.columns;

import ar.com.fdvs.dj.domain.ColumnProperty;
import ar.com.fdvs.dj.domain.DJCalculation;

public class GlobalGroupColumn extends PropertyColumn {

	public GlobalGroupColumn() {
		ColumnProperty columnProperty = new ColumnProperty("",String.class.getName());
		
		setTitle("");
		setColumnProperty(columnProperty);
	}

	/**
	 * The name becomes the column property name, where the no-argument form uses an empty one.
	 */
	public GlobalGroupColumn(String name) {
		ColumnProperty columnProperty = new ColumnProperty(name,String.class.getName());
		
		setTitle("");
		setColumnProperty(columnProperty);
	}

	public String getGroupVariableName(String type, String columnToGroupByProperty) {
		return null;
	}

	public String getInitialExpression(DJCalculation op) {
		return null;
	}

	/**
	 * Wraps the title in double quotes so the expression reads as a string literal; the default
	 * empty title gives a pair of quotes.
	 */
	public String getTextForExpression() {
		return "\"" + getTitle() + "\"";
	}

	public String getValueClassNameForExpression() {
		return String.class.getName();
	}

	public String getVariableClassName(DJCalculation op) {
		return null;
	}

}
