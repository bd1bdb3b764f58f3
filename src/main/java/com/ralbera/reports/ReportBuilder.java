/*
 * Turns the rows and column definitions of a ReportBean into a DynamicJasper layout, fills it
 * through JasperReports and writes the result to the file named by the bean, as PDF or, in some
 * paths, XLS. A build method first assembles the parameter map, then buildResultsCollection
 * flattens groupings and consolidation rows into ReportRowBeans through the subclass's
 * buildReportRow, and buildDynamicReport with buildTableColumns turns the table columns, groups
 * and footer totals into a layout using StyleFactory styles. Subclasses supply column properties,
 * row conversion and total formatters, and override hooks for virtual groupings, separator rows,
 * row visibility and bold consolidated lines. The fields priceFormatter, isBoldHeaderText,
 * headerHeight and the group counter are set by earlier calls and read by later ones, so one
 * instance carries state from build to build.
 */
package com.ralbera.reports;

import ar.com.fdvs.dj.core.DynamicJasperHelper;
import ar.com.fdvs.dj.core.layout.ClassicLayoutManager;
import ar.com.fdvs.dj.domain.DJCalculation;
import ar.com.fdvs.dj.domain.DJValueFormatter;
import ar.com.fdvs.dj.domain.DynamicReport;
import ar.com.fdvs.dj.domain.Style;
import ar.com.fdvs.dj.domain.builders.ColumnBuilder;
import ar.com.fdvs.dj.domain.builders.ColumnBuilderException;
import ar.com.fdvs.dj.domain.builders.FastReportBuilder;
import ar.com.fdvs.dj.domain.builders.GroupBuilder;
import ar.com.fdvs.dj.domain.constants.Border;
import ar.com.fdvs.dj.domain.constants.GroupLayout;
import ar.com.fdvs.dj.domain.constants.Page;
import ar.com.fdvs.dj.domain.constants.Transparency;
import ar.com.fdvs.dj.domain.entities.DJGroup;
import ar.com.fdvs.dj.domain.entities.DJGroupVariable;
import ar.com.fdvs.dj.domain.entities.columns.AbstractColumn;
import ar.com.fdvs.dj.domain.entities.columns.PropertyColumn;
import ar.com.fdvs.dj.domain.entities.conditionalStyle.ConditionalStyle;

import com.ralbera.m2web.client.ConsolidationRowBean;
import com.ralbera.m2web.client.RowBean;
import com.ralbera.m2web.client.RowGroupingBean;
import com.ralbera.m2web.client.TableColumn;
import com.ralbera.m2web.client.reports.ReportBean;
import com.ralbera.m2web.client.reports.ReportHeaderBean;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;

/**
 * This abstract class is responsible for building reports from report
 * structure classes.
 */
public abstract class ReportBuilder {
	/**
	 * Base font size for cell, header and footer styles; buildTableColumns also derives two
	 * smaller text sizes from it, fontSize - 1 and fontSize - 2.
	 */
	private int fontSize;

	public ReportBuilder(int fontSize) {
		this.fontSize = fontSize;
	}

	/**
	 * Decides whether buildTableColumns adds a 4-wide leading spacer column and, without virtual
	 * groupings, whether buildDynamicReport adds the groupName criteria column and a DJGroup; it
	 * also shifts the footer column offsets.
	 */
	public abstract boolean isGroupedReport();

	public abstract String buildDynamicReport(ReportBean reportBean, ReportHeaderBean reportHeader,
			final String headerTemplatePath) throws Exception;

	/**
	 * Hook run after the standard parameters are in the map, so a subclass can add keys or replace
	 * standard ones; a replaced HIDE_HEADER_FOOTER must still be a Boolean because the build
	 * methods cast it.
	 */
	public void addReportParameters(Map params) {
	}

	/**
	 * When false, the children of every ConsolidationRowBean are listed; when true, only the
	 * children of parents whose isExpanded() is true.
	 */
	public boolean reflectExpandedStateOfConsolidatedRows() {
		return false;
	}

	/**
	 * Called once per output row: groupingText is the enclosing grouping's text, or an empty
	 * string for top-level rows, and consolidatedRow is true only for child rows listed under a
	 * ConsolidationRowBean.
	 */
	public abstract ReportRowBean buildReportRow(RowBean rowBean, DecimalFormat pattern, String groupingText,
			boolean consolidatedRow);

	/**
	 * Maps a TableColumn index to the bean property a column reads; JRBeanCollectionDataSource
	 * looks that property up by name on each ReportRowBean, so the name must exist there.
	 */
	public abstract String getColumnProperty(int index);

	/**
	 * Called with -1 for the group label footer on the groupName column, otherwise with the
	 * TableColumn index of a column that has a group total.
	 */
	public abstract DJValueFormatter getGroupTotalValue(int columnPosition, final DecimalFormat priceFormatter);

	/**
	 * Called with -1 for the total-text footer cell and with a TableColumn index for each footer
	 * amount.
	 */
	public abstract DJValueFormatter getGlobalTotalValue(int columnPosition, final DecimalFormat priceFormatter);

	/**
	 * Formatter that ignores the value, fields, variables and parameters and always yields the
	 * same String; its class name is String so Jasper treats the result as text.
	 */
	public DJValueFormatter getEmptyValueFormatter() {
		return new DJValueFormatter() {
			@SuppressWarnings("unchecked")
			public Object evaluate(Object value, Map fields, Map variables, Map parameters) {
				return "";
			}

			public String getClassName() {
				return String.class.getName();
			}
		};

	}

	/**
	 * Default amount pattern, so 1234.5 formats as 1,234.50; the two-argument buildReport replaces
	 * it when the bean has a pattern, and the replacement stays in force for later builds on this
	 * instance.
	 */
	private DecimalFormat priceFormatter = new DecimalFormat("#,##0.00");

