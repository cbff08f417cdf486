/*
 * Converts Merchant settings to and from JSON objects for Gson: an API key, confirmation and
 * cancel URLs, a name, the useVcn flag, the caas string and an Integer cardAuthWindow. Each
 * property has its own nested adapter, fetched once from the supplied Gson. write emits seven
 * fixed keys. read starts from per-property defaults, replaces those whose keys appear with
 * non-null values, skips the rest, and builds an AutoValue_Merchant.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Only forwards the seven values to the superclass in declaration order; the four leading String
 * parameters are easy to swap, so callers must keep this order.
 */
abstract class $AutoValue_Merchant extends $$AutoValue_Merchant {

  $AutoValue_Merchant(
      final String publicApiKey,
      final String confirmationUrl,
      final String cancelUrl,
      final String name,
      final Boolean useVcn,
      final String caas,
      final Integer cardAuthWindow) {
    super(
        publicApiKey,
        confirmationUrl,
        cancelUrl,
        name,
        useVcn,
        caas,
        cardAuthWindow
    );
  }

  /**
   * The two URL properties are keyed user_confirmation_url and user_cancel_url in JSON; the other
   * keys are the property names in snake_case.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Merchant> {

    private final TypeAdapter<String> publicApiKeyAdapter;
    private final TypeAdapter<String> confirmationUrlAdapter;
    private final TypeAdapter<String> cancelUrlAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Boolean> useVcnAdapter;
    private final TypeAdapter<String> caasAdapter;
    private final TypeAdapter<Integer> cardAuthWindowAdapter;
    /**
     * Per-property fallbacks for read, null until set; a Boolean default for useVcn lets a payload
     * without use_vcn still decode to true or false instead of null.
     */
    private String defaultPublicApiKey = null;
    private String defaultConfirmationUrl = null;
    private String defaultCancelUrl = null;
    private String defaultName = null;
    private Boolean defaultUseVcn = null;
    private String defaultCaas = null;
    private Integer defaultCardAuthWindow = null;

    public GsonTypeAdapter(Gson gson) {
      this.publicApiKeyAdapter = gson.getAdapter(String.class);
      this.confirmationUrlAdapter = gson.getAdapter(String.class);
      this.cancelUrlAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.useVcnAdapter = gson.getAdapter(Boolean.class);
      this.caasAdapter = gson.getAdapter(String.class);
      this.cardAuthWindowAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Each setter changes this adapter and returns it for chaining, so the change applies to all
     * later reads through this instance.
     */
    public GsonTypeAdapter setDefaultPublicApiKey(String defaultPublicApiKey) {
      this.defaultPublicApiKey = defaultPublicApiKey;
      return this;
    }

    public GsonTypeAdapter setDefaultConfirmationUrl(String defaultConfirmationUrl) {
      this.defaultConfirmationUrl = defaultConfirmationUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultCancelUrl(String defaultCancelUrl) {
      this.defaultCancelUrl = defaultCancelUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultUseVcn(Boolean defaultUseVcn) {
      this.defaultUseVcn = defaultUseVcn;
      return this;
    }

    public GsonTypeAdapter setDefaultCaas(String defaultCaas) {
      this.defaultCaas = defaultCaas;
      return this;
    }

    public GsonTypeAdapter setDefaultCardAuthWindow(Integer defaultCardAuthWindow) {
      this.defaultCardAuthWindow = defaultCardAuthWindow;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Merchant object) throws IOException {
      // A null merchant is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All seven keys are written, null values included, in the same order as the constructor
      // parameters.
      jsonWriter.beginObject();
      jsonWriter.name("public_api_key");
      publicApiKeyAdapter.write(jsonWriter, object.publicApiKey());
      jsonWriter.name("user_confirmation_url");
      confirmationUrlAdapter.write(jsonWriter, object.confirmationUrl());
      jsonWriter.name("user_cancel_url");
      cancelUrlAdapter.write(jsonWriter, object.cancelUrl());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("use_vcn");
      // Boolean and Integer are boxed, so an unset flag or window stays null rather than false or
      // 0.
      useVcnAdapter.write(jsonWriter, object.useVcn());
      jsonWriter.name("caas");
      caasAdapter.write(jsonWriter, object.caas());
      jsonWriter.name("card_auth_window");
      cardAuthWindowAdapter.write(jsonWriter, object.cardAuthWindow());
      jsonWriter.endObject();
    }

    @Override
    public Merchant read(final JsonReader jsonReader) throws IOException {
      // Consumes a top-level null and returns null without touching the defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals begin at the defaults, so absent keys fall back to them.
      String publicApiKey = defaultPublicApiKey;
      String confirmationUrl = defaultConfirmationUrl;
      String cancelUrl = defaultCancelUrl;
      String name = defaultName;
      Boolean useVcn = defaultUseVcn;
      String caas = defaultCaas;
      Integer cardAuthWindow = defaultCardAuthWindow;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null value keeps the default: with defaultCardAuthWindow 30, {"card_auth_window":
        // null} gives cardAuthWindow 30.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may come in any order in the payload, and a duplicated key ends with its last
        // value.
        switch (_name) {
          case "public_api_key": {
            publicApiKey = this.publicApiKeyAdapter.read(jsonReader);
            break;
          }
          case "user_confirmation_url": {
            confirmationUrl = this.confirmationUrlAdapter.read(jsonReader);
            break;
          }
          case "user_cancel_url": {
            cancelUrl = this.cancelUrlAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          case "use_vcn": {
            useVcn = this.useVcnAdapter.read(jsonReader);
            break;
          }
          case "caas": {
            caas = this.caasAdapter.read(jsonReader);
            break;
          }
          case "card_auth_window": {
            cardAuthWindow = this.cardAuthWindowAdapter.read(jsonReader);
            break;
          }
          // Unrecognized keys are consumed with their whole value so parsing continues at the next
          // key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Built only after endObject succeeds, so a malformed object fails before any Merchant is
      // created.
      return new AutoValue_Merchant(
          publicApiKey,
          confirmationUrl,
          cancelUrl,
          name,
          useVcn,
          caas,
          cardAuthWindow
      );
    }
  }
}
