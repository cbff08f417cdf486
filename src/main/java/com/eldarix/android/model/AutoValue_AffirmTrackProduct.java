package com.eldarix.android.model;


/**
 * Concrete AffirmTrackProduct; its Gson adapter is the one $AutoValue_AffirmTrackProduct declares.
 */
final class AutoValue_AffirmTrackProduct extends $AutoValue_AffirmTrackProduct {

  AutoValue_AffirmTrackProduct(
      String productId,
      String brand,
      String category,
      String coupon,
      String name,
      Integer price,
      Integer quantity,
      String variant) {
    super(productId, brand, category, coupon, name, price, quantity, variant);
  }
}
