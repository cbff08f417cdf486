/*
 * Pairs each typeface button icon with its font, and lets five of the six typefaces be cycled in a
 * fixed order.
 */
package com.dravador.stories.overlay.model

import androidx.annotation.DrawableRes
import com.dravador.app.R

enum class Typeface(@DrawableRes val drawableRes: Int, val fontName: FontName) {
    TYPEWRITER(R.drawable.ic_btn_font_typewriter, FontName.TYPEWRITER),
    MODERN(R.drawable.ic_btn_font_modern, FontName.MODERN),
    BOLD(R.drawable.ic_btn_font_bold, FontName.BOLD),
    SCRIPTY(R.drawable.ic_btn_font_scripty, FontName.SCRIPTY),
    CLASSIC(R.drawable.ic_btn_font_classic, FontName.CLASSIC),
    GOTHAM(-1, FontName.GOTHAM),
    ;

    /**
     * Cycles typewriter through classic and wraps back to typewriter; GOTHAM is outside the cycle,
     * so reading next on it throws UnsupportedOperationException.
     */
    val next: Typeface
        get() = when (this) {
            TYPEWRITER -> MODERN
            MODERN -> BOLD
            BOLD -> SCRIPTY
            SCRIPTY -> CLASSIC
            CLASSIC -> TYPEWRITER
            else -> throw UnsupportedOperationException("Typeface $name toggling unsupported")
        }
}
