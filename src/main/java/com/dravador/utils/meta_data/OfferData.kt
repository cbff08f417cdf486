/*
 * Holds an offer's image, title, subtitle, supplemental info and target. Gson maps the JSON keys
 * sub_title and supplement_info onto the renamed fields.
 */
package com.dravador.utils.meta_data

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.news.Icon
import com.dravador.data_model.models.news.Target

data class OfferData(
    val image: Icon,
    val title: String,
    @SerializedName("sub_title")
    val subTitle: String,
    @SerializedName("supplement_info")
    val supplementalinfo: SupplementalInfo,
    val target: Target
)
