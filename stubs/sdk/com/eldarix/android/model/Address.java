/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * a US address on a shipping or billing record.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Address extends AbstractAddress {

  public static Builder builder() {
    return new $$AutoValue_Address.Builder();
  }

  public static TypeAdapter<Address> typeAdapter(Gson gson) {
    return new AutoValue_Address.GsonTypeAdapter(gson);
  }

  public abstract String line1();

  public abstract String line2();

  public abstract String city();

  public abstract String state();

  public abstract String zipcode();

  public abstract String country();

  public abstract static class Builder {
    public abstract Builder setLine1(String line1);

    public abstract Builder setLine2(String line2);

    public abstract Builder setCity(String city);

    public abstract Builder setState(String state);

    public abstract Builder setZipcode(String zipcode);

    public abstract Builder setCountry(String country);

    public abstract Address build();
  }
}
