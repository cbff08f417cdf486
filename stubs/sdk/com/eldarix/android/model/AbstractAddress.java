/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * the common type of the US and Canadian addresses that a shipping or billing record holds.
 */
package com.eldarix.android.model;

public abstract class AbstractAddress {
}
