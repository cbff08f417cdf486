/*
 * Value class for a tracked order with twelve fields. The constructor throws NullPointerException
 * for a null orderId or total and stores the other ten as given, nulls included. The accessors
 * return the fields unchanged. equals, hashCode and toString cover all twelve fields in
 * declaration order, and a null matches only another null.
 */
package com.eldarix.android.model;

/**
 * Immutable tracked order. orderId and total are required; every other field may be null.
 */
abstract class $$AutoValue_AffirmTrackOrder extends AffirmTrackOrder {

  private final String storeName;

  private final String orderId;

  private final String paymentMethod;

  private final String checkoutId;

  private final String coupon;

  private final Currency currency;

  /**
   * Amounts are boxed, so each may be null. equals compares them by value, so two distinct Integer
   * objects holding 500 match.
   */
  private final Integer discount;

  private final Integer revenue;

  private final Integer shipping;

  private final String shippingMethod;

  private final Integer tax;

  private final Integer total;

  $$AutoValue_AffirmTrackOrder(
      String storeName,
      String orderId,
      String paymentMethod,
      String checkoutId,
      String coupon,
      Currency currency,
      Integer discount,
      Integer revenue,
      Integer shipping,
      String shippingMethod,
      Integer tax,
      Integer total) {
    this.storeName = storeName;
    // orderId is checked before total, so when both are null the exception names orderId.
    if (orderId == null) {
      throw new NullPointerException("Null orderId");
    }
    this.orderId = orderId;
    this.paymentMethod = paymentMethod;
    this.checkoutId = checkoutId;
    this.coupon = coupon;
    this.currency = currency;
    this.discount = discount;
    this.revenue = revenue;
    this.shipping = shipping;
    this.shippingMethod = shippingMethod;
    this.tax = tax;
    // total is the only amount that must be set; discount, revenue, shipping and tax may each be
    // null.
    if (total == null) {
      throw new NullPointerException("Null total");
    }
    this.total = total;
  }

  @Override
  public String storeName() {
    return storeName;
  }

  @Override
  public String orderId() {
    return orderId;
  }

  @Override
  public String paymentMethod() {
    return paymentMethod;
  }

  @Override
  public String checkoutId() {
    return checkoutId;
  }

  @Override
  public String coupon() {
    return coupon;
  }

  @Override
  public Currency currency() {
    return currency;
  }

  @Override
  public Integer discount() {
    return discount;
  }

  @Override
  public Integer revenue() {
    return revenue;
  }

  @Override
  public Integer shipping() {
    return shipping;
  }

  @Override
  public String shippingMethod() {
    return shippingMethod;
  }

  @Override
  public Integer tax() {
    return tax;
  }

  @Override
  public Integer total() {
    return total;
  }

  @Override
  public String toString() {
    // A null field prints as null. For example, an order with only orderId A1 and total 100 prints
    // storeName=null, orderId=A1, and so on up to total=100.
    return "AffirmTrackOrder{"
        + "storeName=" + storeName
        + ", orderId=" + orderId
        + ", paymentMethod=" + paymentMethod
        + ", checkoutId=" + checkoutId
        + ", coupon=" + coupon
        + ", currency=" + currency
        + ", discount=" + discount
        + ", revenue=" + revenue
        + ", shipping=" + shipping
        + ", shippingMethod=" + shippingMethod
        + ", tax=" + tax
        + ", total=" + total
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AffirmTrackOrder) {
      AffirmTrackOrder that = (AffirmTrackOrder) o;
      // Reads that through its accessors, so any AffirmTrackOrder compares. Only orderId and total
      // skip the null test, which the constructor's checks allow. The && chain stops at the first
      // field that differs.
      return (this.storeName == null ? that.storeName() == null : this.storeName.equals(that.storeName()))
          && (this.orderId.equals(that.orderId()))
          && (this.paymentMethod == null ? that.paymentMethod() == null : this.paymentMethod.equals(that.paymentMethod()))
          && (this.checkoutId == null ? that.checkoutId() == null : this.checkoutId.equals(that.checkoutId()))
          && (this.coupon == null ? that.coupon() == null : this.coupon.equals(that.coupon()))
          && (this.currency == null ? that.currency() == null : this.currency.equals(that.currency()))
          && (this.discount == null ? that.discount() == null : this.discount.equals(that.discount()))
          && (this.revenue == null ? that.revenue() == null : this.revenue.equals(that.revenue()))
          && (this.shipping == null ? that.shipping() == null : this.shipping.equals(that.shipping()))
          && (this.shippingMethod == null ? that.shippingMethod() == null : this.shippingMethod.equals(that.shippingMethod()))
          && (this.tax == null ? that.tax() == null : this.tax.equals(that.tax()))
          && (this.total.equals(that.total()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The multiply-by-1000003-then-XOR step runs twelve times. A null field XORs in 0 but keeps
    // its multiply, so each field keeps its place in the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (storeName == null) ? 0 : storeName.hashCode();
    h$ *= 1000003;
    h$ ^= orderId.hashCode();
    h$ *= 1000003;
    h$ ^= (paymentMethod == null) ? 0 : paymentMethod.hashCode();
    h$ *= 1000003;
    h$ ^= (checkoutId == null) ? 0 : checkoutId.hashCode();
    h$ *= 1000003;
    h$ ^= (coupon == null) ? 0 : coupon.hashCode();
    h$ *= 1000003;
    h$ ^= (currency == null) ? 0 : currency.hashCode();
    h$ *= 1000003;
    h$ ^= (discount == null) ? 0 : discount.hashCode();
    h$ *= 1000003;
    h$ ^= (revenue == null) ? 0 : revenue.hashCode();
    h$ *= 1000003;
    h$ ^= (shipping == null) ? 0 : shipping.hashCode();
    h$ *= 1000003;
    h$ ^= (shippingMethod == null) ? 0 : shippingMethod.hashCode();
    h$ *= 1000003;
    h$ ^= (tax == null) ? 0 : tax.hashCode();
    h$ *= 1000003;
    h$ ^= total.hashCode();
    return h$;
  }

}
