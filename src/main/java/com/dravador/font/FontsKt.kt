/*
 * Loads a font resource through ResourcesCompat and throws an IllegalArgumentException instead of
 * returning null when no font comes back.
 */
@file:JvmName("FontsKt")

package com.dravador.font

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

internal fun getTypeface(context: Context, fontRes: Int): Typeface {
    return ResourcesCompat.getFont(context, fontRes) ?: throw IllegalArgumentException("Cannot find typeface..")
}
