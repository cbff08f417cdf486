/*
 * Converts between the wire type FacetJson and the model Facet in both directions, copying total,
 * missing, type and other unchanged and rebuilding each term entry as the matching item type. The
 * annotated methods follow Moshi's adapter-method convention: Moshi reads a FacetJson with its own
 * adapter and then hands it to fromJson.
 */
package com.dravador.network.json.facets

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.facets.Facet
import com.dravador.models.facets.FacetItem
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class FacetAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FacetJson): Facet = with(json) {
        return Facet(
            total = total,
            missing = missing,
            type = type,
            other = other,
            terms = terms.map { FacetItem(it.count, it.term) }
        )
    }

    @ToJson
    fun toJson(facet: Facet): FacetJson = with(facet) {
        return FacetJson(
            total = total,
            missing = missing,
            type = type,
            other = other,
            terms = terms.map { FacetItemJson(it.count, it.term) }
        )
    }
}
