/*
 * Converts a legacy PriceDrop to the listing model, copying only its percentage.
 */
@file:JvmName("PriceDropConverterKt")

package com.dravador.data_model.models

fun PriceDrop.toNew(): com.dravador.models.listing.price.PriceDrop {
    return com.dravador.models.listing.price.PriceDrop(this.percentage)
}
