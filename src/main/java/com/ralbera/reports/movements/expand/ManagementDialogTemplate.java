/*
 * Renders a bank management fee movement as a one-page PDF at reportPath, laid out like the
 * interest-charged dialog: header fields, a two-column charges table, the net expense and a footer
 * line. The helper is built before the cast, so a movement of another type throws after the output
 * file already exists.
 */
package com.ralbera.reports.movements.expand;

import com.lowagie.text.pdf.PdfFormField;
import com.ralbera.m2w.common.movements.BankMgmtFee;
import com.ralbera.m2w.common.movements.Breakdown;
import com.ralbera.m2w.common.movements.Movement;

import java.util.Arrays;

public class ManagementDialogTemplate {

	private ITextHelper iTextHelper;
	private BankMgmtFee bankMgmtFee;
	public ManagementDialogTemplate(){
		
	}
	public void generatePdf(Movement moveemnt, String reportPath) throws Exception {
		iTextHelper = new ITextHelper(reportPath);
		bankMgmtFee = (BankMgmtFee)moveemnt;
		
		iTextHelper.createLabel("Movement Type", 40, 780, 125, 800);
		iTextHelper.createTextField("typeField", "Management Fee",0, 43, 765, 150, 780);
		iTextHelper.createLabel("Date", 205, 780, 230, 800);
		iTextHelper.createTextField("dateField", iTextHelper.format(bankMgmtFee.getEffectiveDate()),PdfFormField.Q_RIGHT, 160, 765, 230, 780);
		iTextHelper.createLabel("Account", 40, 750, 85, 770);
		iTextHelper.createTextField("accountField", bankMgmtFee.getAccountName(),0, 43, 735, 165, 750);
		// The fee type box is always drawn empty and has no label.
		iTextHelper.createTextField("feeTypeField", "",0, 43, 705, 150, 720);
		iTextHelper.createLabel("Currency", 170, 720, 225, 740);
		// The currency is read without a null check, so a missing currency throws
		// NullPointerException.
		iTextHelper.createTextField("currencyField", bankMgmtFee.getCurrency().getIsoCode(),0, 170, 705, 225, 720);
		iTextHelper.createLabel("Gross Amount", 230, 720, 325, 740);
		iTextHelper.createTextField("grossField", iTextHelper.format(bankMgmtFee.getBankFee()),PdfFormField.Q_RIGHT, 230, 705, 325, 720);
		
		// Category name / amount pairs of the charges
		String[] data = {" "," "," "," "," "," "," "," "," "," "}; 
		// Each charge takes two slots, name then amount; more than five charges grow the array. A
		// null list prints blank rows.
		Breakdown[] charges;
		int j = 0;
		if(bankMgmtFee.getCharges() != null)
		{
			charges = bankMgmtFee.getCharges();
			// Seven charges give max(10, 14) = 14 slots, which make seven table rows.
			data = Arrays.copyOf(data, Math.max(data.length, 2 * charges.length));
			for (int i = 0; i < charges.length; i++) {
				data[j] = charges[i].getCategoryName();
				j++;
				data[j] = iTextHelper.format(charges[i].getAmount());
				j++;
			}
		}
		
		// Ten slots make five rows, so a null charge list still draws an empty five-row box.
		iTextHelper.createTable(data,280,0,-1,45,695);
		iTextHelper.createLabel("Net Amount", 165, 600, 225, 620);
		iTextHelper.createTextField("netAmountField", iTextHelper.format(bankMgmtFee.getNetExpense()),PdfFormField.Q_RIGHT, 230, 600, 325, 615);
		iTextHelper.createLabel("Comment", 40, 580, 90, 600);
		iTextHelper.createTextField("commentField", bankMgmtFee.getComment(),0, 95, 580, 460, 595);
		iTextHelper.createLabel("Status:", 40, 560, 85, 580);
		// Only status "N" prints "Normal"; other values leave the space blank.
		if(bankMgmtFee.getStatus().equals("N"))
			iTextHelper.createLabel("Normal", 83, 560, 130, 580); 
		iTextHelper.createLabel("Created:", 170, 560, 218, 580);
		iTextHelper.createLabel(iTextHelper.format(bankMgmtFee.getCreateDate()), 218, 560, 280, 580);
		iTextHelper.createLabel(bankMgmtFee.getMovementUID()+"", 400, 560, 460, 580);
		
		iTextHelper.closeDocument();
	}
}
