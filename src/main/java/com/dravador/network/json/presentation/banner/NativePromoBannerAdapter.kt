/*
 * Maps between the wire class NativePromoBannerJson and the model NativePromoBanner by copying
 * contentType in each direction. The @FromJson and @ToJson methods let a Moshi instance that
 * registers this object use them in place of reading or writing the model directly.
 */
package com.dravador.network.json.presentation.banner

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.presentation.banner.NativePromoBanner
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class NativePromoBannerAdapter @Inject constructor(): JsonAdapterMarker {
    @FromJson
    fun fromJson(json: NativePromoBannerJson): NativePromoBanner {
        return NativePromoBanner(
            json.contentType
        )
    }

    @ToJson
    fun toJson(banner: NativePromoBanner): NativePromoBannerJson {
        return NativePromoBannerJson(
            banner.contentType
        )
    }
}
