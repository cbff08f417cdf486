/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * a promotional message returned by a promotion request.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Promo {

  public static Builder builder() {
    return new $AutoValue_Promo.Builder();
  }

  public static TypeAdapter<Promo> typeAdapter(Gson gson) {
    return new AutoValue_Promo.GsonTypeAdapter(gson);
  }

  public abstract String ala();

  public abstract String htmlAla();

  public abstract PromoConfig promoConfig();

  public abstract Builder toBuilder();

  public abstract static class Builder {
    public abstract Builder setAla(String ala);

    public abstract Builder setHtmlAla(String htmlAla);

    public abstract Builder setPromoConfig(PromoConfig promoConfig);

    public abstract Promo build();
  }
}
