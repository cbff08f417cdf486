/*
 * The older name of the dark navigation bar handler (black bar, light buttons).
 */
package com.dravador.core.util

import android.app.Activity
import com.dravador.bar.nav.DarkNavBarColorHandler

class DarkBottomNavBarColorHandler(activity: Activity) :
    DarkNavBarColorHandler(activity), BottomNavBarColorHandler
