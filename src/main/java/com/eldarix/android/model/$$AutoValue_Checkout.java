/*
 * Holds a checkout record as final fields: an order id, item and discount maps keyed by string,
 * currency, shipping and billing details, integer shipping, tax and total amounts, string metadata
 * and a financing program. Values reach it through the Builder, either one setter at a time or
 * copied from an existing Checkout. autoBuild rejects a missing items map or a missing amount,
 * then calls the AutoValue_Checkout constructor. The constructor repeats the same four null
 * checks, so every instance has non-null items, shippingAmount, taxAmount and total, and equals
 * and hashCode use them without null guards. The other seven properties may be null and are
 * compared and hashed null-safely.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

abstract class $$AutoValue_Checkout extends Checkout {

  private final String orderId;

  /**
   * Required, since the constructor rejects null. The caller's map reference is stored as given,
   * not copied.
   */
  private final Map<String, Item> items;

  private final Map<String, Discount> discounts;

  private final Currency currency;

  private final Shipping shippingAddress;

  private final Billing billingAddress;

  private final Integer shippingAmount;

  private final Integer taxAmount;

  private final Integer total;

  private final Map<String, String> metadata;

  private final String financingProgram;

  /**
   * Takes all eleven values in declaration order, and autoBuild passes them positionally in this
   * same order to AutoValue_Checkout, so any reordering must be matched there. Null checks run in
   * parameter order and throw on the first null required value, whereas autoBuild reports all of
   * them together.
   */
  $$AutoValue_Checkout(
      String orderId,
      Map<String, Item> items,
      Map<String, Discount> discounts,
      Currency currency,
      Shipping shippingAddress,
      Billing billingAddress,
      Integer shippingAmount,
      Integer taxAmount,
      Integer total,
      Map<String, String> metadata,
      String financingProgram) {
    this.orderId = orderId;
    // items is checked but discounts is not, so a checkout may lack a discount map but never an
    // item map.
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
    this.discounts = discounts;
    this.currency = currency;
    this.shippingAddress = shippingAddress;
    this.billingAddress = billingAddress;
    if (shippingAmount == null) {
      throw new NullPointerException("Null shippingAmount");
    }
    this.shippingAmount = shippingAmount;
    if (taxAmount == null) {
      throw new NullPointerException("Null taxAmount");
    }
    this.taxAmount = taxAmount;
    if (total == null) {
      throw new NullPointerException("Null total");
    }
    this.total = total;
    this.metadata = metadata;
    this.financingProgram = financingProgram;
  }

  @SerializedName("order_id")
  @Override
  public String orderId() {
    return orderId;
  }

  @Override
  public Map<String, Item> items() {
    return items;
  }

  @Override
  public Map<String, Discount> discounts() {
    return discounts;
  }

  @SerializedName("currency")
  @Override
  public Currency currency() {
    return currency;
  }

  @SerializedName("shipping")
  @Override
  public Shipping shippingAddress() {
    return shippingAddress;
  }

  @SerializedName("billing")
  @Override
  public Billing billingAddress() {
    return billingAddress;
  }

  @SerializedName("shipping_amount")
  @Override
  public Integer shippingAmount() {
    return shippingAmount;
  }

  @SerializedName("tax_amount")
  @Override
  public Integer taxAmount() {
    return taxAmount;
  }

  @Override
  public Integer total() {
    return total;
  }

  @SerializedName("metadata")
  @Override
  public Map<String, String> metadata() {
    return metadata;
  }

  @SerializedName("financing_program")
  @Override
  public String financingProgram() {
    return financingProgram;
  }

  @Override
  public String toString() {
    // Prints every property, using the nested maps' and objects' own toString; a null property
    // appears as the text null through string concatenation.
    return "Checkout{"
        + "orderId=" + orderId + ", "
        + "items=" + items + ", "
        + "discounts=" + discounts + ", "
        + "currency=" + currency + ", "
        + "shippingAddress=" + shippingAddress + ", "
        + "billingAddress=" + billingAddress + ", "
        + "shippingAmount=" + shippingAmount + ", "
        + "taxAmount=" + taxAmount + ", "
        + "total=" + total + ", "
        + "metadata=" + metadata + ", "
        + "financingProgram=" + financingProgram
        + "}";
  }

  /**
   * Accepts any Checkout, not only this class, and reads the other object through its accessors,
   * so two implementations with equal values compare equal. Required properties are compared
   * directly because the constructor guarantees they are non-null. Optional ones treat two nulls
   * as equal and a null against a value as unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Checkout) {
      Checkout that = (Checkout) o;
      return ((this.orderId == null) ? (that.orderId() == null) : this.orderId.equals(that.orderId()))
          && (this.items.equals(that.items()))
          && ((this.discounts == null) ? (that.discounts() == null) : this.discounts.equals(that.discounts()))
          && ((this.currency == null) ? (that.currency() == null) : this.currency.equals(that.currency()))
          && ((this.shippingAddress == null) ? (that.shippingAddress() == null) : this.shippingAddress.equals(that.shippingAddress()))
          && ((this.billingAddress == null) ? (that.billingAddress() == null) : this.billingAddress.equals(that.billingAddress()))
          && (this.shippingAmount.equals(that.shippingAmount()))
          && (this.taxAmount.equals(that.taxAmount()))
          && (this.total.equals(that.total()))
          && ((this.metadata == null) ? (that.metadata() == null) : this.metadata.equals(that.metadata()))
          && ((this.financingProgram == null) ? (that.financingProgram() == null) : this.financingProgram.equals(that.financingProgram()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the properties in declaration order: multiply the running value by 1000003, then XOR
    // in the property's hash, with null adding 0; int overflow just wraps. It uses the same
    // properties as equals, so equal checkouts hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (orderId == null) ? 0 : orderId.hashCode();
    h$ *= 1000003;
    h$ ^= items.hashCode();
    h$ *= 1000003;
    h$ ^= (discounts == null) ? 0 : discounts.hashCode();
    h$ *= 1000003;
    h$ ^= (currency == null) ? 0 : currency.hashCode();
    h$ *= 1000003;
    h$ ^= (shippingAddress == null) ? 0 : shippingAddress.hashCode();
    h$ *= 1000003;
    h$ ^= (billingAddress == null) ? 0 : billingAddress.hashCode();
    h$ *= 1000003;
    h$ ^= shippingAmount.hashCode();
    h$ *= 1000003;
    h$ ^= taxAmount.hashCode();
    h$ *= 1000003;
    h$ ^= total.hashCode();
    h$ *= 1000003;
    h$ ^= (metadata == null) ? 0 : metadata.hashCode();
    h$ *= 1000003;
    h$ ^= (financingProgram == null) ? 0 : financingProgram.hashCode();
    return h$;
  }

  /**
   * Mutable holder whose setters only store a value and return the builder for chaining; nothing
   * is checked until autoBuild.
   */
  static final class Builder extends Checkout.Builder {
    private String orderId;
    private Map<String, Item> items;
    private Map<String, Discount> discounts;
    private Currency currency;
    private Shipping shippingAddress;
    private Billing billingAddress;
    private Integer shippingAmount;
    private Integer taxAmount;
    private Integer total;
    private Map<String, String> metadata;
    private String financingProgram;
    Builder() {
    }
    /**
     * Copies every property of an existing Checkout so a caller can change a few values and build
     * a new instance. The maps are shared by reference, not cloned.
     */
    Builder(Checkout source) {
      this.orderId = source.orderId();
      this.items = source.items();
      this.discounts = source.discounts();
      this.currency = source.currency();
      this.shippingAddress = source.shippingAddress();
      this.billingAddress = source.billingAddress();
      this.shippingAmount = source.shippingAmount();
      this.taxAmount = source.taxAmount();
      this.total = source.total();
      this.metadata = source.metadata();
      this.financingProgram = source.financingProgram();
    }
    @Override
    public Checkout.Builder setOrderId(String orderId) {
      this.orderId = orderId;
      return this;
    }
    @Override
    public Checkout.Builder setItems(Map<String, Item> items) {
      this.items = items;
      return this;
    }
    @Override
    public Checkout.Builder setDiscounts(Map<String, Discount> discounts) {
      this.discounts = discounts;
      return this;
    }
    @Override
    public Checkout.Builder setCurrency(Currency currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public Checkout.Builder setShippingAddress(Shipping shippingAddress) {
      this.shippingAddress = shippingAddress;
      return this;
    }
    @Override
    public Checkout.Builder setBillingAddress(Billing billingAddress) {
      this.billingAddress = billingAddress;
      return this;
    }
    @Override
    public Checkout.Builder setShippingAmount(Integer shippingAmount) {
      this.shippingAmount = shippingAmount;
      return this;
    }
    @Override
    public Checkout.Builder setTaxAmount(Integer taxAmount) {
      this.taxAmount = taxAmount;
      return this;
    }
    @Override
    public Checkout.Builder setTotal(Integer total) {
      this.total = total;
      return this;
    }
    @Override
    public Checkout.Builder setMetadata(Map<String, String> metadata) {
      this.metadata = metadata;
      return this;
    }
    @Override
    public Checkout.Builder setFinancingProgram(String financingProgram) {
      this.financingProgram = financingProgram;
      return this;
    }
    @Override
    public Checkout autoBuild() {
      // Collects the name of each unset required property before throwing, so one error reports
      // them all. For example, with items and total unset the message is "Missing required
      // properties: items total".
      String missing = "";
      if (this.items == null) {
        missing += " items";
      }
      if (this.shippingAmount == null) {
        missing += " shippingAmount";
      }
      if (this.taxAmount == null) {
        missing += " taxAmount";
      }
      if (this.total == null) {
        missing += " total";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The constructor's null checks cannot fire here, because the four required values were just
      // verified.
      return new AutoValue_Checkout(
          this.orderId,
          this.items,
          this.discounts,
          this.currency,
          this.shippingAddress,
          this.billingAddress,
          this.shippingAmount,
          this.taxAmount,
          this.total,
          this.metadata,
          this.financingProgram);
    }
  }

}
