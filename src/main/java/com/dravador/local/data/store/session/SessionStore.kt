/*
 * The app-wide session: the signed-in user's stores and the guest's store seen as one, plus the
 * merged session stream that holds the user session when there is one and the guest info
 * otherwise.
 */
package com.dravador.local.data.store.session

import com.dravador.models.user.session.SessionInfo
import com.dravador.models.user.session.UserSessionFlags
import com.dravador.models.user.session.UserSessionInfo
import kotlinx.coroutines.flow.Flow

interface SessionStore : UserSessionStore, GuestSessionStore {
    val sessionInfo: Flow<SessionInfo>

    /**
     * The same stream as sessionInfo, for callers that ask for it by its getter's name. Its JVM
     * name differs so that it does not clash with the property's getter.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("sessionInfoFlow")
    fun getSessionInfo(): Flow<SessionInfo> = sessionInfo

    /** Suspends until a user is signed in, then returns that user's session. */
    suspend fun loggedInUser(): UserSessionInfo

    /** The current flags of the signed-in user's session. */
    suspend fun userSessionFlags(): UserSessionFlags
}
