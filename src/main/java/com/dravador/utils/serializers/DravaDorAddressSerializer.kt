/*
 * Converts address JSON objects to DravadorAddress and back for Gson. Reading takes flat string
 * fields, passes "country" to the context's Country adapter, then looks up the state code inside
 * that country, so the state depends on the country being parsed first. Any exception while
 * reading yields null instead of propagating. Writing always emits name, street, city, zip, state,
 * country and can_edit, adds id, street2, phone and type only when they are non-null, and writes
 * state and country as their code strings.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dravador.models.address.DravadorAddress
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.getState
import com.dravador.utils.json.getBooleanValue
import com.dravador.utils.json.getStringValue

import java.lang.reflect.Type

class DravaDorAddressSerializer: JsonDeserializer<DravadorAddress>, JsonSerializer<DravadorAddress> {
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext
    ): DravadorAddress? {
        // Any exception in the reads below, such as the element not being a JSON object, is caught
        // at the end and turns the whole address into null.
        try {
            val dataObj = jsonElement.asJsonObject
            val id = dataObj.getStringValue("id")
            val name = dataObj.getStringValue("name")
            val street = dataObj.getStringValue("street")
            val street2 = dataObj.getStringValue("street2")
            val city = dataObj.getStringValue("city")
            val zip = dataObj.getStringValue("zip")
            val phone = dataObj.getStringValue("phone")
            val addressType = dataObj.getStringValue("type")
            val stateCode = dataObj.getStringValue("state")
            // JsonObject.get returns null for an absent key, so a missing "country" skips the
            // context call and leaves country null; when it is present, its shape is decided by
            // whatever adapter the Gson instance has for Country.
            val country = dataObj.get("country")?.let {
                jsonDeserializationContext.deserialize(it, Country::class.java) as Country?
            }
            // The state needs both a code and a parsed country, so it stays null if either is
            // null.
            val state = stateCode?.let {
                country?.getState(it)
            }
            val canEdit = dataObj.getBooleanValue("can_edit", true)
            return DravadorAddress(
                id = id,
                name = name,
                street = street,
                street2 = street2,
                city = city,
                state = state,
                zip = zip,
                phone = phone,
                type = addressType,
                country = country,
                canEdit = canEdit
            )
        } catch (ex: Exception) {
            // Callers receive null rather than an exception for malformed address JSON.
            return null
        }
    }

    override fun serialize(
        obj: DravadorAddress?, type: Type?, jsonSerializationContext: JsonSerializationContext
    ): JsonElement? {
        // A null address produces no JSON element at all.
        if (obj == null) return null
        val poshAddressJson = JsonObject()
        // Optional keys are left out when null, while the unguarded addProperty calls below still
        // write their key, with a JSON null value when the field is null.
        if (obj.id != null) {
            poshAddressJson.addProperty("id", obj.id)
        }
        poshAddressJson.addProperty("name", obj.name)
        poshAddressJson.addProperty("street", obj.street)

        if (obj.street2 != null) {
            poshAddressJson.addProperty("street2", obj.street2)
        }
        poshAddressJson.addProperty("city", obj.city)
        // Only the state's code is written, the same string form that deserialize reads from
        // "state".
        poshAddressJson.addProperty("state", obj.state?.code)
        poshAddressJson.addProperty("zip", obj.zip)
        if (obj.phone != null) {
            poshAddressJson.addProperty("phone", obj.phone)
        }
        if (obj.type != null) {
            poshAddressJson.addProperty("type", obj.type)
        }
        // Only the country code string is written here; reading sends "country" through the
        // Country adapter instead.
        poshAddressJson.addProperty("country", obj.country?.countryCode)
        poshAddressJson.addProperty("can_edit", obj.canEdit)
        return poshAddressJson
    }
}
