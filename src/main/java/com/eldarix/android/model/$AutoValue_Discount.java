/*
 * Converts Discount values, a display name and an Integer amount, to and from JSON objects for
 * Gson. write always emits both keys. read starts each property at a settable default, fills in
 * the keys it recognizes, and builds an AutoValue_Discount.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Discount extends $$AutoValue_Discount {

  $AutoValue_Discount(
      final String displayName,
      final Integer amount) {
    super(
        displayName,
        amount
    );
  }

  /**
   * Both properties carry a discount_ prefix in JSON, discount_display_name and discount_amount,
   * unlike the accessor names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Discount> {

    private final TypeAdapter<String> displayNameAdapter;
    private final TypeAdapter<Integer> amountAdapter;
    /**
     * Used by read when a key is absent or null; the setters below return this and affect every
     * later read.
     */
    private String defaultDisplayName = null;
    private Integer defaultAmount = null;

    public GsonTypeAdapter(Gson gson) {
      this.displayNameAdapter = gson.getAdapter(String.class);
      this.amountAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultDisplayName(String defaultDisplayName) {
      this.defaultDisplayName = defaultDisplayName;
      return this;
    }

    public GsonTypeAdapter setDefaultAmount(Integer defaultAmount) {
      this.defaultAmount = defaultAmount;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Discount object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Writes the name first and the amount second, and read accepts the two in either order.
      jsonWriter.beginObject();
      jsonWriter.name("discount_display_name");
      displayNameAdapter.write(jsonWriter, object.displayName());
      jsonWriter.name("discount_amount");
      amountAdapter.write(jsonWriter, object.amount());
      jsonWriter.endObject();
    }

    @Override
    public Discount read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String displayName = defaultDisplayName;
      Integer amount = defaultAmount;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null keeps the default: with defaultAmount 0, {"discount_amount": null} decodes
        // to amount 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "discount_amount": {
            amount = this.amountAdapter.read(jsonReader);
            break;
          }
          case "discount_display_name": {
            displayName = this.displayNameAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped along with its value, objects and arrays included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Returns a new instance on every call, even when every key was absent and only defaults
      // apply.
      return new AutoValue_Discount(
          displayName,
          amount
      );
    }
  }
}
