/*
 * Defines three text alignments, each with a button icon, that cycle in a fixed order and convert
 * to either a text-layout alignment or a view gravity.
 */
package com.dravador.stories.overlay.model

import android.text.Layout
import android.view.Gravity
import com.dravador.app.R

enum class Alignment(val drawableRes: Int) {
    ALIGN_NORMAL(R.drawable.ic_btn_align_left),
    ALIGN_OPPOSITE(R.drawable.ic_btn_align_right),
    ALIGN_CENTER(R.drawable.ic_btn_align_center);

    /**
     * Cycles normal, opposite, center, then back to normal, so three steps return to the start.
     */
    val next: Alignment
        get() = when (this) {
            ALIGN_NORMAL -> ALIGN_OPPOSITE
            ALIGN_OPPOSITE -> ALIGN_CENTER
            ALIGN_CENTER -> ALIGN_NORMAL
        }
    fun toLayoutAlignment() = when (this) {
        ALIGN_NORMAL -> Layout.Alignment.ALIGN_NORMAL
        ALIGN_OPPOSITE -> Layout.Alignment.ALIGN_OPPOSITE
        ALIGN_CENTER -> Layout.Alignment.ALIGN_CENTER
    }
    /**
     * Normal and opposite pin content to the start or end edge while centring vertically; center
     * centres on both axes.
     */
    fun toGravity() = when (this) {
        ALIGN_NORMAL -> Gravity.START or Gravity.CENTER_VERTICAL
        ALIGN_OPPOSITE -> Gravity.END or Gravity.CENTER_VERTICAL
        ALIGN_CENTER -> Gravity.CENTER
    }
}
