/*
 * Maps ShippingDiscountType to and from the JSON strings "free" and "discounted". Reading rejects
 * any other string by throwing IllegalStateException from error(). Writing turns a null value into
 * no element at all. A new enum constant needs a branch in both directions.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dravador.data_model.models.ShippingDiscountType

import java.lang.reflect.Type

object ShippingDiscountTypeSerializer: JsonDeserializer<ShippingDiscountType?>, JsonSerializer<ShippingDiscountType?>  {
    override fun deserialize(
        jsonElement: JsonElement, typeOf: Type?, deserializationContext: JsonDeserializationContext?
    ): ShippingDiscountType {
        // asString throws for a non-primitive element. Neither this nor the unknown-value error is
        // caught here.
        val discountType = when(jsonElement.asString) {
            "free" -> {
                ShippingDiscountType.FREE
            }
            "discounted" -> {
                ShippingDiscountType.DISCOUNTED
            }
            else -> {
                error("Undefined shipping discount")
            }
        }
        return discountType
   }

    override fun serialize(
        shippingDiscountType: ShippingDiscountType?,
        type: Type?,
        jsonSerializationContext: JsonSerializationContext?
    ): JsonElement? {
        return shippingDiscountType?.let {
            // The when has no else branch, so it stays exhaustive only while the enum has exactly
            // these two constants.
            val discountTypeJson = when(shippingDiscountType) {
                ShippingDiscountType.FREE -> "free"
                ShippingDiscountType.DISCOUNTED -> "discounted"
            }
            JsonPrimitive(discountTypeJson)
        }
    }
}
