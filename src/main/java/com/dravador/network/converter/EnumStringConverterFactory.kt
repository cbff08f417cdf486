/*
 * Retrofit string converter for enum parameters (@Query, @Path, @Field): sends the constant's
 * @Json name when it has one, else its Kotlin name, so query values match the JSON names.
 */
package com.dravador.network.converter

import com.squareup.moshi.Json
import java.lang.reflect.Type
import javax.inject.Inject
import retrofit2.Converter
import retrofit2.Retrofit

class EnumStringConverterFactory @Inject constructor() : Converter.Factory() {
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        val raw = getRawType(type)
        if (!raw.isEnum) {
            return null
        }
        return Converter<Enum<*>, String> { value ->
            raw.getField(value.name).getAnnotation(Json::class.java)?.name ?: value.name
        }
    }
}
