package com.eldarix.android.model;


/**
 * Concrete Item; its Gson adapter is the one $AutoValue_Item declares.
 */
final class AutoValue_Item extends $AutoValue_Item {

  AutoValue_Item(
      String displayName,
      String sku,
      Integer unitPrice,
      Integer qty,
      String url,
      String imageUrl) {
    super(displayName, sku, unitPrice, qty, url, imageUrl);
  }
}
