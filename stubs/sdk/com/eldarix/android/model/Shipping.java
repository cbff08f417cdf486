/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * where a checkout ships to: name, address and contact.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Shipping {

  public static Builder builder() {
    return new $$AutoValue_Shipping.Builder();
  }

  public static TypeAdapter<Shipping> typeAdapter(Gson gson) {
    return new AutoValue_Shipping.GsonTypeAdapter(gson);
  }

  public abstract AbstractAddress address();

  public abstract Name name();

  public abstract String phoneNumber();

  public abstract String email();

  public abstract static class Builder {
    public abstract Builder setAddress(AbstractAddress address);

    public abstract Builder setName(Name name);

    public abstract Builder setPhoneNumber(String phoneNumber);

    public abstract Builder setEmail(String email);

    public abstract Shipping build();
  }
}
