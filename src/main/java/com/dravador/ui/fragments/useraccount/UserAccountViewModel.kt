/*
 * The account tab: the signed-in user's account feed (its first row is the user's own header with
 * the in-app update banner), the user's name and picture for that header, and the state of a Play
 * in-app update (offered, downloading, downloaded and waiting for a restart). Feed rows' taps go
 * through BaseFeedViewModel.
 */
package com.dravador.ui.fragments.useraccount

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.feed.BaseFeedViewModel
import com.dravador.utils.FeatureManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Holds three states the fragment observes (feed, profile and update banner); the Play update
 * check keeps collecting in viewModelScope until the flow ends or fails.
 */
class UserAccountViewModel(
    private val appUpdateManager: AppUpdateManager,
    featureManager: FeatureManager,
    session: PMApplicationSession,
    private val sessionStore: SessionStore,
    localExperience: String,
    recentBrandsRepository: RecentBrandsRepository,
    userRepository: UserRepository,
    livestreamRepository: LiveStreamRepository,
    globalDbController: GlobalDbController,
    environment: Environment
) : BaseFeedViewModel(
    featureManager, session, sessionStore, localExperience, recentBrandsRepository, userRepository,
    livestreamRepository, globalDbController, environment
) {

    /**
     * Null until the first load ends; the fragment treats null like a successful load with no
     * rows.
     */
    private val _feedData = MutableStateFlow<BaseFeedData?>(null)
    val feedData: StateFlow<BaseFeedData?> = _feedData.asStateFlow()

    private val _profile = MutableStateFlow<Profile?>(null)
    val profile: StateFlow<Profile?> = _profile.asStateFlow()

    private val _updateButton = MutableStateFlow<UpdateButtonContainer?>(null)
    val updateButton: StateFlow<UpdateButtonContainer?> = _updateButton.asStateFlow()

    /**
     * The running update collection; checkForInAppUpdate reads it to avoid starting a second one.
     */
    private var updateJob: Job? = null

    /**
     * Loading and the update check both start as soon as the view model is created, before any
     * view observes it.
     */
    init {
        loadData()
        checkForInAppUpdate()
    }

    /**
     * Each call launches a new load; the feed state keeps its last value until the new result
     * arrives.
     */
    fun loadData() {
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading())
            try {
                val user = sessionStore.loggedInUser()
                // The profile is set before the feed request, so the header shows the user even if
                // the feed then fails.
                _profile.value = Profile(user.userName, user.smallPicUrl)
                val feed = userRepository.getAccountFeed(user.id)
                // Called before the emptiness check, so emptiness is judged on the feed after this
                // call.
                feed.createHashAndRemoveDups()
                // The loading indicator is turned off before the new feed state is published.
                offerUiEvent(UiEvent.Loading(false))
                // No rows gives EmptyFeedData; otherwise FeedData is stamped with the current
                // time.
                _feedData.value = if (feed.data.isEmpty()) BaseFeedData.EmptyFeedData(false)
                else BaseFeedData.FeedData(feed, false, ZonedDateTime.now())
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                // A cancelled load (for example when the view model is cleared) leaves the feed
                // state alone; any other error sets ErrorData, which shows the refresh button.
                if (e !is CancellationException) _feedData.value = BaseFeedData.ErrorData
            }
        }
    }

    /** Only flexible updates are offered; a running check is not started twice. */
    fun checkForInAppUpdate() {
        // A check still collecting is left running; one that finished or failed is replaced by a
        // new one.
        if (updateJob?.isActive == true) return
        // Each result of the update flow replaces the banner state; null hides the banner.
        updateJob = appUpdateManager.requestUpdateFlow()
            .onEach { result ->
                _updateButton.value = when (result) {
                    is AppUpdateResult.Available ->
                        if (result.updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            banner(
                                R.string.dont_miss_out, R.string.update_app_button,
                                InAppUpdateInteraction.Update(result.updateInfo), showButton = true
                            )
                        } else null
                    is AppUpdateResult.InProgress -> when (result.installState.installStatus()) {
                        // Pending, downloading and installing show the progress bar; any other
                        // install status hides the banner.
                        InstallStatus.PENDING, InstallStatus.DOWNLOADING, InstallStatus.INSTALLING ->
                            banner(R.string.updating, R.string.update_app_button, InAppUpdateInteraction.Progress, showButton = false)
                        else -> null
                    }
                    is AppUpdateResult.Downloaded ->
                        banner(R.string.restart_now_to_complete, R.string.restart_now, InAppUpdateInteraction.Restart, showButton = true)
                    is AppUpdateResult.NotAvailable -> null
                }
            }
            .catch { _updateButton.value = null }
            .launchIn(viewModelScope)
    }

    /**
     * showButton picks the button or the progress bar, never both: showButton false hides the
     * button and shows the progress bar.
     */
    private fun banner(label: Int, button: Int, interaction: InAppUpdateInteraction, showButton: Boolean) =
        UpdateButtonContainer(
            containerVisibility = true,
            label = StringResOnly(label),
            buttonText = StringResOnly(button),
            updateAppButtonVisibility = showButton,
            progressBarVisibility = !showButton,
            automationId = "appUpdateBanner",
            interaction = interaction
        )

    /**
     * Builds the view model from the fragment's component; the unchecked cast holds because this
     * factory only builds UserAccountViewModel.
     */
    class Factory(private val fragment: PMFragment) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val component = fragment.fragmentComponent
            return UserAccountViewModel(
                component.appUpdateManager,
                component.featureManager,
                component.session,
                component.sessionStore,
                fragment.localExperience,
                component.recentBrandsRepository,
                component.userRepository,
                component.liveStreamRepository,
                GlobalDbController.getGlobalDbController(),
                component.environment
            ) as T
        }
    }
}
