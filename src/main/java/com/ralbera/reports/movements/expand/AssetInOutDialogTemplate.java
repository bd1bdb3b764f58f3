/*
 * Writes a one-page PDF form for a single asset-in or asset-out movement. generatePdf opens an
 * ITextHelper on reportPath, picks a branch from the movement's runtime type, places labels and
 * named text fields at fixed positions using that movement's getters, and then calls
 * closeDocument. The two branches lay out the same boxes under the same field names. They differ
 * only in the type text and in which object they read. A movement of any other type still opens
 * and closes the helper, with nothing placed in between.
 */
package com.ralbera.reports.movements.expand;

import com.lowagie.text.pdf.PdfFormField;
import com.ralbera.m2w.common.movements.AssetIn;
import com.ralbera.m2w.common.movements.AssetOut;
import com.ralbera.m2w.common.movements.Movement;

/**
 * All positions and texts are literals inside generatePdf, so moving or renaming a box means
 * making the same edit in both branches to keep the two forms alike.
 */
public class AssetInOutDialogTemplate {
	/**
	 * Replaced at the start of every generatePdf call and closed at its end, so one instance must
	 * not run two calls at once.
	 */
	private ITextHelper iTextHelper;
	private AssetIn assetIn;// movement Asset In
	private AssetOut assetOut;// movement Asset OUT

