/*
 * Records a selected adapter position and a video offset that defaults to zero.
 */
package com.dravador.listing.details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectionData(
    val adapterPosition: Int,
    val videOffset: Long = 0,
) : Parcelable
