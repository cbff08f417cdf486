/*
 * Builds the Bundle for a listing view event from the listing, the session and the screen stack;
 * tracking is skipped when the session's userId equals the listing's userId.
 */
package com.dravador.utils.event_tracking.firebase.analytics

import android.os.Bundle
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.ListingSummary
import com.dravador.utils.ScreenStackEntry

data class ListingViewData(
    val listingSummary: ListingSummary?,
    val screenStack : List<ScreenStackEntry>?,
    override val trackLabel: String = "listingView"
) : ExternalTrackingData() {
    override fun toPayload(session: PMApplicationSession): Bundle {
        val payload = Bundle().apply {
            listingSummary?.let {
                putAll(it.toTrackPayload())
            }
            putAll(session.toTrackPayload())

            // the previous screen in the stack tells where the view came from
            if(!screenStack.isNullOrEmpty() && screenStack.size > 1)
            {
                // A stack of one entry adds no vector; with three entries, index 1 (the second)
                // supplies it.
                putString("vector", screenStack[1].screenTag)
            }
        }
        return payload
    }

    override fun allowTracking(session: PMApplicationSession): Boolean {
        // With no summary the right side is null, so tracking stops only if session.userId is null
        // too.
        return session.userId != listingSummary?.userId
    }

}
