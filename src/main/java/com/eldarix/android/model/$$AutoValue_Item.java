/*
 * Holds one line item with a display name, SKU, integer unit price and quantity, an item URL and
 * an image URL, all six of them required. The Builder stores values without checks. autoBuild
 * names every unset value in a single IllegalStateException, and the constructor throws
 * NullPointerException on the first null, so no instance has a null field. Because of that, equals
 * and hashCode call each field's methods without null guards.
 */
package com.eldarix.android.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Item extends Item {

  private final String displayName;

  private final String sku;

  private final Integer unitPrice;

  private final Integer qty;

  private final String url;

  private final String imageUrl;

  /**
   * Checks run in parameter order, so if both sku and url are null, only "Null sku" is reported.
   */
  $$AutoValue_Item(
      String displayName,
      String sku,
      Integer unitPrice,
      Integer qty,
      String url,
      String imageUrl) {
    if (displayName == null) {
      throw new NullPointerException("Null displayName");
    }
    this.displayName = displayName;
    if (sku == null) {
      throw new NullPointerException("Null sku");
    }
    this.sku = sku;
    if (unitPrice == null) {
      throw new NullPointerException("Null unitPrice");
    }
    this.unitPrice = unitPrice;
    if (qty == null) {
      throw new NullPointerException("Null qty");
    }
    this.qty = qty;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
  }

  @SerializedName("display_name")
  @Override
  public String displayName() {
    return displayName;
  }

  @Override
  public String sku() {
    return sku;
  }

  @SerializedName("unit_price")
  @Override
  public Integer unitPrice() {
    return unitPrice;
  }

  @Override
  public Integer qty() {
    return qty;
  }

  @SerializedName("item_url")
  @Override
  public String url() {
    return url;
  }

  @SerializedName("item_image_url")
  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String toString() {
    return "Item{"
        + "displayName=" + displayName + ", "
        + "sku=" + sku + ", "
        + "unitPrice=" + unitPrice + ", "
        + "qty=" + qty + ", "
        + "url=" + url + ", "
        + "imageUrl=" + imageUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Item) {
      Item that = (Item) o;
      // Compares against any Item through its accessors. unitPrice and qty are Integer objects
      // compared with equals, so they match by value rather than by reference.
      return (this.displayName.equals(that.displayName()))
           && (this.sku.equals(that.sku()))
           && (this.unitPrice.equals(that.unitPrice()))
           && (this.qty.equals(that.qty()))
           && (this.url.equals(that.url()))
           && (this.imageUrl.equals(that.imageUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in declaration order, the running value is multiplied by 1000003 and the
    // field's hash is XORed in. All six fields are non-null, so each one contributes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= displayName.hashCode();
    h$ *= 1000003;
    h$ ^= sku.hashCode();
    h$ *= 1000003;
    h$ ^= unitPrice.hashCode();
    h$ *= 1000003;
    h$ ^= qty.hashCode();
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= imageUrl.hashCode();
    return h$;
  }

  static final class Builder extends Item.Builder {
    private String displayName;
    private String sku;
    private Integer unitPrice;
    private Integer qty;
    private String url;
    private String imageUrl;
    Builder() {
    }
    /**
     * Copies all six values from an existing Item, so a caller can adjust one of them, such as
     * qty, before autoBuild.
     */
    Builder(Item source) {
      this.displayName = source.displayName();
      this.sku = source.sku();
      this.unitPrice = source.unitPrice();
      this.qty = source.qty();
      this.url = source.url();
      this.imageUrl = source.imageUrl();
    }
    @Override
    public Item.Builder setDisplayName(String displayName) {
      this.displayName = displayName;
      return this;
    }
    @Override
    public Item.Builder setSku(String sku) {
      this.sku = sku;
      return this;
    }
    @Override
    public Item.Builder setUnitPrice(Integer unitPrice) {
      this.unitPrice = unitPrice;
      return this;
    }
    @Override
    public Item.Builder setQty(Integer qty) {
      this.qty = qty;
      return this;
    }
    @Override
    public Item.Builder setUrl(String url) {
      this.url = url;
      return this;
    }
    @Override
    public Item.Builder setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public Item autoBuild() {
      // Checks run in declaration order, so with unitPrice and imageUrl unset the message is
      // "Missing required properties: unitPrice imageUrl".
      String missing = "";
      if (this.displayName == null) {
        missing += " displayName";
      }
      if (this.sku == null) {
        missing += " sku";
      }
      if (this.unitPrice == null) {
        missing += " unitPrice";
      }
      if (this.qty == null) {
        missing += " qty";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.imageUrl == null) {
        missing += " imageUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Item(
          this.displayName,
          this.sku,
          this.unitPrice,
          this.qty,
          this.url,
          this.imageUrl);
    }
  }

}
