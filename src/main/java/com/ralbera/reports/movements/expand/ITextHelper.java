/*
 * Wraps an iText Document and PdfWriter bound to one output file so the dialog templates can place
 * read-only form fields, centered labels and bordered tables at absolute page coordinates. The
 * constructor opens the document. Labels and tables are written straight to the writer's direct
 * content, and text fields are added as form annotations. closeDocument must come last to finish
 * the file. Tables pad their data with blank strings to a minimum cell count and switch off inner
 * borders, so each table shows as one outlined box. The format methods turn amounts, quantities
 * and dates into the strings the templates pass in.
 */
package com.ralbera.reports.movements.expand;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfBorderDictionary;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.TextField;

import java.awt.Color;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ITextHelper {
	/**
	 * Used for labels only; table cells get their own Helvetica 11 font in getCell.
	 */
	private Font font = new Font(Font.COURIER, 10, Font.NORMAL);
	private PdfWriter writer;
	/**
	 * Day, month and four-digit year, each zero-padded, separated by slashes.
	 */
	private final DateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Two decimals with groups of three and half-even rounding, e.g. 1234567.891 gives
	 * "1,234,567.89" and 0.125 gives "0.12".
	 */
	private final DecimalFormat numberFormatter = new DecimalFormat("##,###,###,##0.00");
    /**
     * Same grouping with no decimals.
     */
    private final DecimalFormat quantityFormater = new DecimalFormat("##,###,###,##0");
    
    private Document document = new Document();
	
	/**
	 * The FileOutputStream creates or truncates the file at reportPath. open must precede all
	 * drawing, because labels, fields and tables go onto the open page.
	 */
	public ITextHelper(String reportPath) throws Exception{
		 
	     writer = PdfWriter.getInstance(document, new FileOutputStream(reportPath));
	     document.open();
	}
	
	/**
	 * Adds a text field named fieldName with a white fill and a 1-point solid black border in the
	 * rectangle (x1,y1)-(x2,y2). The alignment takes PdfFormField's Q_ values, where 0 is left;
	 * the templates pass 0 or Q_RIGHT.
	 */
	public void createTextField(String fieldName, String value,int alignment,int x1,int y1,int x2,int y2) throws Exception 
	 {
		 TextField nameField = new TextField(writer,
		          new Rectangle(x1, y1, x2, y2), fieldName);
		 nameField.setBackgroundColor(Color.WHITE);
		 nameField.setBorderColor(Color.BLACK);
		 nameField.setText(value);
		 nameField.setBorderWidth(1); 
		 nameField.setAlignment(alignment);
		 nameField.setBorderStyle(PdfBorderDictionary.STYLE_SOLID);  
		 // Read-only, so a viewer shows the value but does not let it be edited.
		 nameField.setOptions(TextField.READ_ONLY);
		 writer.addAnnotation(nameField.getTextField());
	 }
	
	/**
	 * Writes the text centered in the box with a leading of 17, placed absolutely rather than
	 * through the document flow.
	 */
	public void createLabel(String label, int x1,int y1,int x2,int y2) throws Exception {
		 Chunk chk = new Chunk(label);
		 chk.setFont(font);
		 Phrase ph = new Phrase();
		 ph.add(chk);
		 PdfContentByte cb = writer.getDirectContent();
		 ColumnText ct = new ColumnText(cb);
		 ct.setSimpleColumn(ph,x1,y1,x2,y2,17,Element.ALIGN_CENTER);
		 ct.go();
	}

	/**
	 * Unlike the other drawing methods, this adds the image through the document's normal flow, so
	 * its position is not set by coordinates. A DocumentException is printed, not rethrown.
	 */
	public void addRadioButton(Image image){
		try {
			document.add(image);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Two-column overload. Data is padded with spaces to ten cells, which gives five rows. rowStart
	 * and rowEnd are the first row and the exclusive end row (-1 for every row); xPos and yPos are
	 * the table's left x and top y.
	 */
	public void createTable(String[] data,int tableWidth, int rowStart, int rowEnd, int xPos, int yPos){
		String[] tableData=null;
		// Shorter data is padded to ten cells; longer data is used as is, so the table always has
		// at least five rows.
		if(data.length < 10){
			tableData = appendCells(data);
		}else{
			tableData=data;
		}
	
	 	PdfPTable tab = new PdfPTable(2);
	 	if(tableData.length>=2){
	 		tab.setTotalWidth(tableWidth);
	 		
		 	// Only outer edges keep borders: top on the first row, bottom on the last row, left on
		 	// the left column and right on the right column. Right-column values are
		 	// right-aligned. With ten cells, 0 and 1 form the top row, 8 and 9 the bottom row, and
		 	// 2 to 7 the middle.
		 	for (int i = 0; i < tableData.length; i++) {
					PdfPCell cell = getCell(tableData[i]);
					if(i == 0){
						cell.disableBorderSide(PdfPCell.RIGHT);
						cell.disableBorderSide(PdfPCell.BOTTOM);
					}
					else if(i == 1){
						cell.disableBorderSide(PdfPCell.LEFT);
						cell.disableBorderSide(PdfPCell.BOTTOM);
						cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
					}
					else if(i == tableData.length -2){
						cell.disableBorderSide(PdfPCell.RIGHT);
						cell.disableBorderSide(PdfPCell.TOP);
					}
					else if(i == tableData.length -1){
						cell.disableBorderSide(PdfPCell.LEFT);
						cell.disableBorderSide(PdfPCell.TOP);
						cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
					}
					else{
						if( i % 2 == 0){
							cell.disableBorderSide(PdfPCell.RIGHT);
							cell.disableBorderSide(PdfPCell.TOP);
							cell.disableBorderSide(PdfPCell.BOTTOM);
						}
						else{
							cell.disableBorderSide(PdfPCell.LEFT);
							cell.disableBorderSide(PdfPCell.TOP);
							cell.disableBorderSide(PdfPCell.BOTTOM);
							cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						}
					}
					tab.addCell(cell);
				}
	 	}
	 	
	 	PdfContentByte cb = writer.getDirectContent();
	 	// Needs setTotalWidth to have been called. A rowEnd of -1 writes through the last row, and
	 	// yPos is the top edge of the first written row.
	 	tab.writeSelectedRows(rowStart, rowEnd, xPos, yPos, cb);
	}
	
	/**
	 * Four-column overload that pads to twenty cells, giving five rows, or past that to whole
	 * rows. The position arguments mean the same as in the two-column overload.
	 */
	public void createTable(String[] data,int tableWidth, int rowStart, int rowEnd, int xPos, int yPos, int noOfColumns){
		String[] tableData=null;
		// Rounds up to whole four-cell rows with a minimum of twenty: 10 values give max(20, 12) =
		// 20 cells, and 22 values give max(20, 24) = 24.
		int noOfCells = Math.max(20, (data.length + 3) / 4 * 4);
		if(data.length < noOfCells){
			tableData = appendCells(data,noOfCells);
		}else{
			tableData=data;
		}
		// Relative widths 1:2:1:1, so a 460-point table has columns of 92, 184, 92 and 92 points.
		float tableColumn[] = {1,2,1,1};
	 	PdfPTable tab = new PdfPTable(tableColumn);
	 	if(tableData.length>=4){
	 		tab.setTotalWidth(tableWidth);
	 		
		 	for (int i = 0; i < tableData.length; i++) {
					PdfPCell cell = getCell(tableData[i]);
					// The top-row checks come before the bottom-row checks; padding to at least
					// twenty cells keeps them from ever matching the same index.
					if(i == 0){
						cell.disableBorderSide(PdfPCell.RIGHT);
						cell.disableBorderSide(PdfPCell.BOTTOM);
					}
					else if(i == 1){
						cell.disableBorderSide(PdfPCell.LEFT);
						cell.disableBorderSide(PdfPCell.RIGHT);
						cell.disableBorderSide(PdfPCell.BOTTOM);
						cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
					}
					else if(i == 2){
						cell.disableBorderSide(PdfPCell.LEFT);
						cell.disableBorderSide(PdfPCell.RIGHT);
						cell.disableBorderSide(PdfPCell.BOTTOM);
					}
					else if(i == 3 ){
						cell.disableBorderSide(PdfPCell.LEFT);
						cell.disableBorderSide(PdfPCell.BOTTOM);
						cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
					}
					else if(i == tableData.length -4){
						cell.disableBorderSide(PdfPCell.RIGHT);
						cell.disableBorderSide(PdfPCell.TOP);
					}
					else if(i == tableData.length -3){
						cell.disableBorderSide(PdfPCell.LEFT);
						cell.disableBorderSide(PdfPCell.RIGHT);
						cell.disableBorderSide(PdfPCell.TOP);
					}
					else if(i == tableData.length -2){
						cell.disableBorderSide(PdfPCell.LEFT);
						cell.disableBorderSide(PdfPCell.RIGHT);
						cell.disableBorderSide(PdfPCell.TOP);
					}
					else if(i == tableData.length -1){
						cell.disableBorderSide(PdfPCell.LEFT);
						cell.disableBorderSide(PdfPCell.TOP);
						cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
					}
					else{
						if( i % 4 == 0){
							cell.disableBorderSide(PdfPCell.RIGHT);
							cell.disableBorderSide(PdfPCell.TOP);
							cell.disableBorderSide(PdfPCell.BOTTOM);
						}
						else if( i % 4 == 1){
							// In middle rows the second column gets 20 points of left padding and
							// keeps default alignment, whereas its top-row cell is right-aligned.
							cell.setPaddingLeft(20);
							cell.disableBorderSide(PdfPCell.LEFT);
							cell.disableBorderSide(PdfPCell.RIGHT);
							cell.disableBorderSide(PdfPCell.TOP);
							cell.disableBorderSide(PdfPCell.BOTTOM);
						}
						else if( i % 4 == 2){
							cell.disableBorderSide(PdfPCell.LEFT);
							cell.disableBorderSide(PdfPCell.RIGHT);
							cell.disableBorderSide(PdfPCell.TOP);
							cell.disableBorderSide(PdfPCell.BOTTOM);
						}
						else{
							cell.disableBorderSide(PdfPCell.LEFT);
							cell.disableBorderSide(PdfPCell.TOP);
							cell.disableBorderSide(PdfPCell.BOTTOM);
							cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						}
					}
					tab.addCell(cell);
				}
	 	}
	 	
	 	PdfContentByte cb = writer.getDirectContent();
	 	tab.writeSelectedRows(rowStart, rowEnd, xPos, yPos, cb);
	}
	
	/**
	 * Expects tableData.length at most noOfCells, which holds because the caller pads only shorter
	 * data. Copies the values, fills the rest with " ", and prints the padded length to standard
	 * output.
	 */
	private String[] appendCells(String[] tableData, int noOfCells) {
		String[] tabData = new String[noOfCells];
	 	for(int i=0;i<tableData.length;i++){
			tabData[i] = tableData[i];
		}
	 	System.out.println("Tab data length: " + tabData.length);
	 	for(int i=tableData.length;i<noOfCells;i++){
			tabData[i] = " ";
		}
		return tabData;
	}

	/**
	 * Must be the final call; it writes the page and finishes the output file.
	 */
	public void closeDocument(){
		document.close();
	}
	
 	public String format( double number ) {
		return numberFormatter.format(number);
	}
 	
 	/**
 	 * A null date yields an empty string, so callers may pass a missing date directly.
 	 */
 	public String format( Date date ) {
 		if(date == null) return "";
		return dateFormatter.format(date);
	}
 	 	
 	 public String formatQuntity(double number){
 		return quantityFormater.format(number);
 	 }
	
	/**
	 * Ten-cell form for the two-column table, with the same copy-then-blank rule; expects fewer
	 * than ten input values.
	 */
	private String[] appendCells(String[] tableData) {
		String[] tabData = new String [10];
		for(int i=0;i<tableData.length;i++){
			tabData[i]=tableData[i];
		}
		for(int i=tableData.length;i<10;i++){
			tabData[i]=" ";
		}
		return tabData;
	}

	/**
	 * Creates a fresh Helvetica 11 font per cell. The cell starts with all borders, which
	 * createTable then switches off side by side.
	 */
	private PdfPCell getCell(String cellData) {
		 Chunk chk = new Chunk(cellData);
		 chk.setFont(new Font(Font.HELVETICA, 11, Font.NORMAL));
		 Phrase ph = new Phrase(chk);
		 PdfPCell cell = new PdfPCell(ph);
		 return cell;
	}
	
}
