/*
 * Background styles for overlay text, each paired with a button icon.
 */
package com.dravador.stories.overlay.model

import com.dravador.app.R

enum class Style(val drawableRes: Int) {
    GONE(R.drawable.ic_btn_style_bg_gone),
    FILL(R.drawable.ic_btn_style_bg_fill),
    TRANSLUCENT(R.drawable.ic_btn_style_bg_fill_translucent);
    
    /**
     * Cycles gone, fill, translucent, then back to gone.
     */
    val next: Style
        get() = when (this) {
            GONE -> FILL
            FILL -> TRANSLUCENT
            TRANSLUCENT -> GONE
        }
}
