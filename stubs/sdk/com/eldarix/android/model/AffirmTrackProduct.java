/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * one product of an order-confirmation tracking event.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AffirmTrackProduct {

  public static Builder builder() {
    return new $$AutoValue_AffirmTrackProduct.Builder();
  }

  public static TypeAdapter<AffirmTrackProduct> typeAdapter(Gson gson) {
    return new AutoValue_AffirmTrackProduct.GsonTypeAdapter(gson);
  }

  public abstract String productId();

  public abstract String brand();

  public abstract String category();

  public abstract String coupon();

  public abstract String name();

  public abstract Integer price();

  public abstract Integer quantity();

  public abstract String variant();

  public abstract static class Builder {
    public abstract Builder setProductId(String productId);

    public abstract Builder setBrand(String brand);

    public abstract Builder setCategory(String category);

    public abstract Builder setCoupon(String coupon);

    public abstract Builder setName(String name);

    public abstract Builder setPrice(Integer price);

    public abstract Builder setQuantity(Integer quantity);

    public abstract Builder setVariant(String variant);

    public abstract AffirmTrackProduct build();
  }
}
