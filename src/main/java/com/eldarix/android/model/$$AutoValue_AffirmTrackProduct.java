/*
 * Holds one product's tracking details as an immutable value in which productId is required and
 * the other seven fields may be null. The nested Builder collects values through chained setters.
 * Its build checks that productId is set, then passes all eight values to the
 * AutoValue_AffirmTrackProduct constructor. equals, hashCode and toString all read the same eight
 * fields, so instances with equal field values behave alike as map keys or set members.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_AffirmTrackProduct extends AffirmTrackProduct {

  /**
   * Never null once constructed, which lets equals and hashCode call its methods without a null
   * check.
   */
  private final String productId;
  private final String brand;
  private final String category;
  private final String coupon;
  private final String name;
  /**
   * price and quantity are boxed Integer, so an absent value stays null rather than becoming zero.
   */
  private final Integer price;
  private final Integer quantity;
  private final String variant;

  $$AutoValue_AffirmTrackProduct(
      String productId,
      String brand,
      String category,
      String coupon,
      String name,
      Integer price,
      Integer quantity,
      String variant) {
    // Rejects null here so every later method can dereference productId; the other seven arguments
    // are stored as given, nulls included.
    if (productId == null) {
      throw new NullPointerException("Null productId");
    }
    this.productId = productId;
    this.brand = brand;
    this.category = category;
    this.coupon = coupon;
    this.name = name;
    this.price = price;
    this.quantity = quantity;
    this.variant = variant;
  }

  @SerializedName("productId")
  @Override
  public String productId() {
    return productId;
  }

  @SerializedName("brand")
  @Override
  public String brand() {
    return brand;
  }

  @SerializedName("category")
  @Override
  public String category() {
    return category;
  }

  @SerializedName("coupon")
  @Override
  public String coupon() {
    return coupon;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("price")
  @Override
  public Integer price() {
    return price;
  }

  @SerializedName("quantity")
  @Override
  public Integer quantity() {
    return quantity;
  }

  @SerializedName("variant")
  @Override
  public String variant() {
    return variant;
  }

  @Override
  public String toString() {
    return "AffirmTrackProduct{"
        + "productId=" + productId + ", "
        + "brand=" + brand + ", "
        + "category=" + category + ", "
        + "coupon=" + coupon + ", "
        + "name=" + name + ", "
        + "price=" + price + ", "
        + "quantity=" + quantity + ", "
        + "variant=" + variant
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AffirmTrackProduct, not only this class, and reads the other side through its
    // accessors. An instance of another subclass with the same values is therefore equal.
    if (o instanceof AffirmTrackProduct) {
      AffirmTrackProduct that = (AffirmTrackProduct) o;
      // productId is compared directly because the constructor forbids null; every other field
      // uses a null-safe check in which two nulls count as equal.
      return (this.productId.equals(that.productId()))
          && (this.brand == null ? that.brand() == null : this.brand.equals(that.brand()))
          && (this.category == null ? that.category() == null : this.category.equals(that.category()))
          && (this.coupon == null ? that.coupon() == null : this.coupon.equals(that.coupon()))
          && (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && (this.price == null ? that.price() == null : this.price.equals(that.price()))
          && (this.quantity == null ? that.quantity() == null : this.quantity.equals(that.quantity()))
          && (this.variant == null ? that.variant() == null : this.variant.equals(that.variant()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, multiplies by 1000003 and then XORs in that field's hash, using 0 for null.
    // After the first field h$ is 1000003 ^ productId.hashCode(). int overflow wraps around
    // without error.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= productId.hashCode();
    h$ *= 1000003;
    h$ ^= (brand == null) ? 0 : brand.hashCode();
    h$ *= 1000003;
    h$ ^= (category == null) ? 0 : category.hashCode();
    h$ *= 1000003;
    h$ ^= (coupon == null) ? 0 : coupon.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (price == null) ? 0 : price.hashCode();
    h$ *= 1000003;
    h$ ^= (quantity == null) ? 0 : quantity.hashCode();
    h$ *= 1000003;
    h$ ^= (variant == null) ? 0 : variant.hashCode();
    return h$;
  }

  /**
   * Fields start null; each setter stores its argument, null included, and returns this for
   * chaining.
   */
  static final class Builder extends AffirmTrackProduct.Builder {
    private String productId;
    private String brand;
    private String category;
    private String coupon;
    private String name;
    private Integer price;
    private Integer quantity;
    private String variant;
    Builder() {
    }
    /**
     * Copies every field from an existing product so that a modified copy can be built from it.
     */
    Builder(AffirmTrackProduct source) {
      this.productId = source.productId();
      this.brand = source.brand();
      this.category = source.category();
      this.coupon = source.coupon();
      this.name = source.name();
      this.price = source.price();
      this.quantity = source.quantity();
      this.variant = source.variant();
    }
    @Override
    public AffirmTrackProduct.Builder setProductId(String productId) {
      this.productId = productId;
      return this;
    }
    @Override
    public AffirmTrackProduct.Builder setBrand(String brand) {
      this.brand = brand;
      return this;
    }
    @Override
    public AffirmTrackProduct.Builder setCategory(String category) {
      this.category = category;
      return this;
    }
    @Override
    public AffirmTrackProduct.Builder setCoupon(String coupon) {
      this.coupon = coupon;
      return this;
    }
    @Override
    public AffirmTrackProduct.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public AffirmTrackProduct.Builder setPrice(Integer price) {
      this.price = price;
      return this;
    }
    @Override
    public AffirmTrackProduct.Builder setQuantity(Integer quantity) {
      this.quantity = quantity;
      return this;
    }
    @Override
    public AffirmTrackProduct.Builder setVariant(String variant) {
      this.variant = variant;
      return this;
    }
    @Override
    public AffirmTrackProduct build() {
      // Gathers the names of unset required fields; since only productId is required, a builder
      // without it fails with "Missing required properties: productId".
      String missing = "";
      if (this.productId == null) {
        missing += " productId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only with a non-null productId, so the constructor's null check cannot fire on
      // this path.
      return new AutoValue_AffirmTrackProduct(
          this.productId,
          this.brand,
          this.category,
          this.coupon,
          this.name,
          this.price,
          this.quantity,
          this.variant);
    }
  }

}