	/**
	 * Output order per grouping: an optional header row, then each visible child, each
	 * consolidation parent followed by its listed children, then an optional group total and
	 * separator. A group whose single consolidation row lists two visible children counts 3
	 * visible rows and gets a total row; a group with one plain row counts 1 and gets none.
	 */
	@SuppressWarnings("unchecked")
	List buildResultsCollection(ReportBean reportBean, DecimalFormat priceFormatter, Map params) {
		RowBean rowBean = null;
		// Create an array list to hold the results....
		List reportDetail = new ArrayList();

		// The array must not be null, since its length is read straight away.
		RowBean results[] = reportBean.getReportData();

		// The overall total row and its label go into the same map that is later passed to the
		// fill, so the report template can read them as parameters.
		params.put("total", reportBean.getTotalRow());
		params.put("totalText", reportBean.getTotalText());

		for (int i = 0; i < results.length; i++) {
			if (results[i] instanceof RowGroupingBean) {
				RowGroupingBean grouping = (RowGroupingBean) results[i];
				int visibleChildCount = 0;

				// With virtual groupings the grouping itself is passed as the row bean to produce
				// a group header line carrying its text.
				if (isCreateVirtualGroupings()) {
					ReportRowBean headerRow = buildReportRow(grouping, priceFormatter, grouping.getGroupingText(),
							false);
					reportDetail.add(headerRow);

				}

				RowBean rows[] = grouping.getGroupingRows();
				if (rows != null) {
					for (int j = 0; j < rows.length; j++) {
						rowBean = rows[j];

						// Children of a hidden row are never visited, so hiding a consolidation
						// parent hides all of its children too.
						if (isReportRowVisible(rowBean)) {
							visibleChildCount++;
							if (rowBean instanceof ConsolidationRowBean) {
								ConsolidationRowBean consBean = (ConsolidationRowBean) rowBean;

								reportDetail.add(buildReportRow(consBean, priceFormatter, grouping.getGroupingText(),
										false));

								// Children follow their parent directly, so the
								// parent-then-children order in the output reflects the
								// consolidation structure.
								if (!reflectExpandedStateOfConsolidatedRows() || consBean.isExpanded()) {
									for (int k = 0; k < consBean.getConsolidatedRows().length; k++) {
										RowBean consolidatedRow = consBean.getConsolidatedRows()[k];
										if (isReportRowVisible(consolidatedRow)) {
											// Listed children count toward visibleChildCount, so
											// one consolidation row with children can be enough to
											// trigger a group total row.
											visibleChildCount++;
											reportDetail.add(buildReportRow(consolidatedRow, priceFormatter, grouping
													.getGroupingText(), true));
										}
									}
								}
							} else {
								reportDetail.add(buildReportRow(rowBean, priceFormatter, grouping.getGroupingText(),
										false));
							}
						}
					}
				}
				if (isCreateVirtualGroupings()) {
					// A group with exactly one visible row gets no total line.
					if (visibleChildCount > 1) {
						// The total label is indented by two spaces, and the row is flagged so the
						// groupTotalRow field declared in buildDynamicReport reads true for it.
						ReportRowBean totalRow = buildReportRow(grouping.getTotalRow(), priceFormatter, "  "
								+ grouping.getGroupingTotalText(), false);
						totalRow.setGroupTotalRow(true);
						reportDetail.add(totalRow);
					}
					// The default getEmptyGroupingSeparaterRow returns null, so a subclass
					// enabling separator rows has to override it as well or a null element is
					// added to the list.
					if (isInsertEmptyGroupSeparatorRow()) {
						reportDetail.add(getEmptyGroupingSeparaterRow(priceFormatter, "  "
								+ grouping.getGroupingTotalText()));
					}
				}

			} else {
				// Rows outside any grouping are converted with empty grouping text and never
				// produce group header or total rows.
				if (isReportRowVisible(results[i])) {
					if (results[i] instanceof ConsolidationRowBean) {
						ConsolidationRowBean consBean = (ConsolidationRowBean) results[i];
						reportDetail.add(buildReportRow(consBean, priceFormatter, "", false));
						System.out.println("DBG:RPT:CONS:" + reflectExpandedStateOfConsolidatedRows() + ":"
								+ consBean.isExpanded());
						if (!reflectExpandedStateOfConsolidatedRows() || consBean.isExpanded()) {
							for (int k = 0; k < consBean.getConsolidatedRows().length; k++) {
								RowBean childRow = consBean.getConsolidatedRows()[k];
								if (isReportRowVisible(childRow)) {
									reportDetail.add(buildReportRow(childRow, priceFormatter, "", true));
								}
							}
						}
					} else {
						reportDetail.add(buildReportRow(results[i], priceFormatter, "", false));
					}
				}
			}
		}

		return reportDetail;
	}

	private int currentGroup = 0;
	public static final int ALIGN_RIGHT = 1;
	private Set<Integer> columnsVisited;

	/**
	 * Advances the group counter each time a column number repeats: calls with columns 0, 1, 2, 0
	 * return 0, 0, 0, 1 and leave only column 0 in the visited set. Neither the set nor the
	 * counter is reset anywhere here, so numbering continues across builds on the same instance.
	 */
	protected int getCurrentGroupIndex(int column) {
		if (columnsVisited == null) {
			columnsVisited = new HashSet<Integer>();
		}
		if (columnsVisited.contains(column)) {
			columnsVisited.clear();
			currentGroup++;
		}
		columnsVisited.add(column);
		return currentGroup;
	}

	/**
	 * Null or empty input and any value equal to zero, including -0.0, give the fixed text 0.00
	 * regardless of the pattern; other text is parsed as a double, so non-numeric input throws
	 * NumberFormatException. With the default pattern "-1234.5" gives -1,234.50.
	 */
	protected String formatAmount(final String amount, final DecimalFormat priceFormatter) {
		if (amount == null || amount.length() == 0) {
			return "0.00";
		}

		Double value = Double.parseDouble(amount);
		if (value.doubleValue() == 0) {
			return "0.00";
		}

		return priceFormatter.format(value);
	}

	/**
	 * Same rules as formatAmount with a percent sign appended: "7.5" with the default pattern
	 * gives 7.50%, and null, empty or zero give 0.00%.
	 */
	protected String formatPercent(final String amount, final DecimalFormat priceFormatter) {
		if (amount == null || amount.length() == 0) {
			return "0.00%";
		}

		Double value = Double.parseDouble(amount);
		if (value.doubleValue() == 0) {
			return "0.00%";
		}

		return priceFormatter.format(value) + "%";
	}

	/**
	 * Looks up the width passed to the column builder for each column type code; any code not
	 * listed, such as 2 or 23, gives width 0.
	 */
	private int getColumnWidth(int columnType) {
		int result = 0;
		switch (columnType) {
		case 1:
			result = 100;
			break;
		case 3:
			result = 60;
			break;
		case 4:
			result = 55;
			break;
		case 5:
			result = 27;
			break;
		case 6:
			result = 55;
			break;
		case 7:
			result = 30;
			break;
		case 8:
			result = 35;
			break;
		case 9:
			result = 35;
			break;
		case 10:
			result = 43;
			break;
		case 11:
			result = 300;
			break;
		case 12:
			result = 29;
			break;
		case 13:
			result = 10;
			break;
		case 14:
			result = 150;
			break;
		case 15:
			result = 100;
			break;
		case 16:
			result = 60;
			break;
		case 17:
			result = 200;
			break;
		case 18:
			result = 40;
			break;
		case 19:
			result = 45;
			break;
		case 20:
			result = 50;
			break;
		case 21:
			result = 35;
			break;
		case 22:
			result = 45;
			break;
		case 24:
			result = 15;
			break;
			
		}
		return result;
	}

	/**
	 * Only column types 6, 7, 8, 9 and 22 return true; these columns get amount styles and amount
	 * conditional styles in buildTableColumns.
	 */
	private boolean isAmountStyle(int columnType) {
		boolean result = false;
		switch (columnType) {
		case 6:
			result = true;
			break;
		case 7:
			result = true;
			break;
		case 8:
			result = true;
			break;
		case 9:
			result = true;
			break;
		case 22:
			result = true;
			break;
		}
		return result;
	}

