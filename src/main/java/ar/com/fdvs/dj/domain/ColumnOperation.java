/*
 * Fixed column operations, each holding its operator symbol; the private constructor lets only
 * this class create instances.
 */
package ar.com.fdvs.dj.domain;

public class ColumnOperation {

	public static ColumnOperation SUM =  new ColumnOperation("+");
	public static ColumnOperation SUBSTRACT =  new ColumnOperation("-");
	
	private String value;


	
	private ColumnOperation(String value){
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
