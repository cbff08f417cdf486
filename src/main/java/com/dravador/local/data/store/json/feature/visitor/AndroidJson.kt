/*
 * Moshi model holding the Android "enabled" flag, read through a generated adapter.
 */
package com.dravador.local.data.store.json.feature.visitor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AndroidJson(@Json(name = "enabled") val enabled: Boolean)
