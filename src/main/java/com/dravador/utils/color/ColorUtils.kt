/*
 * Parses colours that the server sends as hex text ("#RRGGBB", "#AARRGGBB", with or without the
 * '#'), falling back to a given colour when the text is missing or malformed.
 */
package com.dravador.utils.color

import android.graphics.Color

object ColorUtils {

    @JvmStatic
    fun hexToColor(hex: String?, defaultColor: Int): Int {
        val text = hex?.trim()
        if (text.isNullOrEmpty()) return defaultColor
        val withHash = if (text.startsWith("#")) text else "#$text"
        return try {
            Color.parseColor(withHash)
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }
}
