/*
 * Holds one client's line in the usage statistics as a plain bean whose fields are stored as
 * given.
 */
package com.ralbera.reports.usage;

import com.ralbera.m2web.client.RowBean;

/**
 * One client in the usage statistics: who the client is, their executive, when they became
 * active, and statisticSubType2, which is 1 for a single client and otherwise a family group.
 */
public class UsageStatisticBean implements RowBean {

	private int index;
	/**
	 * Two client identifiers are kept side by side, clientID as text and clientUid as a long;
	 * nothing here keeps them consistent.
	 */
	private String clientID;
	private long clientUid;
	private String clientName;
	private String executiveName;
	/**
	 * The effective date is held as text, so any date formatting happens before it is set.
	 */
	private String effectiveDate;
	/**
	 * Defaults to 0, which is not 1, so an unset bean counts as a family group rather than a
	 * single client.
	 */
	private int statisticSubType2;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getClientID() {
		return clientID;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	public long getClientUid() {
		return clientUid;
	}

	public void setClientUid(long clientUid) {
		this.clientUid = clientUid;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getExecutiveName() {
		return executiveName;
	}

	public void setExecutiveName(String executiveName) {
		this.executiveName = executiveName;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public int getStatisticSubType2() {
		return statisticSubType2;
	}

	public void setStatisticSubType2(int statisticSubType2) {
		this.statisticSubType2 = statisticSubType2;
	}
}
