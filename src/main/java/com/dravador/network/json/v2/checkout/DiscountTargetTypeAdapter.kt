/*
 * Converts between the wire enum DiscountTargetTypeJson and the domain DiscountTargetType, by name.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.DiscountTargetType
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class DiscountTargetTypeAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: DiscountTargetTypeJson) = DiscountTargetType.valueOf(json.name)

    @ToJson
    fun toJson(value: DiscountTargetType) = DiscountTargetTypeJson.valueOf(value.name)
}
