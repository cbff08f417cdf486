/*
 * A Parcelable action-sheet row whose snake_case JSON keys are mapped to fields through Gson
 * SerializedName annotations.
 */
package com.dravador.ui.fragments.webcommandactionsheet

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only title is required. isSelected defaults to false, but its type also allows null, so checks
 * on it must handle null as well as true and false.
 */
@Parcelize
data class Rows(
    @SerializedName("tracking_label")
    val trackingLabel: String? = null,
    val title: String,
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("left_image_url")
    val leftImageUrl: String? = null,
    @SerializedName("right_image_url")
    val rightImageUrl: String? = null,
    @SerializedName("is_selected")
    val isSelected: Boolean? = false
): Parcelable
