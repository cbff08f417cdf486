/*
 * Converts CardDetails values to and from JSON objects with five string keys: cardholder_name,
 * checkout_token, cvv, expiration and number. The nested GsonTypeAdapter gets the String adapter
 * from the given Gson once per field at construction. Write emits all five keys in a fixed order.
 * Read starts from per-field defaults, overwrites each one it finds with a non-null value, ignores
 * other keys, and builds an AutoValue_CardDetails. For a value to survive a round trip, the key
 * names in write and read must stay identical.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CardDetails
  extends $$AutoValue_CardDetails
{
  
  /**
   * Passes the five strings to the superclass constructor in the same order read uses when
   * building AutoValue_CardDetails.
   */
  $AutoValue_CardDetails(final String cardholderName, final String checkoutToken, final String cvv, final String expiration, final String number)
  {
    super(cardholderName, checkoutToken, cvv, expiration, number);
  }
  
  public static final class GsonTypeAdapter
    extends TypeAdapter<CardDetails>
  {
    private final TypeAdapter<String> cardholderNameAdapter;
    private final TypeAdapter<String> checkoutTokenAdapter;
    private final TypeAdapter<String> cvvAdapter;
    private final TypeAdapter<String> expirationAdapter;
    private final TypeAdapter<String> numberAdapter;
    /**
     * All defaults start as null, so without setters a key missing from the JSON reads back as
     * null.
     */
    private String defaultCardholderName = null;
    private String defaultCheckoutToken = null;
    private String defaultCvv = null;
    private String defaultExpiration = null;
    private String defaultNumber = null;
    
    public GsonTypeAdapter(Gson gson) {
      this.cardholderNameAdapter = gson.getAdapter(String.class);
      this.checkoutTokenAdapter = gson.getAdapter(String.class);
      this.cvvAdapter = gson.getAdapter(String.class);
      this.expirationAdapter = gson.getAdapter(String.class);
      this.numberAdapter = gson.getAdapter(String.class);
    }
    
    /**
     * Each setter stores one default and returns this for chaining. Read copies the defaults at
     * its start, so changes affect only later reads.
     */
    public GsonTypeAdapter setDefaultCardholderName(String defaultCardholderName) {
      this.defaultCardholderName = defaultCardholderName;
      return this;
    }
    
    public GsonTypeAdapter setDefaultCheckoutToken(String defaultCheckoutToken) {
      this.defaultCheckoutToken = defaultCheckoutToken;
      return this;
    }
    
    public GsonTypeAdapter setDefaultCvv(String defaultCvv) {
      this.defaultCvv = defaultCvv;
      return this;
    }
    
    public GsonTypeAdapter setDefaultExpiration(String defaultExpiration) {
      this.defaultExpiration = defaultExpiration;
      return this;
    }
    
    public GsonTypeAdapter setDefaultNumber(String defaultNumber) {
      this.defaultNumber = defaultNumber;
      return this;
    }
    
    @Override
    public void write(JsonWriter jsonWriter, CardDetails object) throws IOException {
      // A null CardDetails is written as a JSON null, and read maps a JSON null back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The keys are snake_case while the accessors are camelCase, and read must match exactly
      // these strings.
      jsonWriter.name("cardholder_name");
      cardholderNameAdapter.write(jsonWriter, object.cardholderName());
      jsonWriter.name("checkout_token");
      checkoutTokenAdapter.write(jsonWriter, object.checkoutToken());
      jsonWriter.name("cvv");
      cvvAdapter.write(jsonWriter, object.cvv());
      jsonWriter.name("expiration");
      expirationAdapter.write(jsonWriter, object.expiration());
      jsonWriter.name("number");
      numberAdapter.write(jsonWriter, object.number());
      jsonWriter.endObject();
    }
    
    @Override
    public CardDetails read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String cardholderName = defaultCardholderName;
      String checkoutToken = defaultCheckoutToken;
      String cvv = defaultCvv;
      String expiration = defaultExpiration;
      String number = defaultNumber;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so {"cvv":null} leaves cvv at defaultCvv instead of
        // setting it to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "cardholder_name": {
            cardholderName = cardholderNameAdapter.read(jsonReader);
            continue;
          }
          case "checkout_token": {
            checkoutToken = checkoutTokenAdapter.read(jsonReader);
            continue;
          }
          case "cvv": {
            cvv = cvvAdapter.read(jsonReader);
            continue;
          }
          case "expiration": {
            expiration = expirationAdapter.read(jsonReader);
            continue;
          }
          case "number": {
            number = numberAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Any other key is skipped with its whole value. A camelCase "cardholderName" is
            // therefore ignored, and the cardholder name stays at its default.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // The five String arguments are passed by position, so swapping two would compile but
      // silently exchange their values.
      return new AutoValue_CardDetails(cardholderName, checkoutToken, cvv, expiration, number);
    }
  }
  
}
