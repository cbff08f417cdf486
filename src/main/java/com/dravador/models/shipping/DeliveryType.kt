/*
 * How a shipping option reaches the buyer: to a home address or to a pickup location.
 */
package com.dravador.models.shipping

enum class DeliveryType {
    HOME_DELIVERY,
    PICKUP_LOCATION
}
