/*
 * Holds a single full-name string and converts it to and from a JSON object whose only key is
 * "full", through a Gson TypeAdapter nested in the class. The adapter's write emits either that
 * object or a bare JSON null. Its read rebuilds an AutoValue_Name, starting from a per-adapter
 * default that setDefaultFull can change before use.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_Name extends $$AutoValue_Name {

  $AutoValue_Name(
      String full
      ) {
    super(full);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Name> {
    private final TypeAdapter<String> fullAdapter;
    /**
     * Value used when the JSON object has no "full" key or when that key's value is null; it stays
     * null unless setDefaultFull is called.
     */
    private String defaultFull = null;

    public GsonTypeAdapter(Gson gson) {
      this.fullAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultFull(String defaultFull) {
      this.defaultFull = defaultFull;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Name object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("full");
      fullAdapter.write(jsonWriter, object.full());
      jsonWriter.endObject();
    }

    @Override
    public Name read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copied into a local so each read starts from the configured default and overwrites only
      // its own copy; e.g. with default "X", both {"full":null} and {} yield full "X".
      String defaultFull = this.defaultFull;
      String fieldName = null;
      while (jsonReader.hasNext()) {
        fieldName = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (fieldName) {
          case "full": {
            defaultFull = fullAdapter.read(jsonReader);
            continue;
          }
          default: {
          }
        }
        // Reached for any key other than "full"; skipping its value keeps the reader aligned on
        // the next name.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new AutoValue_Name(
          defaultFull
      );
    }
  }

}
