/*
 * Maps each font name to the matching typeface held by the given Fonts object, covering every
 * constant, so there is no fallback branch.
 */
@file:JvmName("FontNameKt")

package com.dravador.stories.overlay.model

import com.dravador.font.Fonts

fun FontName.getTypeface(fonts: Fonts) = when (this) {
    FontName.TYPEWRITER -> fonts.courierPrime
    FontName.MODERN -> fonts.quicksand
    FontName.BOLD -> fonts.bebasNeue
    FontName.SCRIPTY -> fonts.houseSlant
    FontName.CLASSIC -> fonts.cardo
    FontName.GOTHAM -> fonts.gotham
}
