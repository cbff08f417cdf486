/*
 * Holds a title, subtitle, icon and nullable ratings; the JSON key sub_title maps to subTitle.
 */
package com.dravador.utils.meta_data

import com.google.gson.annotations.SerializedName

data class SupplementalInfo(
    val title: String,
    @SerializedName("sub_title") val subTitle: String,
    val icon: String,
    val ratings: String?
)
