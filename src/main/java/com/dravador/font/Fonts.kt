/*
 * Exposes a fixed set of font resources as Typefaces, each loaded on first access and then reused,
 * so a font that fails to load throws only when it is first read.
 */
package com.dravador.font

import android.content.Context
import android.graphics.Typeface
import com.dravador.core.R

class Fonts(private val context: Context) {

    val bebasNeue: Typeface by lazy { getTypeface(context, R.font.bebas_neue_bold) }
    val cardo: Typeface by lazy { getTypeface(context, R.font.cardo_regular) }
    val courierPrime: Typeface by lazy { getTypeface(context, R.font.courier_prime) }
    val gotham: Typeface by lazy { getTypeface(context, R.font.gotham) }
    val houseSlant: Typeface by lazy { getTypeface(context, R.font.house_slant_regular) }
    val quicksand: Typeface by lazy { getTypeface(context, R.font.quicksand_bold) }
    /**
     * A nested family holder, also created lazily, whose own weights load lazily too.
     */
    val quasimoda: Quasimoda by lazy { Quasimoda(context) }
}
