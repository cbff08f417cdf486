/*
 * Binds the Sift SDK to each activity's lifecycle: it is opened with the configured account and
 * beacon key on creation, resumed and paused with the activity, and closed on destroy; the user id
 * follows the session's login state at creation.
 */
package com.dravador.application.activity.listeners

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dravador.application.PMApplicationSession
import com.dravador.environment.SiftConfig
import siftscience.android.Sift

class SiftActivityLifecycleCallbacksHandler(
    private val siftConfig: SiftConfig,
    private val session: PMApplicationSession
) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Location collection is disabled for every activity opened here.
        Sift.open(
            activity, Sift.Config.Builder().withAccountId(siftConfig.accountId)
                .withBeaconKey(siftConfig.beaconKey)
                .withDisallowLocationCollection(true).build()
        )
        Sift.collect()
        // Login state is read only at creation, so this handler updates the user id only when the
        // next activity is created.
        if (session.isLoggedIn) {
            Sift.setUserId(session.getUserId())
        } else {
            Sift.unsetUserId()
        }
        // Collects again so the data is sent after the user id was set or cleared.
        Sift.collect()
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        Sift.resume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Sift.pause()
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        Sift.close()
    }
}
