/*
 * Converts between the domain PriceRange, which nests its bounds in a PriceAmountRange, and the
 * flat data-model PriceRange, in both directions.
 */
@file:JvmName("PriceRangeKt")

package com.dravador.data_model.models.price

import com.dravador.data_model.models.toNew
import com.dravador.data_model.models.toOld
import com.dravador.models.domains.PriceAmountRange

/**
 * A null bound stays null through the safe call; displayName passes through unchanged.
 */
fun com.dravador.models.domains.PriceRange.toOld(): PriceRange {
    return PriceRange(
        min = priceAmountRange.min?.toOld(),
        max = priceAmountRange.max?.toOld(),
        displayName = this.displayName
    )
}

/**
 * Both bounds are wrapped in a new PriceAmountRange, and null bounds stay null.
 */
fun PriceRange.toNew(): com.dravador.models.domains.PriceRange {
    return com.dravador.models.domains.PriceRange(
        priceAmountRange = PriceAmountRange(
            min = this.min?.toNew(),
            max = this.max?.toNew()
        ),
        displayName = this.displayName
    )
}
