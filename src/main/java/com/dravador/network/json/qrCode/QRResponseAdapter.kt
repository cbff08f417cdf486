/*
 * Converts the wire-level QRResponseJson to the domain QRResponse and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.qrCode

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.qrCode.QRResponse
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class QRResponseAdapter @Inject constructor(
    private val qRDataAdapter: QRDataAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: QRResponseJson) = QRResponse(
        data = qRDataAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: QRResponse) = QRResponseJson(
        data = qRDataAdapter.toJson(value.data)
    )
}
