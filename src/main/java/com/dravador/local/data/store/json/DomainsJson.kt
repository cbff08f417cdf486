/*
 * Holds a list of DomainJson entries under "data" and one DomainMetaJson under "meta"; Moshi
 * generates the adapter for it.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
data class DomainsJson(
    @Json(name = "data") val data: List<DomainJson>,
    @Json(name = "meta") val meta: DomainMetaJson
)
