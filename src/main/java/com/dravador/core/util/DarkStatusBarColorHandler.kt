/*
 * The older name of the dark status bar handler (black bar, light icons).
 */
package com.dravador.core.util

import android.app.Activity

class DarkStatusBarColorHandler(activity: Activity) :
    com.dravador.bar.status.DarkStatusBarColorHandler(activity), StatusBarColorHandler
