/*
 * Stand-in for the buy-now-pay-later SDK (com.eldarix.android), not written from the vendor's code:
 * the common type of the US and Canadian addresses that a shipping or billing record holds. Its
 * Gson form is the one of the concrete address; an object with "street1" reads as a CAAddress,
 * any other as an Address.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

@JsonAdapter(AbstractAddress.GsonFactory.class)
public abstract class AbstractAddress {

  static final class GsonFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> typeToken) {
      return (TypeAdapter<T>) new TypeAdapter<AbstractAddress>() {
        @Override
        public void write(JsonWriter out, AbstractAddress value) throws IOException {
          if (value == null) {
            out.nullValue();
          } else {
            ((TypeAdapter<AbstractAddress>) gson.getAdapter(value.getClass())).write(out, value);
          }
        }

        @Override
        public AbstractAddress read(JsonReader in) throws IOException {
          JsonElement tree = gson.getAdapter(JsonElement.class).read(in);
          if (tree == null || tree.isJsonNull()) {
            return null;
          }
          Class<? extends AbstractAddress> type =
              tree.getAsJsonObject().has("street1") ? CAAddress.class : Address.class;
          return gson.getAdapter(type).fromJsonTree(tree);
        }
      };
    }
  }
}
