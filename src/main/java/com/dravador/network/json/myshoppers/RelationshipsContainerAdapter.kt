/*
 * Converts between the wire form RelationshipsContainerJson and the model RelationshipsContainer.
 * Each list entry goes through RelationshipAdapter and the meta block through
 * RelationshipsMetaAdapter, and the @FromJson and @ToJson methods let Moshi call this class once
 * it is registered.
 */
package com.dravador.network.json.myshoppers

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.myshoppers.RelationshipsContainer
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class RelationshipsContainerAdapter @Inject constructor(
    private val relationshipAdapter: RelationshipAdapter,
    private val relationshipsMetaAdapter: RelationshipsMetaAdapter
) : JsonAdapterMarker {

  @FromJson
  fun fromJson(json: RelationshipsContainerJson): RelationshipsContainer {
    // List order is kept, and an empty data list yields an empty model list.
    val relationships = json.data.map { relationshipAdapter.fromJson(it) }
    val relationshipsMeta = relationshipsMetaAdapter.fromJson(json.meta)
    // This container's JSON carries no facets; they come with the facets request.
    return RelationshipsContainer(data = relationships, meta = relationshipsMeta, facets = null)
  }

  @ToJson
  fun toJson(container: RelationshipsContainer): RelationshipsContainerJson {
    // Facets are not written back, so a round trip through toJson and fromJson always ends with
    // facets null.
    val relationshipsJson = container.data.map { relationshipAdapter.toJson(it) }
    val relationshipsMetaJson = relationshipsMetaAdapter.toJson(container.meta)
    return RelationshipsContainerJson(data = relationshipsJson, meta = relationshipsMetaJson)
  }
}
