/*
 * The activity graph's tracker of permission prompts, made for one screen: its Factory takes the
 * screen's ScreenTracker, as SocialInteraction.Factory does, and PermissionModule binds it.
 */
package com.dravador.permission

import com.dravador.tracking.ScreenTracker

interface PermissionTracker {
    fun interface Factory {
        operator fun invoke(screenTracker: ScreenTracker): PermissionTracker
    }
}
