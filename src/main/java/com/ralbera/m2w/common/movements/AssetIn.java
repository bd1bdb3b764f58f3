package com.ralbera.m2w.common.movements;

/**
 * An asset holding transferred into an account.
 */
public class AssetIn extends AssetTransfer {
}
