/*
 * Holds the one switch a performance search takes, whether time-weighted return is wanted; it
 * stays false until set.
 */
package com.ralbera.m2web.client.performance;

/**
 * The options a performance report was asked for.
 */
public class PerformanceSearchRequest {

	private boolean timeWeightedReturn;

	public boolean isTimeWeightedReturn() {
		return timeWeightedReturn;
	}

	public void setTimeWeightedReturn(boolean timeWeightedReturn) {
		this.timeWeightedReturn = timeWeightedReturn;
	}
}
