/*
 * Backs a screen for one external sharing service. It builds a UI state once from the "MODE"
 * saved-state argument and the stored user settings, and it offers two actions: unlinking the
 * service and switching its auto-post flag. Both actions run in viewModelScope. Each sends a
 * Loading event first and Loading(false) when done, and sends an Error event if anything throws.
 * The Factory takes the dependencies from the fragment's component and passes the SavedStateHandle
 * through.
 */
package com.dravador.ui.fragments.social.share.unlink

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.UserSettings
import com.dravador.repository.v2.user.UserRepository
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceConnectionManager
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.utils.toInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ShareSettingsUnlinkViewModel(
    private val externalServiceConnectionManager: ExternalServiceConnectionManager,
    private val userRepository: UserRepository,
    private val session: PMApplicationSession,
    private val sessionStore: SessionStore,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Computed once when the object is built. Nothing in this class emits to the flow again, so
     * later flag changes made by autoPost only reach the session store.
     */
    val uiState: StateFlow<ShareSettingsUnlinkUiModel> =
        run {
            val userSettings: UserSettings = sessionStore.userSettings.value
            // The key must match the one the Factory's default arguments or saved state provide.
            // The value is read as a ShareSettingsUnlinkMode.
            val mode = handle.get<ShareSettingsUnlinkMode>("MODE")

            // If "MODE" is missing, construction fails with an IllegalArgumentException carrying
            // this message.
            requireNotNull(mode) {
                "Value for \"MODE\" not present!!"
            }

            MutableStateFlow(
                when (mode) {
                    // Only Twitter and Tumblr pass a stored implicit-share flag. Facebook and
                    // Instagram build the model from the mode alone.
                    ShareSettingsUnlinkMode.Twitter -> {
                        ShareSettingsUnlinkUiModel(mode, userSettings.twitterImplicitShareEnabled)
                    }
                    ShareSettingsUnlinkMode.Facebook -> {
                        ShareSettingsUnlinkUiModel(mode)
                    }
                    ShareSettingsUnlinkMode.Instagram -> {
                        ShareSettingsUnlinkUiModel(mode)
                    }
                    ShareSettingsUnlinkMode.Tumblr -> {
                        ShareSettingsUnlinkUiModel(mode, userSettings.tumblrImplicitShareEnabled)

                    }
                }
            )
        }

    /**
     * On success the screen gets Finish. On failure it stays open with an error event.
     */
    fun disconnect(id: ExternalServiceId) {
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading())

            try {
                externalServiceConnectionManager.disconnect(id)
                // Loading(false) is sent before Finish in both paths, so the indicator is cleared
                // before the finish request.
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(ShareSettingsUnlinkUiEvent.Finish)
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(UiEvent.Error(e.toDravadorException().toUiErrorData()))
            }
        }
    }

    /**
     * The id chooses which flag is written. Only TWITTER and TUMBLR are handled. Any other id goes
     * straight to the catch block, with nothing written and an error event sent.
     */
    fun autoPost(isChecked: Boolean, id: ExternalServiceId) {
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(message = StringResOnly(R.string.updating)))
            // Any failure is caught here, including the error() for services without a flag. The
            // local flag goes back to its earlier value and an error event is sent.
            val previousSettings: UserSettings = sessionStore.userSettings.value
            // previousSettings is read before the try so the catch block can roll back.
            try {
                when (id) {
                    ExternalServiceId.TWITTER -> {
                        // The local flag is updated before the server call, and it is restored
                        // if that call fails.
                        sessionStore.updateTwitterImplicitFlag(isChecked)
                        userRepository.postTwitterAutoPostFlag(session.requireUserId(), isChecked.toInt())
                    }
                    ExternalServiceId.TUMBLR -> {
                        sessionStore.updateTumblrImplicitFlag(isChecked)
                        userRepository.postTumblrAutoPostFlag(session.requireUserId(), isChecked.toInt())
                    }
                    else -> error("Other modes doesnt have flag,  $id")
                }
                offerUiEvent(UiEvent.Loading(false))
            } catch (e: Exception) {
                // For example, if Twitter was false and the user checks the box, the store holds
                // true. If postTwitterAutoPostFlag then throws, the store is set back to false.
                when (id) {
                    ExternalServiceId.TWITTER -> sessionStore.updateTwitterImplicitFlag(previousSettings.twitterImplicitShareEnabled)
                    ExternalServiceId.TUMBLR -> sessionStore.updateTumblrImplicitFlag(previousSettings.tumblrImplicitShareEnabled)
                    else -> Unit
                }
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(UiEvent.Error(e.toDravadorException().toUiErrorData()))
            }
        }
    }

    /**
     * defaultArgs seeds the SavedStateHandle, which is where the ViewModel reads "MODE".
     */
    class Factory(private val fragment: PMFragment, defaultArgs: Bundle) :
        AbstractSavedStateViewModelFactory(fragment, defaultArgs) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            val fragmentComponent: FragmentComponent = fragment.fragmentComponent
            // Every dependency comes from the fragment's fragmentComponent. The key and modelClass
            // arguments are not used.
            return ShareSettingsUnlinkViewModel(
                fragmentComponent.externalConnectionsManager,
                fragmentComponent.userRepositoryV2,
                fragmentComponent.session,
                fragmentComponent.sessionStore,
                handle
            ) as T
        }
    }
}
