/*
 * The pickup location chosen for a checkout: the carrier's id for it, how to reach it and its address.
 */
package com.dravador.models.shipping

import android.os.Parcelable
import com.dravador.models.address.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimplePickupLocation(
    val externalLocationId: String,
    val accessInstruction: String?,
    val address: Address
) : Parcelable
