/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * how a promotional message is to be shown.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PromoConfig {

  public static Builder builder() {
    return new $AutoValue_PromoConfig.Builder();
  }

  public static TypeAdapter<PromoConfig> typeAdapter(Gson gson) {
    return new AutoValue_PromoConfig.GsonTypeAdapter(gson);
  }

  public abstract boolean promoPrequalEnabled();

  public abstract String promoStyle();

  public abstract Builder toBuilder();

  public abstract static class Builder {
    public abstract Builder setPromoPrequalEnabled(boolean promoPrequalEnabled);

    public abstract Builder setPromoStyle(String promoStyle);

    public abstract PromoConfig build();
  }
}
