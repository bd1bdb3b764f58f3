/*
 * Writes a one-page PDF form for a single capital call or capital return. generatePdf opens an
 * ITextHelper on reportPath, picks a branch from the movement's runtime type, places labels and
 * named text fields at fixed positions, then calls closeDocument. The branches use the same field
 * names and positions, reading call-value getters for CapitalCall and the matching return-value
 * getters for CapitalReturn. There is no charges table, so the comment and status rows sit higher
 * than in the asset and trade templates. Any other movement type gets an opened and closed
 * document with nothing placed in it.
 */
package com.ralbera.reports.movements.expand;

import com.lowagie.text.pdf.PdfFormField;
import com.ralbera.m2w.common.movements.CapitalCall;
import com.ralbera.m2w.common.movements.CapitalReturn;
import com.ralbera.m2w.common.movements.Movement;

/**
 * All positions and texts are literals in generatePdf; the two branches mirror each other and must
 * be changed together.
 */
public class CapitalCallReturnTemplate {
	/**
	 * Replaced at the start of every call, so an instance must not serve two generatePdf calls at
	 * once.
	 */
	private ITextHelper iTextHelper;
	private CapitalCall capitalCall; // movement Capital Call
	private CapitalReturn capitalReturn;// movement Capital return

	/**
	 * getAsset() and each currency getter must return non-null in either branch, since their
	 * results are dereferenced directly.
	 */
	public void generatePdf(Movement movement, String reportPath) throws Exception {

		iTextHelper = new ITextHelper(reportPath);
		if (movement instanceof CapitalCall) {
			capitalCall = (CapitalCall) movement;
			// Move Type
			iTextHelper.createLabel("Movement Type", 40, 780, 125, 800);
			iTextHelper.createTextField("typeField", "Capital Call", 0, 43, 765, 150, 780);
			// Date
			iTextHelper.createLabel("Date", 205, 780, 230, 800);
			iTextHelper.createTextField("dateField", iTextHelper.format(capitalCall.getEffectiveDate()),
					PdfFormField.Q_RIGHT, 160, 765, 230, 780);
			// Account
			iTextHelper.createLabel("Account", 40, 750, 85, 770);
			iTextHelper.createTextField("accountField", capitalCall.getAccountName(), 0, 43,
					735, 165, 750);
			// Asset
			iTextHelper.createLabel("Asset", 40, 720, 80, 740);
			iTextHelper.createTextField("assetExchangeField", capitalCall.getAsset().getExchange(),
					0, 43, 705, 150, 720);
			iTextHelper.createTextField("assetCodeField", capitalCall.getAsset().getCode(), 0,
					43, 685, 150, 700);
			iTextHelper.createTextField("assetNameField", capitalCall.getAsset().getName(), 0,
					158, 685, 460, 700);
			// Currency and call per share
			iTextHelper.createLabel("Currency", 160, 670, 210, 690);
			// Three currency fields appear: fromCurrencyField and currencyField3 take
			// getCallValueCurrency(), while currencyField takes getCallValueCalcCurrency().
			iTextHelper.createTextField("fromCurrencyField", capitalCall.getCallValueCurrency().getIsoCode(),
					0, 160, 655, 210, 670);
			iTextHelper.createLabel("Call per share", 220, 670, 320, 690);
			// Field names such as returnShareField and calReturnField are shared with the return
			// branch, so both kinds of form carry one set of names.
			iTextHelper.createTextField("returnShareField", iTextHelper.format(capitalCall.getCallValueCalc()),
					PdfFormField.Q_RIGHT, 220, 655, 320, 670);
			// Quantity Held
			iTextHelper.createLabel("Quantity Held", 40, 640, 125, 660);
			// Quantity held comes from getQuantityCalc(), while the Actual Quantity row below
			// reads getQuantity().
			iTextHelper.createTextField("quantityHeldField", iTextHelper.formatQuntity(capitalCall.getQuantityCalc()),
					PdfFormField.Q_RIGHT, 43, 625, 150, 640);
			// Currency and Calculated call price
			iTextHelper.createTextField("currencyField", capitalCall.getCallValueCalcCurrency().getIsoCode(),
					0, 160, 625, 210, 640);
			iTextHelper.createLabel("Calculated Call", 215, 640, 320, 660);
			// The Calculated Call field reads getCallValue(), the same getter as the Actual Call
			// field at y 595, so both show one formatted value.
			iTextHelper.createTextField("calReturnField", iTextHelper.format(capitalCall.getCallValue()),
					PdfFormField.Q_RIGHT, 220, 625, 320, 640);
			// Actual Quantity and actual call
			iTextHelper.createLabel("Actual Quantity", 40, 610, 135, 630);
			iTextHelper.createTextField("actQuantityField", iTextHelper.formatQuntity(capitalCall.getQuantity()),
					PdfFormField.Q_RIGHT, 40, 595, 150, 610);
			iTextHelper.createTextField("currencyField3", capitalCall.getCallValueCurrency().getIsoCode(),
					0, 160, 595, 210, 610);
			iTextHelper.createLabel("Actual Call", 225, 610, 340, 630);
			iTextHelper.createTextField("actReturnField", iTextHelper.format(capitalCall.getCallValue()),
					PdfFormField.Q_RIGHT, 220, 595, 320, 610);
			// cash posting
			iTextHelper.createLabel("Cash Posting", 70, 575, 160, 595);
			// Cash posting gets one wide field (x 160-320) with its label to the left on the same
			// row, instead of above it.
			iTextHelper.createTextField("cashPostingField", capitalCall.getCashPosting(), 0,
					160, 575, 320, 590);
			// Comment
			iTextHelper.createLabel("Comment", 40, 560, 90, 580);
			iTextHelper.createTextField("commentField", capitalCall.getComment(), 0, 95, 555,
					460, 570);
			// status
			iTextHelper.createLabel("Status:", 40, 540, 85, 560);
			// Status, creation date and UID are read through movement, which is the same object as
			// capitalCall; getStatus() must be non-null, and only "N" prints Normal.
			if (movement.getStatus().equals("N")) {
				iTextHelper.createLabel("Normal", 83, 540, 130, 560);
			}
			iTextHelper.createLabel("Created:", 170, 540, 218, 560);
			iTextHelper.createLabel(iTextHelper.format(movement.getCreateDate()), 218, 540, 280, 560);
			// Concatenation turns the UID into text; a null reference would print as null.
			iTextHelper.createLabel(movement.getMovementUID() + "", 400, 540, 460, 560);

		} else if (movement instanceof CapitalReturn) {
			// Mirrors the call branch line for line, with each call-value getter replaced by its
			// return-value counterpart.
			capitalReturn = (CapitalReturn) movement;
			// Move Type
			iTextHelper.createLabel("Movement Type", 40, 780, 125, 800);
			iTextHelper.createTextField("typeField", "Capital Return", 0, 43, 765, 150, 780);
			// Date
			iTextHelper.createLabel("Date", 205, 780, 230, 800);
			iTextHelper.createTextField("dateField", iTextHelper.format(capitalReturn.getEffectiveDate()),
					PdfFormField.Q_RIGHT, 160, 765, 230, 780);
			// Account
			iTextHelper.createLabel("Account", 40, 750, 85, 770);
			iTextHelper.createTextField("accountField", capitalReturn.getAccountName(), 0, 43,
					735, 165, 750);
			// Asset
			iTextHelper.createLabel("Asset", 40, 720, 80, 740);
			iTextHelper.createTextField("assetExchangeField", capitalReturn.getAsset().getExchange(),
					0, 43, 705, 150, 720);
			iTextHelper.createTextField("assetCodeField", capitalReturn.getAsset().getCode(), 0,
					43, 685, 150, 700);
			iTextHelper.createTextField("assetNameField", capitalReturn.getAsset().getName(), 0,
					158, 685, 460, 700);
			// Currency and return per share
			iTextHelper.createLabel("Currency", 160, 670, 210, 690);
			// As in the call branch, fromCurrencyField and currencyField3 read the plain return
			// currency, while currencyField reads getReturnValueCalcCurrency().
			iTextHelper.createTextField("fromCurrencyField", capitalReturn.getReturnValueCurrency().getIsoCode(),
					0, 160, 655, 210, 670);
			iTextHelper.createLabel("Return per share", 220, 670, 320, 690);
			iTextHelper.createTextField("returnShareField", iTextHelper.format(capitalReturn.getReturnValueCalc()),
					PdfFormField.Q_RIGHT, 220, 655, 320, 670);
			// Quantity Held
			iTextHelper.createLabel("Quantity Held", 40, 640, 125, 660);
			// Quantity held comes from getQuantityCalc(), while actual quantity below reads
			// getQuantity().
			iTextHelper.createTextField("quantityHeldField", iTextHelper.formatQuntity(capitalReturn.getQuantityCalc()),
					PdfFormField.Q_RIGHT, 43, 625, 150, 640);
			// Currency and Calculated return
			iTextHelper.createTextField("currencyField", capitalReturn.getReturnValueCalcCurrency().getIsoCode(),
					0, 160, 625, 210, 640);
			iTextHelper.createLabel("Calculated Return", 215, 640, 320, 660);
			// The calculated and actual return fields both read getReturnValue(), so they show the
			// same formatted value.
			iTextHelper.createTextField("calReturnField", iTextHelper.format(capitalReturn.getReturnValue()),
					PdfFormField.Q_RIGHT, 220, 625, 320, 640);
			// Actual Quantity and actual return
			iTextHelper.createLabel("Actual Quantity", 40, 610, 135, 630);
			iTextHelper.createTextField("actQuantityField", iTextHelper.formatQuntity(capitalReturn.getQuantity()),
					PdfFormField.Q_RIGHT, 40, 595, 150, 610);
			iTextHelper.createTextField("currencyField3", capitalReturn.getReturnValueCurrency().getIsoCode(),
					0, 160, 595, 210, 610);
			iTextHelper.createLabel("Actual Return", 225, 610, 340, 630);
			iTextHelper.createTextField("actReturnField", iTextHelper.format(capitalReturn.getReturnValue()),
					PdfFormField.Q_RIGHT, 220, 595, 320, 610);
			// cash posting
			iTextHelper.createLabel("Cash Posting", 70, 575, 160, 595);
			iTextHelper.createTextField("cashPostingField", capitalReturn.getCashPosting(), 0,
					160, 575, 320, 590);
			// Comment
			iTextHelper.createLabel("Comment", 40, 560, 90, 580);
			iTextHelper.createTextField("commentField", capitalReturn.getComment(), 0, 95, 555,
					460, 570);
			// status
			iTextHelper.createLabel("Status:", 40, 540, 85, 560);
			// A non-null status is required; only "N" adds the Normal label at y 540.
			if (movement.getStatus().equals("N")) {
				iTextHelper.createLabel("Normal", 83, 540, 130, 560);
			}
			iTextHelper.createLabel("Created:", 170, 540, 218, 560);
			iTextHelper.createLabel(iTextHelper.format(movement.getCreateDate()), 218, 540, 280, 560);
			iTextHelper.createLabel(movement.getMovementUID() + "", 400, 540, 460, 560);
		}
		// Runs after either branch, and also when the movement matched neither, which gives a
		// document with nothing placed in it.
		iTextHelper.closeDocument();
	}

}
