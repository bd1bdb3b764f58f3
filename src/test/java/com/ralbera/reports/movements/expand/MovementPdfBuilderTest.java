/*
 * Writes each movement kind's detail form through MovementPdfBuilder and reads it back twice:
 * PdfText gives the drawn text, and iText's PdfReader gives the AcroForm field values by name.
 * Every test goes through form(). It stamps the shared status, creation date, id and comment,
 * writes target/test-out/movementpdfbuilder/<name>.pdf and stores the drawn text in the field
 * text. check then compares name/value pairs against the returned field map. assertCharges reads
 * text, so it must follow the form() call for the movement whose charges it checks. Setup copies
 * the radio button image into the output folder once, before any test runs.
 */
package com.ralbera.reports.movements.expand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;
import com.ralbera.m2w.common.movements.*;
import com.ralbera.reports.PdfText;

/**
 * One detail form per movement kind: every template writes its values into named AcroForm fields
 * and draws the status line (and charges table where it has one) as text.
 */
public class MovementPdfBuilderTest {

	/**
	 * All forms and the copied image go to this folder, and each form name gives its own file, so
	 * reruns overwrite files rather than pile them up.
	 */
	private static final File OUT = new File("target/test-out/movementpdfbuilder");
	/**
	 * GregorianCalendar months count from zero, so 2 is March; the forms print day/month/year,
	 * hence 05/03/2024 here and 07/03/2024 for CREATED.
	 */
	private static final Date EFFECTIVE = new GregorianCalendar(2024, 2, 5).getTime(); // 05/03/2024
	private static final Date CREATED = new GregorianCalendar(2024, 2, 7).getTime(); // 07/03/2024

	/** The text drawn on the last written form. */
	private String text;

