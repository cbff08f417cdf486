/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * a discount on a checkout, in cents.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Discount {

  public static Builder builder() {
    return new $$AutoValue_Discount.Builder();
  }

  public static TypeAdapter<Discount> typeAdapter(Gson gson) {
    return new AutoValue_Discount.GsonTypeAdapter(gson);
  }

  public abstract String displayName();

  public abstract Integer amount();

  public abstract static class Builder {
    public abstract Builder setDisplayName(String displayName);

    public abstract Builder setAmount(Integer amount);

    abstract Discount autoBuild();

    public Discount build() {
      return autoBuild();
    }
  }
}
