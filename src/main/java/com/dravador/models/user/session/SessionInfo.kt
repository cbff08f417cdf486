package com.dravador.models.user.session

/** Holds information related to the current session. */
interface SessionInfo {
    /**
     * Guest sessions carry this as their only field.
     */
    val visitorId: String
}
