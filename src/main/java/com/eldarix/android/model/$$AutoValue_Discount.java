/*
 * Holds a discount's display name and integer amount, both required, with a Builder that collects
 * them and a constructor that rejects null for either, so every instance has both set.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Discount extends Discount {

  private final String displayName;

  private final Integer amount;

  $$AutoValue_Discount(
      String displayName,
      Integer amount) {
    if (displayName == null) {
      throw new NullPointerException("Null displayName");
    }
    this.displayName = displayName;
    if (amount == null) {
      throw new NullPointerException("Null amount");
    }
    this.amount = amount;
  }

  @SerializedName("discount_display_name")
  @Override
  public String displayName() {
    return displayName;
  }

  @SerializedName("discount_amount")
  @Override
  public Integer amount() {
    return amount;
  }

  @Override
  public String toString() {
    return "Discount{"
        + "displayName=" + displayName + ", "
        + "amount=" + amount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Discount) {
      Discount that = (Discount) o;
      // Compares against any Discount through its accessors, with no null guards because both
      // fields are non-null by construction.
      return (this.displayName.equals(that.displayName()))
           && (this.amount.equals(that.amount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies the running value by 1000003 and XORs in each field's hash, in declaration order;
    // neither field can be null.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= displayName.hashCode();
    h$ *= 1000003;
    h$ ^= amount.hashCode();
    return h$;
  }

  static final class Builder extends Discount.Builder {
    private String displayName;
    private Integer amount;
    Builder() {
    }
    /**
     * Starts from an existing Discount's values so that one of them can be changed before
     * autoBuild.
     */
    Builder(Discount source) {
      this.displayName = source.displayName();
      this.amount = source.amount();
    }
    @Override
    public Discount.Builder setDisplayName(String displayName) {
      this.displayName = displayName;
      return this;
    }
    @Override
    public Discount.Builder setAmount(Integer amount) {
      this.amount = amount;
      return this;
    }
    @Override
    public Discount autoBuild() {
      // Reports every unset property at once, for example "Missing required properties:
      // displayName amount" when neither setter was called.
      String missing = "";
      if (this.displayName == null) {
        missing += " displayName";
      }
      if (this.amount == null) {
        missing += " amount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Discount(
          this.displayName,
          this.amount);
    }
  }

}
