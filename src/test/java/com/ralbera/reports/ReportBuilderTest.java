/*
 * Unit checks on the builder behaviour the reports rest on. buildResultsCollection flattens
 * grouped and consolidated rows into a list of detail rows, and getCurrentGroupIndex numbers
 * groups. The remaining checks cover the amount, quantity and percent formatters on ReportBuilder
 * and ReportRowBean, and setupStandardReportParameters filling the parameter map from the report
 * and header beans. The collection tests turn each produced row into a short token through
 * describe, reading the private groupName by reflection. One string comparison then pins down row
 * order, row kind and grouping text. The shared format uses US symbols so the expected strings do
 * not depend on the default locale.
 */
package com.ralbera.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.ralbera.m2web.client.PortfolioConsolidationBean;
import com.ralbera.m2web.client.PortfolioRowBean;
import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.RowGroupingBean;
import com.ralbera.m2web.client.performance.PerformanceConsolidationBean;
import com.ralbera.m2web.client.performance.PerformanceRowBean;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;

/** Rules the reports rest on: detail-row flattening, group numbering, formatting, standard parameters. */
public class ReportBuilderTest {

	private static final DecimalFormat FMT = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));

	// ---- buildResultsCollection ----

	private static PortfolioRowBean pRow(String code) {
		PortfolioRowBean r = new PortfolioRowBean();
		r.setAssetCode(code);
		return r;
	}

	private static PortfolioConsolidationBean pParent(String code, boolean expanded, RowBean... children) {
		PortfolioConsolidationBean p = new PortfolioConsolidationBean();
		p.setAssetCode(code);
		p.setExpanded(expanded);
		p.setConsolidatedRows(children);
		return p;
	}

	private static PerformanceRowBean perfRow(String code, boolean visible) {
		PerformanceRowBean r = new PerformanceRowBean();
		r.setAssetCode(code);
		r.setCapitalFlowValues(visible);
		return r;
	}

	private static PerformanceConsolidationBean perfParent(String code, boolean visible, RowBean... children) {
		PerformanceConsolidationBean p = new PerformanceConsolidationBean();
		p.setAssetCode(code);
		p.setCapitalFlowValues(visible);
		p.setExpanded(false);
		p.setConsolidatedRows(children);
		return p;
	}

	private static RowGroupingBean group(String text, RowBean total, RowBean... rows) {
		RowGroupingBean g = new RowGroupingBean(text);
		g.setGroupingRows(rows);
		g.setTotalRow(total);
		g.setGroupingTotalText(text + " total");
		return g;
	}

	/** The grouping text the row was built with (the beans' getGroupName hides it on detail rows). */
	private static String rawGroup(ReportRowBean r) throws Exception {
		// getDeclaredField finds only a field declared on ReportRowBean itself; renaming groupName
		// makes this helper throw NoSuchFieldException.
		Field f = ReportRowBean.class.getDeclaredField("groupName");
		f.setAccessible(true);
		return (String) f.get(r);
	}

	/** H = group header, S = separator, code* = consolidated child, code! = group total; [grouping text]. */
	private static String describe(List<?> rows) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Object o : rows) {
			ReportRowBean r = (ReportRowBean) o;
			// Every row must be one of these two subclasses; any other ReportRowBean would fail
			// the performance cast.
			boolean portfolio = r instanceof PortfolioReportRowBean;
			String code = portfolio ? ((PortfolioReportRowBean) r).getSource().getAssetCode()
					: ((PerformanceReportRowBean) r).getSource().getAssetCode();
			String shown = portfolio ? ((PortfolioReportRowBean) r).getAssetCode()
					: ((PerformanceReportRowBean) r).getAssetCode();
			// A non-header row whose source has no asset code is counted as a separator, since
			// every helper row sets a code.
			String s = r.isGroupingRow() ? "H" : code == null ? "S" : code;
			// A child is recognised by its displayed code being a single space while its source
			// still holds a code.
			if (!r.isGroupingRow() && " ".equals(shown)) {
				s += "*";
			}
			if (r.isGroupTotalRow()) {
				s += "!";
			}
			sb.append(sb.length() == 0 ? "" : " ").append(s).append('[').append(rawGroup(r)).append(']');
		}
		return sb.toString();
	}

	@Test
	public void portfolioCollectionHasHeadersExpandedChildrenAndTotalsPastOneVisibleRow() throws Exception {
		ReportBean bean = new ReportBean();
		PortfolioRowBean grand = pRow("GRAND");
		bean.setTotalRow(grand);
		bean.setTotalText("Grand");
		bean.setReportData(new RowBean[] {
				group("A", pRow("TA"), pRow("a1"), pParent("P", true, pRow("c1"), pRow("c2"))),
				group("B", pRow("TB"), pRow("b1")),
				group("C", pRow("TC"), pParent("Q", false, pRow("q1"))),
				group("D", pRow("TD"), pParent("P2", true, pRow("d1"))),
				group("N", null, (RowBean[]) null),
				pRow("r"),
				pParent("R2", false, pRow("x1")) });
		Map<String, Object> params = new HashMap<String, Object>();

		// (fontSize, headerHeight) constructor: expanded state is reflected and not forced open.
		List<?> rows = new PortfolioReport(7, 24).buildResultsCollection(bean, FMT, params);

		// Group A has two visible rows, so its total TA follows. B has one row and no total. In C,
		// the collapsed Q hides q1 and counts as a single row, so C has no total either. In D, the
		// expanded P2 shows d1, making two rows and a total. N, with null rows and total, gives a
		// header only. The top-level r and R2 carry an empty group name, and total rows carry two
		// leading spaces before the total text.
		assertEquals("H[A] a1[A] P[A] c1*[A] c2*[A] TA![  A total]"
				+ " H[B] b1[B]"
				+ " H[C] Q[C]"
				+ " H[D] P2[D] d1*[D] TD![  D total]"
				+ " H[N]"
				+ " r[] R2[]", describe(rows));
		// The grand total row and its text come back through params as total and totalText, not as
		// list rows.
		assertSame(grand, params.get("total"));
		assertEquals("Grand", params.get("totalText"));
	}

	@Test
	public void performanceCollectionSkipsHiddenRowsListsCollapsedChildrenAndAddsSeparators() throws Exception {
		ReportBean bean = new ReportBean();
		bean.setReportData(new RowBean[] {
				group("G", perfRow("TG", true), perfRow("v1", true), perfRow("h1", false),
						perfParent("PC", true, perfRow("k1", true), perfRow("k2", false))),
				// nothing visible; a hidden parent's visible child is not listed either
				group("E", perfRow("TE", true), perfRow("h2", false), perfParent("HP", false, perfRow("f1", true))),
				perfRow("h3", false),
				perfParent("PC2", true, perfRow("m1", true), perfRow("m2", false)) });

		// PerformanceReport: rows visible only with capital flow values, expanded state ignored,
		// a separator row after every grouping.
		List<?> rows = new PerformanceReport(null, null, null, null, null, false).buildResultsCollection(bean, FMT,
				new HashMap<String, Object>());

		// In G, v1 and PC are visible and h1 is not. PC is collapsed, yet k1 is listed and k2
		// dropped, giving three visible rows and the total TG, then a separator holding G's total
		// text. E shows only its header and separator, because HP hides f1 and no total is
		// printed. At top level, h3 is dropped and PC2 lists m1, with no separator after rows
		// outside a group.
		assertEquals("H[G] v1[G] PC[G] k1*[G] TG![  G total] S[  G total]"
				+ " H[E] S[  E total]"
				+ " PC2[] m1*[]", describe(rows));
	}

	// ---- getCurrentGroupIndex ----

	@Test
	public void groupIndexAdvancesWhenAColumnRepeatsAndIsNeverReset() {
		PortfolioReport report = new PortfolioReport(7, 24);
		// The index advances when a column already seen in the current group comes round again.
		// The sequence 0, 1, 2 stays at 0; the repeated 0 moves to 1; the repeated 1 moves to 2;
		// and 5 does not reset it. The counter lives on the report instance, so the sequence only
		// holds on a fresh report.
		int[] columns = { 0, 1, 2, 0, 1, 1, 5 };
		int[] expected = { 0, 0, 0, 1, 1, 2, 2 };
		for (int i = 0; i < columns.length; i++) {
			assertEquals("column #" + i, expected[i], report.getCurrentGroupIndex(columns[i]));
		}
	}

	// ---- formatting ----

	@Test
	public void builderAmountAndPercentFormatting() {
		final ReportBuilder b = new PortfolioReport(7, 24);
		// The builder's formatAmount treats null and empty as zero and turns -0 into 0.00, but
		// throws NumberFormatException on text. formatPercent below follows the same rules and
		// adds a percent sign.
		assertEquals("0.00", b.formatAmount(null, FMT));
		assertEquals("0.00", b.formatAmount("", FMT));
		assertEquals("0.00", b.formatAmount("0", FMT));
		assertEquals("0.00", b.formatAmount("-0", FMT));
		assertEquals("1,234.50", b.formatAmount("1234.5", FMT));
		assertEquals("-1,234.50", b.formatAmount("-1234.5", FMT));
		assertThrows(NumberFormatException.class, () -> b.formatAmount("abc", FMT));

		assertEquals("0.00%", b.formatPercent(null, FMT));
		assertEquals("0.00%", b.formatPercent("", FMT));
		assertEquals("0.00%", b.formatPercent("-0", FMT));
		assertEquals("12.50%", b.formatPercent("12.5", FMT));
		assertThrows(NumberFormatException.class, () -> b.formatPercent("n/a", FMT));
	}

	@Test
	public void rowBeanAmountFormattingWithAndWithoutZeroSuppression() {
		// An empty anonymous subclass is enough to reach the row formatters, built with the shared
		// format and grouping text g.
		ReportRowBean r = new ReportRowBean(FMT, "g") {
		};
		// default: blank for null/empty/zero, unparsable text unchanged
		assertEquals(" ", r.formatAmount((String) null));
		assertEquals(" ", r.formatAmount(""));
		assertEquals(" ", r.formatAmount("0.00"));
		assertEquals("abc", r.formatAmount("abc"));
		assertEquals("1,234.50", r.formatAmount("1234.5"));
		// zero allowed (bot0Supress true): null/empty/zero print as 0
		assertEquals("0.00", r.formatAmount(null, true));
		assertEquals("0.00", r.formatAmount("", true));
		assertEquals("0.00", r.formatAmount("0", true));
		assertEquals("abc", r.formatAmount("abc", true));
		assertEquals("-3.00", r.formatAmount("-3", true));
		// double overload
		assertEquals(" ", r.formatAmount(0.0));
		assertEquals("2.50", r.formatAmount(2.5));
	}

	@Test
	public void rowBeanQuantityZeroAllowedAndPercentFormatting() {
		final ReportRowBean r = new ReportRowBean(FMT, "g") {
		};
		// formatQuantity blanks null and zero like the amount formatter, but keeps up to four
		// decimals without padding, rounding -1234.56789 to -1,234.5679. It throws on text instead
		// of returning it.
		assertEquals(" ", r.formatQuantity(null));
		assertEquals(" ", r.formatQuantity("0"));
		assertEquals("1,234.5", r.formatQuantity("1234.5"));
		assertEquals("-1,234.5679", r.formatQuantity("-1234.56789"));
		assertThrows(NumberFormatException.class, () -> r.formatQuantity("abc"));

		// Unlike formatAmount(s, true), which returns bad text unchanged, formatAmountZeroAllowed
		// throws on it.
		assertEquals("0.00", r.formatAmountZeroAllowed(null));
		assertEquals("0.00", r.formatAmountZeroAllowed("0"));
		assertEquals("5.00", r.formatAmountZeroAllowed("5"));
		assertThrows(NumberFormatException.class, () -> r.formatAmountZeroAllowed("x"));

		// The row's formatPercent returns unparsable text unchanged, unlike the builder's, which
		// throws; the boolean overload prints 0.00% for empty or zero.
		assertEquals(" ", r.formatPercent(null));
		assertEquals(" ", r.formatPercent("0"));
		assertEquals("12.50%", r.formatPercent("12.5"));
		assertEquals("n/a", r.formatPercent("n/a"));
		assertEquals("0.00%", r.formatPercent("", true));
		assertEquals("0.00%", r.formatPercent("0", true));
	}

	// ---- setupStandardReportParameters ----

	private static ReportHeaderBean header(String footer, String disclaimer, String trailer) {
		ReportHeaderBean h = new ReportHeaderBean();
		h.setFooterText(footer);
		h.setDisclaimer(disclaimer);
		h.setTrailerMessage(trailer);
		return h;
	}

	private static Map<String, Object> standard(ReportHeaderBean h) {
		// Each call uses a new report and an empty report bean, so only the header-derived
		// parameters vary between cases.
		return new PortfolioReport(7, 24).setupStandardReportParameters(new ReportBean(), h);
	}

	@Test
	public void standardParametersCarryBeanAndHeaderValues() {
		ReportBean bean = new ReportBean();
		bean.setUsername("user1");
		bean.setTimestampString("01/02/2020 10:00");
		bean.setReportName("Title");
		bean.setReportSubHeadingOne("S1");
		bean.setReportSubHeadingTwo("S2");
		ReportHeaderBean h = header("F", null, null);
		h.setReportCriteria("crit");
		h.setAddressDetails("addr");
		h.setValuationCurrency("AUD");
		h.setPackageReport(true);
		h.setReportHeaderSection("sec");
		h.setAdvisorName("adv");
		h.setClientIdentifier("C1");
		h.setClientName("Client");

		Map<String, Object> p = new PortfolioReport(7, 24).setupStandardReportParameters(bean, h);

		assertEquals("user1", p.get("USER_NAME"));
		assertEquals("01/02/2020 10:00", p.get("GEN_TIMESTAMP"));
		assertEquals("Title", p.get("REPORT_TITLE"));
		assertEquals("S1", p.get("REPORT_SUB_TITLE_1"));
		assertEquals("S2", p.get("REPORT_SUB_TITLE_2"));
		// REPORT_SUB_TITLE_3 is added only when the bean has a third sub-heading, which the end of
		// this test sets and checks.
		assertFalse(p.containsKey("REPORT_SUB_TITLE_3"));
		assertEquals("crit", p.get("REPIRT_CRITERIA"));
		assertEquals("addr", p.get("ADDRESS_DETAILS"));
		// The valuation currency is published under two keys, VALUATION_CURRENCY and VAL_CCY.
		assertEquals("AUD", p.get("VALUATION_CURRENCY"));
		assertEquals("AUD", p.get("VAL_CCY"));
		// PACKAGE_REPORT holds the string true, while HIDE_HEADER_FOOTER holds Boolean.FALSE, so
		// templates must read them as different types.
		assertEquals("true", p.get("PACKAGE_REPORT"));
		assertEquals("sec", p.get("PACKAGE_REPORT_SECTION"));
		assertEquals("adv", p.get("ADVISOR_NAME"));
		assertEquals("C1", p.get("CLIENT_ID"));
		assertEquals("Client", p.get("CLIENT_NAME"));
		assertEquals("F", p.get("FOOTER_TEXT"));
		assertEquals(Boolean.FALSE, p.get("HIDE_HEADER_FOOTER"));

		bean.setReportSubHeadingThree("S3");
		assertEquals("S3", new PortfolioReport(7, 24).setupStandardReportParameters(bean, header(null, null, null))
				.get("REPORT_SUB_TITLE_3"));
	}

	@Test
	public void logoAddressesAreRewrittenToLocalHttp() {
		ReportHeaderBean h = header(null, null, null);
		h.setLogoImagePath("https://portal:8443/img/logo.png");
		h.setLogoImagePathSecondary("https://portal:8443/img/two.png");
		Map<String, Object> p = standard(h);
		// Secure logo addresses are rewritten to plain HTTP on a different port, and the header
		// bean itself is changed too, so the rewritten path stays on it after the call.
		assertEquals("http://portal:8080/img/logo.png", p.get("logo"));
		assertEquals("http://portal:8080/img/two.png", p.get("logoTwo"));
		assertEquals("http://portal:8080/img/logo.png", h.getLogoImagePath());

		h = header(null, null, null);
		h.setLogoImagePath("https://www.portal.example/img/logo.png");
		h.setLogoImagePathSecondary("https://www.portal.example/img/two.png");
		p = standard(h);
		// A host of the second form is rewritten to a local address and port instead of keeping
		// its own host.
		assertEquals("http://localhost:8120/img/logo.png", p.get("logo"));
		assertEquals("http://localhost:8120/img/two.png", p.get("logoTwo"));
		assertEquals("http://localhost:8120/img/two.png", h.getLogoImagePathSecondary());

		// no primary logo: the secondary is left as given
		h = header(null, null, null);
		h.setLogoImagePathSecondary("https://www.portal.example/img/two.png");
		p = standard(h);
		assertEquals(null, p.get("logo"));
		assertEquals("https://www.portal.example/img/two.png", p.get("logoTwo"));
	}

	@Test
	public void footerOrDisclaimerGetsABlankLineBeforeWhatFollows() {
		Map<String, Object> p = standard(header("F", "D", null));
		// A footer gains a blank line only when a disclaimer or trailer follows it, and a
		// disclaimer gains one only when a trailer follows. The last text present is never padded,
		// and a missing footer stays null.
		assertEquals("F\n\n", p.get("FOOTER_TEXT"));
		assertEquals("D", p.get("DISCLAIMER"));

		p = standard(header("F", null, "T"));
		assertEquals("F\n\n", p.get("FOOTER_TEXT"));
		assertEquals("T", p.get("TRAILER_TEXT"));

		assertEquals("F", standard(header("F", null, null)).get("FOOTER_TEXT"));

		p = standard(header(null, "D", "T"));
		assertEquals(null, p.get("FOOTER_TEXT"));
		assertEquals("D\n\n", p.get("DISCLAIMER"));

		assertEquals("D", standard(header(null, "D", null)).get("DISCLAIMER"));
	}
}