	@BeforeClass
	public static void placeRadioButtonBesideReports() throws Exception {
		// mkdirs gives false when the folder already exists, which is harmless here; the copy
		// below needs the folder to be there.
		OUT.mkdirs();
		// Buy/Sell forms read the image from the report's folder; a caller puts the shipped one there.
		try (InputStream in = MovementPdfBuilderTest.class.getResourceAsStream("radio_button.jpeg")) {
			assertNotNull("radio_button.jpeg is not on the class path", in);
			// REPLACE_EXISTING keeps a second run from failing on the image left by the first.
			Files.copy(in, new File(OUT, "radio_button.jpeg").toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	@Test
	public void cashFormsCarryAccountCurrencyAmountsAndCharges() throws Exception {
		// Each block sets only the values its form shows and then checks them; amounts appear with
		// grouping and two decimals, so 1234.5 reads 1,234.50.
		CashDeposit dep = new CashDeposit();
		dep.setEffectiveDate(EFFECTIVE); dep.setAccountName("ACC-DEP"); dep.setCurrency(cur("AUD"));
		dep.setAmount(1234.5); dep.setPerformanceIndicator("PERF-Y");
		check(form(dep, "deposit"), "typeField", "Deposit", "dateField", "05/03/2024", "accountField", "ACC-DEP",
				"currencyField", "AUD", "grossField", "1,234.50", "performanceField", "PERF-Y", "commentField", "note-deposit");

		CashWithdrawal wd = new CashWithdrawal();
		wd.setEffectiveDate(EFFECTIVE); wd.setAccountName("ACC-WD"); wd.setCurrency(cur("NZD")); wd.setAmount(987.65);
		// The withdrawal form's type field reads Withdraw, not Withdrawal.
		check(form(wd, "withdrawal"), "typeField", "Withdraw", "accountField", "ACC-WD", "currencyField", "NZD",
				"grossField", "987.65", "commentField", "note-withdrawal");

		CashTransfer tfr = new CashTransfer();
		tfr.setEffectiveDate(EFFECTIVE); tfr.setPerformanceIndicator("PERF-T");
		tfr.setFromAccountName("ACC-FROM"); tfr.setFromCurrency(cur("AUD")); tfr.setFromAmount(1000);
		tfr.setExchangeRate(0.65); tfr.setToAccountName("ACC-TO"); tfr.setToCurrency(cur("USD")); tfr.setToAmount(650);
		// Both amounts are set, and the checks expect them as given, 1,000.00 and 650.00, with the
		// rate shown as 0.65.
		check(form(tfr, "transfer"), "typeField", "Cash Transfer", "dateField", "05/03/2024", "performanceField", "PERF-T",
				"fromAccountField", "ACC-FROM", "fromCurrencyField", "AUD", "fromGrossField", "1,000.00",
				"exchangeRateField", "0.65", "toAccountField", "ACC-TO", "toCurrencyField", "USD", "toGrossField", "650.00");

		ReceiptMisc rm = new ReceiptMisc();
		rm.setEffectiveDate(EFFECTIVE); rm.setAccountName("ACC-RM"); rm.setCurrency(cur("AUD")); rm.setAmount(1500);
		rm.setPerformanceIndicator("PERF-R"); rm.setBreakdowns(charges());
		// The receipt and payment misc forms put the movement's amount in netAmountField, not
		// grossField.
		check(form(rm, "receiptmisc"), "typeField", "Receipt Misc", "accountField", "ACC-RM", "netAmountField", "1,500.00",
				"performanceField", "PERF-R", "commentField", "note-receiptmisc");
		assertCharges();

		PaymentMisc pm = new PaymentMisc();
		pm.setEffectiveDate(EFFECTIVE); pm.setAccountName("ACC-PM"); pm.setCurrency(cur("EUR")); pm.setAmount(77.1);
		pm.setBreakdowns(charges());
		check(form(pm, "paymentmisc"), "typeField", "Payment Misc", "accountField", "ACC-PM", "currencyField", "EUR",
				"netAmountField", "77.10");
		assertCharges();

		ReceiptCashInterest ci = new ReceiptCashInterest();
		ci.setEffectiveDate(EFFECTIVE); ci.setAccountName("ACC-CI"); ci.setCurrency(cur("AUD"));
		// Arrays.copyOf keeps only the first two charges, Brokerage 19.95 and GST 2001, so only
		// those are looked for below; GST reads 2,001.00.
		ci.setGrossAmount(262.5); ci.setCharges(Arrays.copyOf(charges(), 2)); ci.setNetAmount(242.55);
		check(form(ci, "cashinterest"), "typeField", "Cash Interest", "dateField", "05/03/2024", "accountField", "ACC-CI",
				"grossField", "262.50", "netAmountField", "242.55");
		for (String s : new String[] { "Brokerage", "19.95", "GST", "2,001.00" })
			assertTrue("charges table lacks " + s + ":\n" + text, text.contains(s));

		BankMgmtFee fee = new BankMgmtFee();
		fee.setEffectiveDate(EFFECTIVE); fee.setAccountName("ACC-FEE"); fee.setCurrency(cur("AUD"));
		fee.setBankFee(150); fee.setCharges(charges()); fee.setNetExpense(171.95);
		// The bank fee fills grossField, and the net expense, set as given, fills netAmountField.
		check(form(fee, "mgmtfee"), "typeField", "Management Fee", "dateField", "05/03/2024", "accountField", "ACC-FEE",
				"currencyField", "AUD", "grossField", "150.00", "netAmountField", "171.95");
		assertCharges();

		InterestCharged ic = new InterestCharged();
		ic.setEffectiveDate(EFFECTIVE); ic.setAccountName("ACC-IC"); ic.setCurrency(cur("GBP"));
		ic.setInterestCharged(88.8); ic.setCharges(charges()); ic.setNetExpense(110.75);
		check(form(ic, "interestcharged"), "typeField", "Interest Charged", "accountField", "ACC-IC", "currencyField", "GBP",
				"grossField", "88.80", "netAmountField", "110.75", "commentField", "note-interestcharged");
		assertCharges();
	}

	@Test
	public void assetFormsCarryAssetQuantityAndAmounts() throws Exception {
		AssetIn in = new AssetIn();
		in.setEffectiveDate(EFFECTIVE); in.setTypeOverride("TO-IN"); in.setActionGroup("AG-IN"); in.setAccountName("ACC-IN");
		// A quantity of 1500.6 is rounded to whole units with grouping, so the form shows 1,501.
		in.setAsset(asset()); in.setQuantity(1500.6); in.setCurrency(cur("AUD"));
		in.setGrossCost(3000.25); in.setNetCharges(3019.5); in.setCashPosting("CP-IN");
		check(form(in, "assetin"), "typeField", "Asset IN", "dateField", "05/03/2024", "typeOverrideField", "TO-IN",
				"actionGroupField", "AG-IN", "accountField", "ACC-IN", "assetExchangeField", "ASX", "assetCodeField", "BHP",
				"assetNameField", "BHP Group", "quantityField", "1,501", "currencyField", "AUD", "grossField", "3,000.25",
				"netAmountField", "3,019.50", "cashPostingField", "CP-IN");

		AssetOut out = new AssetOut();
		out.setEffectiveDate(EFFECTIVE); out.setAccountName("ACC-OUT"); out.setAsset(asset()); out.setQuantity(1500.6); out.setCurrency(cur("USD"));
		out.setGrossCost(45.5); out.setNetCharges(40); out.setCashPosting("CP-OUT");
		check(form(out, "assetout"), "typeField", "Asset OUT", "accountField", "ACC-OUT", "quantityField", "1,501", "currencyField", "USD",
				"grossField", "45.50", "netAmountField", "40.00", "cashPostingField", "CP-OUT");

		ReceiptStockInterest cpn = new ReceiptStockInterest();
		cpn.setEffectiveDate(EFFECTIVE); cpn.setAccountName("ACC-CPN"); cpn.setAsset(asset()); cpn.setFaceValue(10000);
		cpn.setFaceValuePercentPerAnnum(5.25); cpn.setFaceValuePeriod("6M"); cpn.setCurrency(cur("AUD"));
		cpn.setGrossAmount(262.5); cpn.setCharges(charges()); cpn.setNetAmount(242.55);
		// Face value shows no decimals (10000 reads 10,000), while the rate keeps two (5.25).
		check(form(cpn, "coupon"), "typeField", "Coupon Interest", "accountField", "ACC-CPN", "assetCodeField", "BHP",
				"faceValueField", "10,000", "intRateField", "5.25", "forPeriodField", "6M", "grossField", "262.50",
				"netAmountField", "242.55");
		assertCharges();

		CapitalCall call = new CapitalCall();
		call.setEffectiveDate(EFFECTIVE); call.setAccountName("ACC-CALL"); call.setAsset(asset());
		call.setCallValueCurrency(cur("AUD")); call.setCallValueCalc(0.5); call.setQuantityCalc(2000);
		call.setCallValueCalcCurrency(cur("NZD")); call.setQuantity(1999); call.setCallValue(999.5); call.setCashPosting("CP-CALL");
		// The call currency AUD fills both fromCurrencyField and currencyField3, and the
		// calculated currency NZD fills currencyField; quantities show without decimals, and
		// per-share and actual values show with two.
		check(form(call, "capitalcall"), "typeField", "Capital Call", "accountField", "ACC-CALL", "assetNameField", "BHP Group",
				"fromCurrencyField", "AUD", "returnShareField", "0.50", "quantityHeldField", "2,000", "currencyField", "NZD",
				"actQuantityField", "1,999", "currencyField3", "AUD", "actReturnField", "999.50", "cashPostingField", "CP-CALL");

		CapitalReturn ret = new CapitalReturn();
		ret.setEffectiveDate(EFFECTIVE); ret.setAccountName("ACC-RET"); ret.setAsset(asset());
		ret.setReturnValueCurrency(cur("AUD")); ret.setReturnValueCalc(0.25); ret.setQuantityCalc(4000);
		ret.setReturnValueCalcCurrency(cur("AUD")); ret.setQuantity(3999); ret.setReturnValue(999.75);
		// A capital return uses the same field names as the call form: the calculated value per
		// share goes to returnShareField and the actual value to actReturnField.
		check(form(ret, "capitalreturn"), "typeField", "Capital Return", "accountField", "ACC-RET",
				"returnShareField", "0.25", "quantityHeldField", "4,000", "actQuantityField", "3,999", "actReturnField", "999.75");

		Buy buy = new Buy();
		buy.setActionGroup("AG-BUY"); buy.setAsset(asset()); buy.setQuantity(1500.6); buy.setCurrency(cur("AUD"));
		buy.setCharges(charges()); buy.setNetAmount(30019.95); buy.setCashPosting("CP-BUY");
		// A trade has no effective date: the form shows the creation date.
		check(form(buy, "buy"), "typeField", "Buy", "dateField", "07/03/2024", "actionGroupField", "AG-BUY",
				"assetExchangeField", "ASX", "assetCodeField", "BHP", "quantityField", "1,501", "currencyField", "AUD",
				"netAmountField", "30,019.95", "cashPostingField", "CP-BUY", "commentField", "note-buy");
		assertCharges();
		// The Buy form also draws the text Short Sell, which only this block checks.
		assertTrue(text, text.contains("Short Sell"));

		Sell sell = new Sell();
		sell.setActionGroup("AG-SELL"); sell.setAsset(asset()); sell.setQuantity(250); sell.setCurrency(cur("USD"));
		sell.setCharges(charges()); sell.setNetAmount(4980.05);
		check(form(sell, "sell"), "typeField", "Sell", "actionGroupField", "AG-SELL", "quantityField", "250",
				"currencyField", "USD", "netAmountField", "4,980.05");
		assertCharges();

		Split split = new Split();
		split.setEffectiveDate(EFFECTIVE); split.setAccountName("ACC-SPLIT"); split.setAsset(asset());
		split.setAdjustRatioNew(2); split.setAdjustRatioOld(1); split.setMinimumParcel(100);
		split.setOriginalQuantity(1000); split.setOriginalQuantityCalc(1001); split.setNewQuantity(2000);
		split.setNewQuantityCalc(2002); split.setFractionQuantity(0.5); split.setFractionQuantityCalc(0.25);
		split.setCashReceivedCurrency(cur("AUD")); split.setCashReceived(12.3);
		split.setCashReceivedCurrencyCalc(cur("USD")); split.setCashReceivedCalc(12.4); split.setCashPosting("CP-SPLIT");
		// The split form shows ratios and quantities with two decimals (2 reads 2.00, 1000 reads
		// 1,000.00). It puts the asset's exchange and name in newAssetField1 and newAssetField2,
		// and names the posting field cashPosting rather than cashPostingField.
		check(form(split, "split"), "typeField", "Split", "dateField", "05/03/2024", "accountField", "ACC-SPLIT",
				"assetCodeField", "BHP", "adjustRadioField", "2.00", "forField", "1.00", "minParcelField", "100.00",
				"newAssetField1", "ASX", "newAssetField2", "BHP Group",
				"actOriginalQuantity", "1,000.00", "calOriginalQuantity", "1,001.00", "actNewQuantity", "2,000.00",
				"calNewQuantity", "2,002.00", "actFractionQuantity", "0.50", "calFractionQuantity", "0.25",
				"actCashDiffField1", "AUD", "actCashDiffField2", "12.30", "calCashDiffField1", "USD",
				"calCashDiffField2", "12.40", "cashPosting", "CP-SPLIT");

		Consolidation cons = new Consolidation();
		cons.setEffectiveDate(EFFECTIVE); cons.setAccountName("ACC-CONS"); cons.setAsset(asset());
		cons.setAdjustRatioNew(1); cons.setAdjustRatioOld(10); cons.setNewQuantity(100);
		cons.setCashReceivedCurrency(cur("AUD")); cons.setCashReceivedCurrencyCalc(cur("AUD"));
		// A one-for-ten consolidation reads 1.00 for 10.00; its cash amounts are left unset and
		// are not checked.
		check(form(cons, "consolidation"), "typeField", "Consolidation", "accountField", "ACC-CONS",
				"adjustRadioField", "1.00", "forField", "10.00", "actNewQuantity", "100.00");
	}

	@Test
	public void dividendFormsWithAndWithoutAuTaxAnalysis() throws Exception {
		DividendWithAUTaxAnalysis au = new DividendWithAUTaxAnalysis();
		au.setEffectiveDate(EFFECTIVE); au.setAccountName("ACC-AU"); au.setAsset(asset()); au.setQuantity(1500.6);
		au.setCurrency(cur("AUD")); au.setTaxAnalysisScheme("AU-FRANKED"); au.setNetReceived(1234.5);
		au.setOtherCharges(charges());
		// On the form with tax analysis, one currency fills both currencyField1 and currencyField.
		check(form(au, "dividend-au"), "typeField", "Dividend", "dateField", "05/03/2024", "accountField", "ACC-AU",
				"assetNameField", "BHP Group", "quantityField", "1,501", "currencyField1", "AUD", "currencyField", "AUD",
				"taxAnalysisField", "AU-FRANKED", "netAmountField", "1,234.50", "commentField", "note-dividend-au");
		assertCharges();

		DividendWithoutTaxAnalysis plain = new DividendWithoutTaxAnalysis();
		plain.setAccountName("ACC-DIV"); plain.setAsset(asset()); plain.setTaxAnalysisScheme("NONE");
		plain.setQuantity(24680); plain.setGrossIncome(2500); plain.setOtherCharges(charges()); plain.setNetReceived(2478.05);
		// No effective date and no currency: the date stays empty and both currency boxes are left out.
		Map<String, String> f = form(plain, "dividend-plain");
		check(f, "typeField", "Dividend", "dateField", "", "accountField", "ACC-DIV", "quantityField", "24,680",
				"grossField", "2,500.00", "taxAnalysisField", "NONE", "netAmountField", "2,478.05");
		// containsKey tells a missing field apart from one set to an empty string, as dateField is
		// above.
		assertFalse(f.containsKey("currencyField"));
		assertFalse(f.containsKey("currencyField1"));
		assertCharges();
	}

	@Test
	public void unlistedMovementTypeAndNullAreRefusedWithoutWritingAFile() throws Exception {
		// An anonymous subclass is a Movement of no listed kind; both it and null must make
		// generatePdf throw before any file is written.
		Movement[] refused = { new Movement() { }, null };
		for (int i = 0; i < refused.length; i++) {
			File pdf = new File(OUT, "refused-" + i + ".pdf");
			// Deleting first keeps a file from an earlier run from failing the check that none was
			// written.
			pdf.delete();
			try {
				new MovementPdfBuilder().generatePdf(refused[i], pdf.getPath());
				// fail throws an AssertionError, which is an Error, so the catch below does not
				// swallow it.
				fail("no exception for " + refused[i]);
			} catch (Exception expected) {
				// The check matches the message on the text not supportred as it stands.
				assertTrue(expected.getMessage(), expected.getMessage().contains("not supportred"));
			}
			assertFalse(pdf.exists());
		}
	}

	/**
	 * Gives the movement the common values (status "N", creation date, id, comment "note-" + name),
	 * writes its form through the builder, keeps the drawn text and returns the field values by name.
	 */
	private Map<String, String> form(Movement m, String name) throws Exception {
		// These common values are set on every movement, so that each form's status line can be
		// checked the same way below.
		m.setStatus("N");
		m.setCreateDate(CREATED);
		m.setMovementUID(4711);
		m.setComment("note-" + name);
		// The name picks the output file, so each block writes and reads back its own PDF.
		String path = OUT.getPath() + "/" + name + ".pdf";
		new MovementPdfBuilder().generatePdf(m, path);
		// Kept in the field so that assertCharges and the checks after form() read this form; the
		// next form() call replaces it.
		text = PdfText.of(path);
		// Every form draws the status line: "N" reads "Normal", then the creation date and the id.
		for (String s : new String[] { "Normal", "07/03/2024", "4711" })
			assertTrue(name + " lacks " + s + ":\n" + text, text.contains(s));
		PdfReader reader = new PdfReader(path);
		try {
			// getFields gives the form's field names, and getField gives each field's value as a
			// string, so every value in the map is text as shown on the form.
			AcroFields fields = reader.getAcroFields();
			Map<String, String> values = new HashMap<>();
			for (Object key : fields.getFields().keySet())
				values.put((String) key, fields.getField((String) key));
			return values;
		} finally {
			// Closed in finally so that the reader is released even when reading the fields
			// throws.
			reader.close();
		}
	}

	/**
	 * Pairs are read as name, then expected value, so an odd count throws
	 * ArrayIndexOutOfBoundsException; a field missing from the form gives null and fails, with the
	 * field name as the message.
	 */
	private static void check(Map<String, String> fields, String... nameValue) {
		for (int i = 0; i < nameValue.length; i += 2)
			assertEquals(nameValue[i], nameValue[i + 1], fields.get(nameValue[i]));
	}

	/** The charges table of the last form lists each charge's name and formatted amount, the sixth too. */
	private void assertCharges() {
		// Stamp Duty 6.6 is the sixth charge, so finding it shows that a charge past the fifth row
		// is still drawn; Levy, Fee and Tax are not looked for.
		for (String s : new String[] { "Brokerage", "19.95", "GST", "2,001.00", "Stamp Duty", "6.60" })
			assertTrue("charges table lacks " + s + ":\n" + text, text.contains(s));
	}

	/** Six charges: one more than the forms' five-row charges table. */
	private static Breakdown[] charges() {
		// GST 2001 is the only amount past a thousand, so it is the one that shows the thousands
		// separator, 2,001.00.
		return new Breakdown[] { breakdown("Brokerage", 19.95), breakdown("GST", 2001), breakdown("Levy", 3),
				breakdown("Fee", 4), breakdown("Tax", 5), breakdown("Stamp Duty", 6.6) };
	}

	private static Breakdown breakdown(String name, double amount) {
		Breakdown b = new Breakdown();
		b.setCategoryName(name);
		b.setAmount(amount);
		return b;
	}

	private static m2Currency cur(String iso) {
		m2Currency c = new m2Currency();
		c.setIsoCode(iso);
		return c;
	}

	private static Asset asset() {
		Asset a = new Asset();
		a.setExchange("ASX");
		a.setCode("BHP");
		a.setName("BHP Group");
		return a;
	}
}
