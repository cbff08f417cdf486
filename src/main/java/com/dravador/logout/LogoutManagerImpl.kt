/*
 * Signs the user out. Without force, a story still being uploaded or submitted from this device
 * holds the logout back (the caller asks the user first), and false is answered. Otherwise the
 * server session is ended (a failing call is logged; the local logout goes on), the stories made
 * on this device are dropped, story status polling stops, the session store is cleared and the
 * user's launcher shortcuts are removed.
 */
package com.dravador.logout

import com.dravador.application.PMApplication
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.session.UserSessionStore
import com.dravador.repository.stories.StoryRepository
import com.dravador.repository.user.UserRepository
import com.dravador.stories.StoryCollectionStatusChecker
import com.dravador.stories.creation.model.NewStoryStatus
import com.dravador.stories.creation.model.isFailed
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import timber.log.Timber

@SingleIn(AppComponent::class)
class LogoutManagerImpl @Inject constructor(
    private val userSessionStore: UserSessionStore,
    private val userRepository: UserRepository,
    private val storyRepository: StoryRepository,
    private val storyCollectionStatusChecker: StoryCollectionStatusChecker,
) : LogoutManager {

    override suspend fun logout(forceLogout: Boolean): Boolean {
        if (!forceLogout && storyRepository.getNewStories().any { it.status.isInProgress() }) {
            return false
        }
        userSessionStore.userSessionInfo.first()?.authSessionId?.let { authSessionId ->
            try {
                userRepository.logout(authSessionId)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.e(e)
            }
        }
        storyRepository.deleteStories()
        storyCollectionStatusChecker.logout()
        userSessionStore.logout()
        PMApplication.getApplicationObject().applicationComponent.shortcuts.removeUserDynamicShortcuts()
        return true
    }

    private fun NewStoryStatus.isInProgress(): Boolean = !isFailed() && this != NewStoryStatus.PUBLISHED
}
