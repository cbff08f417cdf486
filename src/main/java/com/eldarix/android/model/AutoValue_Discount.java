package com.eldarix.android.model;


/**
 * Concrete Discount; its Gson adapter is the one $AutoValue_Discount declares.
 */
final class AutoValue_Discount extends $AutoValue_Discount {

  AutoValue_Discount(
      String displayName,
      Integer amount) {
    super(displayName, amount);
  }
}
