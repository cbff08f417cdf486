package com.eldarix.android.model;


/**
 * Concrete CAAddress; its Gson adapter is the one $AutoValue_CAAddress declares.
 */
final class AutoValue_CAAddress extends $AutoValue_CAAddress {

  AutoValue_CAAddress(
      String street1,
      String street2,
      String city,
      String region1Code,
      String postalCode,
      String countryCode) {
    super(street1, street2, city, region1Code, postalCode, countryCode);
  }
}
