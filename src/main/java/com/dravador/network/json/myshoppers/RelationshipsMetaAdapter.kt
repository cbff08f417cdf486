/*
 * Copies the two meta fields, nextMaxId and buyerIdsToBundleIds, between RelationshipsMetaJson and
 * the RelationshipsMeta model in both directions, with no conversion or checks.
 */
package com.dravador.network.json.myshoppers

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.myshoppers.RelationshipsMeta
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class RelationshipsMetaAdapter @Inject constructor(): JsonAdapterMarker {

  @FromJson
  fun fromJson(json: RelationshipsMetaJson): RelationshipsMeta {
    return RelationshipsMeta(
        nextMaxId = json.nextMaxId,
        buyerIdsToBundleIds = json.buyerIdsToBundleIds
    )
  }

  @ToJson
  fun toJson(meta: RelationshipsMeta): RelationshipsMetaJson {
    // Mirrors fromJson field for field, so neither direction adds, drops or renames data.
    return RelationshipsMetaJson(
        nextMaxId = meta.nextMaxId,
        buyerIdsToBundleIds = meta.buyerIdsToBundleIds
    )
  }
}
