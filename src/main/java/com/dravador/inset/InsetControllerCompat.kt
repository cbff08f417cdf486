/*
 * Gives any Window a property that fetches a WindowInsetsControllerCompat for its decor view anew
 * on each read.
 */
package com.dravador.inset

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

val Window.windowInsetControllerCompat: WindowInsetsControllerCompat
    get() = WindowCompat.getInsetsController(this, decorView)
