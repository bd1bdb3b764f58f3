/*
 * Lays out a one-page form for a cash deposit or a cash withdrawal through ITextHelper, then
 * closes the document. generatePdf builds a helper on reportPath and picks a branch by the
 * movement's runtime type. Each branch pairs a caption label with a named text field that holds a
 * value read from the movement. Both branches use the same field names and positions, and write
 * different text to typeField, so the two outputs share one layout. closeDocument comes last,
 * after every label and field has been added.
 */
package com.ralbera.reports.movements.expand;

import com.lowagie.text.pdf.PdfFormField;
import com.ralbera.m2w.common.movements.CashDeposit;
import com.ralbera.m2w.common.movements.CashWithdrawal;
import com.ralbera.m2w.common.movements.Movement;

public class CashDialogTemplate {

	/**
	 * Replaced on every generatePdf call, so it refers only to the report from the latest call.
	 */
	private ITextHelper iTextHelper;
	/**
	 * Each call overwrites whichever of these two fields matches the movement's type and leaves
	 * the other from an earlier call.
	 */
	private CashDeposit cashDeposit;
	private CashWithdrawal cashWithdrawal;

	public CashDialogTemplate() {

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
		// A movement that is neither a deposit nor a withdrawal skips both branches, so the helper
		// is built and closed with no labels or fields added.
		if (movement instanceof CashDeposit) {
			cashDeposit = (CashDeposit) movement;

			iTextHelper.createLabel("Movement Type", 40, 780, 125, 800);
			// Alignment 0 is iText's left quadding. Date and amount fields pass Q_RIGHT so their
			// digits end at the right edge.
			iTextHelper.createTextField("typeField", "Deposit",
					0, 43, 765, 150, 780);

			iTextHelper.createLabel("Date", 205, 780, 230, 800);
			iTextHelper
					.createTextField(
							"dateField",
							iTextHelper.format(cashDeposit.getEffectiveDate()),
							PdfFormField.Q_RIGHT, 160,
							765, 230, 780);

			iTextHelper.createLabel("Account", 40, 750, 85, 770);
			iTextHelper.createTextField("accountField",
					cashDeposit.getAccountName(), 0,
					43, 735, 165, 750);

			iTextHelper.createLabel("Currency", 40, 720, 90, 740);
			iTextHelper.createTextField("currencyField", cashDeposit
					.getCurrency().getIsoCode(), 0, 43,
					705, 113, 720);

			iTextHelper.createLabel("Gross Amount", 120, 720, 270, 740);
			iTextHelper.createTextField("grossField",
					iTextHelper.format(cashDeposit.getAmount()),
					PdfFormField.Q_RIGHT, 120, 705, 230,
					720);

			iTextHelper.createLabel("Comment", 40, 680, 90, 700);
			iTextHelper.createTextField("commentField",
					cashDeposit.getComment(), 0, 95,
					680, 460, 695);

			iTextHelper.createLabel("Status:", 40, 660, 85, 680);
			// Only the status "N" gets a "Normal" caption; any other status leaves the space after
			// "Status:" empty.
			if (cashDeposit.getStatus().equals("N")) {
				iTextHelper.createLabel("Normal", 83, 660, 130, 680);
			}
			iTextHelper.createLabel("Created:", 170, 660, 218, 680);
			iTextHelper.createLabel(
					iTextHelper.format(cashDeposit.getCreateDate()), 218, 660,
					280, 680);
			// Concatenating with "" turns the UID into the label's text.
			iTextHelper.createLabel(cashDeposit.getMovementUID() + "", 400,
					660, 460, 680);
			// Added last, but its y values (765 to 800) match the Movement Type and Date row, so
			// it appears in the top row at the right.
			iTextHelper.createLabel("Performance", 375, 780, 445, 800);
			iTextHelper.createTextField("performanceField",
					cashDeposit.getPerformanceIndicator(),
					0, 380, 765, 460, 780);

		} else if (movement instanceof CashWithdrawal) {
			cashWithdrawal = (CashWithdrawal) movement;

			iTextHelper.createLabel("Movement Type", 40, 780, 125, 800);
			// Field names and coordinates repeat the deposit branch exactly, so a withdrawal
			// differs only in this type text and its data.
			iTextHelper.createTextField("typeField", "Withdraw",
					0, 43, 765, 150, 780);

			iTextHelper.createLabel("Date", 205, 780, 230, 800);
			iTextHelper.createTextField("dateField", iTextHelper
					.format(cashWithdrawal.getEffectiveDate()),
					PdfFormField.Q_RIGHT,
					160, 765, 230, 780);

			iTextHelper.createLabel("Account", 40, 750, 85, 770);
			iTextHelper.createTextField("accountField", cashWithdrawal
					.getAccountName(), 0, 43, 735, 165,
					750);

			iTextHelper.createLabel("Currency", 40, 720, 90, 740);
			iTextHelper.createTextField("currencyField", cashWithdrawal
					.getCurrency().getIsoCode(), 0, 43,
					705, 113, 720);

			iTextHelper.createLabel("Gross Amount", 120, 720, 270, 740);
			iTextHelper.createTextField("grossField", iTextHelper
					.format(cashWithdrawal.getAmount()),
					PdfFormField.Q_RIGHT,
					120, 705, 230, 720);

			iTextHelper.createLabel("Comment", 40, 680, 90, 700);
			iTextHelper.createTextField("commentField", cashWithdrawal
					.getComment(), 0, 95, 680, 460, 695);

			iTextHelper.createLabel("Status:", 40, 660, 85, 680);
			if (cashWithdrawal.getStatus().equals("N")) {
				iTextHelper.createLabel("Normal", 83, 660, 130, 680);
			}
			iTextHelper.createLabel("Created:", 170, 660, 218, 680);
			iTextHelper
					.createLabel(iTextHelper.format(cashWithdrawal
							.getCreateDate()), 218, 660, 280, 680);
			iTextHelper.createLabel(cashWithdrawal.getMovementUID() + "", 400,
					660, 460, 680);
			iTextHelper.createLabel("Performance", 375, 780, 445, 800);
			iTextHelper.createTextField("performanceField",
					cashWithdrawal.getPerformanceIndicator(),
					0, 380, 765, 460, 780);
				
			
		}
		
		// Runs after either branch, and also when neither branch matched.
		iTextHelper.closeDocument();
	}
}
