/*
 * Converts Address values to and from JSON objects with six string keys (line1, line2, city,
 * state, zipcode and country) through a nested Gson TypeAdapter. At construction the adapter takes
 * one String adapter per field from the Gson instance, and it keeps a mutable default for each
 * field. read starts every field at its default, overwrites it for each recognised key that has a
 * non-null value, and passes all six to the AutoValue_Address constructor. write emits the same
 * keys in the same order. The defaults are adapter state that every later read shares, so set them
 * before the adapter is used.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// AutoValue: Generates GsonTypeAdapter

abstract class $AutoValue_Address extends $$AutoValue_Address {

  /**
   * Passes all six values straight to the superclass constructor without checking them.
   */
  $AutoValue_Address(
      String line1,
      String line2,
      String city,
      String state,
      String zipcode,
      String country) {
    super(
        line1,
        line2,
        city,
        state,
        zipcode,
        country);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Address> {
    private final TypeAdapter<String> line1Adapter;
    private final TypeAdapter<String> line2Adapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> stateAdapter;
    private final TypeAdapter<String> zipcodeAdapter;
    private final TypeAdapter<String> countryAdapter;

    /**
     * A null default means a field absent from the JSON ends up null in the built Address.
     */
    private String defaultLine1 = null;
    private String defaultLine2 = null;
    private String defaultCity = null;
    private String defaultState = null;
    private String defaultZipcode = null;
    private String defaultCountry = null;

    public GsonTypeAdapter(Gson gson) {
      this.line1Adapter = gson.getAdapter(String.class);
      this.line2Adapter = gson.getAdapter(String.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.stateAdapter = gson.getAdapter(String.class);
      this.zipcodeAdapter = gson.getAdapter(String.class);
      this.countryAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this so the default setters can be chained on one adapter, for example
     * setDefaultCountry followed by setDefaultCity.
     */
    public GsonTypeAdapter setDefaultLine1(String defaultLine1) {
      this.defaultLine1 = defaultLine1;
      return this;
    }

    public GsonTypeAdapter setDefaultLine2(String defaultLine2) {
      this.defaultLine2 = defaultLine2;
      return this;
    }

    public GsonTypeAdapter setDefaultCity(String defaultCity) {
      this.defaultCity = defaultCity;
      return this;
    }

    public GsonTypeAdapter setDefaultState(String defaultState) {
      this.defaultState = defaultState;
      return this;
    }

    public GsonTypeAdapter setDefaultZipcode(String defaultZipcode) {
      this.defaultZipcode = defaultZipcode;
      return this;
    }

    public GsonTypeAdapter setDefaultCountry(String defaultCountry) {
      this.defaultCountry = defaultCountry;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Address object) throws IOException {
      // A null Address is written as a JSON null rather than an empty object, which mirrors the
      // NULL branch in read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("line1");
      line1Adapter.write(jsonWriter, object.line1());
      jsonWriter.name("line2");
      line2Adapter.write(jsonWriter, object.line2());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.city());
      jsonWriter.name("state");
      stateAdapter.write(jsonWriter, object.state());
      jsonWriter.name("zipcode");
      zipcodeAdapter.write(jsonWriter, object.zipcode());
      jsonWriter.name("country");
      countryAdapter.write(jsonWriter, object.country());
      jsonWriter.endObject();
    }

    @Override
    public Address read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and read returns null instead of an Address.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String line1 = this.defaultLine1;
      String line2 = this.defaultLine2;
      String city = this.defaultCity;
      String state = this.defaultState;
      String zipcode = this.defaultZipcode;
      String country = this.defaultCountry;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value is consumed and skipped, so it keeps the default instead of
        // clearing it. With setDefaultCity("Paris"), the input {"city": null} yields city "Paris".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice the later value wins, because each case simply reassigns its
        // local variable.
        switch (_name) {
          case "line1": {
            line1 = line1Adapter.read(jsonReader);
            break;
          }
          case "line2": {
            line2 = line2Adapter.read(jsonReader);
            break;
          }
          case "city": {
            city = cityAdapter.read(jsonReader);
            break;
          }
          case "state": {
            state = stateAdapter.read(jsonReader);
            break;
          }
          case "zipcode": {
            zipcode = zipcodeAdapter.read(jsonReader);
            break;
          }
          case "country": {
            country = countryAdapter.read(jsonReader);
            break;
          }
          // For an unknown key the whole value is skipped, nested objects included, so extra
          // fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Address(
          line1,
          line2,
          city,
          state,
          zipcode,
          country);
    }

  }

}
