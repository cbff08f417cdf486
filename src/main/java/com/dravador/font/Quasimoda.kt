/*
 * Holds three weights of one font family, each resolved from its resource on first access and
 * cached after that.
 */
package com.dravador.font

import android.content.Context
import android.graphics.Typeface
import com.dravador.core.R

class Quasimoda(private val context: Context) {

    val regular: Typeface by lazy { getTypeface(context, R.font.quasimoda_regular) }
    val semiBold: Typeface by lazy { getTypeface(context, R.font.quasimoda_semi_bold) }
    val bold: Typeface by lazy { getTypeface(context, R.font.quasimoda_bold) }
}
