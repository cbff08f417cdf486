/*
 * Parcelable bundle of the picker's media count, limits, mode and title; defaults allow one image,
 * no videos, in-app picking.
 */
package com.dravador.ui.fragments.picker

import android.os.Parcelable
import com.dravador.app.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaPickerPageInfo(val totalMediaCount : Int, val maxAllowedImages : Int = 1, val maxAllowedVideos: Int = 0, val externalPicker : Boolean = false, val title : Int = R.string.pick_image) :
    Parcelable
