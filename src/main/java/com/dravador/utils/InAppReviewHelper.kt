/*
 * Shows the Play in-app review sheet on behalf of a fragment. It first requests review info
 * asynchronously. Only if that request succeeds does it record a tracking event and launch the
 * review flow on the stored activity. Failures at either stage are only logged.
 */
package com.dravador.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewManager
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import timber.log.Timber

class InAppReviewHelper(
    private val activity: Activity,
    private val reviewManager: ReviewManager,
    private val eventTrackingManager: EventTrackingManager
) {
    fun launchInAppReview(callingFragment: PMFragment, triggerCause: String) {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener {
            if (it.isSuccessful) {
                val reviewInfo = it.result
                // The trigger cause is merged into the fragment's own screen properties, so it is
                // reported alongside them.
                val cause = eventPropertiesOf("cause" to triggerCause)
                eventTrackingManager
                    .track(
                        "view",
                        Event.getScreenObject("action_sheet", "in_app_review", null),
                        callingFragment.getEventScreenInfo(),
                        callingFragment.eventScreenProperties.mergeWith(cause)
                    )
                // The view event is tracked before this launch, so it is recorded even when the
                // launch then fails.
                reviewManager.launchReviewFlow(activity, reviewInfo)
                    .addOnCompleteListener {
                        if (!it.isSuccessful) {
                            Timber.e(it.exception, "In-App Review : Launch Failed")
                        }
                    }
            } else {
                Timber.e(it.exception, "In-App Review : Launch Failed")
            }
        }
    }
}
