/*
 * Checks three conditional-style conditions by calling evaluate directly with hand-built field
 * maps and cell values, with no report run. Row maps carry consolidatedParent and expanded, plus
 * groupTotalRow and groupHeaderRow for group styles, and each assertion pins whether a style
 * applies to that row and value. The resize tests use a real Helvetica font so that widths are
 * measured, and the last test shows the small-size condition writing truncated text back into a
 * fill field.
 */
package com.ralbera.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ar.com.fdvs.dj.core.FieldMapWrapper;
import ar.com.fdvs.dj.domain.entities.conditionalStyle.ConditionStyleExpression;

import com.lowagie.text.pdf.BaseFont;
import com.ralbera.reports.ResizableTextFieldCondition.DynamicFontSize;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.design.JRDesignField;
import net.sf.jasperreports.engine.fill.JRBaseFiller;
import net.sf.jasperreports.engine.fill.JRFillExpressionEvaluator;
import net.sf.jasperreports.engine.fill.JRFillField;
import net.sf.jasperreports.engine.fill.JRFillObjectFactory;

import org.junit.Test;

/** The conditional-style conditions that pick negative, consolidated and resized cell styles. */
public class ConditionsTest {

	/**
	 * expanded is a Boolean so that a plain row can carry null, and the conditions are evaluated
	 * against such rows without failing.
	 */
	private static Map<String, Object> row(boolean consolidatedParent, Boolean expanded) {
		Map<String, Object> f = new HashMap<String, Object>();
		f.put("consolidatedParent", consolidatedParent);
		f.put("expanded", expanded);
		return f;
	}

	/**
	 * Adds the two group flags that the group-style conditions read; rows made with row alone have
	 * no such keys.
	 */
	private static Map<String, Object> groupRow(boolean consolidatedParent, boolean expanded, boolean total,
			boolean header) {
		Map<String, Object> f = row(consolidatedParent, expanded);
		f.put("groupTotalRow", total);
		f.put("groupHeaderRow", header);
		return f;
	}

	/**
	 * Passes the field map and the cell value; the two middle arguments are always null here, so
	 * the conditions under test depend only on fields and value.
	 */
	private static Object eval(ConditionStyleExpression c, Map<String, Object> fields, Object value) {
		return c.evaluate(fields, null, null, value);
	}

	// ---- ConsolidatedParentCondition ----

	@Test
	public void consolidatedParentConditionUnderParentStyling() {
		Map<String, Object> expandedParent = row(true, true);
		Map<String, Object> collapsedParent = row(true, false);
		Map<String, Object> plain = row(false, null);

		// a collapsed parent gets no parent style, whatever the column type
		assertEquals(false, eval(new ConsolidatedParentCondition(true, 0), collapsedParent, "x"));
		assertEquals(false, eval(new ConsolidatedParentCondition(true, 1), collapsedParent, "12"));
		assertEquals(false, eval(new ConsolidatedParentCondition(true, 2), collapsedParent, "-12"));

		// With parent styling, type 2 needs both an expanded parent row and a leading minus:
		// "-5.00" on a plain row fails.
		ConsolidatedParentCondition negative = new ConsolidatedParentCondition(true, 2);
		assertEquals(true, eval(negative, expandedParent, "-5.00"));
		assertEquals(false, eval(negative, expandedParent, "5.00"));
		assertEquals(false, eval(negative, plain, "-5.00"));

		ConsolidatedParentCondition number = new ConsolidatedParentCondition(true, 1);
		// Type 1 accepts grouping commas and a trailing percent sign, but not a trailing space,
		// and it rejects letters.
		assertEquals(true, eval(number, expandedParent, "1,234.5%"));
		assertEquals(false, eval(number, expandedParent, "12 "));
		assertEquals(false, eval(number, expandedParent, "abc"));
		assertEquals(false, eval(number, plain, "12"));

		ConsolidatedParentCondition text = new ConsolidatedParentCondition(true, 0);
		assertEquals(true, eval(text, expandedParent, "abc"));
		assertEquals(false, eval(text, plain, "abc"));
	}

