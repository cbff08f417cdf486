/*
 * One of the user's saved addresses in the address book (Gson): the server lists each address as
 * a plain address object, which this wraps; its id is the address's id.
 */
package com.dravador.data_model.models;

import com.dravador.data_model.models.inner_models.Address;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

@JsonAdapter(AddressContainer.Serializer.class)
public class AddressContainer {
    private final Address address;

    public AddressContainer(Address address) {
        this.address = address;
    }

    public String getId() {
        return address != null ? address.getId() : null;
    }

    public Address getAddress() {
        return address;
    }

    /** Reads and writes the container as the address object itself. */
    static class Serializer implements JsonDeserializer<AddressContainer>, JsonSerializer<AddressContainer> {
        @Override
        public AddressContainer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return new AddressContainer(context.deserialize(json, Address.class));
        }

        @Override
        public JsonElement serialize(AddressContainer src, Type typeOfSrc, JsonSerializationContext context) {
            return context.serialize(src.address, Address.class);
        }
    }
}
