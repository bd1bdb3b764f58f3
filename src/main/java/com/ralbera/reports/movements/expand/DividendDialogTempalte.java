/*
 * Renders one dividend movement as a single-page PDF at the path given to generatePdf. The PDF
 * holds read-only form fields, centered labels and a charges table. generatePdf opens an
 * ITextHelper on that path, chooses a layout branch by the dividend's concrete subtype, draws each
 * element at fixed page coordinates, and closes the helper last so the file is finished. The
 * helper and the dividend are kept in fields because otherChargesData reads both, so it only works
 * after generatePdf has set them.
 */
package com.ralbera.reports.movements.expand;

import com.lowagie.text.pdf.PdfFormField;
import com.ralbera.m2w.common.movements.Breakdown;
import com.ralbera.m2w.common.movements.Dividend;
import com.ralbera.m2w.common.movements.DividendWithAUTaxAnalysis;
import com.ralbera.m2w.common.movements.DividendWithoutTaxAnalysis;
import com.ralbera.m2w.common.movements.Movement;
import com.ralbera.m2w.common.movements.m2Currency;

import java.util.Arrays;

public class DividendDialogTempalte {
	
	/**
	 * Replaced on each generatePdf call; otherChargesData uses it to format the charge amounts.
	 */
	private ITextHelper iTextHelper;
	/**
	 * The movement being rendered; otherChargesData reads its charge list from here.
	 */
	private Dividend dividend;
	
	public DividendDialogTempalte(){
		
	}
	
