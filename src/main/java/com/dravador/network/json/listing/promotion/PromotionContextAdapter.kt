/*
 * Converts the wire-level PromotionContextJson to the domain PromotionContext and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.promotion

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.promotion.PromotionContext
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PromotionContextAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PromotionContextJson) = PromotionContext(
        trackingInfo = json.trackingInfo
    )

    @ToJson
    fun toJson(value: PromotionContext) = PromotionContextJson(
        trackingInfo = value.trackingInfo
    )
}
