/*
 * Maps shipping-discount types one to one between this package's enum and the type in
 * com.dravador.models.listing.discount, matching constants by name.
 */
package com.dravador.data_model.models

import com.dravador.models.listing.discount.ShippingDiscountType as NewShippingDiscountType

/**
 * Because the when is exhaustive, a new constant on either side stops this from compiling until it
 * is mapped.
 */
fun NewShippingDiscountType.toOld(): ShippingDiscountType = when (this) {
    NewShippingDiscountType.FREE -> ShippingDiscountType.FREE
    NewShippingDiscountType.DISCOUNTED -> ShippingDiscountType.DISCOUNTED
}

fun ShippingDiscountType.toNew(): NewShippingDiscountType = when (this) {
    ShippingDiscountType.FREE -> NewShippingDiscountType.FREE
    ShippingDiscountType.DISCOUNTED -> NewShippingDiscountType.DISCOUNTED
}