	/**
	 * Any Movement may be passed, but only AssetIn and AssetOut add content; an exception from a
	 * getter or from the helper leaves this method, as its throws clause allows.
	 */
	public void generatePdf(Movement movement, String reportPath) throws Exception {

		iTextHelper = new ITextHelper(reportPath);
		if (movement instanceof AssetIn) {
			assetIn = (AssetIn) movement;
			// Move Type
			iTextHelper.createLabel("Movement Type", 40, 780, 125, 800);
			// Alignment 0 is PdfFormField.Q_LEFT. Each box gives two x and two y values with the
			// smaller first, and y falls row by row from 800 toward 460 as iText's PDF coordinates
			// grow upward, so the label at 780-800 sits just above its field at 765-780.
			iTextHelper.createTextField("typeField", "Asset IN", 0, 43, 765, 150, 780);
			// Date
			iTextHelper.createLabel("Date", 205, 780, 230, 800);
			// The date field shows the effective date, while the Created label near the bottom
			// shows getCreateDate(); both pass through the helper's format call.
			iTextHelper.createTextField("dateField", iTextHelper.format(assetIn.getEffectiveDate()),
					PdfFormField.Q_RIGHT, 160, 765, 230, 780);
			iTextHelper.createLabel("Type Over-ride", 280, 780, 370, 800);
			iTextHelper.createTextField("typeOverrideField", assetIn.getTypeOverride(), 0, 285,
					765, 370, 780);
			iTextHelper.createLabel("Action Group", 375, 780, 455, 800);
			iTextHelper.createTextField("actionGroupField", assetIn.getActionGroup(), 0, 380,
					765, 460, 780);

			// Account
			iTextHelper.createLabel("Account", 40, 750, 85, 770);
			iTextHelper.createTextField("accountField", assetIn.getAccountName(), 0, 43, 735,
					165, 750);
			// Asset
			iTextHelper.createLabel("Asset", 40, 720, 80, 740);
			// getAsset() must return non-null here and in the next two fields, since its result is
			// dereferenced directly for exchange, code and name.
			iTextHelper.createTextField("assetExchangeField", assetIn.getAsset().getExchange(),
					0, 43, 705, 150, 720);
			iTextHelper.createTextField("assetCodeField", assetIn.getAsset().getCode(), 0, 43,
					685, 150, 700);
			iTextHelper.createTextField("assetNameField", assetIn.getAsset().getName(), 0, 158,
					685, 460, 700);
			// Quantity
			iTextHelper.createLabel("Quantity", 40, 670, 90, 690);
			// Quantities go through formatQuntity rather than format and are right-aligned like
			// the other figures.
			iTextHelper.createTextField("quantityField", iTextHelper.formatQuntity(assetIn.getQuantity()),
					PdfFormField.Q_RIGHT, 43, 655, 150, 670);
			// Unit price
			iTextHelper.createLabel("Unit Price", 90, 640, 150, 660);
			// Unit price is always written empty; nothing from the movement fills it.
			iTextHelper.createTextField("unitPriceField", "", PdfFormField.Q_RIGHT, 43, 625, 150, 640);
			// currency
			iTextHelper.createLabel("Currency", 160, 640, 210, 660);
			iTextHelper.createTextField("currencyField", assetIn.getCurrency().getIsoCode(), 0,
					160, 625, 210, 640);
			// Gross amount
			iTextHelper.createLabel("Gross Amount", 215, 640, 300, 660);
			iTextHelper.createTextField("grossField", iTextHelper.format(assetIn.getGrossCost()),
					PdfFormField.Q_RIGHT, 220, 625, 320, 640);

			// Ten single-space cells give the table a blank body; no data from AssetIn is put into
			// it, unlike the charge rows built by the buy/sell template.
			String data[] = { " ", " ", " ", " ", " ", " ", " ", " ", " ", " " };
			iTextHelper.createTable(data, 275, 0, 5, 45, 615);
			// textbox for "Net amount"
			iTextHelper.createLabel("Net amount", 130, 520, 230, 540);
			iTextHelper.createTextField("netAmountField", iTextHelper.format(assetIn.getNetCharges()),
					PdfFormField.Q_RIGHT, 220, 520, 320, 535);
			// cash posting
			iTextHelper.createLabel("Cash Posting", 130, 500, 230, 520);
			iTextHelper.createTextField("cashPostingField", assetIn.getCashPosting(), 0, 220,
					500, 320, 515);
			// Comment
			iTextHelper.createLabel("Comment", 40, 480, 90, 500);
			iTextHelper.createTextField("commentField", assetIn.getComment(), 0, 95, 480, 460,
					495);
			// status
			iTextHelper.createLabel("Status:", 40, 460, 85, 480);
			// getStatus() must not be null here; only "N" adds the Normal text, and any other
			// status leaves the space after Status: blank.
			if (assetIn.getStatus().equals("N")) {
				iTextHelper.createLabel("Normal", 83, 460, 130, 480);
			}
			iTextHelper.createLabel("Created:", 170, 460, 218, 480);
			iTextHelper.createLabel(iTextHelper.format(assetIn.getCreateDate()), 218, 460, 280, 480);
			// Concatenating with an empty string turns the UID into text whatever its type; a null
			// reference would print as the word null.
			iTextHelper.createLabel(assetIn.getMovementUID() + "", 400, 460, 460, 480);

		} else if (movement instanceof AssetOut) {
			// Mirrors the AssetIn branch box for box, so a layout change there must be repeated
			// here.
			assetOut = (AssetOut) movement;
			// Move Type
			iTextHelper.createLabel("Movement Type", 40, 780, 125, 800);
			iTextHelper.createTextField("typeField", "Asset OUT", 0, 43, 765, 150, 780);
			// Date
			iTextHelper.createLabel("Date", 205, 780, 230, 800);
			iTextHelper.createTextField("dateField", iTextHelper.format(assetOut.getEffectiveDate()),
					PdfFormField.Q_RIGHT, 160, 765, 230, 780);
			iTextHelper.createLabel("Type Over-ride", 280, 780, 370, 800);
			iTextHelper.createTextField("typeOverrideField", assetOut.getTypeOverride(), 0,
					285, 765, 370, 780);
			iTextHelper.createLabel("Action Group", 375, 780, 455, 800);
			iTextHelper.createTextField("actionGroupField", assetOut.getActionGroup(), 0, 380,
					765, 460, 780);
			// Account
			iTextHelper.createLabel("Account", 40, 750, 85, 770);
			iTextHelper.createTextField("accountField", assetOut.getAccountName(), 0, 43, 735,
					165, 750);
			// Asset
			iTextHelper.createLabel("Asset", 40, 720, 80, 740);
			iTextHelper.createTextField("assetExchangeField", assetOut.getAsset().getExchange(),
					0, 43, 705, 150, 720);
			iTextHelper.createTextField("assetCodeField", assetOut.getAsset().getCode(), 0, 43,
					685, 150, 700);
			iTextHelper.createTextField("assetNameField", assetOut.getAsset().getName(), 0,
					158, 685, 460, 700);
			// Quantity
			iTextHelper.createLabel("Quantity", 40, 670, 90, 690);
			iTextHelper.createTextField("quantityField", iTextHelper.formatQuntity(assetOut.getQuantity()),
					PdfFormField.Q_RIGHT, 43, 655, 150, 670);
			// Unit price
			iTextHelper.createLabel("Unit Price", 90, 640, 150, 660);
			iTextHelper.createTextField("unitPriceField", "", PdfFormField.Q_RIGHT, 43, 625, 150, 640);
			// currency
			iTextHelper.createLabel("Currency", 160, 640, 210, 660);
			iTextHelper.createTextField("currencyField", assetOut.getCurrency().getIsoCode(), 0,
					160, 625, 210, 640);
			// Gross amount
			iTextHelper.createLabel("Gross Amount", 215, 640, 300, 660);
			iTextHelper.createTextField("grossField", iTextHelper.format(assetOut.getGrossCost()),
					PdfFormField.Q_RIGHT, 220, 625, 320, 640);
			String data[] = { " ", " ", " ", " ", " ", " ", " ", " ", " ", " " };
			iTextHelper.createTable(data, 275, 0, 5, 45, 615);
			// textbox for "Net amount"
			iTextHelper.createLabel("Net amount", 130, 520, 230, 540);
			iTextHelper.createTextField("netAmountField", iTextHelper.format(assetOut.getNetCharges()),
					PdfFormField.Q_RIGHT, 220, 520, 320, 535);
			// cash posting
			iTextHelper.createLabel("Cash Posting", 130, 500, 230, 520);
			iTextHelper.createTextField("cashPostingField", assetOut.getCashPosting(), 0, 220,
					500, 320, 515);
			// Comment
			iTextHelper.createLabel("Comment", 40, 480, 90, 500);
			iTextHelper.createTextField("commentField", assetOut.getComment(), 0, 95, 480, 460,
					495);
			// status
			iTextHelper.createLabel("Status:", 40, 460, 85, 480);
			// Same status rule as the AssetIn branch: a non-null status is required, and only "N"
			// prints Normal.
			if (assetOut.getStatus().equals("N")) {
				iTextHelper.createLabel("Normal", 83, 460, 130, 480);
			}
			iTextHelper.createLabel("Created:", 170, 460, 218, 480);
			iTextHelper.createLabel(iTextHelper.format(assetOut.getCreateDate()), 218, 460, 280, 480);
			iTextHelper.createLabel(assetOut.getMovementUID() + "", 400, 460, 460, 480);
		}
		// Runs after either branch, and also when the movement matched neither, which gives a
		// document with nothing placed in it.
		iTextHelper.closeDocument();
	}
}
