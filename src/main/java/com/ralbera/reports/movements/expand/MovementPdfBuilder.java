/*
 * Chooses the PDF template for a movement from its runtime type and hands the movement and report
 * path to a fresh template instance. Types are tested in a fixed order and the first match wins.
 * Paired types, such as deposit and withdrawal, share one template, which tells them apart again.
 * A type that is not listed ends in an exception, and so does a null movement, since every
 * instanceof test on null is false.
 */
package com.ralbera.reports.movements.expand;

import com.ralbera.m2w.common.movements.AssetIn;
import com.ralbera.m2w.common.movements.AssetOut;
import com.ralbera.m2w.common.movements.BankMgmtFee;
import com.ralbera.m2w.common.movements.Buy;
import com.ralbera.m2w.common.movements.CapitalCall;
import com.ralbera.m2w.common.movements.CapitalReturn;
import com.ralbera.m2w.common.movements.CashDeposit;
import com.ralbera.m2w.common.movements.CashTransfer;
import com.ralbera.m2w.common.movements.CashWithdrawal;
import com.ralbera.m2w.common.movements.Consolidation;
import com.ralbera.m2w.common.movements.Dividend;
import com.ralbera.m2w.common.movements.InterestCharged;
import com.ralbera.m2w.common.movements.Movement;
import com.ralbera.m2w.common.movements.PaymentMisc;
import com.ralbera.m2w.common.movements.ReceiptCashInterest;
import com.ralbera.m2w.common.movements.ReceiptMisc;
import com.ralbera.m2w.common.movements.ReceiptStockInterest;
import com.ralbera.m2w.common.movements.Sell;
import com.ralbera.m2w.common.movements.Split;

public class MovementPdfBuilder {

	/**
	 * Creating a new template per call keeps a template's fields, such as the helper it opens on
	 * reportPath, from carrying over between reports. If a movement is an instance of more than
	 * one listed type, the earlier test in this chain decides its template. For example, a class
	 * extending both a listed cash type and Buy would get the cash template.
	 */
	public void generatePdf(Movement movement, String reportPath ) throws Exception {
		if ( ( movement instanceof CashDeposit ) || (movement instanceof CashWithdrawal) )
			new CashDialogTemplate().generatePdf( movement, reportPath);
		else if ( ( movement instanceof ReceiptMisc) || (movement instanceof PaymentMisc))
			new MiscDialogTemplate().generatePdf(movement, reportPath);
		else if ( (movement instanceof CashTransfer ))
			new CashTfrDialogTemplate().generatePdf(movement, reportPath);
		else if ( (movement instanceof AssetIn) || (movement instanceof AssetOut))
			new AssetInOutDialogTemplate().generatePdf(movement, reportPath);
		else if ( (movement instanceof ReceiptStockInterest) )
			new CouponInterestDialogTemplate().generatePdf(movement, reportPath);
		else if ( ( movement instanceof BankMgmtFee ) )
			new ManagementDialogTemplate().generatePdf(movement, reportPath);
		else if ( ( movement instanceof ReceiptCashInterest ) )
			new CashInterestDialogTemplate().generatePdf(movement, reportPath);
		else if ( ( movement instanceof CapitalCall ) || (movement instanceof CapitalReturn) )
			new CapitalCallReturnTemplate().generatePdf(movement, reportPath);
		else if ( (movement instanceof Buy) || (movement instanceof Sell) )
			new BuySellDialogTemplate().generatePdf(movement, reportPath);
		else if ( ( movement instanceof Split)||(movement instanceof Consolidation) )
			new SplitConsolidDialogTemplate().generatePdf(movement, reportPath);
		else if ( movement instanceof Dividend)
			new DividendDialogTempalte().generatePdf(movement, reportPath);
		else if ( movement instanceof InterestCharged)
			new InterestChargedDialogTemplate().generatePdf(movement, reportPath);
		else
			throw new Exception(" Movement type is not supportred for pdf report generation.");
	}
}
