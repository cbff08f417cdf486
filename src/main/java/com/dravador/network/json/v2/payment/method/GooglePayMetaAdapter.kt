/*
 * Converts the wire-level GooglePayMetaJson to the domain GooglePayMeta and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.GooglePayMeta
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class GooglePayMetaAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: GooglePayMetaJson) = GooglePayMeta(
        imageUrl = json.imageUrl
    )

    @ToJson
    fun toJson(value: GooglePayMeta) = GooglePayMetaJson(
        imageUrl = value.imageUrl
    )
}
