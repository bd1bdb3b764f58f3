/*
 * Adds one amount on top of Dividend; grossIncome starts at 0.0, and nothing here reconciles it
 * with netReceived.
 */
package com.ralbera.m2w.common.movements;

/**
 * A dividend with no tax analysis: gross income less other charges.
 */
public class DividendWithoutTaxAnalysis extends Dividend {

	private double grossIncome;

	public double getGrossIncome() {
		return grossIncome;
	}

	public void setGrossIncome(double grossIncome) {
		this.grossIncome = grossIncome;
	}
}
