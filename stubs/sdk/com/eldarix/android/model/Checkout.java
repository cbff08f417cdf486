/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * the order handed to Affirm.startCheckout: items, shipping, amounts in cents.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public abstract class Checkout {

  public static Builder builder() {
    return new $$AutoValue_Checkout.Builder();
  }

  public static TypeAdapter<Checkout> typeAdapter(Gson gson) {
    return new AutoValue_Checkout.GsonTypeAdapter(gson);
  }

  public abstract String orderId();

  public abstract Map<String, Item> items();

  public abstract Map<String, Discount> discounts();

  public abstract Currency currency();

  public abstract Shipping shippingAddress();

  public abstract Billing billingAddress();

  public abstract Integer shippingAmount();

  public abstract Integer taxAmount();

  public abstract Integer total();

  public abstract Map<String, String> metadata();

  public abstract String financingProgram();


  /** Currency units to whole cents, rounding half up: 12.345 gives 1235. */
  static Integer toCents(BigDecimal amount) {
    return amount == null ? null : amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValueExact();
  }
  public abstract static class Builder {
    public abstract Builder setOrderId(String orderId);

    public abstract Builder setItems(Map<String, Item> items);

    public abstract Builder setDiscounts(Map<String, Discount> discounts);

    public abstract Builder setCurrency(Currency currency);

    public abstract Builder setShippingAddress(Shipping shippingAddress);

    public abstract Builder setBillingAddress(Billing billingAddress);

    public abstract Builder setShippingAmount(Integer shippingAmount);

    public abstract Builder setTaxAmount(Integer taxAmount);

    public abstract Builder setTotal(Integer total);

    public abstract Builder setMetadata(Map<String, String> metadata);

    public abstract Builder setFinancingProgram(String financingProgram);

    abstract Checkout autoBuild();

    public Checkout build() {
      return autoBuild();
    }

    /** The app's name for setShippingAddress. */
    public Builder setShipping(Shipping shipping) {
      return setShippingAddress(shipping);
    }

    /** Amounts given in currency units are sent in cents. */
    public Builder setShippingAmount(BigDecimal shippingAmount) {
      return setShippingAmount(Checkout.toCents(shippingAmount));
    }

    public Builder setTaxAmount(BigDecimal taxAmount) {
      return setTaxAmount(Checkout.toCents(taxAmount));
    }

    public Builder setTotal(BigDecimal total) {
      return setTotal(Checkout.toCents(total));
    }
  }
}
