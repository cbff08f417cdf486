/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * the server answer to a checkout request: the page to open.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CheckoutResponse {

  public static Builder builder() {
    return new $AutoValue_CheckoutResponse.Builder();
  }

  public static TypeAdapter<CheckoutResponse> typeAdapter(Gson gson) {
    return new AutoValue_CheckoutResponse.GsonTypeAdapter(gson);
  }

  public abstract String redirectUrl();

  public abstract static class Builder {
    public abstract Builder setRedirectUrl(String redirectUrl);

    public abstract CheckoutResponse build();
  }
}
