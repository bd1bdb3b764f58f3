/*
 * Holds one client-search result as String fields and acts as both the input RowBean and the
 * ReportRowBean that the report reads. Most getters return the stored value unchanged. Quantity
 * and average cost are stored raw and go through the inherited formatting helpers each time they
 * are read.
 */
package com.ralbera.reports.m2crm.client;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.reports.ReportRowBean;

import java.text.DecimalFormat;

public class ClientSearchReportRowBean extends ReportRowBean implements RowBean{
	private String clientId;
	private String searchName;
	private String phoneOne;
	private String townCity;
	private String compliance;
	private String address;
	private String quantity;
	private String avgCostPrice;
	private String id;
	private int index;

	/**
	 * isConsolidatedChild is accepted but not stored; only the formatter and group value reach the
	 * superclass.
	 */
	public ClientSearchReportRowBean(DecimalFormat priceFormatter, boolean isConsolidatedChild, String groupValue) {
		super(priceFormatter, groupValue);
	}
	
	public String getClientId(){
		return clientId;
	}
	
	public void setClientId(String clientID){
		this.clientId=clientID;
	}
	
	public String getSearchName(){
		return searchName;
	}

	public void setSearchName(String searchName){
		this.searchName=searchName;
	}

	public String getPhoneOne(){
		return phoneOne;
	}

	public void setPhoneOne(String phoneOne){
		this.phoneOne=phoneOne;
	}

	public String getTownCity(){
		return townCity;
	}

	public void setTownCity(String townCity){
		this.townCity=townCity;
	}

	public String getCompliance(){
		return compliance;
	}
	
	public void setCompliance(String compliance){
		this.compliance=compliance;
	}

	public String getAddress(){
		return address;
	}

	public void setAddress(String address){
		this.address=address;
	}

	public String getQuantity() {
		// Formatting happens on read, so setQuantity keeps the unformatted text and every call
		// formats it again.
		return formatQuantity(quantity);
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getAvgCostPrice() {
		// As with quantity, the stored text stays raw, and formatAmount is called with a true flag
		// on every read.
		return formatAmount(avgCostPrice, true);
	}

	public void setAvgCostPrice(String avgCostPrice) {
		this.avgCostPrice = avgCostPrice;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

}
