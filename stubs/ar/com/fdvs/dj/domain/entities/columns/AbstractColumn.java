/*
 * Keeps one column's settings as plain fields with fixed defaults: position 0,0, width 100, not
 * fixed width, a new Style, no header style, repeated values printed, blank when null, and an
 * empty conditional style list. Subclasses supply the expression, value class, group variable and
 * calculation texts through the abstract methods. The accessors here only store and return values,
 * and getPosY and getBlankWhenNull have no setter in this class.
 */
package ar.com.fdvs.dj.domain.entities.columns;

// Stand-in for DynamicJasper 3.0.6's class of the same name, with the members the project's copy
// of that library had (alternate header, alternate background and overlay column flags). It comes
// before the jar on the class path, so the jar's column classes and layout managers use it: its
// members and their descriptors match those the jar calls.

import ar.com.fdvs.dj.domain.DJCalculation;
import ar.com.fdvs.dj.domain.Style;
import ar.com.fdvs.dj.domain.entities.Entity;

import java.text.Format;
import java.util.ArrayList;
import java.util.List;

/**
 * Base class of all report columns: title, position, size, styles and formatting of one column.
 * The alternate header, alternate background and overlay flags are only stored here; the stock
 * layout managers draw the column as usual.
 */
public abstract class AbstractColumn implements Entity {

	private String name;

	private String title;

	private Integer posX = Integer.valueOf(0);

	private Integer posY = Integer.valueOf(0);

	private Integer width = Integer.valueOf(100);

	private Boolean fixedWidth = Boolean.FALSE;

	private Style style = new Style();

	private Style headerStyle = null;

	private String pattern;

	private Boolean printRepeatedValues = Boolean.TRUE;

	private Boolean blankWhenNull = Boolean.TRUE;

	private String truncateSuffix = null;

	private Format textFormatter;

	private List conditionalStyles = new ArrayList();

	private Style alternateHeaderStyle;

	private String alternateTitle;

	private boolean alternateBackGroundColor;

	private boolean overlayColumn;

	public List getConditionalStyles() {
		return conditionalStyles;
	}

	public void setConditionalStyles(List conditionalStyles) {
		this.conditionalStyles = conditionalStyles;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Integer getPosX() {
		return posX;
	}

	public void setPosX(Integer posX) {
		this.posX = posX;
	}

	public Integer getPosY() {
		return posY;
	}

	public Style getHeaderStyle() {
		return headerStyle;
	}

	public void setHeaderStyle(Style headerStyle) {
		this.headerStyle = headerStyle;
	}

	public Style getStyle() {
		return style;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public Integer getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public Boolean getPrintRepeatedValues() {
		return printRepeatedValues;
	}

	public void setPrintRepeatedValues(Boolean printRepeatedValues) {
		this.printRepeatedValues = printRepeatedValues;
	}

	/**
	 * The expression text that gives the column's value in the detail band.
	 */
	public abstract String getTextForExpression();

	/**
	 * The class name of the value the column's expression gives.
	 */
	public abstract String getValueClassNameForExpression();

	public abstract String getGroupVariableName(String type, String columnToGroupByProperty);

	public abstract String getVariableClassName(DJCalculation op);

	public abstract String getInitialExpression(DJCalculation op);

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Boolean getBlankWhenNull() {
		return blankWhenNull;
	}

	public Boolean getFixedWidth() {
		return fixedWidth;
	}

	public void setFixedWidth(Boolean fixedWidth) {
		this.fixedWidth = fixedWidth;
	}

	public String getTruncateSuffix() {
		return truncateSuffix;
	}

	public void setTruncateSuffix(String truncateSuffix) {
		this.truncateSuffix = truncateSuffix;
	}

	public Format getTextFormatter() {
		return textFormatter;
	}

	public void setTextFormatter(Format textFormatter) {
		this.textFormatter = textFormatter;
	}

	public Style getAlternateHeaderStyle() {
		return alternateHeaderStyle;
	}

	public void setAlternateHeaderStyle(Style alternateHeaderStyle) {
		this.alternateHeaderStyle = alternateHeaderStyle;
	}

	public String getAlternateTitle() {
		return alternateTitle;
	}

	public void setAlternateTitle(String alternateTitle) {
		this.alternateTitle = alternateTitle;
	}

	public boolean isAlternateBackGroundColor() {
		return alternateBackGroundColor;
	}

	public void setAlternateBackGroundColor(boolean alternateBackGroundColor) {
		this.alternateBackGroundColor = alternateBackGroundColor;
	}

	/**
	 * True for a column laid over the others (the virtual group name column), which gets no
	 * global footer value.
	 */
	public boolean isOverlayColumn() {
		return overlayColumn;
	}

	public void setOverlayColumn(boolean overlayColumn) {
		this.overlayColumn = overlayColumn;
	}
}
