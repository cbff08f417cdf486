/*
 * Final Checkout class whose constructor hands its eleven fields, in order, to the superclass
 * constructor.
 */
package com.eldarix.android.model;

import java.util.Map;

/**
 * Concrete Checkout; its Gson adapter is the one $AutoValue_Checkout declares.
 */
final class AutoValue_Checkout extends $AutoValue_Checkout {

  AutoValue_Checkout(
      String orderId,
      Map<String, Item> items,
      Map<String, Discount> discounts,
      Currency currency,
      Shipping shippingAddress,
      Billing billingAddress,
      Integer shippingAmount,
      Integer taxAmount,
      Integer total,
      Map<String, String> metadata,
      String financingProgram) {
    // shippingAmount, taxAmount and total are adjacent Integers, so a swap among them would still
    // compile. The order must match the superclass.
    super(orderId, items, discounts, currency, shippingAddress, billingAddress, shippingAmount, taxAmount, total, metadata, financingProgram);
  }
}
