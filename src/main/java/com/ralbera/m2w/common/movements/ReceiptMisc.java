package com.ralbera.m2w.common.movements;

/**
 * A miscellaneous receipt; the amount is the net of its breakdown lines.
 */
public class ReceiptMisc extends MiscMovement {
}