	/**
	 * Returns columns in a fixed order: an optional leading spacer, one column per visible
	 * TableColumn in sorted order, then the groupName overlay column when virtual groupings are
	 * on. buildDynamicReport indexes into this list in step with getTableColumns, so adding or
	 * reordering entries here shifts its footer indexes.
	 */
	private List<AbstractColumn> buildTableColumns(ReportBean reportBean, Color cellColor, boolean isPinStripe,boolean isHidden)
			throws ColumnBuilderException {

		Style textStyle = StyleFactory.getTextStyle(getFontSize(), cellColor, isPinStripe, reportBean
				.isReportStyleClassic());
		Style textStyleMedium = StyleFactory.getTextStyle(getFontSize() - 1, cellColor, isPinStripe, reportBean
				.isReportStyleClassic());
		Style textStyleSmall = StyleFactory.getTextStyle(getFontSize() - 2, cellColor, isPinStripe, reportBean
				.isReportStyleClassic());

		Style textStyleBold = StyleFactory.getTextStyle(getFontSize(), cellColor, isPinStripe, reportBean
				.isReportStyleClassic());
		// Switches the PDF font of this style instance to Helvetica-Bold; it is used only through
		// the consolidated bold conditional styles.
		textStyleBold.getFont().setPdfFontName("Helvetica-Bold");

		Style headerTextStyle = StyleFactory.getTextHeaderStyle(getFontSize(), isBoldHeaderText, reportBean
				.isReportStyleClassic());
		Style amountStyle = StyleFactory.getAmountStyle(getFontSize(), cellColor, isPinStripe, reportBean
				.isReportStyleClassic());
		Style amountStyleBold = StyleFactory.getAmountStyle(getFontSize(), cellColor, isPinStripe, reportBean
				.isReportStyleClassic());
		amountStyleBold.getFont().setPdfFontName("Helvetica-Bold");

		Style headerAmountStyle = StyleFactory.getAmountHeaderStyle(getFontSize(), isBoldHeaderText, reportBean
				.isReportStyleClassic());

		Style alternateHeaderAmountStyle = StyleFactory.getAmountHeaderStyle(getFontSize(), isBoldHeaderText,
				reportBean.isReportStyleClassic());
		// White, transparent header style given only to columns that carry an alternate title.
		alternateHeaderAmountStyle.setTextColor(Color.WHITE);
		alternateHeaderAmountStyle.setTransparency(Transparency.TRANSPARENT);

		Style negativeStyle = StyleFactory.getNegativeAmountStyle(getFontSize(), cellColor, isPinStripe);
		Style negativeStyleBold = StyleFactory.getNegativeAmountStyle(getFontSize(), cellColor, isPinStripe);
		negativeStyleBold.getFont().setPdfFontName("Helvetica-Bold");

		Style groupPositiveStyle = StyleFactory.getGroupFooterAmountStyle(getFontSize(), cellColor, isPinStripe,
				reportBean.isGroupTotalsInFooter(), reportBean.isReportStyleClassic(),isUnderlineGroupedAmountTotals);
		// Negative group totals use the same style as positive ones except for red text.
		Style groupNegativeStyle = StyleFactory.copyStyle(groupPositiveStyle);
		groupNegativeStyle.setTextColor(Color.red);

		// Columns without a group total use the first list; columns with one use the second, which
		// also takes the group footer styles and the virtual-grouping flag.
		List<ConditionalStyle> conditionalStylesNoTotalColumns = StyleFactory.getAmountConditionalStyles(amountStyle,
				negativeStyle, false, null, null, null, null, getConsolidatedAmountStyle());
		List<ConditionalStyle> conditionalStylesWithTotalColumns = StyleFactory.getAmountConditionalStyles(amountStyle,
				negativeStyle, isCreateVirtualGroupings(), groupPositiveStyle, groupNegativeStyle, null, null,getConsolidatedAmountStyle());

		// When consolidated lines print bold, only the no-total list is swapped for consolidated
		// bold styles; columns with group totals keep their list.
		if (isPrintConsolidatedLinesBold()) {
			List<ConditionalStyle> consolidatedBoldStyles = StyleFactory.getConsolidatedConditionalStyles(
					negativeStyleBold, amountStyleBold, textStyleBold, negativeStyle, amountStyle, textStyle);
			conditionalStylesNoTotalColumns = consolidatedBoldStyles;
		}

			List<AbstractColumn> results = new ArrayList<AbstractColumn>();
		ColumnBuilder builder = ColumnBuilder.getInstance();

		Style firstCell = StyleFactory.getBlankCelStyle(cellColor, isPinStripe);

		// A grouped report always starts with a fixed 4-wide blank column named emptyString;
		// otherwise a hidden layout starts with a 2-wide blank column named emptyString2. Either
		// way the row beans must expose the named property for the data source.
		if (isGroupedReport()) {
			AbstractColumn col = builder.setColumnProperty("emptyString", String.class.getName()).setTitle("").setWidth(4).setFixedWidth(true).setStyle(firstCell).setHeaderStyle(
					headerTextStyle).build();
			results.add(col);
			col.setConditionalStyles(StyleFactory.getAmountConditionalStyles(firstCell, firstCell, false, null,
					null, null, null, null));
		} else if (isHidden) {
			results.add(builder.setColumnProperty("emptyString2", String.class.getName()).setTitle("").setWidth(2).setFixedWidth(true).setStyle(
					new Style()).setHeaderStyle(new Style()).build());
		}

		List<TableColumn> columns = reportBean.getTableColumns();

		// Sorts by TableColumn's natural order; buildDynamicReport later walks getTableColumns in
		// step with this list, so both must see the same order.
		Collections.sort(columns);

		boolean isFirstVisibleColumn = true;

		for (TableColumn tableColumn : columns) {

			if (tableColumn.isIsVisible()) {
				boolean isAmountStyle = isAmountStyle(tableColumn.getColumnType());
				Style typeStyle;
				Style headerStyle;

				// Amount column types and right-aligned columns share the amount cell and header
				// styles; every other column uses text styles.
				if (isAmountStyle || tableColumn.getColumnAlignment() == ALIGN_RIGHT) {
					typeStyle = amountStyle;
					headerStyle = headerAmountStyle;
				} else {
					typeStyle = textStyle;
					headerStyle = headerTextStyle;
				}

				// The first visible column gets a thin left border when cells are coloured or
				// pinstriped. The flag stays true only for a resizable column, so the block below
				// can strip the left border from its size variants; a non-resizable first column
				// clears it at once.
				if (isFirstVisibleColumn) {
					isFirstVisibleColumn = (tableColumn.getColumnResizeWidth() != 0);
					if (cellColor != null || isPinStripe) {
						typeStyle = StyleFactory.copyStyle(typeStyle);
						typeStyle.setBorderLeft(Border.THIN);
					}
				}

				List<ConditionalStyle> conditionalTextFontStyles = null;

				String columnProperty = getColumnProperty(tableColumn.getIndex());
				// Resizable columns get three text sizes, and StyleFactory chooses among them by
				// the resize width and the column's property.
				if (tableColumn.getColumnResizeWidth() != 0) {
					Style styleLarge = textStyle;
					Style styleMedium = textStyleMedium;
					Style styleSmall = textStyleSmall;

					if (isFirstVisibleColumn) {
						isFirstVisibleColumn = false;
						styleLarge = StyleFactory.copyStyle(styleLarge);
						styleLarge.setBorderLeft(Border.NO_BORDER);
						styleMedium = StyleFactory.copyStyle(styleMedium);
						styleMedium.setBorderLeft(Border.NO_BORDER);
						styleSmall = StyleFactory.copyStyle(styleSmall);
						styleSmall.setBorderLeft(Border.NO_BORDER);
					}

					conditionalTextFontStyles = StyleFactory.getConditionalStylesForResizableText(styleLarge,
							styleMedium, styleSmall, tableColumn.getColumnResizeWidth(), columnProperty);

				}

				// Header text turns both <br> and <br/> into a backslash followed by n and
				// non-breaking space entities into spaces, so "Market<br>Value" becomes
				// Market\nValue.
				builder.setColumnProperty(columnProperty, String.class.getName()).setTitle(
						tableColumn.getColumnName().replaceAll("<br>", "\\\\n").replaceAll("&nbsp;", " ").replaceAll(
								"<br/>", "\\\\n")).setWidth(getColumnWidth(tableColumn.getColumnType()))
						.setFixedWidth(false).setStyle(typeStyle).setHeaderStyle(headerStyle);

				AbstractColumn dynamicColumn;
				// Amount columns, or all columns when consolidated lines print bold, take the
				// total or no-total list according to hasGroupTotal; otherwise resizable text
				// columns take the size styles, and the rest repeat their own style for both
				// cases.
				if (isAmountStyle || isPrintConsolidatedLinesBold()) {
					dynamicColumn = builder.build();
					if (tableColumn.isHasGroupTotal()) {
						dynamicColumn.setConditionalStyles(conditionalStylesWithTotalColumns);
					} else {
						dynamicColumn.setConditionalStyles(conditionalStylesNoTotalColumns);
					}
				} else if (tableColumn.getColumnResizeWidth() > 0) {
					// Resizable columns do not stretch with overflow, so the chosen smaller font
					// must make long text fit.
					builder.addFieldProperty("isStretchWithOverflow", "false");
					dynamicColumn = builder.build();

					dynamicColumn.setConditionalStyles(conditionalTextFontStyles);

				} else {
					dynamicColumn = builder.build();
					dynamicColumn.setConditionalStyles(StyleFactory.getAmountConditionalStyles(typeStyle, typeStyle,
							false, null, null, null, null, null));
				}

				if (tableColumn.getAlternateColumnTitleText() != null) {
					dynamicColumn.setAlternateHeaderStyle(alternateHeaderAmountStyle);
					dynamicColumn.setAlternateTitle(tableColumn.getAlternateColumnTitleText());

				}
				// Copies the column's alternate colour flag onto the built column.
				dynamicColumn.setAlternateBackGroundColor(tableColumn.isAlternateColorScheme());
				results.add(dynamicColumn);
			}
		}

		// The overlay column lies over the other columns and shows group labels; the
		// isOverlayColumn check in buildDynamicReport keeps footer amounts off it.
		if (isCreateVirtualGroupings()) {
			Style groupStyle = StyleFactory.getGroupHeaderStyle(getFontSize(), cellColor, isPinStripe, reportBean
					.isReportStyleClassic());
			builder.setColumnProperty("groupName", String.class.getName()).setTitle("").setWidth(200).setFixedWidth(true).setStyle(
					groupStyle).setHeaderStyle(new Style());
			AbstractColumn dynamicColumn = builder.build();
			dynamicColumn.setOverlayColumn(true);
			dynamicColumn.setName("group_total_column");
			results.add(dynamicColumn);
		}
		return results;
	}

