/*
 * A single-string wrapper; the code is stored unchecked and starts null.
 */
package com.ralbera.m2w.common.movements;

/**
 * A currency, known by its ISO code (e.g. "AUD").
 */
public class m2Currency {

	private String isoCode;

	public String getIsoCode() {
		return isoCode;
	}

	public void setIsoCode(String isoCode) {
		this.isoCode = isoCode;
	}
}
