package com.ralbera.m2w.common.movements;

/**
 * Cash paid into an account.
 */
public class CashDeposit extends CashMovement {
}
