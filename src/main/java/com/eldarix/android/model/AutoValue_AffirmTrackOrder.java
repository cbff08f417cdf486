/*
 * Final order class whose constructor passes all twelve fields, in the same order, to its
 * superclass constructor; any checks happen there.
 */
package com.eldarix.android.model;


/**
 * Concrete AffirmTrackOrder; its Gson adapter is the one $AutoValue_AffirmTrackOrder declares.
 */
final class AutoValue_AffirmTrackOrder extends $AutoValue_AffirmTrackOrder {

  AutoValue_AffirmTrackOrder(
      String storeName,
      String orderId,
      String paymentMethod,
      String checkoutId,
      String coupon,
      Currency currency,
      Integer discount,
      Integer revenue,
      Integer shipping,
      String shippingMethod,
      Integer tax,
      Integer total) {
    // Six Strings and five Integers share types, so swapped arguments would still compile. The
    // order here must match the superclass parameters.
    super(storeName, orderId, paymentMethod, checkoutId, coupon, currency, discount, revenue, shipping, shippingMethod, tax, total);
  }
}
