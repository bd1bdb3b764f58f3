/*
 * Holds one name and amount pair; arrays of it make up the charges, breakdowns and otherCharges of
 * the movement beans. amount starts at 0.0 and categoryName at null.
 */
package com.ralbera.m2w.common.movements;

/**
 * One line of a movement's charges or breakdown: the category name and its amount.
 */
public class Breakdown {

	private String categoryName;
	private double amount;

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}
}
