/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * the server answer to a promotion request.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PromoResponse {

  public static Builder builder() {
    return new $AutoValue_PromoResponse.Builder();
  }

  public static TypeAdapter<PromoResponse> typeAdapter(Gson gson) {
    return new AutoValue_PromoResponse.GsonTypeAdapter(gson);
  }

  public abstract Promo promo();

  public abstract static class Builder {
    public abstract Builder setPromo(Promo promo);

    public abstract PromoResponse build();
  }
}
