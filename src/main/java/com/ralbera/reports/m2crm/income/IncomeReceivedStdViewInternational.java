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
public class IncomeReceivedStdViewInternational extends ReportBuilder
{
    /**
     * Passed to every row bean. The values match the GROUPING_* constants there.
     */
    private final int groupingType;
    
    public Subreport getDynamicTitlePageReport()
    {
    	// No title page for this report
    	return null;
    }
    
    public IncomeReceivedStdViewInternational(int groupingType)
    {
		super(7);

		this.groupingType = groupingType;

		setHeaderHeight(30);		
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
   	 	// The total row must be an IncomeReceivedRowBean and is flagged as the total before
   	 	// building.
   	 	IncomeReceivedRowBean row = (IncomeReceivedRowBean) reportBean.getTotalRow();
   	 	row.setTotalRow(true);
   	 	
   	 	// set report name column header etc
	 	reportBean.setReportName( reportHeaderBean.getHeaderText() );
	 	reportBean.setReportSubHeadingOne( reportHeaderBean.getSubHeaaderLine1() );
	 	reportBean.setReportSubHeadingTwo( reportHeaderBean.getSubHeaaderLine2() );
	 	// Unlike the Australian report, empty data goes to the base build unchanged, with no
	 	// placeholder row.
	 	reportBean.setReportSubHeadingThree( reportHeaderBean.getSubHeaderLine3() );

        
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
		return new IncomeRcvdStdViewIntRowBean((IncomeReceivedRowBean) rowBean, decimalFormat, isChildConsolidationRow, groupName, groupingType);
	}
	    /**
     * 
     * @param columnIndex
     * @return
     */
    public String getColumnProperty(int columnIndex)
    {
        // Index order is column order; the symbol comes before the date here. Each name resolves
        // to a getter as "get" plus the capitalised name.
        switch(columnIndex)
        {
        	case 0:	   return "symbolCode";
        	case 1:	   return "dateReceived";
        	case 2:	   return "assetName";
        	case 3:	   return "account";
        	case 4:	   return "dividends";
        	case 5:	   return "interest";
        	case 6:	   return "other";
        	case 7:	   return "expense";
        	case 8:	   return "netIncome";
        	case 9:	   return "amount";
        	case 10:   return "currency";
        		   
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
            	// The total row comes from the "total" parameter. Without it every totals cell is
            	// blank.
            	IncomeReceivedRowBean total = (IncomeReceivedRowBean) parameters.get("total");

            	if(total == null)
				{
					return "";
				}
				else
				{
					try
					{
		            	// Index -1 is the label cell and shows totalText.
		            	if( columnIndex == -1 )
		            	{
		            		 String totalsStr = (String) parameters.get("totalText");
		            		 return totalsStr;
		            	}
						
		            	// Wrapped as a top-level, non-child row so the normal getters serve the
		            	// totals line.
		            	IncomeRcvdStdViewIntRowBean tran = new IncomeRcvdStdViewIntRowBean(total, decimalFormat, false, "", groupingType);
		            	
		            	// now call the method on the row bean specified in the column property
		                String property = getColumnProperty(columnIndex);
		                
		                // Skip the following columns
		                if( property.equals("note") )
		                {
		                	// Descriptive columns have no total and stay blank.
		                	return "";
		                }
		                if( property.equals("symbolCode") )
		                {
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
                return String.class.getName();
            }
        };
    }    
    
}
