package com.ralbera.m2w.common.movements;

/**
 * An asset holding transferred out of an account.
 */
public class AssetOut extends AssetTransfer {
}
