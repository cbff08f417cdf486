/*
 * Converts Item values (a name, a sku, an Integer unit price and quantity, and two URLs) to and
 * from JSON objects for Gson. The constructor fetches one String or Integer adapter per property
 * from the given Gson. write emits all six keys in a fixed order. read overlays whatever keys it
 * finds onto per-property defaults before building an AutoValue_Item.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Item extends $$AutoValue_Item {

  $AutoValue_Item(
      final String displayName,
      final String sku,
      final Integer unitPrice,
      final Integer qty,
      final String url,
      final String imageUrl) {
    super(
        displayName,
        sku,
        unitPrice,
        qty,
        url,
        imageUrl
    );
  }

  /**
   * JSON keys follow the property names in snake_case, except url and imageUrl, which are written
   * and read as item_url and item_image_url.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Item> {

    /**
     * Taken from the Gson passed in and reused for every call, so a custom String or Integer
     * adapter registered on that Gson also applies here.
     */
    private final TypeAdapter<String> displayNameAdapter;
    private final TypeAdapter<String> skuAdapter;
    private final TypeAdapter<Integer> unitPriceAdapter;
    private final TypeAdapter<Integer> qtyAdapter;
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> imageUrlAdapter;
    /**
     * Defaults stay null until a setter runs; they are adapter state, so an adapter configured
     * once applies the same defaults to every Item it decodes.
     */
    private String defaultDisplayName = null;
    private String defaultSku = null;
    private Integer defaultUnitPrice = null;
    private Integer defaultQty = null;
    private String defaultUrl = null;
    private String defaultImageUrl = null;

    public GsonTypeAdapter(Gson gson) {
      this.displayNameAdapter = gson.getAdapter(String.class);
      this.skuAdapter = gson.getAdapter(String.class);
      this.unitPriceAdapter = gson.getAdapter(Integer.class);
      this.qtyAdapter = gson.getAdapter(Integer.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.imageUrlAdapter = gson.getAdapter(String.class);
    }

    /**
     * Setters return this so several defaults can be set in one chained expression.
     */
    public GsonTypeAdapter setDefaultDisplayName(String defaultDisplayName) {
      this.defaultDisplayName = defaultDisplayName;
      return this;
    }

    public GsonTypeAdapter setDefaultSku(String defaultSku) {
      this.defaultSku = defaultSku;
      return this;
    }

    public GsonTypeAdapter setDefaultUnitPrice(Integer defaultUnitPrice) {
      this.defaultUnitPrice = defaultUnitPrice;
      return this;
    }

    public GsonTypeAdapter setDefaultQty(Integer defaultQty) {
      this.defaultQty = defaultQty;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Item object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Null properties are still passed to their adapters, so the output has all six keys unless
      // the writer drops null-valued names.
      jsonWriter.beginObject();
      jsonWriter.name("display_name");
      displayNameAdapter.write(jsonWriter, object.displayName());
      jsonWriter.name("sku");
      skuAdapter.write(jsonWriter, object.sku());
      jsonWriter.name("unit_price");
      unitPriceAdapter.write(jsonWriter, object.unitPrice());
      jsonWriter.name("qty");
      qtyAdapter.write(jsonWriter, object.qty());
      jsonWriter.name("item_url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.name("item_image_url");
      imageUrlAdapter.write(jsonWriter, object.imageUrl());
      jsonWriter.endObject();
    }

    @Override
    public Item read(final JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole item yields null, matching write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String displayName = defaultDisplayName;
      String sku = defaultSku;
      Integer unitPrice = defaultUnitPrice;
      Integer qty = defaultQty;
      String url = defaultUrl;
      String imageUrl = defaultImageUrl;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Explicit nulls never overwrite a default; with defaultQty 1, {"sku":"A","qty":null}
        // reads as sku A and qty 1.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively, and a repeated key keeps its last value.
        switch (_name) {
          case "display_name": {
            displayName = this.displayNameAdapter.read(jsonReader);
            break;
          }
          case "sku": {
            sku = this.skuAdapter.read(jsonReader);
            break;
          }
          case "unit_price": {
            unitPrice = this.unitPriceAdapter.read(jsonReader);
            break;
          }
          case "qty": {
            qty = this.qtyAdapter.read(jsonReader);
            break;
          }
          case "item_url": {
            url = this.urlAdapter.read(jsonReader);
            break;
          }
          case "item_image_url": {
            imageUrl = this.imageUrlAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are dropped with their entire value so the reader stays aligned on the
          // next key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No price is computed from unitPrice and qty; both are passed through as read.
      return new AutoValue_Item(
          displayName,
          sku,
          unitPrice,
          qty,
          url,
          imageUrl
      );
    }
  }
}
