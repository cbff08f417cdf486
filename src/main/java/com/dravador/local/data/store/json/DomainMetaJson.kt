/*
 * Holds only the domain's update timestamp, read from the JSON key updated_at.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@OpenForTest
@JsonClass(generateAdapter = true)
class DomainMetaJson(@Json(name = "updated_at") val date: ZonedDateTime)
