/*
 * Shared by the status and navigation bar handlers: sets a system bar's colour and whether its
 * icons are drawn dark (for light bars) or light (for dark bars).
 */
package com.dravador.bar.status

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

internal fun Activity.applyStatusBar(color: Int, lightBar: Boolean) {
    window.statusBarColor = color
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightBar
}

fun Activity.applyNavigationBar(color: Int, lightBar: Boolean) {
    window.navigationBarColor = color
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = lightBar
}

internal val DARK_BAR = Color.BLACK
internal val LIGHT_BAR = Color.WHITE
