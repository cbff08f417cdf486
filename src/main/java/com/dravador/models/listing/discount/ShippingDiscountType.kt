/*
 * The kind of shipping discount a seller offers on a listing: free or discounted shipping.
 * Parcelled by name.
 */
package com.dravador.models.listing.discount

enum class ShippingDiscountType {
    FREE,
    DISCOUNTED
}
