package com.dravador.data_model.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*
 * DO NOT USE POSHCOLOR IN NEW CODE!
 * New code should use ListingColor.
 */
@Parcelize
data class PoshColor (
    val name: String,
    val rgb: String,
    val messageId: String? = null
) : Parcelable
