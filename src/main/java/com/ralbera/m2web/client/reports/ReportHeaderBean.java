/*
 * Holds the text and switches for a report's title block and page furniture as a plain mutable
 * bean that the caller fills and passes to a report build next to the ReportBean. Every string
 * starts null and is stored as given, so a template sees exactly what was set; the only default
 * other than null or false is the bold heading flag. In the income tests the first two sub-heading
 * lines and the client name set here are found in the written PDF.
 */
package com.ralbera.m2web.client.reports;

/**
 * The title block and page furniture of a report: heading and sub-heading lines, client, adviser
 * and address details, valuation currency, logos, footer, disclaimer and trailer texts, and a few
 * switches the templates read.
 */
public class ReportHeaderBean {

	private String headerText;
	/**
	 * The first two sub-heading properties are spelled subHeaaderLine1 and subHeaaderLine2 while
	 * the third is subHeaderLine3; their accessors keep these spellings, so callers must use
	 * setSubHeaaderLine1 as written.
	 */
	private String subHeaaderLine1;
	private String subHeaaderLine2;
	private String subHeaderLine3;
	private String clientName;
	private String clientIdentifier;
	private String advisorName;
	/**
	 * Address details are one string; any line breaks or layout within it are left to the caller.
	 */
	private String addressDetails;
	private String valuationCurrency;
	private String reportCriteria;
	/**
	 * Both logo fields hold paths as strings; nothing here checks that a file exists at either
	 * path.
	 */
	private String logoImagePath;
	private String logoImagePathSecondary;
	/**
	 * Footer, disclaimer and trailer texts are independent strings, so leaving one null does not
	 * affect the others.
	 */
	private String footerText;
	private String disclaimer;
	private String trailerMessage;
	// Bold column headings and totals text, as the report builder does by default.
	private boolean boldTableHeaderText = true;
	/**
	 * packageReport and annualized default to false, and reportHeaderSection to null, so a freshly
	 * built header asks for none of them.
	 */
	private boolean packageReport;
	private String reportHeaderSection;
	private boolean annualized;

	public String getHeaderText() {
		return headerText;
	}

	public void setHeaderText(String headerText) {
		this.headerText = headerText;
	}

	public String getSubHeaaderLine1() {
		return subHeaaderLine1;
	}

	public void setSubHeaaderLine1(String subHeaaderLine1) {
		this.subHeaaderLine1 = subHeaaderLine1;
	}

	public String getSubHeaaderLine2() {
		return subHeaaderLine2;
	}

	public void setSubHeaaderLine2(String subHeaaderLine2) {
		this.subHeaaderLine2 = subHeaaderLine2;
	}

	public String getSubHeaderLine3() {
		return subHeaderLine3;
	}

	public void setSubHeaderLine3(String subHeaderLine3) {
		this.subHeaderLine3 = subHeaderLine3;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getClientIdentifier() {
		return clientIdentifier;
	}

	public void setClientIdentifier(String clientIdentifier) {
		this.clientIdentifier = clientIdentifier;
	}

	public String getAdvisorName() {
		return advisorName;
	}

	public void setAdvisorName(String advisorName) {
		this.advisorName = advisorName;
	}

	public String getAddressDetails() {
		return addressDetails;
	}

	public void setAddressDetails(String addressDetails) {
		this.addressDetails = addressDetails;
	}

	public String getValuationCurrency() {
		return valuationCurrency;
	}

	public void setValuationCurrency(String valuationCurrency) {
		this.valuationCurrency = valuationCurrency;
	}

	public String getReportCriteria() {
		return reportCriteria;
	}

	public void setReportCriteria(String reportCriteria) {
		this.reportCriteria = reportCriteria;
	}

	public String getLogoImagePath() {
		return logoImagePath;
	}

	public void setLogoImagePath(String logoImagePath) {
		this.logoImagePath = logoImagePath;
	}

	public String getLogoImagePathSecondary() {
		return logoImagePathSecondary;
	}

	public void setLogoImagePathSecondary(String logoImagePathSecondary) {
		this.logoImagePathSecondary = logoImagePathSecondary;
	}

	public String getFooterText() {
		return footerText;
	}

	public void setFooterText(String footerText) {
		this.footerText = footerText;
	}

	public String getDisclaimer() {
		return disclaimer;
	}

	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}

	public String getTrailerMessage() {
		return trailerMessage;
	}

	public void setTrailerMessage(String trailerMessage) {
		this.trailerMessage = trailerMessage;
	}

	public boolean isBoldTableHeaderText() {
		return boldTableHeaderText;
	}

	public void setBoldTableHeaderText(boolean boldTableHeaderText) {
		this.boldTableHeaderText = boldTableHeaderText;
	}

	public boolean isPackageReport() {
		return packageReport;
	}

	public void setPackageReport(boolean packageReport) {
		this.packageReport = packageReport;
	}

	public String getReportHeaderSection() {
		return reportHeaderSection;
	}

	public void setReportHeaderSection(String reportHeaderSection) {
		this.reportHeaderSection = reportHeaderSection;
	}

	public boolean isAnnualized() {
		return annualized;
	}

	public void setAnnualized(boolean annualized) {
		this.annualized = annualized;
	}
}
