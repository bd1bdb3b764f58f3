package com.ralbera.m2w.common.movements;

/**
 * A purchase of an asset, with its charges.
 */
public class Buy extends Trade {
}
