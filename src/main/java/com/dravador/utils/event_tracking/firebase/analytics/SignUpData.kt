/*
 * Describes a signup event, labelled "signup", whose Bundle holds only the gender, user id and
 * origin domain passed in. The session is ignored when building it, and tracking is allowed for
 * every session.
 */
package com.dravador.utils.event_tracking.firebase.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dravador.application.PMApplicationSession

data class SignUpData(
    val userId: String,
    val gender: String,
    /**
     * Origin of the user signup.
     */
    val userOriginDomain: String,
    override val trackLabel: String = "signup"
) : ExternalTrackingData() {

    override fun toPayload(session: PMApplicationSession): Bundle = bundleOf(
        "user_gender" to gender,
        "user_id" to userId,
        "user_origin_domain" to userOriginDomain
    )

    override fun allowTracking(session: PMApplicationSession): Boolean = true
}
