/*
 * Converts the wire-level QRImageJson to the domain QRImage and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.qrCode

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.qrCode.QRImage
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class QRImageAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: QRImageJson) = QRImage(
        id = json.id,
        path = json.path,
        contentType = json.contentType,
        createdAt = json.createdAt,
        url = json.url
    )

    @ToJson
    fun toJson(value: QRImage) = QRImageJson(
        id = value.id,
        path = value.path,
        contentType = value.contentType,
        createdAt = value.createdAt,
        url = value.url
    )
}
