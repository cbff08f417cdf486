/*
 * End icons of a text input: a tinted custom icon, a spinning progress circle while a value
 * loads, and no icon at all. tintMode takes the values of the android:tintMode attribute
 * (3 src_over, 5 src_in, 9 src_atop, 14 multiply, 15 screen, 16 add); any other keeps src_in.
 */
package com.dravador.design.helpers

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.setEndIcon(
    @DrawableRes resId: Int,
    @ColorRes tintColor: Int,
    tintMode: Int = 5,
) {
    stopEndIconProgress()
    endIconMode = TextInputLayout.END_ICON_CUSTOM
    endIconDrawable = ContextCompat.getDrawable(context, resId)
    setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, tintColor)))
    setEndIconTintMode(tintModeOf(tintMode))
    isEndIconVisible = true
}

fun TextInputLayout.setEndIconLoading() {
    stopEndIconProgress()
    val progress = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        setColorSchemeColors(ContextCompat.getColor(context, android.R.color.darker_gray))
        strokeWidth = resources.displayMetrics.density * 2
        centerRadius = resources.displayMetrics.density * 8
    }
    endIconMode = TextInputLayout.END_ICON_CUSTOM
    endIconDrawable = progress
    setEndIconTintList(null)
    setEndIconOnClickListener(null)
    isEndIconVisible = true
    progress.start()
}

fun TextInputLayout.clearEndIcon() {
    stopEndIconProgress()
    setEndIconOnClickListener(null)
    endIconMode = TextInputLayout.END_ICON_NONE
}

private fun TextInputLayout.stopEndIconProgress() {
    (endIconDrawable as? CircularProgressDrawable)?.stop()
}

private fun tintModeOf(value: Int): PorterDuff.Mode = when (value) {
    3 -> PorterDuff.Mode.SRC_OVER
    9 -> PorterDuff.Mode.SRC_ATOP
    14 -> PorterDuff.Mode.MULTIPLY
    15 -> PorterDuff.Mode.SCREEN
    16 -> PorterDuff.Mode.ADD
    else -> PorterDuff.Mode.SRC_IN
}
