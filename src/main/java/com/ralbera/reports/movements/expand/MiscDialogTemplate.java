/*
 * Writes one PDF form for a miscellaneous receipt or payment movement through ITextHelper. The
 * helper is created on the report path at the start of generatePdf and closed at its end. The two
 * branches place the same labels and fields at the same positions. They differ only in the type
 * text and the object they read. The breakdown table is drawn after the currency row and before
 * the net amount row. All placement has to happen between the helper's creation and closeDocument.
 */
package com.ralbera.reports.movements.expand;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfFormField;
import com.ralbera.m2w.common.movements.Breakdown;
import com.ralbera.m2w.common.movements.Movement;
import com.ralbera.m2w.common.movements.PaymentMisc;
import com.ralbera.m2w.common.movements.ReceiptMisc;

import java.util.Arrays;

public class MiscDialogTemplate {
	
	/**
	 * Replaced on every generatePdf call, so one instance can build reports one after another but
	 * not two at once from different threads.
	 */
	private ITextHelper iTextHelper;
	/**
	 * Set only when the movement is a receipt; otherwise it keeps whatever an earlier call left in
	 * it.
	 */
	private ReceiptMisc receiptMisc;
	private PaymentMisc paymentMisc;
	Document document;

	/**
	 * A movement of neither type still creates and closes the helper, with nothing placed. An
	 * exception from any getter, such as a null currency or status, leaves the method before
	 * closeDocument runs.
	 */
	public void generatePdf(Movement movement, String reportPath ) throws Exception {
		iTextHelper = new ITextHelper(reportPath);
		
		if ( movement instanceof ReceiptMisc ) {
			receiptMisc = (ReceiptMisc) movement;
			
			// Each call passes its text and then four positions. The rows step down the page from
			// 780–800 to 750–770 to 720–740.
			iTextHelper.createLabel("Movement Type", 40, 780,125, 800 );
			// Field names such as typeField stay unique within one document, because a PDF form
			// treats fields with the same name as one field with one value.
			iTextHelper.createTextField("typeField", "Receipt Misc", 0, 43, 765,150, 780);
			
			iTextHelper.createLabel("Date", 205, 780,230, 800 );
			// PdfFormField.Q_RIGHT right-aligns the date, while fields that pass 0 get iText's
			// left-aligned quadding.
			iTextHelper.createTextField("dateField", iTextHelper.format(receiptMisc.getEffectiveDate()), PdfFormField.Q_RIGHT, 160, 765,230, 780);
			
			iTextHelper.createLabel("Performance", 375, 780,445, 800 );
			iTextHelper.createTextField("performanceField", receiptMisc.getPerformanceIndicator(), 0, 380, 765,460, 780);
			
			iTextHelper.createLabel("Account", 40, 750,85, 770 );
			iTextHelper.createTextField("accountField",  receiptMisc.getAccountName(), 0, 43, 735,165, 750);
			
			iTextHelper.createLabel("Currency", 40, 720,90, 740 );
			iTextHelper.createTextField("currencyField",  receiptMisc.getCurrency().getIsoCode(), 0, 43, 705,113, 720);
			
			// Ten slots hold five breakdowns as name/amount pairs, and grow to two slots a
			// breakdown when there are more. Unused slots keep a single space, and a null
			// breakdown array gives a table of blanks.
			String[] data = {" ", " ", " ", " ", " ", " ", " ", " ", " ", " " };
			int j = 0;
			if ( receiptMisc.getBreakdowns() != null ) {
				Breakdown[] breakdown = receiptMisc.getBreakdowns();
				// With 3 breakdowns the length is max(10, 6) = 10, so indices 0–5 are filled and
				// 6–9 stay blank. With 7 breakdowns it is max(10, 14) = 14, and the loop
				// overwrites every slot, including the nulls copyOf adds.
				data = Arrays.copyOf(data, Math.max(data.length, 2 * breakdown.length));
				// j advances twice per breakdown, so breakdown i fills indices 2i and 2i+1. A null
				// entry in the array throws here.
				for (int i = 0; i < breakdown.length; i++ ) {
					data[j] = breakdown[i].getCategoryName();
					j++;
					data[j] = iTextHelper.format(breakdown[i].getAmount());
					j++;
				}
			} 
						
			// The whole array goes to the table, blanks included, so it always gets an even count
			// of at least ten strings.
			iTextHelper.createTable(data, 250, 0, -1, 45, 695);
						
			iTextHelper.createLabel("Net Amount", 110, 600,180, 620 );
			iTextHelper.createTextField("netAmountField",  iTextHelper.format(receiptMisc.getAmount()), PdfFormField.Q_RIGHT, 185, 600,295, 615);
										
			iTextHelper.createLabel("Comment", 40, 580,90, 600 );
			iTextHelper.createTextField("commentField",  receiptMisc.getComment(), 0, 95, 580,460, 595);
			
			iTextHelper.createLabel("Status:", 40, 560,85, 580 );
			// Only status "N" adds the word Normal beside the label. Any other status leaves the
			// label bare, and a null status throws.
			if ( receiptMisc.getStatus().equals("N") ) 
				iTextHelper.createLabel("Normal", 83, 560,130, 580 );
			
			iTextHelper.createLabel("Created:", 170,560,218, 580 );
			iTextHelper.createLabel(iTextHelper.format(receiptMisc.getCreateDate()), 218,560,280, 580 );
			
			// Concatenating with "" turns the identifier into text, giving "null" for a null
			// object.
			iTextHelper.createLabel(receiptMisc.getMovementUID() + "", 400,560,460, 580 );
			
			
		} else if ( movement instanceof PaymentMisc ) {
			paymentMisc = (PaymentMisc) movement;
			
			iTextHelper.createLabel("Movement Type", 40, 780,125, 800 );
			iTextHelper.createTextField("typeField", "Payment Misc", 0, 43, 765,150, 780);
			
			iTextHelper.createLabel("Date", 205, 780,230, 800 );
			iTextHelper.createTextField("dateField", iTextHelper.format(paymentMisc.getEffectiveDate()), PdfFormField.Q_RIGHT, 160, 765,230, 780);
			
			iTextHelper.createLabel("Performance", 375, 780,445, 800 );
			iTextHelper.createTextField("performanceField", paymentMisc.getPerformanceIndicator(), 0, 380, 765,460, 780);
			
			iTextHelper.createLabel("Account", 40, 750,85, 770 );
			iTextHelper.createTextField("accountField",  paymentMisc.getAccountName(), 0, 43, 735,165, 750);
			
			iTextHelper.createLabel("Currency", 40, 720,90, 740 );
			iTextHelper.createTextField("currencyField",  paymentMisc.getCurrency().getIsoCode(), 0, 43, 705,113, 720);
			
			// Same slots as the receipt table above.
			String[] data = {" ", " ", " ", " ", " ", " ", " ", " ", " ", " " };
			int j = 0;
			if ( paymentMisc.getBreakdowns() != null ) {
				Breakdown[] breakdown = paymentMisc.getBreakdowns();
				data = Arrays.copyOf(data, Math.max(data.length, 2 * breakdown.length));
				for (int i = 0; i < breakdown.length; i++ ) {
					data[j] = breakdown[i].getCategoryName();
					j++;
					data[j] = iTextHelper.format(breakdown[i].getAmount());
					j++;
				}
			} 
						
			iTextHelper.createTable(data, 250, 0, -1, 45, 695);
									
			iTextHelper.createLabel("Net Amount", 110, 600,180, 620 );
			iTextHelper.createTextField("netAmountField",  iTextHelper.format(paymentMisc.getAmount()), PdfFormField.Q_RIGHT, 185, 600,295, 615);
										
			iTextHelper.createLabel("Comment", 40, 580,90, 600 );
			iTextHelper.createTextField("commentField",  paymentMisc.getComment(), 0, 95, 580,460, 595);
			
			iTextHelper.createLabel("Status:", 40, 560,85, 580 );
			if ( paymentMisc.getStatus().equals("N") ) 
				iTextHelper.createLabel("Normal", 83, 560,130, 580 );
			
			iTextHelper.createLabel("Created:", 170,560,218, 580 );
			iTextHelper.createLabel(iTextHelper.format(paymentMisc.getCreateDate()), 218,560,280, 580 );
			
			iTextHelper.createLabel(paymentMisc.getMovementUID() + "", 400,560,460, 580 );
						
		}
		
		// Placed after both branches, so the document is finished whichever layout was drawn.
		iTextHelper.closeDocument();

	}

}
