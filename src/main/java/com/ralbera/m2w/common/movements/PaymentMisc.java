package com.ralbera.m2w.common.movements;

/**
 * A miscellaneous payment; the amount is the net of its breakdown lines.
 */
public class PaymentMisc extends MiscMovement {
}
