/*
 * Maps a promo config to and from a JSON object with the keys "promo_prequal_enabled" and
 * "promo_style". The flag is a primitive boolean on the config, while the Gson adapter handles a
 * boxed Boolean, so the value is boxed on write and unboxed on read. Missing or null keys leave
 * each field at the adapter's default, which is false and null unless set.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PromoConfig extends $AutoValue_PromoConfig {

    AutoValue_PromoConfig(
            boolean promoPrequalEnabled,
            String promoStyle) {
        super(promoPrequalEnabled, promoStyle);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PromoConfig> {

        private final TypeAdapter<Boolean> promoPrequalEnabledAdapter;
        private final TypeAdapter<String> promoStyleAdapter;
        /**
         * Primitive default, so a config read from JSON that lacks the flag still has a definite
         * value.
         */
        private boolean defaultPromoPrequalEnabled = false;
        private String defaultPromoStyle = null;

        public GsonTypeAdapter(Gson gson) {
            this.promoPrequalEnabledAdapter = gson.getAdapter(Boolean.class);
            this.promoStyleAdapter = gson.getAdapter(String.class);
        }

        /**
         * Returns this for chaining. Read copies both defaults at its start, so a change applies
         * only to later reads.
         */
        public GsonTypeAdapter setDefaultPromoPrequalEnabled(boolean defaultPromoPrequalEnabled) {
            this.defaultPromoPrequalEnabled = defaultPromoPrequalEnabled;
            return this;
        }

        public GsonTypeAdapter setDefaultPromoStyle(String defaultPromoStyle) {
            this.defaultPromoStyle = defaultPromoStyle;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, PromoConfig object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("promo_prequal_enabled");
            // The boolean is autoboxed so it can pass through the Boolean adapter.
            promoPrequalEnabledAdapter.write(jsonWriter, object.promoPrequalEnabled());
            jsonWriter.name("promo_style");
            promoStyleAdapter.write(jsonWriter, object.promoStyle());
            jsonWriter.endObject();
        }

        @Override
        public PromoConfig read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean promoPrequalEnabled = defaultPromoPrequalEnabled;
            String promoStyle = defaultPromoStyle;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Because nulls are skipped here, the Boolean adapter below is never handed a JSON
                // null before unboxing, and {"promo_prequal_enabled": null} keeps the default
                // flag.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "promo_prequal_enabled": {
                        promoPrequalEnabled = promoPrequalEnabledAdapter.read(jsonReader);
                        break;
                    }
                    case "promo_style": {
                        promoStyle = promoStyleAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys and their values are skipped.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PromoConfig(promoPrequalEnabled, promoStyle);
        }
    }

}
