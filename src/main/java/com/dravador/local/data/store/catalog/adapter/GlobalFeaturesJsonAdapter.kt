/*
 * Converts Catalog.GlobalFeatures to and from GlobalFeaturesJson for Moshi by copying its single
 * color field unchanged in each direction, with no state and no injected adapters.
 */
package com.dravador.local.data.store.catalog.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.catalog.json.GlobalFeaturesJson
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.catalog.Catalog
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class GlobalFeaturesJsonAdapter
@Inject
constructor() : JsonAdapterMarker {
    @ToJson
    fun toJson(globalFeatures: Catalog.GlobalFeatures): GlobalFeaturesJson = GlobalFeaturesJson(globalFeatures.color)

    @FromJson
    fun fromJson(globalFeaturesJson: GlobalFeaturesJson): Catalog.GlobalFeatures =
        Catalog.GlobalFeatures(globalFeaturesJson.color)
}
