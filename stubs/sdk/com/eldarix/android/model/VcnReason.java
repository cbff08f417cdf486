/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * why a virtual card checkout ended, with its token.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class VcnReason {

  public static Builder builder() {
    return new $$AutoValue_VcnReason.Builder();
  }

  public static TypeAdapter<VcnReason> typeAdapter(Gson gson) {
    return new AutoValue_VcnReason.GsonTypeAdapter(gson);
  }

  public abstract String reason();

  public abstract String checkoutToken();

  public abstract static class Builder {
    public abstract Builder setReason(String reason);

    public abstract Builder setCheckoutToken(String checkoutToken);

    public abstract VcnReason build();
  }
}
