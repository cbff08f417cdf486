/*
 * The older picture of a listing, banner or story thumbnail as Gson reads it: its id, full, small and
 * large URLs, who posted it and its default type (a show's image). urlSmall, largePictureUrl and creatorUserName are the names the
 * converters and the details screen read, and pictureUrl sets or reads the full URL.
 */
package com.dravador.data_model.models.inner_models

import com.dravador.models.listing.image.DefaultType

import com.google.gson.annotations.SerializedName

class Picture(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("url_small")
    var url_small: String = "",
    @SerializedName("url_large")
    var url_large: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("creator_username")
    val creator_username: String? = null,
    @SerializedName("default_type")
    val defaultType: DefaultType? = null
) {
    val urlSmall: String
        get() = url_small

    val largePictureUrl: String
        get() = url_large

    val creatorUserName: String?
        get() = creator_username

    var pictureUrl: String
        get() = url
        set(value) {
            url = value
        }
}
