/*
 * Decodes the short inventory status codes, "a" to AVAILABLE and "nfs" to NOT_FOR_SALE. Unlike the
 * story enums there is no fallback, so any other code, including "A", throws IllegalStateException
 * naming the value.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dravador.data_model.models.inner_models.UserInventoryStatus
import java.lang.reflect.Type

object UserInventoryStatusSerializer : JsonDeserializer<UserInventoryStatus>{
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UserInventoryStatus {
       return when(val value = json.asString){
            "a" -> UserInventoryStatus.AVAILABLE
            "nfs" -> UserInventoryStatus.NOT_FOR_SALE
            else -> throw IllegalStateException("Undefined user inventory status: $value")
        }
    }
}
