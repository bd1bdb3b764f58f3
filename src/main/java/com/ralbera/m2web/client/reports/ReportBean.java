/*
 * Collects everything a report build needs into one mutable bean that the caller fills and then
 * passes, with a header bean and a template path, to a report's buildDynamicReport, as the income
 * report tests do. Nothing is validated or derived here: each setter stores the value or reference
 * it is given, and the defaults below apply to any property left unset.
 */
package com.ralbera.m2web.client.reports;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.TableColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * What to print and how: the rows (plain rows, consolidations or groupings), the grand total row
 * and its label, the columns the user chose, titles, the output file, and the look of the table.
 * The defaults give a plain table with a totals line and group totals in the group footer.
 */
public class ReportBean {

	/**
	 * Null until set; setReportData keeps the caller's array itself, so changing that array before
	 * the build changes the rows printed.
	 */
	private RowBean[] reportData;
	/**
	 * The income tests show the total row printed as given rather than summed from reportData: an
	 * unset total amount prints 0.00 even when a row holds a value.
	 */
	private RowBean totalRow;
	/**
	 * Left null in the income tests, whose reports still print their own TOTALS label, so null
	 * does not remove the label there.
	 */
	private String totalText;
	// Sorted in place by index when the report is built.
	private List<TableColumn> tableColumns = new ArrayList<TableColumn>();
	private String reportName;
	private String reportSubHeadingOne;
	private String reportSubHeadingTwo;
	private String reportSubHeadingThree;
	private String username;
	private String timestampString;
	private String reportFileName;
	// DecimalFormat pattern for amounts; null keeps the report's own "#,##0.00".
	private String priceFormatPattern;
	// Six hex digits, with or without a leading '#'; used for cell colour when the decoration
	// asks for borders or a background.
	private String colourScheme = "FFFFFF";
	// CSS-like text, e.g. "border-right:1px solid black;border-bottom:1px solid black"; empty
	// means no borders and no stripes.
	private String decorationStyle = "";
	/**
	 * Classic style, ignorePagination and displaySummaryPageOnly default to false, so a bean made
	 * with new asks for none of them.
	 */
	private boolean reportStyleClassic;
	/**
	 * These two default to true, so a caller wanting no totals line, or group totals outside the
	 * footer, must clear them explicitly.
	 */
	private boolean totalsLine = true;
	private boolean groupTotalsInFooter = true;
	private boolean ignorePagination;
	private boolean displaySummaryPageOnly;
	// Handed to the template as the SUB_REPORT parameter by the management reports.
	private Object subReport;

	public RowBean[] getReportData() {
		return reportData;
	}

	public void setReportData(RowBean[] reportData) {
		this.reportData = reportData;
	}

	public RowBean getTotalRow() {
		return totalRow;
	}

	public void setTotalRow(RowBean totalRow) {
		this.totalRow = totalRow;
	}

	public String getTotalText() {
		return totalText;
	}

	public void setTotalText(String totalText) {
		this.totalText = totalText;
	}

	/**
	 * Returns the live list, not a copy, so callers may add columns to it directly, and the
	 * build's in-place sort reorders this same list.
	 */
	public List<TableColumn> getTableColumns() {
		return tableColumns;
	}

	/**
	 * Replaces the default empty list; passing null leaves getTableColumns returning null rather
	 * than an empty list.
	 */
	public void setTableColumns(List<TableColumn> tableColumns) {
		this.tableColumns = tableColumns;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public String getReportSubHeadingOne() {
		return reportSubHeadingOne;
	}

	public void setReportSubHeadingOne(String reportSubHeadingOne) {
		this.reportSubHeadingOne = reportSubHeadingOne;
	}

	public String getReportSubHeadingTwo() {
		return reportSubHeadingTwo;
	}

	public void setReportSubHeadingTwo(String reportSubHeadingTwo) {
		this.reportSubHeadingTwo = reportSubHeadingTwo;
	}

	public String getReportSubHeadingThree() {
		return reportSubHeadingThree;
	}

	public void setReportSubHeadingThree(String reportSubHeadingThree) {
		this.reportSubHeadingThree = reportSubHeadingThree;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getTimestampString() {
		return timestampString;
	}

	public void setTimestampString(String timestampString) {
		this.timestampString = timestampString;
	}

	public String getReportFileName() {
		return reportFileName;
	}

	public void setReportFileName(String reportFileName) {
		this.reportFileName = reportFileName;
	}

	public String getPriceFormatPattern() {
		return priceFormatPattern;
	}

	public void setPriceFormatPattern(String priceFormatPattern) {
		this.priceFormatPattern = priceFormatPattern;
	}

	public String getColourScheme() {
		return colourScheme;
	}

	public void setColourScheme(String colourScheme) {
		this.colourScheme = colourScheme;
	}

	public String getDecorationStyle() {
		return decorationStyle;
	}

	public void setDecorationStyle(String decorationStyle) {
		this.decorationStyle = decorationStyle;
	}

	public boolean isReportStyleClassic() {
		return reportStyleClassic;
	}

	public void setReportStyleClassic(boolean reportStyleClassic) {
		this.reportStyleClassic = reportStyleClassic;
	}

	public boolean isTotalsLine() {
		return totalsLine;
	}

	public void setTotalsLine(boolean totalsLine) {
		this.totalsLine = totalsLine;
	}

	public boolean isGroupTotalsInFooter() {
		return groupTotalsInFooter;
	}

	public void setGroupTotalsInFooter(boolean groupTotalsInFooter) {
		this.groupTotalsInFooter = groupTotalsInFooter;
	}

	public boolean isIgnorePagination() {
		return ignorePagination;
	}

	public void setIgnorePagination(boolean ignorePagination) {
		this.ignorePagination = ignorePagination;
	}

	public boolean isDisplaySummaryPageOnly() {
		return displaySummaryPageOnly;
	}

	public void setDisplaySummaryPageOnly(boolean displaySummaryPageOnly) {
		this.displaySummaryPageOnly = displaySummaryPageOnly;
	}

	public Object getSubReport() {
		return subReport;
	}

	public void setSubReport(Object subReport) {
		this.subReport = subReport;
	}
}
