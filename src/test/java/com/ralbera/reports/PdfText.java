/*
 * Reads a written PDF back as plain text across all pages with PDFBox so the report tests can
 * search it. try-with-resources closes the document even when extraction throws.
 */
package com.ralbera.reports;

import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

/**
 * Test helper: the text of a written PDF, all pages, as PDFBox extracts it.
 */
public final class PdfText {

	private PdfText() {
	}

	public static String of(File pdf) throws IOException {
		try (PDDocument document = PDDocument.load(pdf)) {
			return new PDFTextStripper().getText(document);
		}
	}

	public static String of(String pdfPath) throws IOException {
		return of(new File(pdfPath));
	}
}
