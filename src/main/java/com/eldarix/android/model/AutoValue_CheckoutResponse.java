/*
 * Converts a checkout response to and from a JSON object holding the single key "redirect_url",
 * using Gson's streaming API. GsonTypeAdapter looks up the String adapter from the Gson instance
 * once and reuses it. Read starts from a configurable default, so a missing key yields that
 * default instead of failing.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CheckoutResponse extends $AutoValue_CheckoutResponse {

    AutoValue_CheckoutResponse(
            String redirectUrl) {
        super(redirectUrl);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CheckoutResponse> {

        private final TypeAdapter<String> redirectUrlAdapter;
        private String defaultRedirectUrl = null;

        public GsonTypeAdapter(Gson gson) {
            this.redirectUrlAdapter = gson.getAdapter(String.class);
        }

        /**
         * Returns this so calls can chain. The default is copied at the start of each read call,
         * so a change affects only later reads.
         */
        public GsonTypeAdapter setDefaultRedirectUrl(String defaultRedirectUrl) {
            this.defaultRedirectUrl = defaultRedirectUrl;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, CheckoutResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("redirect_url");
            redirectUrlAdapter.write(jsonWriter, object.redirectUrl());
            jsonWriter.endObject();
        }

        @Override
        public CheckoutResponse read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null becomes a null response rather than an error from beginObject.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String redirectUrl = defaultRedirectUrl;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null value is consumed and ignored, so {"redirect_url": null} keeps
                // the default just as a missing key does.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "redirect_url": {
                        redirectUrl = redirectUrlAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped along with their whole value, nested objects
                        // included, so extra fields don't break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_CheckoutResponse(redirectUrl);
        }
    }

}
