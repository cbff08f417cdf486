/*
 * The pickup locations the server lists for a carrier, under "data".
 */
package com.dravador.models.shipping

data class PickupLocationContainer(val data: List<PickupLocation>)
