/*
 * Carries a performance search's two results as separately settable references; both start null,
 * so a reader must allow for either being absent when only one was filled.
 */
package com.ralbera.m2web.client.performance;

/**
 * What a performance search returns for the report: the portfolio summary and its return
 * figures.
 */
public class PerformanceSearchResults {

	private PerformanceSummary performanceSummary;
	private PerformanceReturn performanceReturn;

	public PerformanceSummary getPerformanceSummary() {
		return performanceSummary;
	}

	public void setPerformanceSummary(PerformanceSummary performanceSummary) {
		this.performanceSummary = performanceSummary;
	}

	public PerformanceReturn getPerformanceReturn() {
		return performanceReturn;
	}

	public void setPerformanceReturn(PerformanceReturn performanceReturn) {
		this.performanceReturn = performanceReturn;
	}
}
