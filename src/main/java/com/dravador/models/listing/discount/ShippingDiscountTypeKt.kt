/*
 * Converts between the server's shipping discount strings ("free", "discounted") and
 * ShippingDiscountType. An unknown string gives null.
 */
@file:JvmName("ShippingDiscountTypeKt")

package com.dravador.models.listing.discount

fun String.toShippingDiscountType(): ShippingDiscountType? = when (this) {
    "free" -> ShippingDiscountType.FREE
    "discounted" -> ShippingDiscountType.DISCOUNTED
    else -> null
}

fun ShippingDiscountType.toServerString(): String = when (this) {
    ShippingDiscountType.FREE -> "free"
    ShippingDiscountType.DISCOUNTED -> "discounted"
}