	/**
	 * Expects at least six hex digits, RRGGBB, with any leading # already removed: "336699" gives
	 * Color(51, 102, 153). A shorter string throws StringIndexOutOfBoundsException and non-hex
	 * text throws NumberFormatException.
	 */
	public Color getColour(String colourHex) {
		return new Color(Integer.parseInt(colourHex.substring(0, 2), 16), Integer.parseInt(colourHex
				.substring(2, 4), 16), Integer.parseInt(colourHex.substring(4, 6), 16));
	}

	/**
	 * Passed to StyleFactory for group footer amount styles; it has to be set before a build call
	 * to take effect.
	 */
	private boolean isUnderlineGroupedAmountTotals=false;
	public void setIsUnderlineGroupedAmountTotals(boolean value)
	{
		isUnderlineGroupedAmountTotals = value;
	}	
	
	/**
	 * Builds the dynamic report layout: columns, groups, footers and page setup.
	 * 
	 * @param reportBean
	 * @param priceFormatter
	 * @return The dynamic report to be used.
	 * @throws Exception
	 */
	private DynamicReport buildDynamicReport(ReportBean reportBean, DecimalFormat priceFormatter,
			final String headerTemplatePath, boolean hideColumns,boolean hasTotalsLine) throws Exception {
		// Both colourScheme and decorationStyle must be non-null because they are searched and
		// edited without checks.
		String colourScheme = reportBean.getColourScheme();
		String decorationStyle = reportBean.getDecorationStyle();
		Color cellColor = null;
		// A decoration containing border-bottom but not border-right counts as pinstriped; any
		// decoration containing border gets the colour scheme as cell colour, so
		// "border-bottom:1px" gives pinstripe plus colour.
		boolean isPinStripe = decorationStyle.indexOf("border-bottom") > -1
				&& decorationStyle.indexOf("border-right") == -1;

		colourScheme = colourScheme.replace("#", "");

		if (decorationStyle.indexOf("border") > -1) {
			cellColor = getColour(colourScheme);
		}

		Style groupStyle = StyleFactory.getGroupHeaderStyle(getFontSize(), cellColor, isPinStripe, reportBean
				.isReportStyleClassic());
		Style groupAmountStyle = StyleFactory.getGroupFooterAmountStyle(getFontSize(), cellColor, isPinStripe, reportBean
				.isGroupTotalsInFooter(),reportBean.isReportStyleClassic(),isUnderlineGroupedAmountTotals );
		Style globalTextStyle = StyleFactory.getGlobalFooterTextStyle(getFontSize(), cellColor, isPinStripe, reportBean
				.isReportStyleClassic(),isBoldHeaderText);
		groupAmountStyle.setTransparency(Transparency.OPAQUE);
		Style globalAmountStyle = StyleFactory.getGlobalFooterAmountStyle(getFontSize(), cellColor, isPinStripe,
				reportBean.isReportStyleClassic(),isBoldHeaderText);

		Style groupFooterLeftAlignedStyle = StyleFactory.getGroupFooterLeftAlignedTextStyle(getFontSize(), cellColor,
				isPinStripe, reportBean.isGroupTotalsInFooter(), reportBean.isReportStyleClassic());
		Style groupFooterRightAlignedStyle = StyleFactory.getGroupFooterAmountStyle(getFontSize(), cellColor, isPinStripe,
				reportBean.isGroupTotalsInFooter(), reportBean.isReportStyleClassic(),isUnderlineGroupedAmountTotals);
		groupFooterRightAlignedStyle.setTransparency(Transparency.OPAQUE);

		FastReportBuilder drb = new FastReportBuilder();
		drb.setDetailHeight(10);
		drb.setIgnorePagination(reportBean.isIgnorePagination());

		// With hideColumns set, buildTableColumns always puts a spacer first, either emptyString
		// or emptyString2, and only that spacer is added below, so the layout has a single blank
		// column.
		List<AbstractColumn> columns = buildTableColumns(reportBean, cellColor, isPinStripe,hideColumns);
		AbstractColumn groupColumn = null;

		DJGroup g1 = null;

		// Without virtual groupings a grouped report gets a separate groupName column as the group
		// criterion, added to the layout before the table columns but kept out of the columns
		// list.
		if (!hideColumns  && isGroupedReport() && !isCreateVirtualGroupings()) {
			groupColumn = ColumnBuilder.getInstance().setColumnProperty("groupName",
					String.class.getName()).setStyle(groupStyle).build();

			drb.addColumn(groupColumn);
		}

		if (!hideColumns) {
			for (AbstractColumn abstractColumn : columns) {
				drb.addColumn(abstractColumn);

			}
		} else {
			drb.addColumn(columns.get(0));
		}

		List<TableColumn> srcColumns = reportBean.getTableColumns();

		if (!hideColumns && isGroupedReport() && !isCreateVirtualGroupings()) {
			GroupBuilder gb1 = new GroupBuilder();
			// The group value prints in the group header, and the 500 width set after the group is
			// built applies to the criteria column.
			g1 = gb1.setCriteriaColumn((PropertyColumn) groupColumn).setGroupLayout(GroupLayout.VALUE_IN_HEADER).build();
			groupColumn.setWidth(500);

			DJGroupVariable groupVariable0 = new DJGroupVariable(groupColumn, DJCalculation.SYSTEM,
					groupFooterLeftAlignedStyle, getGroupTotalValue(-1, priceFormatter));
			g1.addFooterVariable(groupVariable0);
		}

		// These bean properties are declared as fields though no column shows them, so conditional
		// styles and expressions can read them.
		drb.addField("consolidatedParent", Boolean.class.getName());
		drb.addField("expanded", Boolean.class.getName());
		drb.addField("groupTotalRow", Boolean.class.getName());
		drb.addField("groupHeaderRow", Boolean.class.getName());
		
		// startIndex is the position in columns of the current visible TableColumn and
		// totalTextCol is where the total label goes. Grouped without virtual groupings, the
		// spacer sits at 0, so both start at 1; ungrouped, both are 0. With virtual groupings and
		// three visible columns the list is spacer, three columns and the overlay, so the label
		// goes in column 4.
		int startIndex=1;
		int totalTextCol=1;
		
		if (!isGroupedReport()) {
			totalTextCol=0;
			startIndex=0;
		}else if (isCreateVirtualGroupings()){
			totalTextCol=columns.size()-1;
			startIndex=1;
		}

		if(!hideColumns){
			boolean seenFirstVisibleColumn = false;
			// The first visible column never gets a footer amount, which leaves its cell for the
			// total label added after the loop when it is also totalTextCol.
			for (TableColumn tableColumn : srcColumns) {
	
				if (tableColumn.isIsVisible()) {
					// Group totals are added only for classic groups; each goes to the group
					// footer or header according to isGroupTotalsInFooter, and a right-aligned
					// column switches to amount styles.
					if (tableColumn.hasGroupTotal() && !isCreateVirtualGroupings()) {
	
						Style globalStyle = globalTextStyle;
						Style groupFooterStyle = groupFooterLeftAlignedStyle;
						if (tableColumn.getColumnAlignment() == ALIGN_RIGHT) {
							globalStyle = globalAmountStyle;
							groupFooterStyle = groupFooterRightAlignedStyle;
						}
						if (isGroupedReport() && !isCreateVirtualGroupings()) {
							DJGroupVariable groupVariable1 = new DJGroupVariable(columns.get(startIndex),
									DJCalculation.SYSTEM, groupFooterStyle, getGroupTotalValue(tableColumn.getIndex(), priceFormatter));
							if (reportBean.isGroupTotalsInFooter()) {
								g1.addFooterVariable(groupVariable1);
							} else {
								g1.addHeaderVariable(groupVariable1);
							}
						}
						if (seenFirstVisibleColumn){
							System.out.println("DBG:FOOTER1:" + startIndex + ":" + columns.get(startIndex).getTitle()
							+ ":" + tableColumn.getColumnName());
							if (hasTotalsLine)
							drb.addGlobalFooterVariable(columns.get(startIndex), DJCalculation.SYSTEM, globalStyle,
								getGlobalTotalValue(tableColumn.getIndex(), priceFormatter));
						}
						seenFirstVisibleColumn = true;
					}else {
						Style globalStyle = globalTextStyle;
						if (tableColumn.getColumnAlignment() == ALIGN_RIGHT) {
							globalStyle = globalAmountStyle;
						}
						// Besides skipping the first visible column, this branch never puts a
						// footer amount on the overlay column.
						if (seenFirstVisibleColumn && !columns.get(startIndex).isOverlayColumn()) {
							System.out.println("DBG:FOOTER:" + startIndex + ":" + columns.get(startIndex).getTitle()
									+ ":" + tableColumn.getColumnName());
							if (hasTotalsLine)
							drb.addGlobalFooterVariable(columns.get(startIndex), DJCalculation.SYSTEM, globalStyle,
									getGlobalTotalValue(tableColumn.getIndex(), priceFormatter));
						}
						seenFirstVisibleColumn = true;
					}
					// Advances only for visible columns, matching buildTableColumns, which also
					// skips hidden ones.
					startIndex++;
				}
			}
			// The total label, from getGlobalTotalValue(-1), goes in totalTextCol; every footer
			// variable depends on hasTotalsLine.
			if (hasTotalsLine)
			drb.addGlobalFooterVariable(columns.get(totalTextCol), DJCalculation.SYSTEM, globalTextStyle,
					getGlobalTotalValue(-1, priceFormatter));
			System.out.println("DBG:FOOTER:TOT" + totalTextCol + ":" + columns.get(totalTextCol).getTitle());
	
		}
		// Uses A4 landscape at full page width with column names printed and odd-row backgrounds
		// turned on.
		drb.setPrintBackgroundOnOddRows(true).setUseFullPageWidth(true).setPageSizeAndOrientation(Page.Page_A4_Landscape()).setPrintColumnNames(true).setColumnsPerPage(1);

		if (!hideColumns && isGroupedReport() && !isCreateVirtualGroupings()) {
			drb.addGroup(g1);

		}

		Style bgStyle = new Style();
		// The check is case-insensitive: with background in the decoration, odd rows take the
		// scheme colour; otherwise they are white, and the style overrides existing cell styles.
		boolean isStriped = decorationStyle.toLowerCase().indexOf("background") > -1;

		if (isStriped) {
			cellColor = getColour(colourScheme);
			bgStyle.setBackgroundColor(cellColor);
		} else {
			bgStyle.setBackgroundColor(Color.white);
		}

		bgStyle.setTransparency(Transparency.OPAQUE);
		bgStyle.setOverridesExistingStyle(true);

		drb.setOddRowBackgroundStyle(bgStyle);

		if (headerTemplatePath != null) {
			drb.setTemplateFile(headerTemplatePath);

		}

		// Declares the parameters the template reads; the build methods put their values into the
		// parameter map before filling.
		drb.addParameter("USER_NAME", "java.lang.String");
		drb.addParameter("GEN_TIMESTAMP", "java.lang.String");

		DynamicReport dr = drb.build();
		// headerHeight is applied after the layout is built, so setHeaderHeight must be called
		// before the build to matter.
		dr.getOptions().setHeaderHeight(headerHeight);
		return dr;
	}


