/*
 * Holds an error's message, numeric status, list of field names, single field, code and type, and
 * converts it to and from JSON through a nested Gson TypeAdapter. The constructor passes all six
 * values to the superclass. The adapter gets one delegate adapter per property from the Gson it is
 * given and writes every property under its JSON key. When reading, it starts from per-adapter
 * defaults that the chained setters may change, and replaces each one only when its key carries a
 * non-null value. The status property travels under the key "status_code".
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

final class AutoValue_AffirmError extends $AutoValue_AffirmError {

  AutoValue_AffirmError(
      String message,
      Integer status,
      List<String> fields,
      String field,
      String code,
      String type
      ) {
    super(message, status, fields, field, code, type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AffirmError> {
    private final TypeAdapter<String> messageAdapter;
    /**
     * Integer rather than int, so a missing or null status can stay null in the result.
     */
    private final TypeAdapter<Integer> statusAdapter;
    /**
     * Needs a parameterized type token, because List.class alone would lose the String element
     * type.
     */
    private final TypeAdapter<List<String>> fieldsAdapter;
    private final TypeAdapter<String> fieldAdapter;
    private final TypeAdapter<String> codeAdapter;
    /**
     * Serves the JSON key "type"; this field is unrelated to the static typeAdapter methods the
     * factory calls.
     */
    private final TypeAdapter<String> typeAdapter;
    private String defaultMessage = null;
    private Integer defaultStatus = null;
    private List<String> defaultFields = null;
    private String defaultField = null;
    private String defaultCode = null;
    private String defaultType = null;

    public GsonTypeAdapter(Gson gson) {
      this.messageAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(Integer.class);
      // getParameterized returns a TypeToken whose type argument is unknown at compile time, hence
      // the cast to TypeAdapter<List<String>>.
      this.fieldsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.fieldAdapter = gson.getAdapter(String.class);
      this.codeAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(Integer defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultFields(List<String> defaultFields) {
      this.defaultFields = defaultFields;
      return this;
    }

    public GsonTypeAdapter setDefaultField(String defaultField) {
      this.defaultField = defaultField;
      return this;
    }

    public GsonTypeAdapter setDefaultCode(String defaultCode) {
      this.defaultCode = defaultCode;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AffirmError object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      // The status property is written under "status_code" to match the key that read looks for
      // below.
      jsonWriter.name("status_code");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("fields");
      fieldsAdapter.write(jsonWriter, object.fields());
      jsonWriter.name("field");
      fieldAdapter.write(jsonWriter, object.field());
      jsonWriter.name("code");
      codeAdapter.write(jsonWriter, object.code());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.endObject();
    }

    @Override
    public AffirmError read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every local begins as the adapter's configured default; e.g. input
      // {"message":"m","status_code":400} yields message "m", status 400, and the defaults (null
      // unless set) for fields, field, code and type.
      String defaultMessage = this.defaultMessage;
      Integer defaultStatus = this.defaultStatus;
      List<String> defaultFields = this.defaultFields;
      String defaultField = this.defaultField;
      String defaultCode = this.defaultCode;
      String defaultType = this.defaultType;
      String fieldName = null;
      while (jsonReader.hasNext()) {
        fieldName = jsonReader.nextName();
        // Checked before the switch, so a null value never reaches a delegate adapter and never
        // replaces a default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (fieldName) {
          case "status_code": {
            defaultStatus = statusAdapter.read(jsonReader);
            continue;
          }
          case "fields": {
            defaultFields = fieldsAdapter.read(jsonReader);
            continue;
          }
          case "code": {
            defaultCode = codeAdapter.read(jsonReader);
            continue;
          }
          case "type": {
            defaultType = typeAdapter.read(jsonReader);
            continue;
          }
          case "field": {
            defaultField = fieldAdapter.read(jsonReader);
            continue;
          }
          case "message": {
            defaultMessage = messageAdapter.read(jsonReader);
            continue;
          }
          default: {
          }
        }
        // Any other key, such as "status" without the "_code" suffix, is skipped here, so its
        // value does not set status.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new AutoValue_AffirmError(
          defaultMessage,
          defaultStatus,
          defaultFields,
          defaultField,
          defaultCode,
          defaultType
      );
    }
  }

}
