package com.eldarix.android.model;


/**
 * Concrete Address; its Gson adapter is the one $AutoValue_Address declares.
 */
final class AutoValue_Address extends $AutoValue_Address {

  AutoValue_Address(
      String line1,
      String line2,
      String city,
      String state,
      String zipcode,
      String country) {
    super(line1, line2, city, state, zipcode, country);
  }
}
