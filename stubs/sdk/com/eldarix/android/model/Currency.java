/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * the currency of a checkout or a tracked order.
 */
package com.eldarix.android.model;

public enum Currency {
  USD,
  CAD
}
