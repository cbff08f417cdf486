/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * a Canadian address on a shipping or billing record.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CAAddress extends AbstractAddress {

  public static Builder builder() {
    return new $$AutoValue_CAAddress.Builder();
  }

  public static TypeAdapter<CAAddress> typeAdapter(Gson gson) {
    return new AutoValue_CAAddress.GsonTypeAdapter(gson);
  }

  public abstract String street1();

  public abstract String street2();

  public abstract String city();

  public abstract String region1Code();

  public abstract String postalCode();

  public abstract String countryCode();

  public abstract static class Builder {
    public abstract Builder setStreet1(String street1);

    public abstract Builder setStreet2(String street2);

    public abstract Builder setCity(String city);

    public abstract Builder setRegion1Code(String region1Code);

    public abstract Builder setPostalCode(String postalCode);

    public abstract Builder setCountryCode(String countryCode);

    public abstract CAAddress build();
  }
}
