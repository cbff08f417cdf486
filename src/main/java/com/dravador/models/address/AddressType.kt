/*
 * Tells billing and shipping addresses apart with two fixed constants.
 */
package com.dravador.models.address

enum class AddressType {
    Billing,
    Shipping
}
