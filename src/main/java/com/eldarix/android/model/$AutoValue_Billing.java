/*
 * Converts Billing values to and from JSON objects through Gson, with the keys address, name,
 * phone_number and email. The nested GsonTypeAdapter gets the adapters for AbstractAddress, Name
 * and String from the given Gson once, at construction. So the JSON shape of the nested address
 * and name objects depends entirely on the adapters that Gson holds for those types. Each read
 * starts from settable defaults and ends by building an AutoValue_Billing.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Billing
  extends $$AutoValue_Billing
{
  
  /**
   * Passes the four values to the superclass constructor in the order read uses when building
   * AutoValue_Billing.
   */
  $AutoValue_Billing(final AbstractAddress address, final Name name, final String phoneNumber, final String email)
  {
    super(address, name, phoneNumber, email);
  }
  
  public static final class GsonTypeAdapter
    extends TypeAdapter<Billing>
  {
    /**
     * This adapter is fetched for the declared type AbstractAddress, so both directions use that
     * one adapter whatever the runtime class of a given address.
     */
    private final TypeAdapter<AbstractAddress> addressAdapter;
    private final TypeAdapter<Name> nameAdapter;
    private final TypeAdapter<String> phoneNumberAdapter;
    private final TypeAdapter<String> emailAdapter;
    private AbstractAddress defaultAddress = null;
    private Name defaultName = null;
    private String defaultPhoneNumber = null;
    private String defaultEmail = null;
    
    public GsonTypeAdapter(Gson gson) {
      this.addressAdapter = gson.getAdapter(AbstractAddress.class);
      this.nameAdapter = gson.getAdapter(Name.class);
      this.phoneNumberAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
    }
    
    /**
     * Each setter stores one default and returns this for chaining. The default only applies to
     * later read calls where the key is missing or null.
     */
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
    public void write(JsonWriter jsonWriter, Billing object) throws IOException {
      // A null Billing becomes a JSON null, and read turns a JSON null back into a null Billing.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("address");
      addressAdapter.write(jsonWriter, object.address());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      // The JSON key is phone_number while the accessor is phoneNumber. Read matches the same
      // snake_case key, so the two must change together.
      jsonWriter.name("phone_number");
      phoneNumberAdapter.write(jsonWriter, object.phoneNumber());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.endObject();
    }
    
    @Override
    public Billing read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AbstractAddress address = defaultAddress;
      Name name = defaultName;
      String phoneNumber = defaultPhoneNumber;
      String email = defaultEmail;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so {"email":null} leaves email at defaultEmail
        // rather than setting it to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "address": {
            address = addressAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            continue;
          }
          case "phone_number": {
            phoneNumber = phoneNumberAdapter.read(jsonReader);
            continue;
          }
          case "email": {
            email = emailAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Unrecognised keys are skipped whole, so a camelCase "phoneNumber" key would be
            // ignored and the phone number would stay at its default.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Billing(address, name, phoneNumber, email);
    }
  }
  
}