	private int headerHeight = 10;
	public void setHeaderHeight(int height){
		headerHeight=height;
	}
	public int getHeaderHeight(){
		return headerHeight;
	}
	/**
	 * Replaces the bean's report data with one grouping holding all rows, with empty text and no
	 * total row, followed by an empty grouping; the bean stays changed afterwards. If a subclass
	 * turns on virtual groupings, buildReportRow can receive the null total row.
	 */
	protected String buildReportNoGroupings(ReportBean reportBean, final String headerTemplatePath) throws Exception {
		RowBean rows[] = reportBean.getReportData();

		RowGroupingBean grouping = new RowGroupingBean("");
		grouping.setGroupingRows(rows);
		grouping.setGroupingTotalText("");
		grouping.setIndex(0);
		grouping.setTotalRow(null);

		RowGroupingBean total = new RowGroupingBean("");

		reportBean.setReportData(new RowBean[] { grouping, total });

		return buildReport(reportBean, headerTemplatePath);
	}

	/**
	 * Same wrapping as the protected variant, then routes to the three-argument buildReport, which
	 * uses the header bean for parameters and can also export XLS.
	 */
	public String buildReportNoGroupings(ReportBean reportBean,ReportHeaderBean reportHeader, final String headerTemplatePath) throws Exception {
		RowBean rows[] = reportBean.getReportData();

		RowGroupingBean grouping = new RowGroupingBean("");
		grouping.setGroupingRows(rows);
		grouping.setGroupingTotalText("");
		grouping.setIndex(0);
		grouping.setTotalRow(null);

		RowGroupingBean total = new RowGroupingBean("");

		reportBean.setReportData(new RowBean[] { grouping, total });

		return buildReport(reportBean,reportHeader, headerTemplatePath);
	}

