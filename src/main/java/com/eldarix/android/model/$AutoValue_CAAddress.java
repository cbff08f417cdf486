/*
 * Converts CAAddress values to and from flat JSON objects of six string fields through Gson. The
 * JSON keys region1_code, postal_code and country_code are snake_case while the accessors are
 * camelCase. Write and read each list the same six keys, so renaming one means changing both. The
 * nested GsonTypeAdapter looks up the String adapter once per field in its constructor and takes
 * optional per-field defaults through chained setters. Read returns an AutoValue_CAAddress built
 * from those defaults, overridden by any non-null keys the JSON holds.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CAAddress
  extends $$AutoValue_CAAddress
{
  
  /**
   * Hands the six strings to the superclass constructor in the order read passes them: street1,
   * street2, city, region1Code, postalCode, countryCode.
   */
  $AutoValue_CAAddress(final String street1, final String street2, final String city, final String region1Code, final String postalCode, final String countryCode)
  {
    super(street1, street2, city, region1Code, postalCode, countryCode);
  }
  
  public static final class GsonTypeAdapter
    extends TypeAdapter<CAAddress>
  {
    private final TypeAdapter<String> street1Adapter;
    private final TypeAdapter<String> street2Adapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> region1CodeAdapter;
    private final TypeAdapter<String> postalCodeAdapter;
    private final TypeAdapter<String> countryCodeAdapter;
    /**
     * Defaults are copied into locals at the start of each read, and they survive only where the
     * JSON leaves a key out or sets it to null.
     */
    private String defaultStreet1 = null;
    private String defaultStreet2 = null;
    private String defaultCity = null;
    private String defaultRegion1Code = null;
    private String defaultPostalCode = null;
    private String defaultCountryCode = null;
    
    public GsonTypeAdapter(Gson gson) {
      this.street1Adapter = gson.getAdapter(String.class);
      this.street2Adapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.region1CodeAdapter = gson.getAdapter(String.class);
      this.postalCodeAdapter = gson.getAdapter(String.class);
      this.countryCodeAdapter = gson.getAdapter(String.class);
    }
    
    /**
     * Each setter returns this, so several defaults can be set in one chained expression before
     * the adapter is used.
     */
    public GsonTypeAdapter setDefaultStreet1(String defaultStreet1) {
      this.defaultStreet1 = defaultStreet1;
      return this;
    }
    
    public GsonTypeAdapter setDefaultStreet2(String defaultStreet2) {
      this.defaultStreet2 = defaultStreet2;
      return this;
    }
    
    public GsonTypeAdapter setDefaultCity(String defaultCity) {
      this.defaultCity = defaultCity;
      return this;
    }
    
    public GsonTypeAdapter setDefaultRegion1Code(String defaultRegion1Code) {
      this.defaultRegion1Code = defaultRegion1Code;
      return this;
    }
    
    public GsonTypeAdapter setDefaultPostalCode(String defaultPostalCode) {
      this.defaultPostalCode = defaultPostalCode;
      return this;
    }
    
    public GsonTypeAdapter setDefaultCountryCode(String defaultCountryCode) {
      this.defaultCountryCode = defaultCountryCode;
      return this;
    }
    
    @Override
    public void write(JsonWriter jsonWriter, CAAddress object) throws IOException {
      // A null address is written as a JSON null, the same token read accepts and turns back into
      // null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are written in a fixed order, and each value goes to its field adapter, so a null
      // street2 is passed to the adapter rather than skipped here.
      jsonWriter.name("street1");
      street1Adapter.write(jsonWriter, object.street1());
      jsonWriter.name("street2");
      street2Adapter.write(jsonWriter, object.street2());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.city());
      jsonWriter.name("region1_code");
      region1CodeAdapter.write(jsonWriter, object.region1Code());
      jsonWriter.name("postal_code");
      postalCodeAdapter.write(jsonWriter, object.postalCode());
      jsonWriter.name("country_code");
      countryCodeAdapter.write(jsonWriter, object.countryCode());
      jsonWriter.endObject();
    }
    
    @Override
    public CAAddress read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // JsonReader.beginObject throws if the next token is not an object, so a bare string in
      // place of an address fails here.
      jsonReader.beginObject();
      String street1 = defaultStreet1;
      String street2 = defaultStreet2;
      String city = defaultCity;
      String region1Code = defaultRegion1Code;
      String postalCode = defaultPostalCode;
      String countryCode = defaultCountryCode;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and not stored, so {"street2":null} keeps defaultStreet2, which
        // is null unless a setter changed it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "street1": {
            street1 = street1Adapter.read(jsonReader);
            continue;
          }
          case "street2": {
            street2 = street2Adapter.read(jsonReader);
            continue;
          }
          case "city": {
            city = cityAdapter.read(jsonReader);
            continue;
          }
          // Only the exact snake_case key matches. A "region1Code" key falls through to the
          // default branch and is skipped.
          case "region1_code": {
            region1Code = region1CodeAdapter.read(jsonReader);
            continue;
          }
          case "postal_code": {
            postalCode = postalCodeAdapter.read(jsonReader);
            continue;
          }
          case "country_code": {
            countryCode = countryCodeAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Skipping the value of an unknown key keeps the reader aligned on the next name, so
            // the loop can carry on with the remaining keys.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // All six arguments are Strings and are passed by position, so the compiler would not catch
      // two swapped arguments here.
      return new AutoValue_CAAddress(street1, street2, city, region1Code, postalCode, countryCode);
    }
  }
  
}
