/*
 * Renders an interest-charged movement as a one-page PDF at reportPath: header fields, a
 * two-column table of charge name/amount pairs, the net expense and a footer line. The document is
 * closed at the end. The movement is cast before the helper is built, so a movement of another
 * type fails before the output file is created.
 */
package com.ralbera.reports.movements.expand;

import com.lowagie.text.pdf.PdfFormField;
import com.ralbera.m2w.common.movements.Breakdown;
import com.ralbera.m2w.common.movements.InterestCharged;
import com.ralbera.m2w.common.movements.Movement;

import java.util.Arrays;

public class InterestChargedDialogTemplate {

	private ITextHelper iTextHelper;
	private InterestCharged interestCharged;
	
	public InterestChargedDialogTemplate(){
		
	}
	public void generatePdf(Movement movement, String reportPath) throws Exception {
		interestCharged = (InterestCharged) movement;
		iTextHelper = new ITextHelper(reportPath);
		iTextHelper.createLabel("Movement Type", 40, 780, 125, 800);
		iTextHelper.createTextField("typeField", "Interest Charged",0, 43, 765, 150, 780);
		iTextHelper.createLabel("Date", 205, 780, 230, 800);
		// A null effective date shows as an empty field because format(Date) returns "" for null.
		iTextHelper.createTextField("dateField", iTextHelper.format(interestCharged.getEffectiveDate()),PdfFormField.Q_RIGHT, 160, 765, 230, 780);
		iTextHelper.createLabel("Account", 40, 750, 85, 770);
		iTextHelper.createTextField("accountField", interestCharged.getAccountName(),0, 43, 735, 165, 750);
		iTextHelper.createLabel("Currency", 170, 720, 225, 740);
		// A null currency throws NullPointerException here, as there is no check.
		iTextHelper.createTextField("currencyField", interestCharged.getCurrency().getIsoCode(),0, 170, 705, 225, 720);
		iTextHelper.createLabel("Gross Amount", 230, 720, 325, 740);
		iTextHelper.createTextField("grossField", iTextHelper.format(interestCharged.getInterestCharged()),PdfFormField.Q_RIGHT, 230, 705, 325, 720);
		
		// Category name / amount pairs of the charges
		String[] data = {" "," "," "," "," "," "," "," "," "," "}; 
		// Each charge takes two slots, name then amount; more than five charges grow the array. A
		// null list prints five blank rows.
		Breakdown[] breakdown;
		int j = 0;
		if(interestCharged.getCharges() != null)
		{
			breakdown = interestCharged.getCharges();
			// Three charges keep ten slots and fill 0 to 5; six charges grow it to twelve slots.
			data = Arrays.copyOf(data, Math.max(data.length, 2 * breakdown.length));
			for (int i = 0; i < breakdown.length; i++) {
				data[j] = breakdown[i].getCategoryName();
				j++;
				data[j] = iTextHelper.format(breakdown[i].getAmount());
				j++;
			}
		}
		
		// Two-column table 280 points wide with its left edge at x 45 and top at y 695. The fields
		// below stay at fixed y positions whatever the table's length.
		iTextHelper.createTable(data,280,0,-1,45,695);
		iTextHelper.createLabel("Net Amount", 165, 600, 225, 620);
		iTextHelper.createTextField("netAmountField", iTextHelper.format(interestCharged.getNetExpense()),PdfFormField.Q_RIGHT, 230, 600, 325, 615);
		iTextHelper.createLabel("Comment", 40, 580, 90, 600);
		iTextHelper.createTextField("commentField", interestCharged.getComment(),0, 95, 580, 460, 595);
		iTextHelper.createLabel("Status:", 40, 560, 85, 580);
		// Only status "N" prints "Normal"; a null status throws from equals.
		if(interestCharged.getStatus().equals("N"))
			iTextHelper.createLabel("Normal", 83, 560, 130, 580); 
		iTextHelper.createLabel("Created:", 170, 560, 218, 580);
		iTextHelper.createLabel(iTextHelper.format(interestCharged.getCreateDate()), 218, 560, 280, 580);
		iTextHelper.createLabel(interestCharged.getMovementUID()+"", 400, 560, 460, 580);
		iTextHelper.closeDocument();
	}
}
