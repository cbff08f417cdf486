/*
 * Converts a JSON array of domain name strings into Domain objects looked up in the application's
 * domain list cache, and converts a list back into an array of names. Names the cache cannot
 * resolve are dropped, so a round trip can return fewer entries.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dravador.application.PMApplication
import com.dravador.data_model.models.Domain
import java.lang.reflect.Type

object DomainListDeserializer : JsonDeserializer<List<Domain>>, JsonSerializer<List<Domain>> {

    private val application: PMApplication = PMApplication.getApplicationObject()
    private val domainListCacheHelper = application.applicationComponent
        .domainListCacheHelper

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): List<Domain> {
        // JSON null gives an empty list instead of failing at asJsonArray.
        return if (!json.isJsonNull) {
            json.asJsonArray.mapNotNull {
                domainListCacheHelper.getDomain(it.asString)
            }
        } else {
            emptyList()
        }
    }

    override fun serialize(
        domains: List<Domain>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        return JsonArray().apply {
            // A null list serializes as an empty array.
            domains?.forEach {
                add(it.name)
            }
        }
    }
}
