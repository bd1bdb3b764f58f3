/*
 * Builds a one-page form for a coupon interest receipt on an asset. The form shows the header, the
 * asset's exchange, code and name, and the face value at a rate for a period. Below that come the
 * currency and gross amount, a table of charges, then the net amount, a cash posting field, the
 * comment and the status. The face value goes through formatQuntity, while the rate, dates and
 * amounts use format. The cast comes after the helper is built, so a movement of another type
 * throws ClassCastException after ITextHelper has been constructed.
 */
package com.ralbera.reports.movements.expand;

import com.lowagie.text.pdf.PdfFormField;
import com.ralbera.m2w.common.movements.Breakdown;
import com.ralbera.m2w.common.movements.Movement;
import com.ralbera.m2w.common.movements.ReceiptStockInterest;

import java.util.Arrays;

public class CouponInterestDialogTemplate {

	private ITextHelper iTextHelper;
	private ReceiptStockInterest stockInterest;

	public CouponInterestDialogTemplate() {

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

		stockInterest = (ReceiptStockInterest) movement;

		iTextHelper.createLabel("Movement Type", 40, 780, 125, 800);
		iTextHelper.createTextField("typeField", "Coupon Interest",
				0, 43, 765, 150, 780);

		iTextHelper.createLabel("Date", 205, 780, 230, 800);
		iTextHelper.createTextField("dateField", iTextHelper
				.format(stockInterest.getEffectiveDate()),
				PdfFormField.Q_RIGHT,
				160, 765, 230, 780);

		iTextHelper.createLabel("Account", 40, 750, 85, 770);
		iTextHelper.createTextField("accountField", stockInterest
				.getAccountName(), 0, 43, 735, 165,
				750);

		// The asset takes two rows: the exchange alone at 705 to 720, then code and name side by
		// side at 685 to 700.
		iTextHelper.createLabel("Asset", 40, 720, 80, 740);
		iTextHelper.createTextField("assetExchangeField", stockInterest
				.getAsset().getExchange(), 0, 43, 705,
				150, 720);
		iTextHelper.createTextField("assetCodeField", stockInterest.getAsset()
				.getCode(), 0, 43, 685, 150, 700);
		iTextHelper.createTextField("assetNameField", stockInterest.getAsset()
				.getName(), 0, 158, 685, 460, 700);

		iTextHelper.createLabel("Face Value", 40, 670, 100, 690);
		// Face value is formatted with formatQuntity rather than format, unlike the rate and
		// amounts on the form.
		iTextHelper.createTextField("faceValueField", iTextHelper
				.formatQuntity(stockInterest.getFaceValue()),
				PdfFormField.Q_RIGHT, 43,
				655, 150, 670);
		// The "@" caption sits between the face value and rate fields, so the row reads as face
		// value at rate for period.
		iTextHelper.createLabel("@", 153, 655, 163, 675);
		iTextHelper.createLabel("Interest Rate", 165, 670, 245, 690);
		iTextHelper.createTextField("intRateField", iTextHelper
				.format(stockInterest.getFaceValuePercentPerAnnum()),
				PdfFormField.Q_RIGHT, 165, 655, 245, 670);
		iTextHelper.createLabel("for Period", 275, 665, 340, 690);
		// The period value is passed without any format call and right-aligned.
		iTextHelper.createTextField("forPeriodField", stockInterest
				.getFaceValuePeriod(), PdfFormField.Q_RIGHT, 255, 655,
				340, 670);

		// Currency and gross amount start at x 165 and 255, under the rate and period columns.
		iTextHelper.createLabel("Currency", 165, 640, 215, 660);
		iTextHelper.createTextField("currencyField", stockInterest
				.getCurrency().getIsoCode(), 0, 165,
				625, 245, 640);

		iTextHelper.createLabel("Gross Amount", 265, 640, 340, 660);
		iTextHelper.createTextField("grossField", iTextHelper
				.format(stockInterest.getGrossAmount()), PdfFormField.Q_RIGHT, 255, 625,
				340, 640);

		// Ten slots hold up to five charges as alternating category name and formatted amount;
		// more charges grow the array to two slots a charge. Unused slots stay a single space, and
		// with no charges the whole table is blank.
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
				" ",
			};

		// Write cursor that advances twice per charge, so charge i lands in slots 2i and 2i+1.
		int j = 0;
		if (stockInterest.getCharges() != null) {
			Breakdown charges[] = stockInterest.getCharges();
			// With 2 charges, max(10, 4) keeps ten slots and fills 0 to 3. With 6 charges, max(10,
			// 12) grows to twelve, and the loop writes both slots copyOf padded with null.
			data = Arrays.copyOf(data, Math.max(data.length, 2 * charges.length));

			for (int i = 0; i < charges.length; i++) {
				data[j] = charges[i].getCategoryName();
				j++;
				data[j] = iTextHelper.format(charges[i]
						.getAmount());
				j++;

			}
		}

		// Starts at y 615, just below the gross amount row at 625. Net amount follows at 520 to
		// 540.
		iTextHelper.createTable(data, 295, 0, -1, 45, 615);

		iTextHelper.createLabel("Net amount", 160, 520, 250, 540);
		iTextHelper.createTextField("netAmountField", iTextHelper
				.format(stockInterest.getNetAmount()),
				PdfFormField.Q_RIGHT,
				245, 520, 340, 535);

		iTextHelper.createLabel("Cash Posting", 150, 500, 250, 520);
		// Always created with an empty value; no movement data is written to it.
		iTextHelper.createTextField("cashPostingField", "",
				PdfFormField.Q_RIGHT,
				245, 500, 340, 515);

		iTextHelper.createLabel("Comment", 40, 480, 90, 500);
		iTextHelper.createTextField("commentField", stockInterest
				.getComment(), 0, 95, 480, 460, 495);

		iTextHelper.createLabel("Status:", 40, 460, 85, 480);
		// Only "N" gets the "Normal" caption; other statuses leave it blank.
		if (stockInterest.getStatus().equals("N")) {
			iTextHelper.createLabel("Normal", 83, 460, 130, 480);
		}
		iTextHelper.createLabel("Created:", 170, 460, 218, 480);
		iTextHelper.createLabel(iTextHelper.format(stockInterest
				.getCreateDate()), 218, 460, 280, 480);
		iTextHelper.createLabel(stockInterest.getMovementUID() + "", 400, 460,
				460, 480);
		
		// Runs once the status line is written, after every label, field and the table.
		iTextHelper.closeDocument();

	}

}
