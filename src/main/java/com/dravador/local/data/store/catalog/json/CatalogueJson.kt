/*
 * Holds a catalog's required list of department entries.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogueJson(
  val departments: List<EntryJson>
)
