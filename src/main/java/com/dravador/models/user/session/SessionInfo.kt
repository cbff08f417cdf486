package com.dravador.models.user.session

import com.dravador.models.domains.Domain

/** Holds information related to the current session. */
sealed interface SessionInfo {
    val visitorId: String

    /** Guests and users alike have one. */
    val homeDomain: Domain
}
