/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * one line item of a checkout; amounts are in cents.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.math.BigDecimal;

public abstract class Item {

  public static Builder builder() {
    return new $$AutoValue_Item.Builder();
  }

  public static TypeAdapter<Item> typeAdapter(Gson gson) {
    return new AutoValue_Item.GsonTypeAdapter(gson);
  }

  public abstract String displayName();

  public abstract String sku();

  public abstract Integer unitPrice();

  public abstract Integer qty();

  public abstract String url();

  public abstract String imageUrl();

  public abstract static class Builder {
    public abstract Builder setDisplayName(String displayName);

    public abstract Builder setSku(String sku);

    public abstract Builder setUnitPrice(Integer unitPrice);

    public abstract Builder setQty(Integer qty);

    public abstract Builder setUrl(String url);

    public abstract Builder setImageUrl(String imageUrl);

    abstract Item autoBuild();

    public Item build() {
      return autoBuild();
    }

    /** A unit price given in currency units is sent in cents. */
    public Builder setUnitPrice(BigDecimal unitPrice) {
      return setUnitPrice(Checkout.toCents(unitPrice));
    }
  }
}
