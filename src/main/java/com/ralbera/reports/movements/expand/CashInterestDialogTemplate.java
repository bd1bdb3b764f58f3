/*
 * Builds a one-page form for a cash interest receipt: header fields from the movement, a table of
 * charges, then the net amount, comment and status lines, and finally closes the document. The
 * charges table sits between the gross amount row (705 to 740) and the net amount row (600 to
 * 620). The rows below the table use fixed y values.
 */
package com.ralbera.reports.movements.expand;

import com.lowagie.text.pdf.PdfFormField;
import com.ralbera.m2w.common.movements.Breakdown;
import com.ralbera.m2w.common.movements.Movement;
import com.ralbera.m2w.common.movements.ReceiptCashInterest;

import java.util.Arrays;

public class CashInterestDialogTemplate {

	private ITextHelper iTextHelper;
	private ReceiptCashInterest cashInterest;

	public CashInterestDialogTemplate() {

	}

	/**
	 * Diese Methode setzt die Daten fuer das Template in das Pdf ein.
	 * 
	 * @param movement
	 *            Movement Object wird an die Methode uebergeben.
	 * @param reportPath
	 *            Report Path wird an die Parameter uebergeben.
	 * @throws Exception
	 * 
	 */
	public void generatePdf(Movement movement, String reportPath)
			throws Exception {

		// The cast comes before ITextHelper is constructed, so a movement of another type throws
		// ClassCastException before any helper exists.
		cashInterest = (ReceiptCashInterest) movement;

		iTextHelper = new ITextHelper(reportPath);

		iTextHelper.createLabel("Movement Type", 40, 780, 125, 800);
		iTextHelper.createTextField("typeField", "Cash Interest",
				0, 43, 765, 150, 780);

		iTextHelper.createLabel("Date", 205, 780, 230, 800);
		iTextHelper.createTextField("dateField", iTextHelper
				.format(cashInterest.getEffectiveDate()),
				PdfFormField.Q_RIGHT,
				160, 765, 230, 780);

		iTextHelper.createLabel("Account", 40, 750, 85, 770);
		iTextHelper.createTextField("accountField", cashInterest
				.getAccountName(), 0, 43, 735, 165, 750);

		// Currency and gross amount start at x 170 and 230, leaving the left side of this row to
		// the charges table below.
		iTextHelper.createLabel("Currency", 170, 720, 225, 740);
		iTextHelper.createTextField("currencyField", cashInterest
				.getCurrency().getIsoCode(), 0, 170, 705, 225, 720);

		iTextHelper.createLabel("Gross Amount", 230, 720, 325, 740);
		iTextHelper.createTextField("grossField", iTextHelper
				.format(cashInterest.getGrossAmount()),
				PdfFormField.Q_RIGHT,
				230, 705, 325, 720);

		// Ten slots hold up to five charges as name and amount pairs; more charges grow the array
		// to two slots a charge. Unused slots keep a single space.
		String[] data = {
				" ",
				" ",
				" ", 
				" ",
				" ",
				" ",
				" ",
				" ",
				" ",
				" "};
		// Write cursor that advances twice per charge, so charge i lands in slots 2i and 2i+1.
		int j = 0;
		if (cashInterest.getCharges() != null) {
			Breakdown breakdown[] = cashInterest.getCharges();
			// With 3 charges, max(10, 6) keeps ten slots and fills 0 to 5. With 7 charges, max(10,
			// 14) grows to fourteen, and the loop writes every new slot that copyOf padded with
			// null.
			data = Arrays.copyOf(data, Math.max(data.length, 2 * breakdown.length));

		
			for (int i = 0; i < breakdown.length; i++) {
				data[j] = breakdown[i].getCategoryName();
				j++;
				data[j] = iTextHelper.format(breakdown[i]
						.getAmount());
				j++;

			}
		}

		// Also runs when getCharges returns null, with the ten blank slots, so the table still
		// takes its place.
		iTextHelper.createTable(data, 280, 0, -1, 45, 695);

		iTextHelper.createLabel("Net Amount", 165, 600, 225, 620);
		iTextHelper.createTextField("netAmountField", iTextHelper
				.format(cashInterest.getNetAmount()),
				PdfFormField.Q_RIGHT,
				230, 600, 325, 615);

		iTextHelper.createLabel("Comment", 40, 580, 90, 600);
		iTextHelper.createTextField("commentField", cashInterest
				.getComment(), 0, 95, 580, 460, 595);

		iTextHelper.createLabel("Status:", 40, 560, 85, 580);
		// Only "N" gets the "Normal" caption; other statuses leave it blank.
		if (cashInterest.getStatus().equals("N")) {
			iTextHelper.createLabel("Normal", 83, 560, 130, 580);
		}
		iTextHelper.createLabel("Created:", 170, 560, 218, 580);
		iTextHelper
				.createLabel(iTextHelper.format(cashInterest.getCreateDate()),
						218, 560, 280, 580);
		iTextHelper.createLabel(cashInterest.getMovementUID() + "", 400, 560,
				460, 580);
		iTextHelper.closeDocument();
		
		
	}

}
