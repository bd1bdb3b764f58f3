/*
 * Builds an assets-under-management report on top of ReportBuilder's buildReportMgmtStandard,
 * grouped when the first data row is a grouping bean. buildDynamicReport copies the header text
 * into the report bean and keeps the data rows, total row and subreport in fields.
 * addReportParameters then passes those fields on as SUB_ITEMS, SUB_REPORT, SUB_REPORT_TOTAL_ROW
 * and HIDE_HEADER_FOOTER. getColumnProperty maps each column index to a row-bean property. The
 * group and global total formatters turn that property into a getter name and call it by
 * reflection on an AumByClassificationRowBean.
 */
package com.ralbera.reports.m2crm.management;

import ar.com.fdvs.dj.domain.DJValueFormatter;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.RowGroupingBean;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;
import com.ralbera.regional.holdings.assetsundermanagement.AssetsUnderManagementBean;
import com.ralbera.reports.ReportBuilder;
import com.ralbera.reports.ReportRowBean;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AssetsUnderManagementByClassificationReport extends ReportBuilder {
	
	public AssetsUnderManagementByClassificationReport() {
		super(7);
		setHeaderHeight(13);
	}
	
	
	private boolean isGroupedReport = true;
	
	@Override
	public void addReportParameters(Map params) {
		System.out.println("DBG:ADDING:SUBPARAMS");
		List reportList = Arrays.asList(reportData);
		params.put("SUB_ITEMS",reportList);
		params.put("SUB_REPORT",subreport);
		params.put("SUB_REPORT_TOTAL_ROW",totalRow);
		params.put("HIDE_HEADER_FOOTER",isSummaryOnly);
	}
	
	@Override
	public boolean isGroupedReport() {
		return isGroupedReport;
	}
	@Override
	public boolean reflectExpandedStateOfConsolidatedRows() {
		return true;
	}
	@Override
	public boolean isPrintConsolidatedLinesBold() {
		return true;
	}
	
	
	private RowBean reportData[];
	private RowBean totalRow;
	
	private String valCcyCode = "";
	private boolean isSummaryOnly = false;
	
	private Object subreport;
	@Override
	public String buildDynamicReport(ReportBean reportBean, ReportHeaderBean reportHeader,String headerTemplatePath) throws Exception {
		subreport = reportBean.getSubReport();
		
		reportBean.setTotalText("TOTAL AUM (includes Accrued Income)");
		reportBean.setReportName(reportHeader.getHeaderText());
		reportBean.setReportSubHeadingOne(reportHeader.getSubHeaaderLine1());
		reportBean.setReportSubHeadingTwo(reportHeader.getSubHeaaderLine2());
		reportBean.setReportSubHeadingThree(reportHeader.getSubHeaderLine3());
		
		// Keeps the first three characters of the valuation currency; a value shorter than three
		// characters makes substring throw.
		valCcyCode = reportHeader.getValuationCurrency().substring(0,3);
		
		// Only the first data row decides grouping; an empty data array gives an ungrouped report.
		isGroupedReport = reportBean.getReportData().length > 0 && (reportBean.getReportData()[0] instanceof RowGroupingBean);
		isSummaryOnly = reportBean.isDisplaySummaryPageOnly();
		
		// The real rows and total are saved before the summary-only branch below swaps the bean's
		// data, so the subreport parameters still carry the full data.
		this.reportData = reportBean.getReportData();
		this.totalRow = reportBean.getTotalRow();
		
		
		// For a summary page the main body gets one placeholder row with a blank asset name
		// instead of the real rows.
		if(reportBean.isDisplaySummaryPageOnly()) {
			AssetsUnderManagementBean dummyBean = new AssetsUnderManagementBean();
			dummyBean.setAssetName("");
			reportBean.setReportData(new RowBean[]{dummyBean});	
		}
		
		String result = super.buildReportMgmtStandard(reportBean, reportHeader,headerTemplatePath);
		reportData = null; // Cleanup.
		
		return result;
	}
	
	
	/**
	 * The cast means every row passed here must be an AssetsUnderManagementBean.
	 */
	public ReportRowBean buildReportRow(RowBean bean, DecimalFormat df, String grpName,boolean isConsolidatedChild) {
		return new AumByClassificationRowBean((AssetsUnderManagementBean)bean,df,isConsolidatedChild,grpName);
	}
	
	@Override
	public String getColumnProperty(int index) {
		// Index order is the column order. An index outside 0 to 10 gives "dataError", which has
		// no getter on the row bean, so the reflective total lookups fail and fall back to an
		// empty string.
		switch(index) {
			case 0: return "assetHomeExchange";
			case 1: return "assetSymbolCode";
			case 2: return "assetIsin";
			case 3: return "assetName";
			case 4: return "numberOfHolders";
			case 5: return "assetQuantity";
			case 6: return "marketPrice";
			case 7: return "marketPriceCurrency";
			case 8: return "marketValuation";
			case 9: return "valuationByValCCY";
			case 10: return "aumPercentage";
		};
		return "dataError";
	}
	
	@Override
	public DJValueFormatter getGroupTotalValue(final int column, final DecimalFormat df) {
		return new DJValueFormatter() {
			@Override
			public Object evaluate(Object arg0, Map arg1, Map arg2, Map arg3) {
				System.out.println("DBG:EVAL:ANTS");
				
				// getCurrentGroupIndex gives the position in reportData of the group being
				// totalled, and that entry must be a RowGroupingBean.
				int rowGroupIndex = getCurrentGroupIndex(column);
				RowGroupingBean grpBean = (RowGroupingBean)reportData[rowGroupIndex];
				AssetsUnderManagementBean amBean = (AssetsUnderManagementBean)grpBean.getTotalRow();
				
				System.out.println("DBG:GROUP:"+column+":"+grpBean.getGroupingText()+":"+amBean);
				
				// A group footer is filled only when the group has a total row and more than one
				// row; a single-row group or a missing total gives an empty cell.
				if((amBean!=null) && ((RowGroupingBean)reportData[rowGroupIndex]).getGroupingRows().length > 1) {
					try {
						AumByClassificationRowBean row = new AumByClassificationRowBean(amBean,df,false,
								((RowGroupingBean)reportData[rowGroupIndex]).getGroupingText());
						
						// Column -1 is the group label cell and shows the grouping total text
						// rather than an amount.
						if(column == -1) return grpBean.getGroupingTotalText();
						
						// Look up the row bean getter for this column's property by name
						String methodName = getColumnProperty(column);
						// For example, "valuationByValCCY" becomes "getValuationByValCCY".
						methodName = "get" + methodName.substring(0,1).toUpperCase() + methodName.substring(1);
						
						Method method = row.getClass().getMethod(methodName,null);
						String amount =  (String)method.invoke(row);
						// A null result becomes an empty string, while a blank result becomes a
						// single space.
						if(amount == null) amount = ""; else if(amount.trim().length() == 0) amount = " ";
						
						System.out.println("DBG:GROUP:"+column+":"+((RowGroupingBean)reportData[rowGroupIndex]).getGroupingText()+":"+amount);
						
						return amount;
					} catch(Exception x) {
						x.printStackTrace();
					}
				}
				
				return ""; 
			}
			@Override
			public String getClassName() { return String.class.getName(); }
		};
	}
	
	@Override
	public DJValueFormatter getGlobalTotalValue(final int column, final DecimalFormat df) {
		return new DJValueFormatter() {
			@Override
			public Object evaluate(Object arg0, Map arg1, Map arg2, Map parameters) {
				// The overall total comes from the "total" parameter; without it every cell is
				// empty.
				AssetsUnderManagementBean amBean = (AssetsUnderManagementBean)parameters.get("total");
				if(amBean != null) {
					try {
						// Column 3, the asset name column, shows the "totalText" parameter as the
						// total label.
						if(column == 3) return (String)parameters.get("totalText");
						if(column == -1) return "";
						
						AumByClassificationRowBean row = new AumByClassificationRowBean(amBean,df,false,"");
						
						String methodName = getColumnProperty(column);
						
						// The percentage total is fixed at 100.00%. The price, holders, symbol,
						// exchange, ISIN, market valuation and quantity cells are left blank. So
						// of columns 0 to 10 only 7 (price currency) and 9 (valuation-currency
						// value) reach the reflective lookup.
						if(methodName.equals("aumPercentage")) {
							return "100.00%";
						}
						if(methodName.equals("marketPrice")) {
							return "";
						}
						if(methodName.equals("numberOfHolders")) {
							return "";
						}
						if(methodName.equals("assetSymbolCode")) {
							return "";
						}
						if(methodName.equals("assetHomeExchange")) {
							return "";
						}
						if(methodName.equals("assetIsin")) {
							return "";
						}
						if(methodName.equals("marketValuation")) {
							return "";
						}
						if(methodName.equals("assetQuantity")) {
							return "";
						}
						
						methodName = "get" + methodName.substring(0,1).toUpperCase() + methodName.substring(1);
						
						Method method = row.getClass().getMethod(methodName,null);
						String amount =  (String)method.invoke(row);
						// Here a blank value shows as "0.00" and the label "Totals" is suppressed.
						if(amount == null) amount = ""; else if(amount.trim().length() == 0) amount = "0.00"; else if(amount.equals("Totals")) amount = "";
						return amount;
					} catch(Exception x) {
						x.printStackTrace();
					}
				}
				return "";
			}
			@Override
			public String getClassName() { return String.class.getName(); }
		};
	}
}
