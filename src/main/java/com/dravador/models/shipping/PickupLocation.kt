/*
 * A pickup location a carrier offers near the buyer: its id, description, address and distance.
 */
package com.dravador.models.shipping

import com.dravador.models.address.Address

data class PickupLocation(
    val externalLocationId: String,
    val name: String?,
    val description: String?,
    val address: Address,
    val distance: Distance?
)
