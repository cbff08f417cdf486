/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * the merchant settings a checkout runs under.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Merchant {

  public static Builder builder() {
    return new $$AutoValue_Merchant.Builder();
  }

  public static TypeAdapter<Merchant> typeAdapter(Gson gson) {
    return new AutoValue_Merchant.GsonTypeAdapter(gson);
  }

  public abstract String publicApiKey();

  public abstract String confirmationUrl();

  public abstract String cancelUrl();

  public abstract String name();

  public abstract Boolean useVcn();

  public abstract String caas();

  public abstract Integer cardAuthWindow();

  public abstract static class Builder {
    public abstract Builder setPublicApiKey(String publicApiKey);

    public abstract Builder setConfirmationUrl(String confirmationUrl);

    public abstract Builder setCancelUrl(String cancelUrl);

    public abstract Builder setName(String name);

    public abstract Builder setUseVcn(Boolean useVcn);

    public abstract Builder setCaas(String caas);

    public abstract Builder setCardAuthWindow(Integer cardAuthWindow);

    public abstract Merchant build();
  }
}
