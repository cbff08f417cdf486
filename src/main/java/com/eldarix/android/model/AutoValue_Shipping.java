package com.eldarix.android.model;


/**
 * Concrete Shipping; its Gson adapter is the one $AutoValue_Shipping declares.
 */
final class AutoValue_Shipping extends $AutoValue_Shipping {

  AutoValue_Shipping(
      AbstractAddress address,
      Name name,
      String phoneNumber,
      String email) {
    super(address, name, phoneNumber, email);
  }
}
