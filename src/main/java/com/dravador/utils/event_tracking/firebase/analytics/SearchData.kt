/*
 * Reports a search under the label "search" with the query text and the session user's account age
 * in seconds, and tracking is allowed for every session.
 */
package com.dravador.utils.event_tracking.firebase.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dravador.application.PMApplicationSession

data class SearchData(
    val query: String,
    override val trackLabel: String = "search"
) : ExternalTrackingData() {

    override fun toPayload(session: PMApplicationSession): Bundle = bundleOf(
        "search_string" to query,
        "account_age" to session.userAccountAgeInSeconds
    )

    override fun allowTracking(session: PMApplicationSession): Boolean = true
}
