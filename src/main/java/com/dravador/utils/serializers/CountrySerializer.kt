/*
 * Writes a Country as its country code and reads a code back as the Country the i18n store holds
 * for it, so a country always comes from the store's current list.
 */
package com.dravador.utils.serializers

import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.getCountry
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class CountrySerializer(private val i18nStore: I18nStore) : JsonSerializer<Country>, JsonDeserializer<Country> {
    override fun serialize(country: Country, type: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(country.countryCode)

    /** A code the store does not know throws, as I18n.getCountry does. */
    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): Country =
        i18nStore.i18n.getCountry(json.asString)
}
