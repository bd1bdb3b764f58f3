package com.ralbera.m2w.common.movements;

/**
 * A share split: new shares for old at the adjust ratio, with the actual and calculated
 * quantities and cash received.
 */
public class Split extends ShareReorganisation {
}
