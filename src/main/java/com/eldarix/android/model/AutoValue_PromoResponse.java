/*
 * Wraps a single promo in a JSON object under the key "promo", handing the nested value to the
 * Promo adapter the Gson instance supplies. Read returns null for a JSON null. Otherwise it
 * returns the default promo unless a non-null "promo" value appears, and unknown keys are skipped.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PromoResponse extends $AutoValue_PromoResponse {

    AutoValue_PromoResponse(
            com.eldarix.android.model.Promo promo) {
        super(promo);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PromoResponse> {

        private final TypeAdapter<Promo> promoAdapter;
        private Promo defaultPromo = null;

        public GsonTypeAdapter(Gson gson) {
            this.promoAdapter = gson.getAdapter(Promo.class);
        }

        /**
         * Returns this for chaining. The default is copied at the start of each read, so it is
         * what a response gets when "promo" is missing or null.
         */
        public GsonTypeAdapter setDefaultPromo(Promo defaultPromo) {
            this.defaultPromo = defaultPromo;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, PromoResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("promo");
            promoAdapter.write(jsonWriter, object.promo());
            jsonWriter.endObject();
        }

        @Override
        public PromoResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Promo promo = defaultPromo;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // For example, {"promo": null, "other": 1} consumes the null here, skips "other"
                // in the default branch, and yields a response holding the default promo.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "promo": {
                        promo = promoAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PromoResponse(promo);
        }
    }

}
