package com.ralbera.m2w.common.movements;

/**
 * A dividend whose tax is analysed under the Australian scheme.
 */
public class DividendWithAUTaxAnalysis extends Dividend {
}
