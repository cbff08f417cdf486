/*
 * Decodes the short not-for-sale reason codes: "a" to ADMIN_RELEASE, "c" to COURTESY and "vh" to
 * VACATION_HOLD.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dravador.data_model.models.inner_models.UserNotForSaleReason
import java.lang.reflect.Type

object UserNotForSaleReasonSerializer : JsonDeserializer<UserNotForSaleReason>{
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UserNotForSaleReason {
        // The same "a" code means AVAILABLE in the inventory status decoder, so a code only has
        // meaning within its own field; unknown codes throw with the value in the message.
        return when(val value = json.asString){
            "a" -> UserNotForSaleReason.ADMIN_RELEASE
            "c" -> UserNotForSaleReason.COURTESY
            "vh" -> UserNotForSaleReason.VACATION_HOLD
            else -> throw IllegalStateException("Undefined user not for sale reason: $value")
        }
    }
}
