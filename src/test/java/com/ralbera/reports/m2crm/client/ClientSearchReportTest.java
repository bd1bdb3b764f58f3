/*
 * Builds a client search PDF twice from the same two clients, once without holdings over columns
 * 0, 1 and 3 and once with holdings adding columns 6 and 7, and checks the extracted text line by
 * line from the header down to the user line. The search helper assembles the ReportBean and
 * header, runs ClientSearchReport and returns the PDF text with line ends and runs of blanks
 * normalised.
 */
package com.ralbera.reports.m2crm.client;

import static org.junit.Assert.assertTrue;

import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.TableColumn;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;
import com.ralbera.reports.PdfText;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Client search, with and without holdings. */
public class ClientSearchReportTest {

	private static ClientSearchReportRowBean client(String id, String name, String town, String quantity, String avgCost) {
		ClientSearchReportRowBean r = new ClientSearchReportRowBean(new DecimalFormat("#,##0.00"), false, "");
		r.setClientId(id);
		r.setSearchName(name);
		r.setTownCity(town);
		r.setQuantity(quantity);
		r.setAvgCostPrice(avgCost);
		return r;
	}

	private static TableColumn column(int index, String name, int type) {
		TableColumn c = new TableColumn();
		c.setIndex(index);
		c.setColumnName(name);
		c.setColumnType(type);
		return c;
	}

	/**
	 * Each column index picks both its title from names and its column type: indexes below 6 get
	 * type 3, and the holdings columns 6 and 7 get type 6.
	 */
	private static String search(boolean includeHoldings, String file, int... columnIndexes) throws Exception {
		String[] names = { "Client ID", "Name", "Phone", "Town", "Compliance", "Address", "Quantity", "Avg Cost" };
		ReportBean bean = new ReportBean();
		bean.setReportData(new RowBean[] { client("C0042", "Smithers, Waylon", "Springfield", "1500", "12.3456"),
				client("C0043", "Gumble, Barney", "Shelbyville", "250.5", "7") });
		bean.setReportFileName(file);
		bean.setUsername("crmuser");
		List<TableColumn> columns = new ArrayList<TableColumn>();
		for (int i : columnIndexes) {
			columns.add(column(i, names[i], i < 6 ? 3 : 6));
		}
		bean.setTableColumns(columns);
		ReportHeaderBean header = new ReportHeaderBean();
		header.setHeaderText("Client Search Results");
		header.setSubHeaaderLine1("Town starts with S");
		new ClientSearchReport(includeHoldings).buildDynamicReport(bean, header, "com/ralbera/reports/m2crm/header_mgmt.jrxml");
		return PdfText.of(file).replace("\r\n", "\n").replaceAll("[ \t]+", " ");
	}

	@Test
	public void clientSearchListsClientsWithAndWithoutHoldings() throws Exception {
		// Both PDFs go under target/test-out, so the folder must exist before either run.
		new File("target/test-out").mkdirs();
		String plain = search(false, "target/test-out/ClientSearchReportTest-plain.pdf", 0, 1, 3);
		assertTrue(plain, plain.startsWith("Client Search Results\nTown starts with S\nClient ID Name Town\n"
				+ "C0042 Smithers, Waylon Springfield\nC0043 Gumble, Barney Shelbyville\nUser crmuser"));
		// Quantity 1500 prints as 1,500 and 250.5 stays 250.5, while average cost 12.3456 rounds
		// to 12.35 and 7 becomes 7.00, so only the cost column gets two fixed decimals.
		String holdings = search(true, "target/test-out/ClientSearchReportTest-holdings.pdf", 0, 1, 3, 6, 7);
		assertTrue(holdings, holdings.startsWith("Client Search Results\nTown starts with S\nClient ID Name Town Quantity Avg Cost\n"
				+ "C0042 Smithers, Waylon Springfield 1,500 12.35\nC0043 Gumble, Barney Shelbyville 250.5 7.00\nUser crmuser"));
	}
}
