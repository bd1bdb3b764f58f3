/*
 * Stores three strings exactly as set, with no checks, and each starts null; the movement beans
 * embed one instance to say which asset they refer to.
 */
package com.ralbera.m2w.common.movements;

/**
 * The asset a movement concerns: the exchange it trades on, its code there and its name.
 */
public class Asset {

	private String exchange;
	private String code;
	private String name;

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
