/*
 * PermissionTracker for one screen: the app's Tracker together with the screen's ScreenTracker,
 * built through the assisted factory that PermissionTrackerImpl_Factory_Impl implements.
 */
package com.dravador.permission

import com.dravador.tracking.ScreenTracker
import com.dravador.tracking.Tracker
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PermissionTrackerImpl @AssistedInject constructor(
    private val tracker: Tracker,
    @Assisted private val screenTracker: ScreenTracker,
) : PermissionTracker {

    @AssistedFactory
    fun interface Factory : PermissionTracker.Factory {
        override fun invoke(screenTracker: ScreenTracker): PermissionTrackerImpl
    }
}
