/*
 * Reports the user as active to the user repository and logs session info, with both flows
 * collected in viewModelScope from init. Each call to becameActive feeds a shared flow that is
 * combined with the advertising ID flow, and every combined pair triggers one repository call. The
 * nested Factory builds the ViewModel from the activity's dependency component.
 */
package com.dravador.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.analytics.GoogleAdvertisementIDManager
import com.dravador.application.AppInfo
import com.dravador.application.di.ActivityComponent
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data_model.models.ActiveUserInfo
import com.dravador.data_model.models.toPayload
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.v2.user.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class MainActivityViewModel constructor(
    googleAdvertisementIDManager: GoogleAdvertisementIDManager,
    userRepository: UserRepository,
    appInfo: AppInfo,
    sessionStore: SessionStore
) : BaseViewModel() {

    /**
     * Replay of one keeps the latest user info, so the combine below receives it even if it was
     * emitted before collection began; the extra buffer slot lets tryEmit succeed without
     * suspending.
     */
    private val _activeUserInfo = MutableSharedFlow<ActiveUserInfo>(1, 1)

    init {
        _activeUserInfo
            .combine(googleAdvertisementIDManager.id) { activeUserInfo, googleAdID ->
                runCatching {
                    userRepository
                        .becameActive(appInfo.deviceID, activeUserInfo.toPayload(), googleAdID.orEmpty())
                }
            }
            .launchIn(scope = viewModelScope)

        // Each session info value is logged at info level.
        sessionStore.getSessionInfo()
            .onEach { Timber.i(it.toString()) }
            .launchIn(scope = viewModelScope)
    }

    fun becameActive(activeUserInfo: ActiveUserInfo) {
        _activeUserInfo.tryEmit(activeUserInfo)
    }

    class Factory(
        private val activityComponent: ActivityComponent,
        owner: AppCompatActivity,
        defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * Each call builds a new MainActivityViewModel from the component and casts it to T; the
         * key, modelClass and handle are not used.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return MainActivityViewModel(
                activityComponent.googleAidManager,
                activityComponent.userRepositoryV2,
                activityComponent.appInfo,
                activityComponent.sessionStore
            ) as T
        }

    }

}
