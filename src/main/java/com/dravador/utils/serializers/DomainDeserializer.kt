/*
 * Resolves a domain name string to a Domain through the application's domain list cache, and
 * writes a Domain back as its name. The cache helper is fetched from the application object when
 * this object is first initialized, so the application must exist before first use.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dravador.application.PMApplication
import com.dravador.data_model.models.Domain
import java.lang.reflect.Type

object DomainDeserializer : JsonDeserializer<Domain>, JsonSerializer<Domain> {

    private val application: PMApplication = PMApplication.getApplicationObject()
    private val domainListCacheHelper = application.applicationComponent.domainListCacheHelper

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Domain? {
        // Returns whatever the cache yields for the name, which the declared return type allows to
        // be null.
        return domainListCacheHelper.getDomain(json.asString)
    }

    override fun serialize(src: Domain?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
        return context.serialize(src?.name) ?: context.serialize("")
    }
}
