/*
 * Gives Moshi a two-way mapping between the UpiMetaJson wire form and the UpiMeta model, copying
 * the image URL and the virtual payment address field by field.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.UpiMeta
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Contributed to AppComponent's multibound set of JsonAdapterMarker instances, with one instance
 * per AppComponent.
 */
@ContributesMultibinding(AppComponent::class)
@SingleIn(AppComponent::class)
class UpiMetaAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UpiMetaJson) = UpiMeta(json.imageUrl, json.virtualPaymentAddress)

    @ToJson
    fun toJson(meta: UpiMeta) = UpiMetaJson(meta.imageUrl, meta.virtualPaymentAddress)
}