	/**
	 * headerTemplatePath must be non-null here because it is searched before use. A mgmt template
	 * that is not summary-only is swapped for the detail template and concatenated into a header
	 * master. Only names ending in PDF are exported; any other name still creates the output file
	 * without writing to it.
	 */
	protected String buildReport(ReportBean reportBean, String headerTemplatePath) throws Exception {
		System.out.println("buildReport");

		Map params = new HashMap();
		params.put("USER_NAME", reportBean.getUsername());
		params.put("GEN_TIMESTAMP", reportBean.getTimestampString());
		params.put("REPORT_TITLE", reportBean.getReportName());
		params.put("REPORT_SUB_TITLE_1", reportBean.getReportSubHeadingOne());
		params.put("REPORT_SUB_TITLE_2", reportBean.getReportSubHeadingTwo());
		params.put("REPORT_DATA", reportBean.getReportData());
		params.put("HIDE_HEADER_FOOTER", new Boolean(false));

		if (reportBean.getPriceFormatPattern() != null) {
			// Replaces the shared formatter, so later builds on this instance keep the bean's
			// pattern until another one replaces it.
			priceFormatter = new DecimalFormat(reportBean.getPriceFormatPattern());
		}
		addReportParameters(params);

		System.out.println("Building report");
		List detailLines = buildResultsCollection(reportBean, priceFormatter, params);
		JRDataSource ds = new JRBeanCollectionDataSource(detailLines);
		ClassicLayoutManager manager = new ClassicLayoutManager();

		JasperReport jr = null;
		if (headerTemplatePath.indexOf("mgmt") > -1 && !reportBean.isDisplaySummaryPageOnly()) {
			headerTemplatePath = "com/ralbera/reports/m2crm/detail_mgmt.jrxml";
		}
		DynamicReport dr = buildDynamicReport(reportBean, priceFormatter, headerTemplatePath,
				((Boolean) params.get("HIDE_HEADER_FOOTER")).booleanValue(),reportBean.isTotalsLine());
		if (headerTemplatePath.indexOf("mgmt") > -1) {
			FastReportBuilder drb = new FastReportBuilder();
			if (reportBean.isDisplaySummaryPageOnly()) {
				// Summary-only mgmt reports are filled directly from the row data source with the
				// mgmt template.
				jr = DynamicJasperHelper.generateJasperReport(dr, manager, params);
				JasperPrint jp = JasperFillManager.fillReport(jr, params, ds);
				File outputFile = new File(reportBean.getReportFileName());
				OutputStream output = new FileOutputStream(outputFile);
				if (outputFile.getName().toUpperCase().endsWith("PDF")) {
					JasperExportManager.exportReportToPdfStream(jp, output);
				}
				output.flush();
				output.close();
			} else {
				drb.setTemplateFile("com/ralbera/reports/m2crm/header_mgmt.jrxml");
				drb.addParameter("USER_NAME", "java.lang.String");
				drb.addParameter("GEN_TIMESTAMP", "java.lang.String");
				// The concatenated report reads its rows from the detailLines parameter put into
				// the map on the next line.
				drb.addConcatenatedReport(dr, manager, "detailLines", 0, 0);
				params.put("detailLines", detailLines);
				jr = DynamicJasperHelper.generateJasperReport(drb.build(), new ClassicLayoutManager(), params);
				// The master is filled from a one-element list so its detail prints once; the
				// actual rows reach the concatenated report through the detailLines parameter.
				List dummyList = new ArrayList(1);
				dummyList.add("");
				ds = new JRBeanCollectionDataSource(dummyList);
				JasperPrint jp = JasperFillManager.fillReport(jr, params, ds);
				File outputFile = new File(reportBean.getReportFileName());
				OutputStream output = new FileOutputStream(outputFile);
				if (outputFile.getName().toUpperCase().endsWith("PDF")) {
					JasperExportManager.exportReportToPdfStream(jp, output);
				}
				output.flush();
				output.close();
			}

		} else {
			jr = DynamicJasperHelper.generateJasperReport(dr, manager, params);
			JasperPrint jp = JasperFillManager.fillReport(jr, params, ds);
			File outputFile = new File(reportBean.getReportFileName());
			OutputStream output = new FileOutputStream(outputFile);

			if (outputFile.getName().toUpperCase().endsWith("PDF")) {
				JasperExportManager.exportReportToPdfStream(jp, output);
			}
			output.flush();
			output.close();
		}

		return "";
	}

	private boolean isBoldHeaderText = true;

