/*
 * Maps a promo to and from a JSON object with the keys "ala", "html_ala" and "config". Read starts
 * each field at its default, overwrites it when the key appears with a non-null value, and builds
 * the result once the object ends. Write emits the three keys in a fixed order. The "config" value
 * goes to whatever PromoConfig adapter the Gson instance supplies, so nested parsing and its
 * defaults depend on that adapter's setup.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Promo extends $AutoValue_Promo {

    AutoValue_Promo(
            String ala,
            String htmlAla,
            com.eldarix.android.model.PromoConfig promoConfig) {
        super(ala, htmlAla, promoConfig);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Promo> {

        private final TypeAdapter<String> alaAdapter;
        private final TypeAdapter<String> htmlAlaAdapter;
        private final TypeAdapter<PromoConfig> promoConfigAdapter;
        private String defaultAla = null;
        private String defaultHtmlAla = null;
        private PromoConfig defaultPromoConfig = null;

        /**
         * The adapters are looked up once here and reused on every read and write.
         */
        public GsonTypeAdapter(Gson gson) {
            this.alaAdapter = gson.getAdapter(String.class);
            this.htmlAlaAdapter = gson.getAdapter(String.class);
            this.promoConfigAdapter = gson.getAdapter(PromoConfig.class);
        }

        /**
         * Each setter returns this for chaining. Read copies the defaults at its start, so setting
         * one after reads have run affects only later reads.
         */
        public GsonTypeAdapter setDefaultAla(String defaultAla) {
            this.defaultAla = defaultAla;
            return this;
        }

        public GsonTypeAdapter setDefaultHtmlAla(String defaultHtmlAla) {
            this.defaultHtmlAla = defaultHtmlAla;
            return this;
        }

        public GsonTypeAdapter setDefaultPromoConfig(PromoConfig defaultPromoConfig) {
            this.defaultPromoConfig = defaultPromoConfig;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Promo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ala");
            alaAdapter.write(jsonWriter, object.ala());
            jsonWriter.name("html_ala");
            htmlAlaAdapter.write(jsonWriter, object.htmlAla());
            jsonWriter.name("config");
            promoConfigAdapter.write(jsonWriter, object.promoConfig());
            jsonWriter.endObject();
        }

        @Override
        public Promo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String ala = defaultAla;
            String htmlAla = defaultHtmlAla;
            PromoConfig promoConfig = defaultPromoConfig;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null for any key is consumed and skipped, leaving that field at its
                // default. For example, {"ala": null, "html_ala": "x"} yields the default ala and
                // "x".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                switch (_name) {
                    case "ala": {
                        ala = alaAdapter.read(jsonReader);
                        break;
                    }
                    case "html_ala": {
                        htmlAla = htmlAlaAdapter.read(jsonReader);
                        break;
                    }
                    case "config": {
                        promoConfig = promoConfigAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped together with their whole value, nested objects
                        // included.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Promo(ala, htmlAla, promoConfig);
        }
    }

}
