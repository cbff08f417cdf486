/*
 * Converts the wire-level QRDataJson to the domain QRData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.qrCode

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.qrCode.QRData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class QRDataAdapter @Inject constructor(
    private val qRImageAdapter: QRImageAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: QRDataJson) = QRData(
        userId = json.userId,
        qrCodeImage = qRImageAdapter.fromJson(json.qrCodeImage)
    )

    @ToJson
    fun toJson(value: QRData) = QRDataJson(
        userId = value.userId,
        qrCodeImage = qRImageAdapter.toJson(value.qrCodeImage)
    )
}
