/*
 * Converts the wire-level CanEditContainerJson to the domain CanEditContainer and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.auction.paymentshippinginfo.CanEditContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CanEditContainerAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CanEditContainerJson) = CanEditContainer(
        canEdit = json.canEdit
    )

    @ToJson
    fun toJson(value: CanEditContainer) = CanEditContainerJson(
        canEdit = value.canEdit
    )
}
