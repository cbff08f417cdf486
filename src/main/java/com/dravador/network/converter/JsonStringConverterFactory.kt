/*
 * Lets Retrofit parameters that are converted to strings, such as query or path values, carry a
 * serialized body's text when annotated with AsJson. The factory asks Retrofit for the
 * request-body converter registered for the type and wraps it, so the body's bytes are read back
 * as a UTF-8 string.
 */
package com.dravador.network.converter

import com.dravador.network.di.NetworkScope
import java.lang.reflect.Type
import javax.inject.Inject
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit

@NetworkScope
class JsonStringConverterFactory @Inject constructor() : Converter.Factory() {
  override fun stringConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<*, String>? {
    // Returning null passes the parameter on to later factories, so unannotated parameters keep
    // their default conversion.
    if (!annotations.any { it is AsJson }) {
      return null
    }

    val delegate =
      retrofit.requestBodyConverter<Any>(type, annotations, emptyArray())
        as Converter<Any, RequestBody>

    return DelegateToStringConverter(delegate)
  }

  private class DelegateToStringConverter<T>(private val delegate: Converter<T, RequestBody>) :
    Converter<T, String> {

    override fun convert(value: T): String {
      val buffer = Buffer()
      // A null body leaves the buffer empty, so the result is an empty string.
      delegate.convert(value)?.writeTo(buffer)
      return buffer.readUtf8()
    }
  }
}
