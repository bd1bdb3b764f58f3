/*
 * Writes a one-page PDF form for a single buy or sell trade. generatePdf opens an ITextHelper on
 * reportPath, picks a branch from the movement's runtime type, and places labels and named text
 * fields at fixed positions. It also adds a short-sell radio-button image loaded from the report's
 * directory and a table of charge name/amount pairs, then calls closeDocument. Both branches share
 * layout and field names, differing in the type text, the object read and the quantity field's
 * alignment. Any other movement type yields an opened and closed document with nothing placed in
 * it.
 */
package com.ralbera.reports.movements.expand;

import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfFormField;
import com.ralbera.m2w.common.movements.Breakdown;
import com.ralbera.m2w.common.movements.Buy;
import com.ralbera.m2w.common.movements.Movement;
import com.ralbera.m2w.common.movements.Sell;

import java.util.Arrays;

/**
 * Positions, texts and the image file name are all literals in generatePdf; the Buy and Sell
 * branches must be edited together to keep both forms alike.
 */
public class BuySellDialogTemplate {

	/**
	 * Replaced at the start of each call, so one instance must not run two generatePdf calls at
	 * once.
	 */
	private ITextHelper iTextHelper;
	private Buy buy; // traded movement buy
	private Sell sell; // traded movement sell

