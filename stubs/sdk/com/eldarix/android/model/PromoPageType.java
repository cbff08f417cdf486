/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * the kind of page a promotional message is asked for.
 */
package com.eldarix.android.model;

public enum PromoPageType {
  PRODUCT,
  CART,
  PAYMENT
}
