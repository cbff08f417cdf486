/*
 * For types qualified with SerializeNulls, Moshi gets the plain adapter for the same type,
 * switched to write null values instead of skipping them.
 */
package com.dravador.network.converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import javax.inject.Inject

class SerializeNullFactory @Inject constructor() : JsonAdapter.Factory {
  override fun create(
    type: Type,
    annotations: MutableSet<out Annotation>,
    moshi: Moshi
  ): JsonAdapter<*>? {
    if (!annotations.any { it is SerializeNulls }) {
      return null
    }
    // The empty set requests the type's unqualified adapter.
    val adapter = moshi.nextAdapter<Any>(this, type, emptySet())
    return adapter.serializeNulls()
  }
}