	@Test
	public void consolidatedParentConditionForChildRows() {
		// without parent styling a collapsed parent is not short-circuited
		assertEquals(true, eval(new ConsolidatedParentCondition(false, 2), row(true, false), "-0.00"));
		// Without parent styling only the value decides, so "-0.00" above counts as negative while
		// a plain "3" does not.
		assertEquals(false, eval(new ConsolidatedParentCondition(false, 2), row(false, null), "3"));

		ConsolidatedParentCondition number = new ConsolidatedParentCondition(false, 1);
		// Type 1 also accepts an apostrophe as the thousands separator; a null value fails it,
		// while type 0 holds even for null.
		assertEquals(true, eval(number, row(false, null), "1'234.5"));
		assertEquals(false, eval(number, row(false, null), "12 "));
		assertEquals(false, eval(number, row(false, null), null));

		assertEquals(true, eval(new ConsolidatedParentCondition(false, 0), row(false, null), null));
	}

	// ---- NegativeStringCondition ----

	@Test
	public void negativeStringConditionWithoutGroupStyles() {
		NegativeStringCondition negative = new NegativeStringCondition(true, false, false);
		NegativeStringCondition positive = new NegativeStringCondition(false, false, false);
		Map<String, Object> plain = row(false, false);
		// The sign is read from the text, so a trailing minus as in "12-" counts as negative, and
		// the positive condition fails on "-12.50".
		assertEquals(true, eval(negative, plain, "-12.50"));
		assertEquals(true, eval(negative, plain, "12-"));
		assertEquals(false, eval(negative, plain, "12.50"));
		assertEquals(true, eval(positive, plain, "12.50"));
		assertEquals(false, eval(positive, plain, "-12.50"));
		// A null value yields null rather than false, so code reading the result should compare
		// with Boolean.TRUE, as sizesThatHold does.
		assertNull(eval(negative, plain, null));

		// consolidated formatting: an expanded parent gets only the parent style, a collapsed one is styled by sign
		assertEquals(false, eval(new NegativeStringCondition(true, true, false), row(true, true), "-1"));
		assertEquals(true, eval(new NegativeStringCondition(true, true, false), row(true, false), "-1"));
		assertEquals(true, eval(new NegativeStringCondition(false, true, true), row(true, true), "-1"));
		// the parent condition holds on no other row, whatever the sign
		assertEquals(false, eval(new NegativeStringCondition(false, true, true), row(false, false), "1"));
		assertEquals(false, eval(new NegativeStringCondition(false, true, true), row(true, false), "1"));

		// five-argument form without group styles: the parent condition holds only when no other flag is set
		assertEquals(true, eval(new NegativeStringCondition(false, false, false, false, true), row(true, true), "1"));
		assertEquals(false, eval(new NegativeStringCondition(true, false, false, false, true), row(true, true), "-1"));
		assertEquals(false, eval(new NegativeStringCondition(false, false, false, false, true), row(false, false), "1"));
	}

	@Test
	public void negativeStringConditionWithGroupStyles() {
		// The three maps differ only in which group flag is set: a body row has neither, a total
		// row has groupTotalRow and a header row has groupHeaderRow.
		Map<String, Object> body = groupRow(false, false, false, false);
		Map<String, Object> total = groupRow(false, false, true, false);
		Map<String, Object> head = groupRow(false, false, false, true);

		// With group styles on, the third and fourth arguments select footer or header rows;
		// false, false matches only body rows, so the same "-1" fails on total and header rows.
		NegativeStringCondition bodyNegative = new NegativeStringCondition(true, true, false, false, false);
		assertEquals(true, eval(bodyNegative, body, "-1"));
		assertEquals(false, eval(bodyNegative, body, "1"));
		assertEquals(false, eval(bodyNegative, total, "-1"));
		assertEquals(false, eval(bodyNegative, head, "-1"));
		// With the last argument set, the body condition skips expanded parents but still styles a
		// collapsed parent by sign.
		NegativeStringCondition bodyConsolidated = new NegativeStringCondition(true, true, false, false, true);
		assertEquals(false, eval(bodyConsolidated, groupRow(true, true, false, false), "-1"));
		assertEquals(true, eval(bodyConsolidated, groupRow(true, false, false, false), "-1"));

		// A third argument of true limits the match to total rows; the sign test still applies
		// there, and the positive form accepts "1".
		NegativeStringCondition footerNegative = new NegativeStringCondition(true, true, true, false, false);
		assertEquals(true, eval(footerNegative, total, "-1"));
		assertEquals(false, eval(footerNegative, total, "1"));
		assertEquals(false, eval(footerNegative, head, "-1"));
		assertEquals(false, eval(footerNegative, body, "-1"));
		assertEquals(true, eval(new NegativeStringCondition(false, true, true, false, false), total, "1"));

		// A fourth argument of true limits the match to header rows, here combined with the
		// positive sign test.
		NegativeStringCondition headerPositive = new NegativeStringCondition(false, true, false, true, false);
		assertEquals(true, eval(headerPositive, head, "1"));
		assertEquals(false, eval(headerPositive, head, "-1"));
		assertEquals(false, eval(headerPositive, total, "1"));
		assertEquals(false, eval(headerPositive, body, "1"));
	}

