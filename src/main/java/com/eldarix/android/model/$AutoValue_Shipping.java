/*
 * Converts a shipping record of address, name, phone number and email to and from a JSON object
 * through a nested Gson TypeAdapter. The adapter takes one delegate adapter per field from the
 * supplied Gson, so AbstractAddress and Name are encoded by whatever adapters that Gson resolves
 * for them. Optional defaults, set through the chained setters, fill any field whose key is absent
 * or null when reading.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_Shipping extends $$AutoValue_Shipping {

  $AutoValue_Shipping(
      AbstractAddress address,
      Name name,
      String phoneNumber,
      String email
      ) {
    super(address, name, phoneNumber, email);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Shipping> {
    private final TypeAdapter<AbstractAddress> addressAdapter;
    private final TypeAdapter<Name> nameAdapter;
    private final TypeAdapter<String> phoneNumberAdapter;
    private final TypeAdapter<String> emailAdapter;
    private AbstractAddress defaultAddress = null;
    private Name defaultName = null;
    private String defaultPhoneNumber = null;
    private String defaultEmail = null;

    /**
     * Delegate adapters are looked up once here and reused for every read and write, so the Gson
     * passed in decides how addresses and names are encoded.
     */
    public GsonTypeAdapter(Gson gson) {
      this.addressAdapter = gson.getAdapter(AbstractAddress.class);
      this.nameAdapter = gson.getAdapter(Name.class);
      this.phoneNumberAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultAddress(AbstractAddress defaultAddress) {
      this.defaultAddress = defaultAddress;
      return this;
    }

    public GsonTypeAdapter setDefaultName(Name defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultPhoneNumber(String defaultPhoneNumber) {
      this.defaultPhoneNumber = defaultPhoneNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Shipping object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in a fixed order (address, name, phone_number, email); the camel-case
      // phoneNumber property appears under the key "phone_number".
      jsonWriter.beginObject();
      jsonWriter.name("address");
      addressAdapter.write(jsonWriter, object.address());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("phone_number");
      phoneNumberAdapter.write(jsonWriter, object.phoneNumber());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.endObject();
    }

    @Override
    public Shipping read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the configured defaults, so a read never alters them; e.g. after
      // setDefaultEmail("e"), input {"phone_number":"1"} yields phone number "1", email "e", and
      // the address and name defaults, which are null unless set.
      AbstractAddress defaultAddress = this.defaultAddress;
      Name defaultName = this.defaultName;
      String defaultPhoneNumber = this.defaultPhoneNumber;
      String defaultEmail = this.defaultEmail;
      String fieldName = null;
      while (jsonReader.hasNext()) {
        fieldName = jsonReader.nextName();
        // A JSON null is consumed and ignored, so it keeps the default instead of replacing it
        // with null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A key repeated within one object is read each time it appears, and its last value wins.
        switch (fieldName) {
          case "address": {
            defaultAddress = addressAdapter.read(jsonReader);
            continue;
          }
          case "phone_number": {
            defaultPhoneNumber = phoneNumberAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            defaultName = nameAdapter.read(jsonReader);
            continue;
          }
          case "email": {
            defaultEmail = emailAdapter.read(jsonReader);
            continue;
          }
          default: {
          }
        }
        // Unknown keys land here; skipValue consumes their whole value, even a nested object, so
        // the loop resumes on the next key.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new AutoValue_Shipping(
          defaultAddress,
          defaultName,
          defaultPhoneNumber,
          defaultEmail
      );
    }
  }

}
