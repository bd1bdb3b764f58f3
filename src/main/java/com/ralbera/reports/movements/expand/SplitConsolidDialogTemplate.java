/*
 * Writes one PDF form for a split or consolidation movement through ITextHelper, which is opened
 * on the report path at the start of generatePdf and closed at its end. The two branches place
 * identical labels and fields at identical positions. They differ only in the type text and the
 * object they read. The lower part is a two-column grid in which each row pairs an actual value
 * from a getter with the matching Calc getter's value, under the Actual and Calculated headings.
 * Every label and field has to be placed between the helper's creation and closeDocument.
 */
package com.ralbera.reports.movements.expand;

import com.lowagie.text.pdf.PdfFormField;
import com.ralbera.m2w.common.movements.Consolidation;
import com.ralbera.m2w.common.movements.Movement;
import com.ralbera.m2w.common.movements.Split;

public class SplitConsolidDialogTemplate {

	/**
	 * Replaced on each generatePdf call, so an instance builds one report at a time. The two
	 * movement fields keep the last cast value of their type between calls.
	 */
	private ITextHelper iTextHelper;
	private Split split;
	private Consolidation consolidation;
	
	/**
	 * A movement that is neither a split nor a consolidation still opens and closes the helper,
	 * with nothing placed. An exception from any getter, such as a null asset, currency or status,
	 * leaves the method before closeDocument.
	 */
	public void generatePdf(Movement movement, String reportPath ) throws Exception  {
		
		iTextHelper = new ITextHelper(reportPath);
		
		if ( movement instanceof Split ) {
			split = ( Split ) movement;
			
			// Each call takes its text and then four positions. Upper rows step down by 30 (780,
			// 750, 720), and rows from 665 downward step mostly by 20.
			iTextHelper.createLabel("Movement Type", 40, 780,125, 800 );
			iTextHelper.createTextField("typeField", "Split", 0, 43, 765,150, 780);
			
			iTextHelper.createLabel("Date", 205, 780,230, 800 );
			iTextHelper.createTextField("dateField", iTextHelper.format(split.getEffectiveDate()), PdfFormField.Q_RIGHT, 160, 765,230, 780);
			
			iTextHelper.createLabel("Account", 40, 750,85, 770 );
			iTextHelper.createTextField("accountField", split.getAccountName(), 0, 43, 735,165, 750);
			
			iTextHelper.createLabel("Asset", 40, 720,80, 740 );
			// The asset takes two rows: the exchange sits above and the code below, both in the
			// 43–150 range, with the name beside the code from 158 to 460.
			iTextHelper.createTextField("assetExchangeField", split.getAsset().getExchange(), 0, 43, 705,150, 720);
			iTextHelper.createTextField("assetCodeField", split.getAsset().getCode(), 0, 43, 685,150, 700);
			iTextHelper.createTextField("assetNameField", split.getAsset().getName(), 0, 158, 685,460, 700);
						
			iTextHelper.createLabel("Adjust Radio", 70, 665,150, 685 );
			// The ratio reads across one row: an adjustRatioNew of 2 and an adjustRatioOld of 1
			// fill the fields on either side of "new Shares for", ending with "old shares".
			iTextHelper.createTextField("adjustRadioField", iTextHelper.format(split.getAdjustRatioNew()), PdfFormField.Q_RIGHT, 158, 665,198, 680);
			iTextHelper.createLabel("new Shares", 205, 665,265, 685 );			
			iTextHelper.createLabel("for", 275, 665,305, 685 );
			iTextHelper.createTextField("forField", iTextHelper.format(split.getAdjustRatioOld()), PdfFormField.Q_RIGHT, 305, 665,345, 680);
			iTextHelper.createLabel("old shares", 350, 665,410, 685 );
			
			iTextHelper.createLabel("Cash Fraction", 65, 645,150, 665 );
			// Both cash fraction fields are created with empty text and are read from no getter.
			iTextHelper.createTextField("cashFractionField", "", PdfFormField.Q_RIGHT, 158, 645,198, 660);
			iTextHelper.createTextField("perShareField", "", PdfFormField.Q_RIGHT, 205, 645,270, 660);
			iTextHelper.createLabel("per share", 270, 645,335, 665 );
			
			iTextHelper.createLabel("Minimum Parcel", 330, 645,425, 665 );
			iTextHelper.createTextField("minParcelField", iTextHelper.format(split.getMinimumParcel()), PdfFormField.Q_RIGHT, 420, 645,460, 660);
			
			iTextHelper.createLabel("New Asset", 88, 625,150, 645 );
			// Filled from the same getAsset() value as the asset rows above, so this row repeats
			// that asset's exchange and name.
			iTextHelper.createTextField("newAssetField1", split.getAsset().getExchange(), 0, 158, 625,270, 640);
			iTextHelper.createTextField("newAssetField2", split.getAsset().getName(), 0, 280, 625,460, 640);
						
			// These headings sit over the two columns the rows below use: actual values at 158–270
			// and calculated values at 280–392.
			iTextHelper.createLabel("Actual", 210, 605,290, 625 );
			iTextHelper.createLabel("Calculated", 322, 605,392, 625 );
						
			iTextHelper.createLabel("Original Quntity", 50, 590,150, 610 );
			// Field names carry an act or cal prefix because a PDF form treats fields of the same
			// name as one field with one value. Without the prefix, both columns would show the
			// same number.
			iTextHelper.createTextField("actOriginalQuantity", iTextHelper.format(split.getOriginalQuantity()), PdfFormField.Q_RIGHT, 158, 590,270, 605);
			iTextHelper.createTextField("calOriginalQuantity", iTextHelper.format(split.getOriginalQuantityCalc()), PdfFormField.Q_RIGHT, 280, 590,392, 605);
						
			iTextHelper.createLabel("New Quantity", 68, 570,150, 590 );
			iTextHelper.createTextField("actNewQuantity", iTextHelper.format(split.getNewQuantity()), PdfFormField.Q_RIGHT, 158, 570,270, 585);
			iTextHelper.createTextField("calNewQuantity", iTextHelper.format(split.getNewQuantityCalc()), PdfFormField.Q_RIGHT, 280, 570,392, 585);
						
			iTextHelper.createLabel("Fraction Quantity", 40, 550,150, 570 );
			iTextHelper.createTextField("actFractionQuantity", iTextHelper.format(split.getFractionQuantity()), PdfFormField.Q_RIGHT, 158, 550,270, 565);
			iTextHelper.createTextField("calFractionQuantity", iTextHelper.format(split.getFractionQuantityCalc()), PdfFormField.Q_RIGHT, 280, 550,392, 565);
						
			iTextHelper.createLabel("Cash Difference", 50, 530,150, 550 );
			// This row splits each column into a currency code and an amount: 158–198 and 205–270
			// for actual, 280–320 and 327–392 for calculated.
			iTextHelper.createTextField("actCashDiffField1", split.getCashReceivedCurrency().getIsoCode(), 0, 158, 530,198, 545);
			iTextHelper.createTextField("actCashDiffField2", iTextHelper.format(split.getCashReceived()), PdfFormField.Q_RIGHT, 205, 530,270, 545);
			iTextHelper.createTextField("calCashDiffField1", split.getCashReceivedCurrencyCalc().getIsoCode(), 0, 280, 530,320, 545);
			iTextHelper.createTextField("calCashDiffField2", iTextHelper.format(split.getCashReceivedCalc()), PdfFormField.Q_RIGHT, 327, 530,392, 545);			
			
			iTextHelper.createLabel("Cash Posting", 65, 510,150, 530 );
			// The cash posting text is passed as returned, without a format call.
			iTextHelper.createTextField("cashPosting", split.getCashPosting(), 0, 158, 510,270, 525);
			
			iTextHelper.createLabel("Comment", 40, 490,90, 510 );
			iTextHelper.createTextField("commentField", split.getComment(), 0, 95, 490,460, 505);
			
			iTextHelper.createLabel("Status:", 40, 470,85, 490 );
			// Only status "N" adds Normal beside the label. Other statuses leave the label bare,
			// and a null status throws.
			if ( split.getStatus().equals("N") ) 
				iTextHelper.createLabel("Normal", 83, 470,130, 490 );
			
			iTextHelper.createLabel("Created:", 170,470,218, 490 );
			iTextHelper.createLabel(iTextHelper.format(split.getCreateDate()), 218,470,280, 490 );
			
			// Concatenating with "" turns the identifier into text, or into "null" for a null
			// object.
			iTextHelper.createLabel(split.getMovementUID()+"", 400,470,460, 490 );

			
		} else if ( movement instanceof Consolidation ) {
			// Mirrors the Split branch line for line, so a layout change made to one branch has to
			// be repeated here to keep the two reports alike.
			consolidation = ( Consolidation ) movement;
			
			iTextHelper.createLabel("Movement Type", 40, 780,125, 800 );
			iTextHelper.createTextField("typeField", "Consolidation", 0, 43, 765,150, 780);
			
			iTextHelper.createLabel("Date", 205, 780,230, 800 );
			iTextHelper.createTextField("dateField", iTextHelper.format(consolidation.getEffectiveDate()), PdfFormField.Q_RIGHT, 160, 765,230, 780);
			
			iTextHelper.createLabel("Account", 40, 750,85, 770 );
			iTextHelper.createTextField("accountField", consolidation.getAccountName(), 0, 43, 735,165, 750);
			
			iTextHelper.createLabel("Asset", 40, 720,80, 740 );
			iTextHelper.createTextField("assetExchangeField", consolidation.getAsset().getExchange(), 0, 43, 705,150, 720);
			iTextHelper.createTextField("assetCodeField", consolidation.getAsset().getCode(), 0, 43, 685,150, 700);
			iTextHelper.createTextField("assetNameField", consolidation.getAsset().getName(), 0, 158, 685,460, 700);
						
			iTextHelper.createLabel("Adjust Radio", 70, 665,150, 685 );
			iTextHelper.createTextField("adjustRadioField", iTextHelper.format(consolidation.getAdjustRatioNew()), PdfFormField.Q_RIGHT, 158, 665,198, 680);
			iTextHelper.createLabel("new Shares", 205, 665,265, 685 );			
			iTextHelper.createLabel("for", 275, 665,305, 685 );
			iTextHelper.createTextField("forField", iTextHelper.format(consolidation.getAdjustRatioOld()), PdfFormField.Q_RIGHT, 305, 665,345, 680);
			iTextHelper.createLabel("old shares", 350, 665,410, 685 );
			
			iTextHelper.createLabel("Cash Fraction", 65, 645,150, 665 );
			iTextHelper.createTextField("cashFractionField", "", PdfFormField.Q_RIGHT, 158, 645,198, 660);
			iTextHelper.createTextField("perShareField", "", PdfFormField.Q_RIGHT, 205, 645,270, 660);
			iTextHelper.createLabel("per share", 270, 645,335, 665 );
			
			iTextHelper.createLabel("Minimum Parcel", 330, 645,425, 665 );
			iTextHelper.createTextField("minParcelField", iTextHelper.format(consolidation.getMinimumParcel()), PdfFormField.Q_RIGHT, 420, 645,460, 660);
			
			iTextHelper.createLabel("New Asset", 88, 625,150, 645 );
			iTextHelper.createTextField("newAssetField1", consolidation.getAsset().getExchange(), 0, 158, 625,270, 640);
			iTextHelper.createTextField("newAssetField2", consolidation.getAsset().getName(), 0, 280, 625,460, 640);
					
			iTextHelper.createLabel("Actual", 210, 605,290, 625 );
			iTextHelper.createLabel("Calculated", 322, 605,392, 625 );
						
			iTextHelper.createLabel("Original Quntity", 50, 590,150, 610 );
			iTextHelper.createTextField("actOriginalQuantity", iTextHelper.format(consolidation.getOriginalQuantity()), PdfFormField.Q_RIGHT, 158, 590,270, 605);
			iTextHelper.createTextField("calOriginalQuantity", iTextHelper.format(consolidation.getOriginalQuantityCalc()), PdfFormField.Q_RIGHT, 280, 590,392, 605);
						
			iTextHelper.createLabel("New Quantity", 68, 570,150, 590 );
			iTextHelper.createTextField("actNewQuantity", iTextHelper.format(consolidation.getNewQuantity()), PdfFormField.Q_RIGHT, 158, 570,270, 585);
			iTextHelper.createTextField("calNewQuantity", iTextHelper.format(consolidation.getNewQuantityCalc()), PdfFormField.Q_RIGHT, 280, 570,392, 585);
						
			iTextHelper.createLabel("Fraction Quantity", 40, 550,150, 570 );
			iTextHelper.createTextField("actFractionQuantity", iTextHelper.format(consolidation.getFractionQuantity()), PdfFormField.Q_RIGHT, 158, 550,270, 565);
			iTextHelper.createTextField("calFractionQuantity", iTextHelper.format(consolidation.getFractionQuantityCalc()), PdfFormField.Q_RIGHT, 280, 550,392, 565);
						
			iTextHelper.createLabel("Cash Difference", 50, 530,150, 550 );
			iTextHelper.createTextField("actCashDiffField1", consolidation.getCashReceivedCurrency().getIsoCode(), 0, 158, 530,198, 545);
			iTextHelper.createTextField("actCashDiffField2", iTextHelper.format(consolidation.getCashReceived()), PdfFormField.Q_RIGHT, 205, 530,270, 545);
			iTextHelper.createTextField("calCashDiffField1", consolidation.getCashReceivedCurrencyCalc().getIsoCode(), 0, 280, 530,320, 545);
			iTextHelper.createTextField("calCashDiffField2", iTextHelper.format(consolidation.getCashReceivedCalc()), PdfFormField.Q_RIGHT, 327, 530,392, 545);			
			
			iTextHelper.createLabel("Cash Posting", 65, 510,150, 530 );
			iTextHelper.createTextField("cashPosting", consolidation.getCashPosting(), 0, 158, 510,270, 525);
			
			iTextHelper.createLabel("Comment", 40, 490,90, 510 );
			iTextHelper.createTextField("commentField", consolidation.getComment(), 0, 95, 490,460, 505);
			
			iTextHelper.createLabel("Status:", 40, 470,85, 490 );
			if ( consolidation.getStatus().equals("N") ) 
				iTextHelper.createLabel("Normal", 83, 470,130, 490 );
			
			iTextHelper.createLabel("Created:", 170,470,218, 490 );
			iTextHelper.createLabel(iTextHelper.format(consolidation.getCreateDate()), 218,470,280, 490 );
			
			iTextHelper.createLabel(consolidation.getMovementUID()+"", 400,470,460, 490 );
						
		}
		
		// Reached after either branch, and also when neither matched, so the document is finished
		// in every case that gets this far.
		iTextHelper.closeDocument();

	}
}
