/*
 * Holds the quick-list creation body: an optional title and catalog plus a required
 * QuickListInventoryPayload, keyed by @Json names for Moshi.
 */
package com.dravador.network.payload.listing

import com.dravador.network.payload.catalog.CatalogPayload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QuickListCreationPayload (
    @Json(name = "title")
    val title: String?,
    @Json(name = "catalog")
    val catalog: CatalogPayload?,
    @Json(name = "inventory")
    val inventory: QuickListInventoryPayload)