	/**
	 * The helper is built before the cast, so a movement that is not a Dividend throws
	 * ClassCastException after the file at reportPath already exists. A dividend of neither
	 * handled subtype draws nothing, yet the document is still closed. Coordinates are PDF points
	 * with y growing upward, so the layout runs from y 800 at the header down to 460 at the footer
	 * line.
	 */
	public void generatePdf(Movement movement,String reportPath) throws Exception{
		iTextHelper = new ITextHelper(reportPath);
		dividend = (Dividend)movement;
		if(dividend instanceof DividendWithAUTaxAnalysis)
		{
			 DividendWithAUTaxAnalysis dividendAUTax = (DividendWithAUTaxAnalysis)dividend;
			 iTextHelper.createLabel("Movement Type", 40, 780, 125, 800);
			 iTextHelper.createTextField("typeField", "Dividend",0, 43, 765, 150, 780);
			 iTextHelper.createLabel("Date", 205, 780, 230, 800);
			 // Both paths give a blank field for a missing date, since format(Date) also returns
			 // an empty string for null.
			 if(dividendAUTax.getEffectiveDate()==null)
					iTextHelper.createTextField("dateField", "",PdfFormField.Q_RIGHT, 160, 765, 230, 780);
			 else
					iTextHelper.createTextField("dateField", iTextHelper.format(dividendAUTax.getEffectiveDate()),PdfFormField.Q_RIGHT, 160, 765, 230, 780);
			 iTextHelper.createLabel("Account", 40, 750, 85, 770);
			 iTextHelper.createTextField("accountField", dividendAUTax.getAccountName(),0, 43, 735, 165, 750);
			 iTextHelper.createLabel("Asset", 40, 720, 80, 740);
			 iTextHelper.createTextField("assetExchangeField", dividendAUTax.getAsset().getExchange(),0, 43, 705, 150, 720);
			 iTextHelper.createTextField("assetCodeField", dividendAUTax.getAsset().getCode(),0, 43, 685, 150, 700);
			 iTextHelper.createTextField("assetNameField", dividendAUTax.getAsset().getName(),0, 158, 685, 505, 700);
			 iTextHelper.createLabel("Quantity", 40, 670, 90, 690);
			 // Quantity is shown grouped with no decimals, e.g. 1500.5 becomes "1,500" under the
			 // formatter's half-even rounding.
			 iTextHelper.createTextField("quantityField", iTextHelper.formatQuntity(dividendAUTax.getQuantity()),PdfFormField.Q_RIGHT, 43, 655, 150, 670);
			 iTextHelper.createLabel("@", 153, 655, 163, 675);
			 // With a null currency neither currency field is drawn; only the "@" and "Currency"
			 // labels remain.
			 m2Currency currency = dividendAUTax.getCurrency();
			 if(currency != null)
				 iTextHelper.createTextField("currencyField1", currency.getIsoCode(),0, 165, 655, 220, 670);
			 iTextHelper.createLabel("Dividend Per Share", 230, 665, 340, 690);
			 // The per-share field is always empty; nothing from the dividend feeds it.
			 iTextHelper.createTextField("forPeriodField", "",PdfFormField.Q_RIGHT, 230, 655, 320, 670);
			 iTextHelper.createLabel("Currency", 165, 640, 215, 660);
			 if(currency != null)
				 iTextHelper.createTextField("currencyField", currency.getIsoCode(),0, 165, 625, 220, 640);
			 iTextHelper.createLabel("Gross Amount", 230, 640, 310, 660);
			 // In this branch the gross amount box stays empty, while the branch without tax
			 // analysis fills it from the gross income.
			 iTextHelper.createTextField("grossField", "",PdfFormField.Q_RIGHT, 230, 625, 320, 640);
			 iTextHelper.createLabel("Tax Analysis", 415, 640, 505, 660);
			 iTextHelper.createTextField("taxAnalysisField", dividendAUTax.getTaxAnalysisScheme(),0, 425, 625, 505, 640);
			 
			 // Four-column table, 460 points wide, every row, left edge x 45, top y 615. Each row
			 // holds two name/amount pairs, so ten slots pad to twenty cells and five rows. For
			 // example, three charges fill the first row and half of the second.
			 iTextHelper.createTable(otherChargesData(),460,0,-1,45,615,4);
			 iTextHelper.createLabel("Net amount", 145, 520, 245, 540);
			 iTextHelper.createTextField("netAmountField", iTextHelper.format(dividendAUTax.getNetReceived()),PdfFormField.Q_RIGHT, 230, 520, 320, 535);
			 iTextHelper.createLabel("Cash Posting", 135, 500, 245, 520);
			 iTextHelper.createTextField("cashPostingField", "",PdfFormField.Q_RIGHT, 230, 500, 320, 515);
			 iTextHelper.createLabel("Comment", 40, 480, 90, 500);
			 iTextHelper.createTextField("commentField", dividendAUTax.getComment(),0, 95, 480, 505, 495);
			 iTextHelper.createLabel("Status:", 40, 460, 85, 480);
			 // Only status "N" prints "Normal"; any other status leaves the space blank, and a
			 // null status throws NullPointerException from equals.
			 if(dividendAUTax.getStatus().equals("N"))
					iTextHelper.createLabel("Normal", 83, 460, 130, 480); 
			 iTextHelper.createLabel("Created:", 170, 460, 218, 480);
			 iTextHelper.createLabel(iTextHelper.format(dividendAUTax.getCreateDate()), 218, 460, 280, 480);
			 // Concatenating with "" turns the UID into text for the label at the right end of the
			 // footer line.
			 iTextHelper.createLabel(dividendAUTax.getMovementUID()+"", 445, 460, 505, 480);
			 
		}
		else if(dividend instanceof DividendWithoutTaxAnalysis)
		{
			 // Same layout as the branch above; only the gross amount source differs.
			 DividendWithoutTaxAnalysis dividendWithoutTax = (DividendWithoutTaxAnalysis)dividend;
			 iTextHelper.createLabel("Movement Type", 40, 780, 125, 800);
			 iTextHelper.createTextField("typeField", "Dividend",0, 43, 765, 150, 780);
			 iTextHelper.createLabel("Date", 205, 780, 230, 800);
			 if(dividendWithoutTax.getEffectiveDate() == null)
					iTextHelper.createTextField("dateField", "",PdfFormField.Q_RIGHT, 160, 765, 230, 780);
			 else
					iTextHelper.createTextField("dateField", iTextHelper.format(dividendWithoutTax.getEffectiveDate()),PdfFormField.Q_RIGHT, 160, 765, 230, 780);
			 iTextHelper.createLabel("Account", 40, 750, 85, 770);
			 iTextHelper.createTextField("accountField", dividendWithoutTax.getAccountName(),0, 43, 735, 165, 750);
			 iTextHelper.createLabel("Asset", 40, 720, 80, 740);
			 iTextHelper.createTextField("assetExchangeField", dividendWithoutTax.getAsset().getExchange(),0, 43, 705, 150, 720);
			 iTextHelper.createTextField("assetCodeField", dividendWithoutTax.getAsset().getCode(),0, 43, 685, 150, 700);
			 iTextHelper.createTextField("assetNameField", dividendWithoutTax.getAsset().getName(),0, 158, 685, 505, 700);
			 iTextHelper.createLabel("Quantity", 40, 670, 90, 690);
			 iTextHelper.createTextField("quantityField", iTextHelper.formatQuntity(dividendWithoutTax.getQuantity()),PdfFormField.Q_RIGHT, 43, 655, 150, 670);
			 iTextHelper.createLabel("@", 153, 655, 163, 675);
			 m2Currency currency = dividendWithoutTax.getCurrency();
			 if(currency != null)
				 iTextHelper.createTextField("currencyField1", currency.getIsoCode(),0, 165, 655, 220, 670);
			 iTextHelper.createLabel("Dividend Per Share", 230, 665, 340, 690);
			 iTextHelper.createTextField("forPeriodField", "",PdfFormField.Q_RIGHT, 230, 655, 320, 670);
			 iTextHelper.createLabel("Currency", 165, 640, 215, 660);
			 if(currency != null)
				 iTextHelper.createTextField("currencyField", currency.getIsoCode(),0, 165, 625, 220, 640);
			 iTextHelper.createLabel("Gross Amount", 230, 640, 310, 660);
			 iTextHelper.createTextField("grossField", iTextHelper.format(dividendWithoutTax.getGrossIncome()),PdfFormField.Q_RIGHT, 230, 625, 320, 640);
			 iTextHelper.createLabel("Tax Analysis", 415, 640, 505, 660);
			 iTextHelper.createTextField("taxAnalysisField", dividendWithoutTax.getTaxAnalysisScheme(),0, 425, 625, 505, 640);
			 iTextHelper.createTable(otherChargesData(),460,0,-1,45,615,4);
			 iTextHelper.createLabel("Net amount", 145, 520, 245, 540);
			 iTextHelper.createTextField("netAmountField", iTextHelper.format(dividendWithoutTax.getNetReceived()),PdfFormField.Q_RIGHT, 230, 520, 320, 535);
			 iTextHelper.createLabel("Cash Posting", 135, 500, 245, 520);
			 iTextHelper.createTextField("cashPostingField", "",PdfFormField.Q_RIGHT, 230, 500, 320, 515);
			 iTextHelper.createLabel("Comment", 40, 480, 90, 500);
			 iTextHelper.createTextField("commentField", dividendWithoutTax.getComment(),0, 95, 480, 505, 495);
			 iTextHelper.createLabel("Status:", 40, 460, 85, 480);
			 if(dividendWithoutTax.getStatus().equals("N"))
					iTextHelper.createLabel("Normal", 83, 460, 130, 480); 
			 iTextHelper.createLabel("Created:", 170, 460, 218, 480);
			 iTextHelper.createLabel(iTextHelper.format(dividendWithoutTax.getCreateDate()), 218, 460, 280, 480);
			 iTextHelper.createLabel(dividendWithoutTax.getMovementUID()+"", 445, 460, 505, 480);
		}
		// Runs after either branch, or when neither matched, writing the page and finishing the
		// file opened by the ITextHelper constructor.
		iTextHelper.closeDocument();
	}

	/**
	 * The result always has at least ten slots and an even length, matching the padding rule of
	 * the four-column table.
	 */
	private String[] otherChargesData(){
		 // Category name / amount pairs of the other charges
		 String[] data = {" "," "," "," "," "," "," "," "," "," "}; 
		 // Each charge fills two slots, name then formatted amount; the ten-slot array grows
		 // when there are more than five charges. A null list leaves every slot blank.
		 Breakdown[] charges;
		 int j = 0;
		 if(dividend.getOtherCharges() != null)
		 {
			 charges = dividend.getOtherCharges();
			 // Grows only past five charges, e.g. seven charges give max(10, 14) = 14 slots. With
			 // two charges the array stays at ten, and slots 4 to 9 keep their blank " ".
			 data = Arrays.copyOf(data, Math.max(data.length, 2 * charges.length));
			 for (int i = 0; i < charges.length; i++) {
				 data[j] = charges[i].getCategoryName();
				 j++;
				 data[j] = iTextHelper.format(charges[i].getAmount());
				 j++;
			 }
		 }
		 return data;
	}

	
}
