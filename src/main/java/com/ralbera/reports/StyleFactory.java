/*
 * Builds DynamicJasper Style objects for the cells, column headers, group footers and global
 * footers of generated reports, and groups ready-made styles into ConditionalStyle lists. Most
 * builders share one pattern: a Verdana font at the requested size, thin borders in cellColor when
 * cellColor is not null, transparent fill, and a text colour picked by getTextColour. Styles built
 * here are meant to be passed back into getAmountConditionalStyles,
 * getConditionalStylesForResizableText and getConsolidatedConditionalStyles, which pair each style
 * with a condition object in a fixed list order. The only shared state is the Helvetica BaseFont
 * loaded once when the class initialises.
 */
package com.ralbera.reports;

import ar.com.fdvs.dj.domain.Style;
import ar.com.fdvs.dj.domain.constants.Border;
import ar.com.fdvs.dj.domain.constants.Font;
import ar.com.fdvs.dj.domain.constants.HorizontalAlign;
import ar.com.fdvs.dj.domain.constants.Stretching;
import ar.com.fdvs.dj.domain.constants.Transparency;
import ar.com.fdvs.dj.domain.constants.VerticalAlign;
import ar.com.fdvs.dj.domain.entities.conditionalStyle.ConditionalStyle;

import com.lowagie.text.pdf.BaseFont;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class StyleFactory {
	/**
	 * Text colour for classic reports, returned by getTextColour; other layouts use plain black.
	 */
	private static final Color standardColor = new Color(11,23,61);
	private static final Color negativeAmountColor = Color.red;
	private static final Color disabledColor = Color.gray;

	/**
	 * Loaded once by the static block and handed to every resizable-text condition; stays null if
	 * loading fails.
	 */
	private static BaseFont baseFont;

	/**
	 * The column kinds that ConsolidatedParentCondition tells apart.
	 */
	public static final int TEXT_STYLE = 0;
	public static final int POSITIVE_AMOUNT_STYLE = 1;
	public static final int NEGATIVE_AMOUNT_STYLE = 2;

	static {
		try {
			// Any exception is caught and only printed, so class loading always succeeds, and
			// later resizable-text conditions simply receive a null font.
			baseFont = BaseFont.createFont("Helvetica", "", false);
		} catch (Exception ex) {
			ex.printStackTrace();
			baseFont = null;
		}
	}

	/**
	 * Only the classic flag matters: true gives standardColor, false gives Color.black.
	 */
	private static Color getTextColour(boolean isClassicReport){
		if(isClassicReport)
			return standardColor;
		else
			return Color.black;
	}

	/**
	 * Left-aligned body text. With a null cellColor no border is set at all. With a colour,
	 * pin-stripe mode keeps only the top and bottom rules, so rows read as horizontal bands, while
	 * the normal mode boxes every cell.
	 */
	public static Style getTextStyle(int fontSize, Color cellColor, boolean isPinStripe, boolean isClassicReport) {
		Font font = new Font(fontSize, "Verdana", false);

		Style textStyle = new Style();
		textStyle.setFont(font);
		textStyle.setHorizontalAlign(HorizontalAlign.LEFT);
		textStyle.setVerticalAlign(VerticalAlign.TOP);
		if(cellColor!=null){
			textStyle.setBorderBottom(Border.THIN);
			textStyle.setBorderTop(Border.THIN);

			if(!isPinStripe){
				textStyle.setBorderRight(Border.THIN);
				textStyle.setBorderLeft(Border.THIN);
			}
			textStyle.setBorderColor(cellColor);
		}

		textStyle.setTransparency(Transparency.TRANSPARENT);
		textStyle.setBlankWhenNull(false);
		textStyle.setOverridesExistingStyle(true);
		textStyle.setTextColor(getTextColour(isClassicReport));

		return textStyle;
	}

	/**
	 * Same as getTextStyle except for right alignment, so positive numbers line up on their last
	 * digit.
	 */
	public static Style getAmountStyle(int fontSize, Color cellColor, boolean isPinStripe, boolean isClassicReport) {
		Font font = new Font(fontSize, "Verdana", false);

		Style textStyle = new Style();
		textStyle.setFont(font);
		textStyle.setHorizontalAlign(HorizontalAlign.RIGHT);
		textStyle.setVerticalAlign(VerticalAlign.TOP);

		if(cellColor!=null){
			textStyle.setBorderBottom(Border.THIN);
			textStyle.setBorderTop(Border.THIN);

			if(!isPinStripe){
				textStyle.setBorderRight(Border.THIN);
				textStyle.setBorderLeft(Border.THIN);
			}
			textStyle.setBorderColor(cellColor);
		}

		textStyle.setTransparency(Transparency.TRANSPARENT);
		textStyle.setBlankWhenNull(false);
		textStyle.setOverridesExistingStyle(true);
		textStyle.setTextColor(getTextColour(isClassicReport));

		return textStyle;
	}

	/**
	 * Builds a new Style and sets each listed property from the source's getters, so callers can
	 * change the result without calling setters on the source; a null source throws
	 * NullPointerException. setBorder runs before the four per-side setters, so the source's side
	 * values are applied last.
	 */
	public static Style copyStyle(Style style){
		Style result = new Style();

		result.setFont(style.getFont());
		result.setHorizontalAlign(style.getHorizontalAlign());
		result.setVerticalAlign(style.getVerticalAlign());
		result.setBorder(style.getBorder());
		result.setBackgroundColor(style.getBackgroundColor());
		result.setBorderColor(style.getBorderColor());
		result.setBorderBottom(style.getBorderBottom());
		result.setBorderTop(style.getBorderTop());
		result.setBorderLeft(style.getBorderLeft());
		result.setBorderRight(style.getBorderRight());
		result.setTransparency(style.getTransparency());
		result.setBlankWhenNull(style.isBlankWhenNull());
		result.setOverridesExistingStyle(style.isOverridesExistingStyle());
		result.setTextColor(style.getTextColor());
		result.setStretchWithOverflow(style.isStretchWithOverflow());
		result.setStreching(style.getStreching());
		result.setPadding(style.getPadding());

		return result;
	}

	/**
	 * Right-aligned like getAmountStyle, but the text is always negativeAmountColor; there is no
	 * classic flag, so classic and plain reports show negatives the same way.
	 */
	public static Style getNegativeAmountStyle(int fontSize, Color cellColor, boolean isPinStripe) {
		Font font = new Font(fontSize, "Verdana", false);

		Style textStyle = new Style();
		textStyle.setFont(font);
		textStyle.setHorizontalAlign(HorizontalAlign.RIGHT);
		textStyle.setVerticalAlign(VerticalAlign.TOP);

		if(cellColor!=null){
			textStyle.setBorderBottom(Border.THIN);
			textStyle.setBorderTop(Border.THIN);

			if(!isPinStripe){
				textStyle.setBorderRight(Border.THIN);
				textStyle.setBorderLeft(Border.THIN);
			}
			textStyle.setBorderColor(cellColor);
		}

		textStyle.setTransparency(Transparency.TRANSPARENT);
		textStyle.setBlankWhenNull(false);
		textStyle.setOverridesExistingStyle(true);
		textStyle.setTextColor(negativeAmountColor);

		return textStyle;
	}

	/**
	 * Opaque light-grey header cell with a thin light-grey border, so the border blends into the
	 * fill. The font is built with its third flag set to true in every case; isBold additionally
	 * sets the bold flag and switches the PDF face to Helvetica-Bold. Stretching is turned off, so
	 * long headers do not grow the band.
	 */
	public static Style getTextHeaderStyle(int fontSize, boolean isBold, boolean isClassicReport) {
		Font font = new Font(fontSize,"Verdana", true);
		if (isBold) {
			font.setBold(true);
			font.setPdfFontName("Helvetica-Bold");
		}

		Style textStyle = new Style();
		textStyle.setFont(font);
		textStyle.setHorizontalAlign(HorizontalAlign.LEFT);
		textStyle.setBackgroundColor(Color.lightGray);
		textStyle.setBorderColor(Color.lightGray);
		textStyle.setBorder(Border.THIN);
		textStyle.setVerticalAlign(VerticalAlign.TOP);
		textStyle.setTextColor(Color.black);
		textStyle.setTransparency(Transparency.OPAQUE);

		textStyle.setStretchWithOverflow(false);
		textStyle.setStreching(Stretching.NO_STRETCH);
		textStyle.setOverridesExistingStyle(true);

		return textStyle;
	}

	/**
	 * Right-aligned counterpart of getTextHeaderStyle. Here isBold changes only the PDF font name
	 * and does not call setBold.
	 */
	public static Style getAmountHeaderStyle(int fontSize, boolean isBold, boolean isClassicReport) {
		Font font = new Font(fontSize,"Verdana", true);
		Style textStyle = new Style();

		if (isBold) {
			font.setPdfFontName("Helvetica-Bold");
		}

		textStyle.setFont(font);
		textStyle.setHorizontalAlign(HorizontalAlign.RIGHT);
		textStyle.setBackgroundColor(Color.lightGray);
		textStyle.setBorderColor(Color.lightGray);
		textStyle.setBorder(Border.THIN);
		textStyle.setVerticalAlign(VerticalAlign.TOP);
		textStyle.setTextColor(Color.black);
		textStyle.setTransparency(Transparency.OPAQUE);
		textStyle.setOverridesExistingStyle(true);

		textStyle.setStretchWithOverflow(false);
		textStyle.setStreching(Stretching.NO_STRETCH);

		return textStyle;
	}

	/**
	 * Group header text always uses the Helvetica-Bold PDF face, whatever the arguments; borders
	 * and colour follow the same rules as getTextStyle.
	 */
	public static Style getGroupHeaderStyle(int fontSize, Color cellColor, boolean isPinStripe, boolean isClassicReport) {
		Font font = new Font(fontSize, "Verdana", true);
		font.setPdfFontName("Helvetica-Bold");

		Style textStyle = new Style();
		textStyle.setFont(font);
		textStyle.setHorizontalAlign(HorizontalAlign.LEFT);
		textStyle.setVerticalAlign(VerticalAlign.TOP);

		if(cellColor!=null){
			textStyle.setBorderBottom(Border.THIN);
			textStyle.setBorderTop(Border.THIN);

			if(!isPinStripe){
				textStyle.setBorderRight(Border.THIN);
				textStyle.setBorderLeft(Border.THIN);
			}
			textStyle.setBorderColor(cellColor);
		}

		textStyle.setTransparency(Transparency.TRANSPARENT);
		textStyle.setBlankWhenNull(false);
		textStyle.setOverridesExistingStyle(true);
		textStyle.setTextColor(getTextColour(isClassicReport));

		return textStyle;
	}

	/**
	 * Unlike body text, blankWhenNull is true here, so a missing value prints as an empty cell.
	 * When isInFooter is set, the text is grey and isClassicReport is ignored.
	 */
	public static Style getGroupFooterLeftAlignedTextStyle(int fontSize, Color cellColor, boolean isPinStripe, boolean isInFooter, boolean isClassicReport) {
		Font font = new Font(fontSize, "Verdana", true);
		font.setPdfFontName("Helvetica-Bold");

		Style textStyle = new Style();
		textStyle.setFont(font);
		textStyle.setHorizontalAlign(HorizontalAlign.LEFT);
		textStyle.setVerticalAlign(VerticalAlign.TOP);

		if(cellColor!=null){
			textStyle.setBorderBottom(Border.THIN);
			textStyle.setBorderTop(Border.THIN);

			if(!isPinStripe){
				textStyle.setBorderRight(Border.THIN);
				textStyle.setBorderLeft(Border.THIN);
			}
			textStyle.setBorderColor(cellColor);
		}

		textStyle.setTransparency(Transparency.TRANSPARENT);
		textStyle.setBlankWhenNull(true);
		textStyle.setOverridesExistingStyle(true);

		if(isInFooter){
			textStyle.setTransparency(Transparency.TRANSPARENT);
			textStyle.setTextColor(Color.gray);
		}else{
			textStyle.setTextColor(getTextColour(isClassicReport));
		}

		return textStyle;
	}

	/**
	 * In a footer with isUnderline set, top and bottom are redrawn as 1-point dark grey rules even
	 * when cellColor is null. This replaces the thin cellColor rules, while any left and right
	 * borders set above stay.
	 */
	public static Style getGroupFooterRightAlignedTextStyle(int fontSize, Color cellColor, boolean isPinStripe, boolean isInFooter, boolean isClassicReport, boolean isUnderline) {
		Font font = new Font(fontSize, "Verdana", true);
		font.setPdfFontName("Helvetica-Bold");

		Style textStyle = new Style();
		textStyle.setFont(font);
		textStyle.setHorizontalAlign(HorizontalAlign.RIGHT);
		textStyle.setVerticalAlign(VerticalAlign.TOP);

		if(cellColor!=null){
			textStyle.setBorderBottom(Border.THIN);
			textStyle.setBorderTop(Border.THIN);

			if(!isPinStripe){
				textStyle.setBorderRight(Border.THIN);
				textStyle.setBorderLeft(Border.THIN);
			}
			textStyle.setBorderColor(cellColor);
		}

		textStyle.setTransparency(Transparency.TRANSPARENT);
		textStyle.setBlankWhenNull(true);
		textStyle.setOverridesExistingStyle(true);

		// Example: isInFooter=true and isUnderline=false give grey text with the cellColor borders
		// unchanged; isInFooter=false ignores isUnderline completely.
		if(isInFooter){
			textStyle.setTextColor(Color.gray);
			if(isUnderline) {
				textStyle.setBorderColor(Color.darkGray);
				textStyle.setBorderTop(Border.PEN_1_POINT);
				textStyle.setBorderBottom(Border.PEN_1_POINT);
			}
		}else{
			textStyle.setTextColor(getTextColour(isClassicReport));
		}

		return textStyle;
	}

	/**
	 * Vertically centred and opaque, and it never sets left or right borders. isPinStripe has no
	 * effect here. isBoldHeaderText only swaps the PDF face to Helvetica-Bold.
	 */
	public static Style getGlobalFooterTextStyle(int fontSize, Color cellColor, boolean isPinStripe, boolean isClassicReport, boolean isBoldHeaderText) {
		Font font = new Font(fontSize, "Verdana", false);
		if (isBoldHeaderText) {
			font.setPdfFontName("Helvetica-Bold");
		}

		Style textStyle = new Style();
		textStyle.setFont(font);
		textStyle.setHorizontalAlign(HorizontalAlign.LEFT);
		textStyle.setVerticalAlign(VerticalAlign.MIDDLE);

		if (cellColor != null) {
			textStyle.setBorderBottom(Border.THIN);
			textStyle.setBorderTop(Border.THIN);
			textStyle.setBorderColor(cellColor);
		}

		textStyle.setTransparency(Transparency.OPAQUE);
		textStyle.setBlankWhenNull(false);
		textStyle.setOverridesExistingStyle(true);

		// Classic reports get a light-grey band with dark grey text. Other reports get a white
		// band framed by black 1-point rules at top and bottom, which override any cellColor
		// border set above.
		if (isClassicReport) {
			textStyle.setBackgroundColor(Color.lightGray);
			textStyle.setTextColor(Color.darkGray);
		} else {
			textStyle.setTextColor(Color.black);
			textStyle.setBackgroundColor(Color.white);

			textStyle.setBorderTop(Border.PEN_1_POINT);
			textStyle.setBorderBottom(Border.PEN_1_POINT);
			textStyle.setBorderColor(Color.black);
		}

		return textStyle;
	}

	/**
	 * The bold PDF face is applied only outside the footer, so footer amounts render in the
	 * regular face. The font is changed after setFont, so the Helvetica-Bold name is set on the
	 * same Font object the style was given.
	 */
	public static Style getGroupFooterAmountStyle(int fontSize, Color cellColor, boolean isPinStripe, boolean isInFooter, boolean isClassicReport, boolean isUnderlined) {
		Font font = new Font(fontSize, "Verdana", false);
		Style textStyle = new Style();
		textStyle.setFont(font);
		if(!isInFooter) {
			font.setPdfFontName("Helvetica-Bold");
		}
		textStyle.setHorizontalAlign(HorizontalAlign.RIGHT);
		textStyle.setVerticalAlign(VerticalAlign.TOP);

		if(cellColor!=null){
			textStyle.setBorderBottom(Border.THIN);
			textStyle.setBorderTop(Border.THIN);

			if(!isPinStripe){
				textStyle.setBorderRight(Border.THIN);
				textStyle.setBorderLeft(Border.THIN);
			}
			textStyle.setBorderColor(cellColor);
		}

		textStyle.setTransparency(Transparency.TRANSPARENT);
		textStyle.setBlankWhenNull(false);
		textStyle.setOverridesExistingStyle(true);

		// Underlined footer amounts get dark grey 1-point rules and zero bottom padding, which
		// keeps the lower rule tight under the figure.
		if(isInFooter){
			textStyle.setTextColor(Color.darkGray);
			if(isUnderlined) {
				textStyle.setBorderColor(Color.darkGray);
				textStyle.setBorderTop(Border.PEN_1_POINT);
				textStyle.setBorderBottom(Border.PEN_1_POINT);
				textStyle.setPaddingBottom(0);
			}
		}else{
			textStyle.setTextColor(getTextColour(isClassicReport));
		}

		return textStyle;
	}

	/**
	 * Right-aligned twin of getGlobalFooterTextStyle with the same classic and non-classic
	 * branches; isPinStripe has no effect here.
	 */
	public static Style getGlobalFooterAmountStyle(int fontSize, Color cellColor, boolean isPinStripe, boolean isClassicReport, boolean isBoldHeaderText) {
		Font font = new Font(fontSize, "Verdana", false);
		if (isBoldHeaderText) {
			font.setPdfFontName("Helvetica-Bold");
		}

		Style textStyle = new Style();
		textStyle.setFont(font);
		textStyle.setHorizontalAlign(HorizontalAlign.RIGHT);
		textStyle.setVerticalAlign(VerticalAlign.MIDDLE);

		if (cellColor != null) {
			textStyle.setBorderBottom(Border.THIN);
			textStyle.setBorderTop(Border.THIN);
			textStyle.setBorderColor(cellColor);
		}

		textStyle.setTransparency(Transparency.OPAQUE);
		textStyle.setBlankWhenNull(false);
		textStyle.setOverridesExistingStyle(true);

		if (isClassicReport) {
			textStyle.setBackgroundColor(Color.lightGray);
			textStyle.setTextColor(Color.darkGray);
		} else {
			textStyle.setTextColor(Color.black);
			textStyle.setBackgroundColor(Color.white);

			textStyle.setBorderTop(Border.PEN_1_POINT);
			textStyle.setBorderBottom(Border.PEN_1_POINT);
			textStyle.setBorderColor(Color.black);
		}
		return textStyle;
	}

	/**
	 * Filler cell with no font or colour of its own. The right border is set to NO_BORDER, so the
	 * cell joins the next column, and the left border is drawn only outside pin-stripe mode. A
	 * null cellColor leaves every border unset.
	 */
	public static Style getBlankCelStyle(Color cellColor, boolean isPinStripe) {
		Style firstCellStyle = new Style();

		if(cellColor!=null){
			firstCellStyle.setBorderBottom(Border.THIN);
			firstCellStyle.setBorderTop(Border.THIN);

			if(!isPinStripe){
				firstCellStyle.setBorderLeft(Border.THIN);
			}
			firstCellStyle.setBorderRight(Border.NO_BORDER);

			firstCellStyle.setBorderColor(cellColor);
		}

		firstCellStyle.setTransparency(Transparency.TRANSPARENT);

		return firstCellStyle;
	}

	/**
	 * Builds an ordered list of conditional styles. consStyle is true exactly when
	 * consolidatedExpandedStyle is given and is passed into the conditions. Example: with
	 * includeGroupStyles=false the list has 2 entries, or 3 with a consolidated style; with true
	 * it has 4, or 5.
	 */
	public static List<ConditionalStyle> getAmountConditionalStyles(Style amountStyle, Style negativeAmountStyle, boolean includeGroupStyles, Style groupPositiveStyle, Style groupNegativeStyle, Style groupPositiveHeaderStyle, Style groupNegativeHeaderStyle, Style consolidatedExpandedStyle){
		List<ConditionalStyle> conditionalStyles = new ArrayList<>();
		boolean consStyle = consolidatedExpandedStyle != null;

		// The 3-argument conditions differ only in their first flag: true pairs with
		// negativeAmountStyle and false with amountStyle.
		if (!includeGroupStyles){
			// Plain amount styles only
			ConditionalStyle condStyle = new ConditionalStyle(new NegativeStringCondition(true, consStyle, false), negativeAmountStyle);
			ConditionalStyle condStyle2 = new ConditionalStyle(new NegativeStringCondition(false, consStyle, false), amountStyle);
			conditionalStyles.add(condStyle);
			conditionalStyles.add(condStyle2);

			if (consStyle){
				// The extra entry passes fixed flags (false, true, true) rather than consStyle,
				// and is appended last so it follows the two plain entries.
				ConditionalStyle condStyle3 = new ConditionalStyle(new NegativeStringCondition(false, true, true), consolidatedExpandedStyle);
				conditionalStyles.add(condStyle3);
			}
		}else {
			// Amount styles plus the group styles
			ConditionalStyle condStyle = new ConditionalStyle(new NegativeStringCondition(true, true, false, false, consStyle), negativeAmountStyle);
			ConditionalStyle condStyle2 = new ConditionalStyle(new NegativeStringCondition(false, true, false, false, consStyle), amountStyle);
			ConditionalStyle condStyle3 = new ConditionalStyle(new NegativeStringCondition(true, true, true, false, consStyle), groupNegativeStyle);
			ConditionalStyle condStyle4 = new ConditionalStyle(new NegativeStringCondition(false, true, true, false, consStyle), groupPositiveStyle);

			conditionalStyles.add(condStyle);
			conditionalStyles.add(condStyle2);
			conditionalStyles.add(condStyle3);
			conditionalStyles.add(condStyle4);

			if (consStyle){
				// The consolidated entry is the only one with every boolean flag false, and it is
				// added last.
				ConditionalStyle condStyle5 = new ConditionalStyle(new NegativeStringCondition(false, false, false, false, consStyle), consolidatedExpandedStyle);
				conditionalStyles.add(condStyle5);
			}
		}

		return conditionalStyles;
	}

	/**
	 * Each style must carry a font, since the sizes are read from it; a null font throws
	 * NullPointerException. Example: styles at 10, 8 and 6 give every condition the sizes (10, 8,
	 * 6) with the same maxWidth and field name.
	 */
	public static List<ConditionalStyle> getConditionalStylesForResizableText(Style textStyle, Style textStyleMedium, Style textStyleSmall, int maxWidth, String fieldPropertyName){
		List<ConditionalStyle> conditionalStyles = new ArrayList<>();

		int fontSizeLarge = textStyle.getFont().getFontSize();
		int fontSizeMedium = textStyleMedium.getFont().getFontSize();
		int fontSizeSmall = textStyleSmall.getFont().getFontSize();

		// The three conditions differ only in their DynamicFontSize level, and each is paired with
		// the style of that size in Large, Medium, Small order.
		ConditionalStyle condStyle = new ConditionalStyle(new ResizableTextFieldCondition(ResizableTextFieldCondition.DynamicFontSize.Large,
				baseFont, fontSizeLarge, fontSizeMedium, fontSizeSmall, maxWidth, fieldPropertyName), textStyle);
		ConditionalStyle condStyleMedium = new ConditionalStyle(new ResizableTextFieldCondition(ResizableTextFieldCondition.DynamicFontSize.Medium,
				baseFont, fontSizeLarge, fontSizeMedium, fontSizeSmall, maxWidth, fieldPropertyName), textStyleMedium);
		ConditionalStyle condStyleSmall = new ConditionalStyle(new ResizableTextFieldCondition(ResizableTextFieldCondition.DynamicFontSize.Small,
				baseFont, fontSizeLarge, fontSizeMedium, fontSizeSmall, maxWidth, fieldPropertyName), textStyleSmall);

		conditionalStyles.add(condStyle);
		conditionalStyles.add(condStyleMedium);
		conditionalStyles.add(condStyleSmall);

		return conditionalStyles;
	}

	/**
	 * Covers every combination of a parent flag (true or false) and the three column kinds, giving
	 * six entries. All parent entries come before all child entries, and within each half the
	 * order is negative, positive, then text.
	 */
	public static List<ConditionalStyle> getConsolidatedConditionalStyles(
			Style negativeParentStyle,
			Style positiveParentStyle,
			Style textParentStyle,
			Style negativeChildStyle,
			Style positiveChildStyle,
			Style textChildStyle
	){
		List<ConditionalStyle> conditionalStyles = new ArrayList<>();
		ConditionalStyle condStyle = new ConditionalStyle(new ConsolidatedParentCondition(true, NEGATIVE_AMOUNT_STYLE), negativeParentStyle);
		ConditionalStyle condStyle2 = new ConditionalStyle(new ConsolidatedParentCondition(true, POSITIVE_AMOUNT_STYLE), positiveParentStyle);
		ConditionalStyle condStyle3 = new ConditionalStyle(new ConsolidatedParentCondition(true, TEXT_STYLE), textParentStyle);
		ConditionalStyle condStyle4 = new ConditionalStyle(new ConsolidatedParentCondition(false, NEGATIVE_AMOUNT_STYLE), negativeChildStyle);
		ConditionalStyle condStyle5 = new ConditionalStyle(new ConsolidatedParentCondition(false, POSITIVE_AMOUNT_STYLE), positiveChildStyle);
		ConditionalStyle condStyle6 = new ConditionalStyle(new ConsolidatedParentCondition(false, TEXT_STYLE), textChildStyle);

		conditionalStyles.add(condStyle);
		conditionalStyles.add(condStyle2);
		conditionalStyles.add(condStyle3);
		conditionalStyles.add(condStyle4);
		conditionalStyles.add(condStyle5);
		conditionalStyles.add(condStyle6);
		return conditionalStyles;
	}

	/**
	 * Consolidated amounts are right-aligned like getAmountStyle but always use disabledColor, so
	 * isClassicReport has no effect on the colour.
	 */
	public static Style getConsolidatedAmountStyle(int fontSize, Color cellColor, boolean isPinStripe, boolean isClassicReport) {
		Font font = new Font(fontSize, "Verdana", false);
		Style textStyle = new Style();
		textStyle.setFont(font);
		textStyle.setHorizontalAlign(HorizontalAlign.RIGHT);
		textStyle.setVerticalAlign(VerticalAlign.TOP);

		if(cellColor!=null){
			textStyle.setBorderBottom(Border.THIN);
			textStyle.setBorderTop(Border.THIN);

			if(!isPinStripe){
				textStyle.setBorderRight(Border.THIN);
				textStyle.setBorderLeft(Border.THIN);
			}
			textStyle.setBorderColor(cellColor);
		}

		textStyle.setTransparency(Transparency.TRANSPARENT);
		textStyle.setBlankWhenNull(false);
		textStyle.setOverridesExistingStyle(true);
		textStyle.setTextColor(disabledColor);

		return textStyle;
	}
}
