/*
 * The carrier of a shipping option: its id (which tells the options apart), name and logo.
 */
package com.dravador.models.shipping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingCarrierInfo(
    val id: String,
    val displayName: String,
    val logoUrl: String?
) : Parcelable
