/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * the order part of an order-confirmation tracking event.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AffirmTrackOrder {

  public static TypeAdapter<AffirmTrackOrder> typeAdapter(Gson gson) {
    return new AutoValue_AffirmTrackOrder.GsonTypeAdapter(gson);
  }

  public abstract String storeName();

  public abstract String orderId();

  public abstract String paymentMethod();

  public abstract String checkoutId();

  public abstract String coupon();

  public abstract Currency currency();

  public abstract Integer discount();

  public abstract Integer revenue();

  public abstract Integer shipping();

  public abstract String shippingMethod();

  public abstract Integer tax();

  public abstract Integer total();
}
