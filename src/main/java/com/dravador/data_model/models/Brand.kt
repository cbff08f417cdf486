/*
 * A brand as the older screens keep it (Gson): its canonical name, id, logo and cover shot.
 */
package com.dravador.data_model.models

import com.dravador.data_model.models.inner_models.CoverShot
import com.google.gson.annotations.SerializedName

data class Brand(
    @JvmField @SerializedName("canonical_name") var canonical_name: String,
    @JvmField @SerializedName("id") var id: String? = null,
    @JvmField @SerializedName("logo") var logo: CoverShot? = null,
    @JvmField @SerializedName("cover_shot") var cover_shot: CoverShot? = null
) {
    val brandCanonicalName: String
        get() = canonical_name

    /** The logo's thumbnail picture, or its full picture where the brand has no thumbnail. */
    val brandLogoThumbnail: String?
        get() = logo?.urlThumb ?: logo?.url

    /** The brand's web page, as the share messages link it. */
    fun getUrl(): String = getUrlFromBrandName(canonical_name)

    companion object {
        @JvmStatic
        fun getUrlFromBrandName(canonicalName: String?): String =
            com.dravador.config.EnvConfig.WEB_SERVER_NAME + "/brand/" + android.net.Uri.encode(canonicalName)

        /** The picture a brand's share shows when the brand has no cover shot of its own. */
        @JvmStatic
        fun getDefaultBrandCovershotUrl(): String =
            com.dravador.config.EnvConfig.WEB_SERVER_NAME + "/images/brand_cover_default.jpg"
    }
}