	/**
	 * reportPath serves twice: as the document handed to the helper, and as the directory searched
	 * for radio_button.jpeg.
	 */
	public void generatePdf(Movement movement, String reportPath) throws Exception {

		iTextHelper = new ITextHelper(reportPath);
		if (movement instanceof Buy) {
			buy = (Buy) movement;
			// Move Type
			iTextHelper.createLabel("Movement Type", 40, 780, 125, 800);
			iTextHelper.createTextField("typeField", "Buy", 0, 43, 765, 150, 780);
			// Date
			iTextHelper.createLabel("Date", 205, 780, 230, 800);
			// The date field here comes from getCreateDate(), the same value shown again after the
			// Created: label at the bottom.
			iTextHelper.createTextField("dateField", iTextHelper.format(buy.getCreateDate()), PdfFormField.Q_RIGHT,
					160, 765, 230, 780);
			iTextHelper.createLabel("Action Group", 375, 780, 455, 800);
			iTextHelper.createTextField("actionGroupField", buy.getActionGroup(), 0, 380, 765,
					460, 780);
			// Account
			iTextHelper.createLabel("Account", 40, 750, 85, 770);
			// The account field is always written empty for trades; no account getter is read.
			iTextHelper.createTextField("accountField", "", 0, 43, 735, 165, 750);
			// Asset
			iTextHelper.createLabel("Asset", 40, 720, 80, 740);
			iTextHelper.createTextField("assetExchangeField", buy.getAsset().getExchange(), 0,
					43, 705, 150, 720);
			iTextHelper.createTextField("assetCodeField", buy.getAsset().getCode(), 0, 43, 685,
					150, 700);
			iTextHelper.createTextField("assetNameField", buy.getAsset().getName(), 0, 158,
					685, 460, 700);
			// Quantity
			iTextHelper.createLabel("Quantity", 40, 670, 90, 690);
			// Buy passes PdfFormField.Q_RIGHT for quantity, while the Sell branch passes 0, which
			// is left alignment.
			iTextHelper.createTextField("quantityField", iTextHelper.formatQuntity(buy.getQuantity()),
					PdfFormField.Q_RIGHT, 43, 655, 150, 670);
			// Short sell radio button image, read from the report's directory
			String imageFile = reportPath.substring(0, reportPath.lastIndexOf("/") + 1) + "radio_button.jpeg";
			// Image.getInstance throws if the file cannot be read, and that exception propagates
			// out of generatePdf.
			Image radioButton = Image.getInstance(imageFile);
			// setAbsolutePosition fixes the image's lower-left corner at x 240, y 655, which is
			// the bottom of the quantity row and just left of the Short Sell label at 260.
			radioButton.setAbsolutePosition(240, 655);
			iTextHelper.addRadioButton(radioButton);
			iTextHelper.createLabel("Short Sell", 260, 655, 320, 675);

			// Unit price
			iTextHelper.createLabel("Unit Price", 90, 640, 150, 660);
			iTextHelper.createTextField("unitPriceField", "", PdfFormField.Q_RIGHT, 43, 625, 150, 640);
			// currency
			iTextHelper.createLabel("Currency", 160, 640, 210, 660);
			iTextHelper.createTextField("currencyField", buy.getCurrency().getIsoCode(), 0, 160,
					625, 210, 640);
			// Gross amount
			iTextHelper.createLabel("Gross Amount", 215, 640, 300, 660);
			// Gross amount is written empty; the figures for a trade appear in the charges table
			// and the net amount field.
			iTextHelper.createTextField("grossField", "", PdfFormField.Q_RIGHT, 220, 625, 320, 640);

			String data[] = { " ", " ", " ", " ", " ", " ", " ", " ", " ", " " };
			// data holds name/amount pairs: charge i fills data[2i] with its category name and
			// data[2i+1] with its formatted amount. Two charges fill data[0..3] and leave
			// data[4..9] as " ". More than five charges grow data to two cells a charge, and the
			// table prints every row.
			int j = 0;
			// A null charges array leaves the ten blank cells, and so does an empty one, since
			// max(10, 0) is 10 and the loop never runs.
			if (buy.getCharges() != null) {
				Breakdown[] charges = buy.getCharges();
				// Growing only to exactly 2 * charges.length means every slot Arrays.copyOf adds
				// is filled by the loop, so no null cell reaches createTable; seven charges give
				// length 14 with all fourteen filled.
				data = Arrays.copyOf(data, Math.max(data.length, 2 * charges.length));
				// j equals 2 * i at the top of every pass, so each charge writes two cells in a
				// row.
				for (int i = 0; i < charges.length; i++) {
					data[j] = charges[i].getCategoryName();
					j++;
					data[j] = iTextHelper.format(charges[i].getAmount());
					j++;
				}
			}
			iTextHelper.createTable(data, 275, 0, -1, 45, 615);
			// textbox for "Net amount"
			iTextHelper.createLabel("Net amount", 130, 520, 230, 540);
			iTextHelper.createTextField("netAmountField", iTextHelper.format(buy.getNetAmount()), PdfFormField.Q_RIGHT,
					220, 520, 320, 535);
			// cash posting
			iTextHelper.createLabel("Cash Posting", 130, 500, 230, 520);
			// Cash posting is right-aligned here, while the asset and capital templates pass 0 for
			// the same field.
			iTextHelper.createTextField("cashPostingField", buy.getCashPosting(), PdfFormField.Q_RIGHT, 220, 500, 320,
					515);
			// Comment
			iTextHelper.createLabel("Comment", 40, 480, 90, 500);
			iTextHelper.createTextField("commentField", buy.getComment(), 0, 95, 480, 460, 495);
			// status
			iTextHelper.createLabel("Status:", 40, 460, 85, 480);
			// getStatus() must not be null; only "N" prints Normal, and any other status leaves
			// the space blank.
			if (buy.getStatus().equals("N")) {
				iTextHelper.createLabel("Normal", 83, 460, 130, 480);
			}
			iTextHelper.createLabel("Created:", 170, 460, 218, 480);
			iTextHelper.createLabel(iTextHelper.format(buy.getCreateDate()), 218, 460, 280, 480);
			// Concatenation turns the UID into text; a null reference would print as null.
			iTextHelper.createLabel(buy.getMovementUID() + "", 400, 460, 460, 480);
		} else if (movement instanceof Sell) {
			// Follows the Buy branch box for box, except that the quantity field below passes
			// alignment 0 instead of Q_RIGHT.
			sell = (Sell) movement;
			// Move Type
			iTextHelper.createLabel("Movement Type", 40, 780, 125, 800);
			iTextHelper.createTextField("typeField", "Sell", 0, 43, 765, 150, 780);
			// Date
			iTextHelper.createLabel("Date", 205, 780, 230, 800);
			iTextHelper.createTextField("dateField", iTextHelper.format(sell.getCreateDate()), PdfFormField.Q_RIGHT,
					160, 765, 230, 780);
			iTextHelper.createLabel("Action Group", 375, 780, 455, 800);
			iTextHelper.createTextField("actionGroupField", sell.getActionGroup(), 0, 380, 765,
					460, 780);
			// Account
			iTextHelper.createLabel("Account", 40, 750, 85, 770);
			iTextHelper.createTextField("accountField", "", 0, 43, 735, 165, 750);
			// Asset
			iTextHelper.createLabel("Asset", 40, 720, 80, 740);
			iTextHelper.createTextField("assetExchangeField", sell.getAsset().getExchange(), 0,
					43, 705, 150, 720);
			iTextHelper.createTextField("assetCodeField", sell.getAsset().getCode(), 0, 43, 685,
					150, 700);
			iTextHelper.createTextField("assetNameField", sell.getAsset().getName(), 0, 158,
					685, 460, 700);
			// Quantity
			iTextHelper.createLabel("Quantity", 40, 670, 90, 690);
			iTextHelper.createTextField("quantityField", iTextHelper.formatQuntity(sell.getQuantity()),
					0, 43, 655, 150, 670);
			// Short sell radio button image, read from the report's directory
			String imageFile = reportPath.substring(0, reportPath.lastIndexOf("/") + 1) + "radio_button.jpeg";
			Image radioButton = Image.getInstance(imageFile);
			radioButton.setAbsolutePosition(240, 655);
			iTextHelper.addRadioButton(radioButton);
			iTextHelper.createLabel("Short Sell", 260, 655, 320, 675);
			// Unit price
			iTextHelper.createLabel("Unit Price", 90, 640, 150, 660);
			iTextHelper.createTextField("unitPriceField", "", PdfFormField.Q_RIGHT, 43, 625, 150, 640);
			// currency
			iTextHelper.createLabel("Currency", 160, 640, 210, 660);
			iTextHelper.createTextField("currencyField", sell.getCurrency().getIsoCode(), 0, 160,
					625, 210, 640);
			// Gross amount
			iTextHelper.createLabel("Gross Amount", 215, 640, 300, 660);
			iTextHelper.createTextField("grossField", "", PdfFormField.Q_RIGHT, 220, 625, 320, 640);

			// Filled exactly as in the Buy branch: charge i writes data[2i] and data[2i+1], and
			// the array grows past ten cells only when there are more than five charges.
			String data[] = { " ", " ", " ", " ", " ", " ", " ", " ", " ", " " };
			int j = 0;
			if (sell.getCharges() != null) {
				Breakdown[] charges = sell.getCharges();
				data = Arrays.copyOf(data, Math.max(data.length, 2 * charges.length));
				for (int i = 0; i < charges.length; i++) {
					data[j] = charges[i].getCategoryName();
					j++;
					data[j] = iTextHelper.format(charges[i].getAmount());
					j++;
				}
			}
			iTextHelper.createTable(data, 275, 0, -1, 45, 615);
			// textbox for "Net amount"
			iTextHelper.createLabel("Net amount", 130, 520, 230, 540);
			iTextHelper.createTextField("netAmountField", iTextHelper.format(sell.getNetAmount()),
					PdfFormField.Q_RIGHT, 220, 520, 320, 535);
			// cash posting
			iTextHelper.createLabel("Cash Posting", 130, 500, 230, 520);
			iTextHelper.createTextField("cashPostingField", sell.getCashPosting(), PdfFormField.Q_RIGHT, 220, 500,
					320, 515);
			// Comment
			iTextHelper.createLabel("Comment", 40, 480, 90, 500);
			iTextHelper.createTextField("commentField", sell.getComment(), 0, 95, 480, 460,
					495);
			// status
			iTextHelper.createLabel("Status:", 40, 460, 85, 480);
			// Status must be non-null; only "N" adds the Normal label.
			if (sell.getStatus().equals("N")) {
				iTextHelper.createLabel("Normal", 83, 460, 130, 480);
			}
			iTextHelper.createLabel("Created:", 170, 460, 218, 480);
			iTextHelper.createLabel(iTextHelper.format(sell.getCreateDate()), 218, 460, 280, 480);
			iTextHelper.createLabel(sell.getMovementUID() + "", 400, 460, 460, 480);
		}
		// Runs after either branch, and also when the movement matched neither, which gives a
		// document with nothing placed in it.
		iTextHelper.closeDocument();
	}
}
