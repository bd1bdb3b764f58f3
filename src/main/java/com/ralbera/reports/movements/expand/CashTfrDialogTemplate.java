/*
 * Builds a one-page form for a cash transfer. The "from" side (currency, gross amount, account)
 * goes on one row with the exchange rate beside it, and the "to" side goes on the row below.
 * Dates, amounts and the rate go through ITextHelper.format, and other values come straight from
 * the CashTransfer getters. The document is closed once the status line is written.
 */
package com.ralbera.reports.movements.expand;

import com.lowagie.text.pdf.PdfFormField;
import com.ralbera.m2w.common.movements.CashTransfer;
import com.ralbera.m2w.common.movements.Movement;

public class CashTfrDialogTemplate {

	private ITextHelper iTextHelper;
	private CashTransfer cashTransfer;

	public CashTfrDialogTemplate() {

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

		iTextHelper = new ITextHelper(reportPath);

		// The cast comes after the helper is constructed, so a movement of another type throws
		// ClassCastException after ITextHelper has been built on reportPath.
		cashTransfer = (CashTransfer) movement;

		iTextHelper.createLabel("Movement Type", 40, 780, 125, 800);
		iTextHelper.createTextField("typeField", "Cash Transfer",
				0, 43, 765, 150, 780);

		iTextHelper.createLabel("Date", 205, 780, 230, 800);
		iTextHelper.createTextField("dateField", iTextHelper
				.format(cashTransfer.getEffectiveDate()),
				PdfFormField.Q_RIGHT, 
				  160, 765, 230, 780);
		
		// Performance shares the top row with Movement Type and Date, at the same y values as in
		// the deposit form.
		iTextHelper.createLabel("Performance", 375, 780, 445, 800);
		iTextHelper.createTextField("performanceField",
				cashTransfer.getPerformanceIndicator(), 
				0, 380, 765, 460, 780);	
		

		iTextHelper.createLabel("Currency", 40, 750, 90, 770);
		// Both rows show the captions "Currency" and "Gross Amount", so the from/to prefix keeps
		// the field names distinct, and only the row position tells the sides apart on the page.
		iTextHelper.createTextField("fromCurrencyField", cashTransfer
				.getFromCurrency().getIsoCode(), 0, 43,
				735, 113, 750);

		iTextHelper.createLabel("Gross Amount", 120, 750, 270, 770);
		iTextHelper.createTextField("fromGrossField", iTextHelper
				.format(cashTransfer.getFromAmount()),
				PdfFormField.Q_RIGHT,
				120, 735, 230, 750);

		iTextHelper.createLabel("From Account", 240, 750, 315, 770);
		iTextHelper.createTextField("fromAccountField",
				cashTransfer.getFromAccountName(), 0, 240, 735, 370, 750);
		
		iTextHelper.createLabel("Exchange Rate", 375, 750, 460, 770);
		// The rate uses the same format call as the amounts and is right-aligned like them.
		iTextHelper.createTextField("exchangeRateField", iTextHelper
				.format(cashTransfer.getExchangeRate()), 
				PdfFormField.Q_RIGHT, 380, 735, 460, 750);

		iTextHelper.createLabel("Currency", 40, 720, 90, 740);
		iTextHelper.createTextField("toCurrencyField", cashTransfer
				.getToCurrency().getIsoCode(), 0, 43,
				705, 113, 720);

		iTextHelper.createLabel("Gross Amount", 120, 720, 270, 740);
		iTextHelper.createTextField("toGrossField", iTextHelper
				.format(cashTransfer.getToAmount()),
				PdfFormField.Q_RIGHT,
				120, 705, 230, 720);

		// This row sits at 705 to 740, 30 units below the from row, matching the from row's x
		// positions.
		iTextHelper.createLabel("To Account", 240, 720, 300, 740);
		iTextHelper.createTextField("toAccountField", cashTransfer
				.getToAccountName(), 0, 240, 705, 370, 720);

		iTextHelper.createLabel("Comment", 40, 680, 90, 700);
		iTextHelper.createTextField("commentField", cashTransfer
				.getComment(), 0, 95, 680, 460, 695);

		iTextHelper.createLabel("Status:", 40, 660, 85, 680);
		// Only "N" gets the "Normal" caption; any other status leaves it blank.
		if (cashTransfer.getStatus().equals("N")) {
			iTextHelper.createLabel("Normal", 83, 660, 130, 680);
		}
		iTextHelper.createLabel("Created:", 170, 660, 218, 680);
		iTextHelper.createLabel(iTextHelper.format(cashTransfer
				.getCreateDate()), 218, 660, 280, 680);
		iTextHelper.createLabel(cashTransfer.getMovementUID() + "", 400, 660,
				460, 680);
		
		// Runs after every field is written; no branch skips it.
		iTextHelper.closeDocument();
	}

}
