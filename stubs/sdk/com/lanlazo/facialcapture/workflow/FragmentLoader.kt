/*
 * Stand-in for the facial-capture workflow's fragment loader (the SDK is not served): replaces the
 * screen in a container.
 */
package com.lanlazo.facialcapture.workflow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentLoader {
    @JvmStatic
    fun showScreen(containerId: Int, fragmentManager: FragmentManager, fragment: Fragment) {
        fragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }
}
