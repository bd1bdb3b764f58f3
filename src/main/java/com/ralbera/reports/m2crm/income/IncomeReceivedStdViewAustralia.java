package com.ralbera.reports.m2crm.income;

import ar.com.fdvs.dj.domain.DJValueFormatter;
import ar.com.fdvs.dj.domain.entities.Subreport;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.income.IncomeReceivedRowBean;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;
import com.ralbera.reports.ReportBuilder;
import com.ralbera.reports.ReportRowBean;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Map;

/**
 * Concrete implementation of the report definition class - deals with sepscifc logic for the
 * report such as the columns names, the formatters for each column and returns 
 * a report RowBean specific to this report.
 */
public class IncomeReceivedStdViewAustralia extends ReportBuilder
{
    /**
     * Passed to every row bean. The values match the GROUPING_* constants there: 0 none, 1 month,
     * 2 asset, 3 account.
     */
    private final int groupingType;
    
    public IncomeReceivedStdViewAustralia(int groupingType)
    {
		super(7);
    	this.groupingType = groupingType;

    	setHeaderHeight(30);
    }
    
    public Subreport getDynamicTitlePageReport()
    {
    	// No title page for this report
    	return null;
    }
    
    public boolean isGroupedReport()
    {
    	return false;
    }
    
	public boolean reflectExpandedStateOfConsolidatedRows()
	{
		return true;
	}

	public boolean isPrintConsolidatedLinesBold()
	{
		return true;
	}
    
    /**
     * Create a dynamic Jasper Report
     * 
     * @param reportBean ReportBean
     * @param reportHeaderBean ReportHeaderBean Report header text and sub headings
     * @param headerTemplatePath String Report header template path
     * 
     * @return Result of the base buildReport call
     * 
     * @throws Exception
     */
    public String buildDynamicReport(ReportBean reportBean, ReportHeaderBean reportHeaderBean, String headerTemplatePath) throws Exception
    {
   	 	reportBean.setTotalText("TOTALS");
   	 	
   	 	// The total row must be an IncomeReceivedRowBean. Flagging it makes the row bean use
   	 	// override values for unfranked dividends, other income and tax withheld.
   	 	IncomeReceivedRowBean row = (IncomeReceivedRowBean) reportBean.getTotalRow();
   	 	row.setTotalRow(true);
   	 	
   	 	// set report name column header etc
	 	reportBean.setReportName( reportHeaderBean.getHeaderText() );
	 	reportBean.setReportSubHeadingOne( reportHeaderBean.getSubHeaaderLine1() );
	 	reportBean.setReportSubHeadingTwo( reportHeaderBean.getSubHeaaderLine2() );
	 	reportBean.setReportSubHeadingThree( reportHeaderBean.getSubHeaderLine3() );
   	 	
	 	System.out.println("DBG:INC:RPT:1:"+reportBean.getReportSubHeadingOne());
	 	System.out.println("DBG:INC:RPT:2:"+reportBean.getReportSubHeadingTwo());

        // Add a dummy transaction if no records are returned
        if (reportBean.getReportData() == null || reportBean.getReportData().length == 0)
        {
            // Every text field is set to empty and the date to null, so the column getters return
            // blank text for this single row.
            IncomeReceivedRowBean trans = new IncomeReceivedRowBean();
            trans.setAccount("");
            trans.setAssetName("");
            trans.setCurrency("");
            trans.setDateReceivedString("");
            trans.setDateReceived(null);
            trans.setMovementType("");
            trans.setMovementSubType("");
            trans.setSymbolCode("");
            trans.setSymbolExchange("");
            // This replaces the total row flagged above, so the placeholder is not marked as a
            // total row.
            reportBean.setTotalRow(trans);

            RowBean[] dummyRowBeans = new RowBean[1];
            dummyRowBeans[0] = trans;
            reportBean.setReportData(dummyRowBeans);

        }
        
        // call the default build report method
        return super.buildReport(reportBean, reportHeaderBean, headerTemplatePath);
    }

	/**
	 * Wraps the source row in the report specific row bean that provides
	 * the show/hide and formatting logic for this report.
	 * 
	 * @param rowBean RowBean Source data
	 * @param decimalFormat DecimalFormat Formatting to apply to the data
	 * @param groupName String
	 * @param isChildConsolidationRow boolean
	 * 
	 * @return ReportRowBean Processed row bean
	 */
	public ReportRowBean buildReportRow(RowBean rowBean, DecimalFormat decimalFormat, String groupName, boolean isChildConsolidationRow)
	{
		// isChildConsolidationRow becomes the row bean's isConsolidatedChild, which drives field
		// blanking.
		return new IncomeRcvdStdViewAusRowBean((IncomeReceivedRowBean) rowBean, decimalFormat, isChildConsolidationRow, groupName, groupingType);
	}
	
