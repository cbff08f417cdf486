/*
 * Converts AffirmTrack values, each an order plus a list of products, to and from JSON objects
 * keyed "affirmTrackOrder" and "affirmTrackProducts" through a nested Gson TypeAdapter. The
 * adapter hands each field to an adapter that Gson supplies, one for AffirmTrackOrder and one for
 * a List of AffirmTrackProduct, so the nested shapes are handled by whatever Gson has for those
 * types. Defaults set on the adapter fill in keys that are missing or null during read.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

// AutoValue: Generates GsonTypeAdapter

abstract class $AutoValue_AffirmTrack extends $$AutoValue_AffirmTrack {

  /**
   * Forwards both values to the superclass constructor unchanged.
   */
  $AutoValue_AffirmTrack(
      AffirmTrackOrder affirmTrackOrder,
      List<AffirmTrackProduct> affirmTrackProducts) {
    super(
        affirmTrackOrder,
        affirmTrackProducts);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AffirmTrack> {
    private final TypeAdapter<AffirmTrackOrder> affirmTrackOrderAdapter;
    private final TypeAdapter<List<AffirmTrackProduct>> affirmTrackProductsAdapter;

    private AffirmTrackOrder defaultAffirmTrackOrder = null;
    private List<AffirmTrackProduct> defaultAffirmTrackProducts = null;

    @SuppressWarnings("unchecked") // getParameterized yields a wildcard-typed token
    public GsonTypeAdapter(Gson gson) {
      this.affirmTrackOrderAdapter = gson.getAdapter(AffirmTrackOrder.class);
      // A parameterized token is needed because List.class alone would lose the element type, and
      // Gson could then not build AffirmTrackProduct elements.
      this.affirmTrackProductsAdapter = (TypeAdapter<List<AffirmTrackProduct>>) gson.getAdapter(TypeToken.getParameterized(List.class, AffirmTrackProduct.class));
    }

    public GsonTypeAdapter setDefaultAffirmTrackOrder(AffirmTrackOrder defaultAffirmTrackOrder) {
      this.defaultAffirmTrackOrder = defaultAffirmTrackOrder;
      return this;
    }

    public GsonTypeAdapter setDefaultAffirmTrackProducts(List<AffirmTrackProduct> defaultAffirmTrackProducts) {
      this.defaultAffirmTrackProducts = defaultAffirmTrackProducts;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AffirmTrack object) throws IOException {
      // A null AffirmTrack is written as a JSON null, matching the NULL branch in read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("affirmTrackOrder");
      affirmTrackOrderAdapter.write(jsonWriter, object.affirmTrackOrder());
      jsonWriter.name("affirmTrackProducts");
      affirmTrackProductsAdapter.write(jsonWriter, object.affirmTrackProducts());
      jsonWriter.endObject();
    }

    @Override
    public AffirmTrack read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and read returns null rather than an AffirmTrack with
      // empty fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AffirmTrackOrder affirmTrackOrder = this.defaultAffirmTrackOrder;
      List<AffirmTrackProduct> affirmTrackProducts = this.defaultAffirmTrackProducts;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for either key is consumed and ignored, which leaves the default in place
        // rather than setting the field to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key is read again and the last occurrence wins.
        switch (_name) {
          case "affirmTrackOrder": {
            affirmTrackOrder = affirmTrackOrderAdapter.read(jsonReader);
            break;
          }
          case "affirmTrackProducts": {
            affirmTrackProducts = affirmTrackProductsAdapter.read(jsonReader);
            break;
          }
          // The value of any other key is skipped, so {"affirmTrackOrder": {...}, "extra": 1}
          // reads only the order.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If neither key is present, both fields come from the defaults, which stay null unless they
      // were set.
      return new AutoValue_AffirmTrack(
          affirmTrackOrder,
          affirmTrackProducts);
    }

  }

}
