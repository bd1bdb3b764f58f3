package com.ralbera.m2w.common.movements;

/**
 * Cash taken out of an account.
 */
public class CashWithdrawal extends CashMovement {
}
