/*
 * Where a shipping option delivers: its kind, the name and eco image it shows, and the home
 * address or pickup location chosen for it (either may still be missing).
 */
package com.dravador.models.shipping

import android.os.Parcelable
import com.dravador.models.address.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryInfo(
    val deliveryType: DeliveryType,
    val displayName: String?,
    val pickupEcoImageUrl: String?,
    val shippingAddress: Address?,
    val simplePickupLocation: SimplePickupLocation?
) : Parcelable
