@file:JvmName("PoshColorKt")

package com.dravador.data_model.models

import com.dravador.models.listing.color.ListingColor

/**
 * Copies name and rgb unchanged into the legacy type.
 */
fun ListingColor.toOld(): PoshColor {
    return PoshColor(this.name, this.rgb)
}

/*
 * DO NOT USE POSHCOLOR IN NEW CODE!
 * New code should use ListingColor.
 */
fun PoshColor.toNew(): ListingColor {
    return ListingColor(this.name, this.rgb)
}
