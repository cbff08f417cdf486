/*
 * Converts AffirmTrackProduct values to and from JSON objects through Gson, using eight fixed
 * keys: productId, brand, category, coupon, name, price, quantity and variant. The nested
 * GsonTypeAdapter asks the given Gson for one adapter per field when it is built and reuses them,
 * so each field is encoded however that Gson instance handles String or Integer. Optional
 * defaults, set through chained setters, seed every read, and keys that are absent or null in the
 * JSON leave those defaults in place. Reading ends by building an AutoValue_AffirmTrackProduct
 * from the collected values.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AffirmTrackProduct
  extends $$AutoValue_AffirmTrackProduct
{
  
  /**
   * Passes the eight values to the superclass constructor unchanged, in the same order that read
   * hands them to AutoValue_AffirmTrackProduct.
   */
  $AutoValue_AffirmTrackProduct(final String productId, final String brand, final String category, final String coupon, final String name, final Integer price, final Integer quantity, final String variant)
  {
    super(productId, brand, category, coupon, name, price, quantity, variant);
  }
  
  public static final class GsonTypeAdapter
    extends TypeAdapter<AffirmTrackProduct>
  {
    private final TypeAdapter<String> productIdAdapter;
    private final TypeAdapter<String> brandAdapter;
    private final TypeAdapter<String> categoryAdapter;
    private final TypeAdapter<String> couponAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Integer> priceAdapter;
    private final TypeAdapter<Integer> quantityAdapter;
    private final TypeAdapter<String> variantAdapter;
    /**
     * Every default starts as null, so when no setter has been called, any key the JSON leaves out
     * comes back as null.
     */
    private String defaultProductId = null;
    private String defaultBrand = null;
    private String defaultCategory = null;
    private String defaultCoupon = null;
    private String defaultName = null;
    private Integer defaultPrice = null;
    private Integer defaultQuantity = null;
    private String defaultVariant = null;
    
    public GsonTypeAdapter(Gson gson) {
      this.productIdAdapter = gson.getAdapter(String.class);
      this.brandAdapter = gson.getAdapter(String.class);
      this.categoryAdapter = gson.getAdapter(String.class);
      this.couponAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.priceAdapter = gson.getAdapter(Integer.class);
      this.quantityAdapter = gson.getAdapter(Integer.class);
      this.variantAdapter = gson.getAdapter(String.class);
    }
    
    /**
     * Each setter stores one default and returns this, so several can be chained after
     * construction. Defaults are copied into locals at the start of each read call, so a change
     * only affects later reads.
     */
    public GsonTypeAdapter setDefaultProductId(String defaultProductId) {
      this.defaultProductId = defaultProductId;
      return this;
    }
    
    public GsonTypeAdapter setDefaultBrand(String defaultBrand) {
      this.defaultBrand = defaultBrand;
      return this;
    }
    
    public GsonTypeAdapter setDefaultCategory(String defaultCategory) {
      this.defaultCategory = defaultCategory;
      return this;
    }
    
    public GsonTypeAdapter setDefaultCoupon(String defaultCoupon) {
      this.defaultCoupon = defaultCoupon;
      return this;
    }
    
    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }
    
    public GsonTypeAdapter setDefaultPrice(Integer defaultPrice) {
      this.defaultPrice = defaultPrice;
      return this;
    }
    
    public GsonTypeAdapter setDefaultQuantity(Integer defaultQuantity) {
      this.defaultQuantity = defaultQuantity;
      return this;
    }
    
    public GsonTypeAdapter setDefaultVariant(String defaultVariant) {
      this.defaultVariant = defaultVariant;
      return this;
    }
    
    @Override
    public void write(JsonWriter jsonWriter, AffirmTrackProduct object) throws IOException {
      // A null product is written as a JSON null rather than an empty object, which matches the
      // null check at the top of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All eight keys are written in a fixed order, and each value goes to its own field adapter,
      // so a null field is passed to that adapter rather than skipped here.
      jsonWriter.beginObject();
      jsonWriter.name("productId");
      productIdAdapter.write(jsonWriter, object.productId());
      jsonWriter.name("brand");
      brandAdapter.write(jsonWriter, object.brand());
      jsonWriter.name("category");
      categoryAdapter.write(jsonWriter, object.category());
      jsonWriter.name("coupon");
      couponAdapter.write(jsonWriter, object.coupon());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("price");
      priceAdapter.write(jsonWriter, object.price());
      jsonWriter.name("quantity");
      quantityAdapter.write(jsonWriter, object.quantity());
      jsonWriter.name("variant");
      variantAdapter.write(jsonWriter, object.variant());
      jsonWriter.endObject();
    }
    
    @Override
    public AffirmTrackProduct read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the current defaults, so a missing key keeps its default. For example,
      // after setDefaultQuantity(1), the object {"productId":"a"} reads back with quantity 1.
      String productId = defaultProductId;
      String brand = defaultBrand;
      String category = defaultCategory;
      String coupon = defaultCoupon;
      String name = defaultName;
      Integer price = defaultPrice;
      Integer quantity = defaultQuantity;
      String variant = defaultVariant;
      while (jsonReader.hasNext()) {
        // The key is held in _name so it does not clash with the local name, which holds the
        // product's name value.
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored instead of stored, so {"price":null} with a default
        // price of 500 still yields 500, not null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys must match exactly, including case. If a key appears twice, the later value
        // overwrites the earlier one.
        switch (_name) {
          case "productId": {
            productId = productIdAdapter.read(jsonReader);
            continue;
          }
          case "brand": {
            brand = brandAdapter.read(jsonReader);
            continue;
          }
          case "category": {
            category = categoryAdapter.read(jsonReader);
            continue;
          }
          case "coupon": {
            coupon = couponAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            continue;
          }
          case "price": {
            price = priceAdapter.read(jsonReader);
            continue;
          }
          case "quantity": {
            quantity = quantityAdapter.read(jsonReader);
            continue;
          }
          case "variant": {
            variant = variantAdapter.read(jsonReader);
            continue;
          }
          default: {
            // An unknown key has its whole value skipped, including nested objects and arrays, so
            // extra fields in the input do not stop the read.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Values are passed by position, and five of them are Strings, so a swapped pair here would
      // still compile but would mix up fields.
      return new AutoValue_AffirmTrackProduct(productId, brand, category, coupon, name, price, quantity, variant);
    }
  }
  
}
