/*
 * Converts between PromoBannerJson and the model PromoBanner, field for field in both directions,
 * for Moshi to use through the @FromJson and @ToJson methods. Nested icons go through the injected
 * ImageIconAdapter. The destination travels as a string on the wire and as a Uri in the model.
 */
package com.dravador.network.json.presentation.banner

import android.net.Uri
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.presentation.banner.PromoBanner
import com.dravador.network.di.NetworkScope
import com.dravador.network.json.presentation.image.ImageIconAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class PromoBannerAdapter @Inject constructor(
    private val iconAdapter: ImageIconAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PromoBannerJson): PromoBanner {
        // Each icon goes through the icon adapter only when present, and Uri.parse runs only on a
        // non-null url; absent values stay null.
        return PromoBanner(
            json.name,
            json.text,
            json.textColor,
            json.bgColor,
            json.imageIcon?.let { iconAdapter.fromJson(it) },
            json.rightIcon?.let { iconAdapter.fromJson(it) },
            json.target,
            json.destinationUrl?.let { Uri.parse(it) }
            )
    }

    @ToJson
    fun toJson(banner: PromoBanner): PromoBannerJson {
        // A null Uri maps back to a null destination_url, otherwise to its string form; null icons
        // stay null.
        return PromoBannerJson(
            banner.name,
            banner.text,
            banner.textColor,
            banner.bgColor,
            banner.imageIcon?.let { iconAdapter.toJson(it) },
            banner.rightIcon?.let { iconAdapter.toJson(it) },
            banner.target,
            banner.destinationUri?.toString()
        )
    }

}
