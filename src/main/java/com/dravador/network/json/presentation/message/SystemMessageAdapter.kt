/*
 * Converts the wire-level SystemMessageJson to the domain SystemMessage and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.presentation.message

import android.net.Uri
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.presentation.message.SystemMessage
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SystemMessageAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SystemMessageJson) = SystemMessage(
        name = json.name,
        message = json.message,
        destinationUri = Uri.parse(json.destinationUrl),
        imageUri = json.imageUrl?.let { Uri.parse(it) },
        rightImageUri = json.rightImageUrl?.let { Uri.parse(it) }
    )

    @ToJson
    fun toJson(value: SystemMessage) = SystemMessageJson(
        name = value.name,
        message = value.message,
        destinationUrl = value.destinationUri.toString(),
        imageUrl = value.imageUri?.toString(),
        rightImageUrl = value.rightImageUri?.toString()
    )
}
