/*
 * Converts density-independent (dp) and scale-independent (sp) sizes into pixels for the
 * context's display.
 */
package com.dravador.design.converters

import android.content.Context
import android.util.TypedValue

object DimensionConverters {

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun spToPx(sp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
}
