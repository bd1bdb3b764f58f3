/*
 * Turns a UsageStatisticBean into left-aligned display strings, one getter per usage report column
 * property; the consolidated-child flag passed in is not kept.
 */
package com.ralbera.reports.m2crm.usage;

import com.ralbera.reports.ReportRowBean;
import com.ralbera.reports.usage.UsageStatisticBean;

import java.text.DecimalFormat;

public class UsageStatusRowBean extends ReportRowBean {

	private UsageStatisticBean source;

	public UsageStatusRowBean(UsageStatisticBean source, DecimalFormat df,
			boolean isConsolidatedChild, String groupHead) {
		super(df, groupHead);
		this.source = source;
	}

	public String getClientId() {
		return getLeftAlignedText(source.getClientID());
	}

	public String getClientName() {
		String clientName = source.getClientName();
		// Names longer than 74 characters are cut to their first 74.
		if(clientName != null && clientName.length() > 74)
			clientName = clientName.substring(0, 74);
		return getLeftAlignedText(clientName);
	}
	
	public String getExecutiveName() {
		return getLeftAlignedText(source.getExecutiveName());
	}
	
	public String getActivationDate() {
		return getLeftAlignedText(source.getEffectiveDate());
	}
	
	public String getClientType() {
		// Only a sub-type of 1 is shown as Single; every other value, including 0, shows as Family
		// Group.
		if(source.getStatisticSubType2() == 0x0001){
			return getLeftAlignedText("Single");
		}
		
		return getLeftAlignedText("Family Group");
	}
	
	/**
	 * Backs the blank column at index 4 so the property lookup finds a getter.
	 */
	public String getEmptyColumn(){
		
		return getLeftAlignedText("");
	}
}
