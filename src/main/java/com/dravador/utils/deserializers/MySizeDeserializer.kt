/*
 * Reads the user's my-size settings (GET users/{id}/sizes: size ids under each category's key,
 * "dresses", "men_shoes", ...) into a MySize. Each response is read into a new MySize, so the
 * sizes of one response never carry over into the next.
 */
package com.dravador.utils.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dravador.data_model.models.MySize
import java.lang.reflect.Type

object MySizeDeserializer : JsonDeserializer<MySize> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MySize =
        SizeResponseDeserializer().deserialize(json, typeOfT, context)
}
