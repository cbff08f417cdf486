/*
 * Moshi model nesting an AndroidJson under the "android" key, parsed by chained generated
 * adapters.
 */
package com.dravador.local.data.store.json.feature.visitor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DefaultFeatureJson(@Json(name = "android") val android: AndroidJson)