	/**
	 * Builds and compiles this report and appends it to parentReportBuilder, storing the rows
	 * under subReportID plus DetailLines, so "holdings" gives holdingsDetailLines. params must
	 * already hold HIDE_HEADER_FOOTER as a Boolean, and the caller must fill the parent with the
	 * same map.
	 */
	protected final void addConcatenatedFilledReport(ReportBean reportBean,ReportHeaderBean reportHeader, String headerTemplatePath,FastReportBuilder parentReportBuilder,Map<String, Object> params,String subReportID) throws Exception {
		System.out.println("buildReport "+headerTemplatePath);
		// Read before the columns are built because header styles take this flag.
		isBoldHeaderText = reportHeader.isBoldTableHeaderText();

		System.out.println("Building report");
		List detailLines = buildResultsCollection(reportBean, priceFormatter, params);
		params.put(subReportID+"DetailLines",detailLines);
		ClassicLayoutManager manager = new ClassicLayoutManager();
		DynamicReport dr = buildDynamicReport(reportBean, priceFormatter, headerTemplatePath, ((Boolean) params
				.get("HIDE_HEADER_FOOTER")).booleanValue(),reportBean.isTotalsLine());
		JasperReport jr = DynamicJasperHelper.generateJasperReport(dr, manager, params);

		parentReportBuilder.addConcatenatedReport(jr, subReportID+"DetailLines", 0, 0,false);
	}
	/**
	 * Exports the report.
	 */
	protected final String buildReport(ReportBean reportBean,ReportHeaderBean reportHeader, String headerTemplatePath) throws Exception {
		// Unlike the two-argument version, the price pattern on the bean is not applied here; the
		// current shared formatter is used.
		System.out.println("buildReport "+headerTemplatePath);
		isBoldHeaderText = reportHeader.isBoldTableHeaderText();

		Map params = setupStandardReportParameters(reportBean, reportHeader);
		params.put("GEN_TIMESTAMP", reportBean.getTimestampString());
		params.put("REPORT_TITLE", reportBean.getReportName());
		params.put("REPORT_SUB_TITLE_1", reportBean.getReportSubHeadingOne());
		params.put("REPORT_SUB_TITLE_2", reportBean.getReportSubHeadingTwo());

		System.out.println("Building report");
		List detailLines = buildResultsCollection(reportBean, priceFormatter, params);
		JRDataSource ds = new JRBeanCollectionDataSource(detailLines);
		ClassicLayoutManager manager = new ClassicLayoutManager();

		// The replacement detail path also contains mgmt, so the check below is still true after
		// the swap and the concatenated branch runs.
		if (headerTemplatePath.indexOf("mgmt") > -1 && !reportBean.isDisplaySummaryPageOnly()) {
			headerTemplatePath = "com/ralbera/reports/m2crm/detail_mgmt.jrxml";
		}
		DynamicReport dr = buildDynamicReport(reportBean, priceFormatter, headerTemplatePath, ((Boolean) params
				.get("HIDE_HEADER_FOOTER")).booleanValue(),reportBean.isTotalsLine());
		if (headerTemplatePath.indexOf("mgmt") > -1 && !reportBean.isDisplaySummaryPageOnly()) {
			FastReportBuilder drb = new FastReportBuilder();
			// Uses the sub-detail header master and concatenates the compiled detail report, which
			// reads its rows from the detailLines parameter.
			drb.setTemplateFile("com/ralbera/reports/m2crm/header_mgmt_sub_detail.jrxml");
			drb.addParameter("USER_NAME", "java.lang.String");
			drb.addParameter("GEN_TIMESTAMP", "java.lang.String");

			params.put("detailLines", detailLines);
			JasperReport detailJr = DynamicJasperHelper.generateJasperReport(dr, manager, params);

			drb.addConcatenatedReport(detailJr, "detailLines", 0, 0);
			JasperReport jr = DynamicJasperHelper.generateJasperReport(drb.build(), new ClassicLayoutManager(), params);

			List dummyList = new ArrayList(1);
			dummyList.add("");
			ds = new JRBeanCollectionDataSource(dummyList);
			JasperPrint jp = JasperFillManager.fillReport(jr, params, ds);
			File outputFile = new File(reportBean.getReportFileName());
			OutputStream output = new FileOutputStream(outputFile);
			if (outputFile.getName().toUpperCase().endsWith("PDF")) {
				System.out.println("exporting to PDF " + outputFile.getName());
				JasperExportManager.exportReportToPdfStream(jp, output);
				System.out.println("export completed PDF " + outputFile.getName());
			}
			output.flush();
			output.close();
		} else {
			JasperReport jr = DynamicJasperHelper.generateJasperReport(dr, manager, params);
			JasperPrint jp = JasperFillManager.fillReport(jr, params, ds);
			File outputFile = new File(reportBean.getReportFileName());
			OutputStream output = new FileOutputStream(outputFile);
			String filename=outputFile.getName().toUpperCase();
			if (filename.endsWith("PDF")) {
				System.out.println("exporting to PDF " + outputFile.getName());
				JasperExportManager.exportReportToPdfStream(jp, output);
				System.out.println("exported to PDF " + outputFile.getName());
			} else if (filename.endsWith("XLS")) {
				System.out.println("DBG:XLS");

				JRXlsExporter exporterXls = new JRXlsExporter();

				exporterXls.setParameter (JRXlsExporterParameter.JASPER_PRINT, jp);
				exporterXls.setParameter(JRXlsExporterParameter.OUTPUT_STREAM,output);
				// All pages go to one sheet, and empty space between rows is removed in the
				// spreadsheet.
				exporterXls.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET,Boolean.FALSE);
				exporterXls.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS,Boolean.TRUE);

				exporterXls.exportReport();

			}
			output.flush();
			output.close();
		}

		return "";
	}

	public boolean isPrintConsolidatedLinesBold() {
		return false;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
	/**
	 * Stored only for subclasses.
	 */
	protected String selectedCurrency="";
	/**
	 * Sets the currency selected for the report, for use by subclasses.
	 * @param selectedCurrency
	 */
	public void setSelectedCurrency(String selectedCurrency)
	{
		this.selectedCurrency = selectedCurrency;
	}
	
	/**
	 * Also modifies reportHeader itself. A footer gets two line breaks when a disclaimer or
	 * trailer follows it, so footer A with disclaimer B becomes A plus two line breaks; with no
	 * footer, a disclaimer gets them only when a trailer also exists.
	 */
	protected Map<String,Object> setupStandardReportParameters(ReportBean reportBean,ReportHeaderBean reportHeader )
	{
 
		Map<String, Object> params = new HashMap<String,Object>();
		
		params.put("USER_NAME", reportBean.getUsername());
		params.put("GEN_TIMESTAMP", reportBean.getTimestampString());
		params.put("REPORT_TITLE", reportBean.getReportName());
		params.put("REPORT_SUB_TITLE_1", reportBean.getReportSubHeadingOne());
		params.put("REPORT_SUB_TITLE_2", reportBean.getReportSubHeadingTwo());
		if (reportBean.getReportSubHeadingThree() != null) {
			params.put("REPORT_SUB_TITLE_3", reportBean.getReportSubHeadingThree());
		}

		if (reportHeader.getFooterText() != null) {
			if ((reportHeader.getDisclaimer() != null || reportHeader.getTrailerMessage() != null)) {
				reportHeader.setFooterText(reportHeader.getFooterText() + "\n\n");
			}
		} else if (reportHeader.getDisclaimer() != null && reportHeader.getTrailerMessage() != null) {
			reportHeader.setDisclaimer(reportHeader.getDisclaimer() + "\n\n");
		}

		System.out.println("PACKAGE REPORT SECTION : "+reportHeader.getReportHeaderSection());
		

		// The key is spelled REPIRT_CRITERIA, so templates must use that spelling to read the
		// criteria.
		params.put("REPIRT_CRITERIA", reportHeader.getReportCriteria());
		params.put("ADDRESS_DETAILS", reportHeader.getAddressDetails());
		params.put("VALUATION_CURRENCY", reportHeader.getValuationCurrency());
		params.put("VAL_CCY", reportHeader.getValuationCurrency());
		params.put("PACKAGE_REPORT", reportHeader.isPackageReport()+"");
		params.put("PACKAGE_REPORT_SECTION", reportHeader.getReportHeaderSection());
		
		
		
		
		params.put("ADVISOR_NAME", reportHeader.getAdvisorName());
		params.put("CLIENT_ID", reportHeader.getClientIdentifier());
		params.put("CLIENT_NAME", reportHeader.getClientName());
		params.put("DISCLAIMER", reportHeader.getDisclaimer());
		params.put("FOOTER_TEXT", reportHeader.getFooterText());
		params.put("TRAILER_TEXT", reportHeader.getTrailerMessage());
		System.out.println("LOGO_IMAGE_PATH:" + reportHeader.getLogoImagePath());
		// Rewrite logo URLs to plain http addresses on the local server
		String logoPath = reportHeader.getLogoImagePath();
		String logoTwoPath = reportHeader.getLogoImagePathSecondary();
		// A primary path containing 8443 gets https changed to http and 8443 changed to 8080; any
		// other primary path gets https changed to http and a fixed host name changed to a local
		// host and port. The secondary path is rewritten the same way only when the primary is
		// non-null. replaceAll treats these patterns as regular expressions, so a dot matches any
		// character.
		if (logoPath != null) {
			if (logoPath.indexOf("8443") > -1) {
				logoPath = logoPath.replaceAll("https", "http");
				logoPath = logoPath.replaceAll("8443", "8080");
				reportHeader.setLogoImagePath(logoPath);
				if (logoTwoPath != null) {
					logoTwoPath = logoTwoPath.replaceAll("https", "http");
					logoTwoPath = logoTwoPath.replaceAll("8443", "8080");
					reportHeader.setLogoImagePathSecondary(logoTwoPath);

				}
			} else {
				logoPath = logoPath.replaceAll("https", "http");
				logoPath = logoPath.replaceAll("www.portal.example", "localhost:8120");
				reportHeader.setLogoImagePath(logoPath);
				if (logoTwoPath != null) {
					logoTwoPath = logoTwoPath.replaceAll("https", "http");
					logoTwoPath = logoTwoPath.replaceAll("www.portal.example", "localhost:8120");
					reportHeader.setLogoImagePathSecondary(logoTwoPath);

				}

			}
		}

		// After one pass the paths no longer contain https or 8443, so running the method again on
		// the same header leaves them unchanged.
		reportHeader.setLogoImagePath(logoPath);
		reportHeader.setLogoImagePathSecondary(logoTwoPath);
		
		params.put("logo", reportHeader.getLogoImagePath());
		params.put("logoTwo", reportHeader.getLogoImagePathSecondary());
		// Stored as an autoboxed Boolean because every build method casts this entry to Boolean.
		params.put("HIDE_HEADER_FOOTER", false);
		
		addReportParameters(params); 

		return params;
		
	}
	/**
	 * Exports the report.
	 */
	protected final String buildReportMgmtStandard(ReportBean reportBean,ReportHeaderBean reportHeader, final String headerTemplatePath) throws Exception {

		System.out.println("buildReport "+headerTemplatePath);
		isBoldHeaderText = reportHeader.isBoldTableHeaderText();
		Map<String, Object> params = setupStandardReportParameters(reportBean, reportHeader);
		System.out.println("Building report");
		List detailLines = buildResultsCollection(reportBean, priceFormatter, params);
		JRDataSource ds = new JRBeanCollectionDataSource(detailLines);
		ClassicLayoutManager manager = new ClassicLayoutManager();

		DynamicReport dr = buildDynamicReport(reportBean, priceFormatter, headerTemplatePath, ((Boolean) params
				.get("HIDE_HEADER_FOOTER")).booleanValue(),reportBean.isTotalsLine());

		JasperReport jr = DynamicJasperHelper.generateJasperReport(dr, manager, params);
		JasperPrint jp = JasperFillManager.fillReport(jr, params, ds);
		File outputFile = new File(reportBean.getReportFileName());
		OutputStream output = new FileOutputStream(outputFile);
		String filename=outputFile.getName().toUpperCase();
		if (filename.endsWith("PDF")) {
			System.out.println("DBG:PDF");
			JasperExportManager.exportReportToPdfStream(jp, output);
		} else if (filename.endsWith("XLS")) {
			System.out.println("DBG:XLS");
			JRXlsExporter exporterXls = new JRXlsExporter();

			exporterXls.setParameter (JRXlsExporterParameter.JASPER_PRINT, jp);
			exporterXls.setParameter(JRXlsExporterParameter.OUTPUT_STREAM,output);
			exporterXls.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET,Boolean.FALSE);
			exporterXls.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS,Boolean.TRUE);
			exporterXls.exportReport();
		}
		output.flush();
		output.close();
		return "";
	}

	/**
	 * Hook for a blank row after each virtual grouping; it only matters when
	 * isCreateVirtualGroupings is also true.
	 */
	protected boolean isInsertEmptyGroupSeparatorRow() {
		return false;
	}

	/**
	 * Hook that turns groups into ordinary rows: a header row, a total row and an overlay
	 * groupName column replace the DJGroup and its group footer variables.
	 */
	protected boolean isCreateVirtualGroupings() {
		return false;
	}

	/**
	 * Passed into every amount conditional style list; the default null passes no consolidated
	 * amount style.
	 */
	protected Style getConsolidatedAmountStyle() {
		return null;
	}

	/**
	 * Uses the same decoration parsing as buildDynamicReport, but a fixed size of 7 instead of
	 * getFontSize.
	 */
	protected Style createConsolidatedAmountStyle(ReportBean reportBean){
		String colourScheme = reportBean.getColourScheme();
		String decorationStyle = reportBean.getDecorationStyle();
		Color cellColor = null;
		boolean isPinStripe = decorationStyle.indexOf("border-bottom") > -1
				&& decorationStyle.indexOf("border-right") == -1;

		colourScheme = colourScheme.replace("#", "");

		if (decorationStyle.indexOf("border") > -1) {
			cellColor = getColour(colourScheme);
		}
		return StyleFactory.getConsolidatedAmountStyle(7, cellColor, isPinStripe,true);
	}

	/**
	 * Default shows every row; any override also filters consolidation children and changes
	 * visibleChildCount, and with it whether group totals appear.
	 */
	public boolean isReportRowVisible(RowBean rowBean) {
		return true;
	}

	/**
	 * Default gives null, which buildResultsCollection adds as-is when separator rows are enabled.
	 */
	public ReportRowBean getEmptyGroupingSeparaterRow(DecimalFormat formatter, String groupHeaderText) {
		return null;
	}

}