	/**
     * 
     * @param columnIndex
     * @return
     */
    public String getColumnProperty(int columnIndex)
    {
        // Index order is column order. Each name resolves to a getter on
        // IncomeRcvdStdViewAusRowBean as "get" plus the capitalised name, e.g. "netIncome" to
        // getNetIncome.
        switch(columnIndex)
        {
        	case 0:	   return "dateReceived";
        	case 1:	   return "symbolCode";
        	case 2:	   return "assetName";
        	case 3:	   return "account";
        	case 4:	   return "note";
        	case 5:	   return "interest";
        	case 6:	   return "ausDividendFrankedAmount";
        	case 7:	   return "ausDividendUnfrankedAmount";
        	case 8:	   return "ausDistributionTaxFreeTaxDeferred";
        	case 9:	   return "otherIncome";
        	case 10:   return "netIncome";
        	case 11:   return "taxWithheld";
        	case 12:   return "imputeCredit";
        		   
			default:   return "dataError";        				
        }            
    }

    public DJValueFormatter getGroupTotalValue(int columnIndex, final DecimalFormat decimalFormat)
    {
    	// Group totals are always blank; only the global totals line shows values.
    	return getEmptyValueFormatter();
    }

    public DJValueFormatter getGlobalTotalValue(int columnIndex, final DecimalFormat decimalFormat)
    {
        return new DJValueFormatter()
        {
            /**
             * @param value Numeric value of total passed in from report
             * @param field field object
             * @param variables
             * @param parameters
             * @return String containing value o display on report
             */
            public Object evaluate(Object value, Map fields, Map variables, Map parameters)
            {
            	// The total row comes from the "total" parameter. Without it every cell on the
            	// totals line is blank.
            	IncomeReceivedRowBean total = (IncomeReceivedRowBean) parameters.get("total");

            	if(total == null)
				{
					return "";
				}
				else
				{
					try
					{
		            	// Index -1 is the label cell and shows totalText, "TOTALS" as set in
		            	// buildDynamicReport.
		            	if( columnIndex == -1 )
		            	{
		            		 String totalsStr = (String) parameters.get("totalText");
		            		 return totalsStr;
		            	}
						
		            	// Wrapped as a top-level, non-child row so the same getters and blanking
		            	// rules apply to the totals line.
		            	IncomeRcvdStdViewAusRowBean tran = new IncomeRcvdStdViewAusRowBean(total, decimalFormat, false, "", groupingType);
		            	
		            	// now call the method on the row bean specified in the column property
		                String property = getColumnProperty(columnIndex);
		                
		                // Skip the following columns
		                if( property.equals("note") )
		                {
		                	// Descriptive columns have no total. These checks cover every text
		                	// property in this report.
		                	return "";
		                }
		                if( property.equals("dateReceived") )
		                {
		                	return "";
		                }
		                if( property.equals("assetName") )
		                {
		                	return "";
		                }
		                if( property.equals("symbolCode") )
		                {
		                	return "";
		                }
		                if( property.equals("account") )
		                {
		                	return "";
		                }
		                
		                // get the get<xxxx> method name for this property in capitals
		                String methodName = "get" + property.substring(0, 1).toUpperCase() + property.substring(1);

		                // get a reference to the method
		                Method m = tran.getClass().getMethod(methodName, null);
		                
		                // call this method to get the value to return 
			            String str = (String) m.invoke(tran);
			            if (str == null)
				        {
				            return "";
				        }
				        else if (str.trim().length() == 0)
				        {
				        	// A blank formatted amount shows as 0.00 on the totals line.
				        	return "0.00";
				        }
				        else if(str.equals("Totals"))
				        {
				        	return "";
				        }
				        else
				        {
				            return str;
				        }
					}
					catch (Exception e)
					{
						// Any cast or reflection failure is printed and the cell falls through to
						// blank.
						e.printStackTrace();
					}					
				}	

				return "";
            }

            /**
             * @return Class name of the formatted value type
             */
            public String getClassName()
            {
                // Every value this formatter returns is a String.
                return String.class.getName();
            }
        };
    }    
}
