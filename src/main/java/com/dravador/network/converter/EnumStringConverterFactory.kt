/*
 * Retrofit string converter for enum parameters (@Query, @Path, @Field): sends the constant's
 * JSON name as the app's Moshi writes it (the constant's @Json name, or the wire enum its adapter
 * maps it to, such as MethodType.PayPal -> "pp"), so query and form values match the JSON names.
 */
package com.dravador.network.converter

import java.lang.reflect.Type
import javax.inject.Inject
import okhttp3.RequestBody
import okio.Buffer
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
        val json = retrofit.requestBodyConverter<Any>(type, annotations, emptyArray()) as Converter<Any, RequestBody>
        return Converter<Enum<*>, String> { value ->
            Buffer().also { json.convert(value)?.writeTo(it) }.readUtf8().removeSurrounding("\"")
        }
    }
}