	// ---- ResizableTextFieldCondition ----

	private static String sizesThatHold(BaseFont font, String text, int maxWidth, Map<?, ?> fields) {
		// Builds one condition per size with sizes 10, 8 and 6 and the field name assetName, and
		// returns the names of those whose evaluate gives true, so a single returned name means
		// exactly one size claims the text.
		StringBuilder sb = new StringBuilder();
		for (DynamicFontSize size : DynamicFontSize.values()) {
			ResizableTextFieldCondition c = new ResizableTextFieldCondition(size, font, 10, 8, 6, maxWidth, "assetName");
			if (Boolean.TRUE.equals(c.evaluate(fields, null, null, text))) {
				sb.append(size).append(' ');
			}
		}
		return sb.toString().trim();
	}

	@Test
	public void resizableTextPicksTheLargestFontThatFits() throws Exception {
		BaseFont helvetica = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, false);
		Map<String, Object> none = new HashMap<String, Object>();
		// "Hello" in Helvetica is 22 pt wide at 10, 18 at 8 and 13 at 6 (cut to whole points)
		assertEquals("Large", sizesThatHold(helvetica, "Hello", 23, none));
		// At 22, equal to the cut 10-point width, Large already fails and Medium holds; likewise
		// at 18 Medium gives way to Small, so an equal whole-point width does not count as
		// fitting.
		assertEquals("Medium", sizesThatHold(helvetica, "Hello", 22, none));
		assertEquals("Medium", sizesThatHold(helvetica, "Hello", 19, none));
		assertEquals("Small", sizesThatHold(helvetica, "Hello", 18, none));
		assertEquals("Small", sizesThatHold(helvetica, "Hello", 14, none));
		// without a font the text keeps full size
		assertEquals("Large", sizesThatHold(null, "a very long text indeed", 1, none));
		// With a null value, evaluate returns null rather than a Boolean.
		assertNull(new ResizableTextFieldCondition(DynamicFontSize.Large, helvetica, 10, 8, 6, 23, "assetName")
				.evaluate(none, null, null, null));
	}

	@Test
	public void resizableTextTooWideEvenSmallIsTruncatedIntoTheField() throws Exception {
		BaseFont helvetica = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, false);
		JRDesignField design = new JRDesignField();
		// Named assetName, the name each condition is given, so evaluate finds this field and
		// rewrites it.
		design.setName("assetName");
		design.setValueClass(String.class);
		// The object factory gets a null filler and a null evaluator; the test uses only setValue
		// and getValue on the field.
		JRFillField field = new JRFillField(design, new JRFillObjectFactory((JRBaseFiller) null,
				(JRFillExpressionEvaluator) null)) {
		};
		field.setValue("Hello");
		Map<String, Object> fill = new HashMap<String, Object>();
		fill.put("assetName", field);

		// at 6 pt "Hello" is 13 wide; two characters are cut at a time until it fits: "Hel" is 9
		assertEquals("Small", sizesThatHold(helvetica, "Hello", 10, new FieldMapWrapper(fill)));
		// evaluate changed the fill field's own value, not the text it was passed, so the
		// truncation is visible through getValue afterwards.
		assertEquals("Hel", field.getValue());

		// a report without the named field: still the small style, nothing written
		assertEquals("Small", sizesThatHold(helvetica, "Hello", 10, new FieldMapWrapper(new HashMap<String, Object>())));
		// exactly as wide as the column at the small size: still the small style
		assertEquals("Small", sizesThatHold(helvetica, "Hello", 13, new FieldMapWrapper(new HashMap<String, Object>())));
	}
}
