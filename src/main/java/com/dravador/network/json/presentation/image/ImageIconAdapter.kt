/*
 * Converts the wire-level ImageIconJson to the domain ImageIcon and back: the image address becomes
 * a Uri and is written back as its string.
 */
package com.dravador.network.json.presentation.image

import android.net.Uri
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.presentation.image.ImageIcon
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class ImageIconAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ImageIconJson): ImageIcon = ImageIcon(Uri.parse(json.url))

    @ToJson
    fun toJson(icon: ImageIcon): ImageIconJson = ImageIconJson(icon.uri.toString())
}
