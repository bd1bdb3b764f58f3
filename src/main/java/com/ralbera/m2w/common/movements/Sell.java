package com.ralbera.m2w.common.movements;

/**
 * A sale of an asset, with its charges.
 */
public class Sell extends Trade {
}
