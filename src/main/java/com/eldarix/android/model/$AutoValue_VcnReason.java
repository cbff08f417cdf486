/*
 * Carries a reason string and a checkout token, and converts them to and from JSON with a nested
 * Gson TypeAdapter using the keys "reason" and "checkout_token". Writing emits both keys. Reading
 * starts from per-adapter defaults and replaces each one only when its key arrives with a non-null
 * value. It then builds an AutoValue_VcnReason from the result.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_VcnReason extends $$AutoValue_VcnReason {

  $AutoValue_VcnReason(
      String reason,
      String checkoutToken
      ) {
    super(reason, checkoutToken);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<VcnReason> {
    private final TypeAdapter<String> reasonAdapter;
    private final TypeAdapter<String> checkoutTokenAdapter;
    /**
     * Both defaults are null until the chained setters change them; once set, they apply to every
     * later read by this adapter instance.
     */
    private String defaultReason = null;
    private String defaultCheckoutToken = null;

    public GsonTypeAdapter(Gson gson) {
      this.reasonAdapter = gson.getAdapter(String.class);
      this.checkoutTokenAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultReason(String defaultReason) {
      this.defaultReason = defaultReason;
      return this;
    }

    public GsonTypeAdapter setDefaultCheckoutToken(String defaultCheckoutToken) {
      this.defaultCheckoutToken = defaultCheckoutToken;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, VcnReason object) throws IOException {
      // A null record is written as a bare JSON null, which read turns back into a null result.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("reason");
      reasonAdapter.write(jsonWriter, object.reason());
      jsonWriter.name("checkout_token");
      checkoutTokenAdapter.write(jsonWriter, object.checkoutToken());
      jsonWriter.endObject();
    }

    @Override
    public VcnReason read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For example, input {"reason":"x","extra":1} yields reason "x" and the default checkout
      // token, while the "extra" value is skipped below.
      String defaultReason = this.defaultReason;
      String defaultCheckoutToken = this.defaultCheckoutToken;
      String fieldName = null;
      while (jsonReader.hasNext()) {
        fieldName = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (fieldName) {
          case "reason": {
            defaultReason = reasonAdapter.read(jsonReader);
            continue;
          }
          case "checkout_token": {
            defaultCheckoutToken = checkoutTokenAdapter.read(jsonReader);
            continue;
          }
          default: {
          }
        }
        // Without this skip an unhandled value would remain unread, and the next nextName call
        // would fail.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new AutoValue_VcnReason(
          defaultReason,
          defaultCheckoutToken
      );
    }
  }

}
