/*
 * A Parcelable action sheet that Gson maps from JSON, holding an optional title and tracking label
 * plus a required list of sections.
 */
package com.dravador.ui.fragments.webcommandactionsheet

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Actions(
    val title: String? = null,
    @SerializedName("tracking_label")
    val trackingLabel: String? = null,
    val sections: ArrayList<Sections>
): Parcelable
