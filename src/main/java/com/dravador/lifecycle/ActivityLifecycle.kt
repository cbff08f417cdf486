/*
 * Watches the app's activities for the tracker: when the last started activity stops, the app has
 * gone to the background, and the events the tracker holds are uploaded then rather than at the
 * next tick.
 */
package com.dravador.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dravador.tracking.Tracker

class ActivityLifecycle(
    private val tracker: Tracker
) : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities = (startedActivities - 1).coerceAtLeast(0)
        // A configuration change stops the activity only to start it again at once.
        if (startedActivities == 0 && !activity.isChangingConfigurations) {
            tracker.flush()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
