/*
 * Converts the wire-level VenmoMetaJson to the domain VenmoMeta and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.VenmoMeta
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class VenmoMetaAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: VenmoMetaJson) = VenmoMeta(
        imageUrl = json.imageUrl,
        username = json.username
    )

    @ToJson
    fun toJson(value: VenmoMeta) = VenmoMetaJson(
        imageUrl = value.imageUrl,
        username = value.username
    )
}
