/*
 * Reads a colour resource through ContextCompat, so that the theme-aware lookup works on every
 * API level; Java callers reach it as ColorHelpers.getColorCompat(context, res).
 */
@file:JvmName("ColorHelpers")

package com.dravador.design.helpers

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
