/*
 * Extension functions on Context that load a drawable resource through ContextCompat, with an
 * overload that also tints it from a color resource before returning it.
 */
@file:JvmName("DrawableHelpers")

package com.dravador.design.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int) = ContextCompat.getDrawable(this, drawableRes)

fun Context.getDrawableCompat(
        @DrawableRes drawableRes: Int,
        @ColorRes tintRes: Int
): Drawable? {
    val drawable = ContextCompat.getDrawable(this, drawableRes)?.mutate()
    // When the drawable is null, the color lookup and tint are skipped and null is returned.
    drawable?.let {
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, tintRes))
    }
    return drawable
}
