/*
 * Merges the user session and the guest session into one app-wide session stream, and forwards
 * every other user and guest store member to the injected stores by delegation. The merged flow is
 * shared eagerly with a replay of one, so the suspend accessors see the latest value or wait for a
 * matching one.
 */
package com.dravador.local.data.store.session.impl

import com.dravador.di.qualifier.App
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.session.GuestSessionStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.local.data.store.session.UserSessionStore
import com.dravador.models.user.session.SessionInfo
import com.dravador.models.user.session.UserSessionFlags
import com.dravador.models.user.session.UserSessionInfo
import com.squareup.anvil.annotations.ContributesBinding

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn

@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class, SessionStore::class)
class SessionStoreImpl @Inject constructor(
    private val userSessionStore: UserSessionStore,
    guestSessionStore: GuestSessionStore,
    @App applicationScope: CoroutineScope
) : SessionStore,
    UserSessionStore by userSessionStore,
    GuestSessionStore by guestSessionStore {

    /**
     * A non-null user session always wins over guest info. Combine waits until both sources have
     * emitted once.
     */
    override val sessionInfo: Flow<SessionInfo> = userSessionStore.userSessionInfo.combine(
        guestSessionStore.guestInfo
    ) { userSessionInfo, guestInfo ->
        userSessionInfo ?: guestInfo
    }.shareIn(
        scope = applicationScope,
        started = SharingStarted.Eagerly,
        replay = 1
    )

    /**
     * Suspends while only a guest session is present and returns the first user session.
     */
    override suspend fun loggedInUser(): UserSessionInfo =
        sessionInfo.filterIsInstance<UserSessionInfo>().first()

    /**
     * Reads the delegated userSessionFlags flow, keeping only UserSessionFlags values and
     * suspending until one arrives.
     */
    override suspend fun userSessionFlags(): UserSessionFlags =
        userSessionFlags.filterIsInstance<UserSessionFlags>().first()
}
