package com.eldarix.android.model;


/**
 * Concrete Billing; its Gson adapter is the one $AutoValue_Billing declares.
 */
final class AutoValue_Billing extends $AutoValue_Billing {

  AutoValue_Billing(
      AbstractAddress address,
      Name name,
      String phoneNumber,
      String email) {
    super(address, name, phoneNumber, email);
  }
}
