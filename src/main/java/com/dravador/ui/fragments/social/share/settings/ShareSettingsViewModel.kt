/*
 * Drives a share-settings screen: it shows linked external accounts and two profile switches from
 * the session store, and turns taps into connect requests or unlink prompts. Fetched connections
 * go into SessionStore, which the connections and settings StateFlows expose. Connection results
 * come back later through connectionManagerStatus, which maps each ExternalConnectorStatus to UI
 * events. When autoConnectService is set, a one-time auto-connect runs and is recorded in
 * SavedStateHandle, so later statuses end in FinishAutoLaunch instead of a reload. The switch
 * handlers update the store first and roll back if the server post fails.
 */
package com.dravador.ui.fragments.social.share.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.external.ExternalConnectionDetails
import com.dravador.models.external.FacebookInfo
import com.dravador.models.external.InstagramInfo
import com.dravador.models.external.PinterestInfo
import com.dravador.models.external.TumblrInfo
import com.dravador.models.external.TwitterInfo
import com.dravador.models.external.isConnected
import com.dravador.models.user.session.UserSettings
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.external.ExternalRepository
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalConnectorStatus
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceConnectionManager
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.utils.toInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * When autoConnectService is non-null, init starts the auto-connect. Every FinishAutoLaunch path
 * then calls requireNotNull or checkNotNull on it, so it must stay non-null whenever the submit
 * flag is true.
 */
class ShareSettingsViewModel(
    private val autoConnectService: ExternalServiceId?,
    private val environment: Environment,
    private val session: PMApplicationSession,
    private val sessionStore: SessionStore,
    private val externalRepositoryV2: ExternalRepository,
    private val userRepository: UserRepository,
    internal val externalServiceConnectionManager: ExternalServiceConnectionManager,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Exposed straight from the store, so loadConnections refreshes it by writing fetched data
     * into the store, not into this view model.
     */
    val connections: StateFlow<ExternalConnectionDetails> = sessionStore.externalConnections

    /**
     * The switch handlers read its current value to skip toggles that would not change anything.
     */
    val settings: StateFlow<UserSettings> = sessionStore.userSettings

    /**
     * The onEach side effects run only while this flow is collected, and separately for each
     * collector, so the screen must collect it once to get each event once.
     */
    val connectionManagerStatus: Flow<ExternalConnectorStatus> = externalServiceConnectionManager.serviceInfo
        .onEach { status ->
            when (status) {
                is ExternalConnectorStatus.Success -> {
                    // During an auto-launch a success only clears the spinner and reports success.
                    // Connections are not reloaded and no info dialog is shown.
                    if (autoLaunchSubmitted) {
                        offerUiEvent(
                            UiEvent.Loading(
                                false
                            )
                        )
                        offerUiEvent(
                            ShareSettingsUiEvent.FinishAutoLaunch(
                                true,
                                requireNotNull(autoConnectService)
                            )
                        )
                    } else {
                        // After a manual connect, connections are reloaded so the store, and with
                        // it the screen, shows the newly linked account.
                        loadConnections()
                        status.serviceId.let {
                            when (it) {
                                // Only Tumblr, Twitter and Pinterest get a success dialog.
                                // Facebook, Instagram and any other id fall through to the empty
                                // branch.
                                ExternalServiceId.TUMBLR,
                                ExternalServiceId.TWITTER -> {
                                    offerUiEvent(ShareSettingsUiEvent.LaunchSuccessInfoDialog(it))
                                }

                                ExternalServiceId.PINTEREST -> {
                                    // The flag is set before the dialog event is sent.
                                    session.setPinterestPreDialogShownFlag(true)
                                    offerUiEvent(ShareSettingsUiEvent.LaunchSuccessInfoDialog(it))
                                }

                                else -> {
                                    // Do Nothing
                                }
                            }
                        }
                    }
                }

                is ExternalConnectorStatus.Connecting -> {
                    // The spinner shown here can reappear after a click handler's finally block
                    // has already cleared it, because connect returns before the outcome arrives.
                    offerUiEvent(UiEvent.Loading())
                }

                is ExternalConnectorStatus.Cancelled -> {
                    // A cancel during auto-launch ends it as failed, with no error event. A manual
                    // cancel only clears the spinner.
                    if (autoLaunchSubmitted) {
                        offerUiEvent(
                            ShareSettingsUiEvent.FinishAutoLaunch(false, requireNotNull(autoConnectService))
                        )
                    } else {
                        offerUiEvent(UiEvent.Loading(false))
                    }
                }

                is ExternalConnectorStatus.Error -> {
                    // Unlike the manual branch, an auto-launch error sends no Error event. The
                    // screen learns of it only through FinishAutoLaunch(false).
                    if (autoLaunchSubmitted) {
                        offerUiEvent(
                            ShareSettingsUiEvent.FinishAutoLaunch(false, requireNotNull(autoConnectService))
                        )
                    } else {
                        offerUiEvent(UiEvent.Loading(false))
                        offerUiEvent(
                            ShareSettingsUiEvent.Error(
                                status.exception.toDravadorException()
                                    .toBaseErrorData()
                            )
                        )
                    }
                }

                else -> {
                    // DO Nothing
                }
            }
        }

    /**
     * Read fresh from SavedStateHandle on every access. A missing key counts as false, and only
     * handleAutoLaunch ever sets it.
     */
    private val autoLaunchSubmitted: Boolean get() = savedStateHandle["AUTO_LAUNCH_SUBMIT"] ?: false

    /**
     * Once the flag is set, later instances skip the auto-launch and just load connections. When
     * auto-launch does run, no load happens here, so it works from whatever the store already
     * holds.
     */
    init {
        // AutoLaunch handling
        if (autoConnectService != null && !autoLaunchSubmitted) {
            handleAutoLaunch()
        } else {
            loadConnections()
        }
    }

    private fun handleAutoLaunch() {
        // The flag is set before the coroutine starts, so any status that arrives is routed to the
        // auto-launch branches and a recreated view model will not run the auto-launch again.
        savedStateHandle["AUTO_LAUNCH_SUBMIT"] = true
        offerUiEvent(UiEvent.Loading())
        viewModelScope.launch {
            try {
                // A snapshot of the store decides between connecting and finishing at once. If the
                // service already shows as connected, launchAutoConnect reports success without
                // connecting.
                val connections = connections.value
                when (autoConnectService) {
                    ExternalServiceId.TWITTER -> {
                        launchAutoConnect(
                            ConnectorInfo.TwitterConnectorInfo(environment),
                            !connections.twitterInfo.isConnected
                        )
                    }

                    ExternalServiceId.FACEBOOK -> {
                        launchAutoConnect(
                            ConnectorInfo.FacebookConnectorInfo(7),
                            !connections.facebookInfo.isConnected
                        )
                    }

                    ExternalServiceId.TUMBLR -> {
                        launchAutoConnect(
                            ConnectorInfo.TumblrConnectorInfo(environment),
                            !connections.tumblrInfo.isConnected
                        )
                    }

                    ExternalServiceId.PINTEREST -> {
                        launchAutoConnect(
                            ConnectorInfo.PinterestConnectorInfo(environment),
                            !connections.pinterestInfo.isConnected
                        )
                    }

                    ExternalServiceId.INSTAGRAM -> {
                        launchAutoConnect(
                            ConnectorInfo.InstagramConnectorInfo(environment),
                            !connections.instagramInfo.isConnected
                        )
                    }

                    else -> {
                        // Do Nothing
                    }
                }
            } catch (e: Exception) {
                // A thrown exception is shown as an error and the auto-launch is also ended as
                // failed, so the screen is not left waiting for a status.
                offerUiEvent(ShareSettingsUiEvent.Error(e.toDravadorException().toBaseErrorData()))
                offerUiEvent(
                    ShareSettingsUiEvent.FinishAutoLaunch(
                        false,
                        requireNotNull(autoConnectService)
                    )
                )
            } finally {
                // This clears the spinner as soon as connect returns, even though the outcome
                // arrives later through connectionManagerStatus.
                offerUiEvent(UiEvent.Loading(false))
            }
        }
    }

    /**
     * The UI is hidden and the spinner shown before the fetch.
     */
    fun loadConnections() {
        offerUiEvent(ShareSettingsUiEvent.HideUi)
        offerUiEvent(UiEvent.Loading())
        viewModelScope.launch {
            try {
                val data = externalRepositoryV2
                    .getExternalConnections(
                        session.requireUserId()
                    )
                // The result reaches the screen only through connections, which reads from this
                // store.
                sessionStore.updateExternalShareSettings(data)
            } catch (e: Exception) {
                offerUiEvent(ShareSettingsUiEvent.Error(e.toDravadorException().toBaseErrorData()))
            } finally {
                // ShowUi is sent even after a failure, so the screen reappears with whatever the
                // store held before.
                offerUiEvent(ShareSettingsUiEvent.ShowUi)
                offerUiEvent(UiEvent.Loading(false))
            }
        }
    }

    /**
     * isConnected is called on a nullable info, so a null info counts as whatever that extension
     * returns for null. If connected, an unlink prompt is offered. Otherwise connect starts, and
     * its result arrives through connectionManagerStatus, not here.
     */
    fun handleTwitterClick(twitterInfo: TwitterInfo?) {
        viewModelScope.launch {
            try {
                val info = ConnectorInfo.TwitterConnectorInfo(environment)
                if (twitterInfo.isConnected) {
                    offerUiEvent(ShareSettingsUiEvent.LaunchShareUnLink(info.serviceId))
                } else {
                    offerUiEvent(UiEvent.Loading())
                    externalServiceConnectionManager.connect(info)
                }
            } catch (e: Exception) {
                offerUiEvent(ShareSettingsUiEvent.Error(e.toDravadorException().toBaseErrorData()))
            } finally {
                offerUiEvent(UiEvent.Loading(false))
            }
        }
    }

    /**
     * Works the same way as handleTwitterClick, with a Tumblr connector.
     */
    fun handleTumblrClick(tumblrInfo: TumblrInfo?) {
        viewModelScope.launch {
            try {
                val info = ConnectorInfo.TumblrConnectorInfo(environment)
                if (tumblrInfo.isConnected) {
                    offerUiEvent(ShareSettingsUiEvent.LaunchShareUnLink(info.serviceId))
                } else {
                    offerUiEvent(UiEvent.Loading())
                    externalServiceConnectionManager.connect(info)
                }
            } catch (e: Exception) {
                offerUiEvent(ShareSettingsUiEvent.Error(e.toDravadorException().toBaseErrorData()))
            } finally {
                offerUiEvent(UiEvent.Loading(false))
            }
        }
    }

    /**
     * Unlike the other handlers, the connector is built from the caller's requiredPermissions
     * rather than from environment.
     */
    fun handleFacebookClick(facebookInfo: FacebookInfo?, requiredPermissions: Int) {
        viewModelScope.launch {
            try {
                val info = ConnectorInfo.FacebookConnectorInfo(requiredPermissions)
                if (facebookInfo.isConnected) {
                    offerUiEvent(ShareSettingsUiEvent.LaunchShareUnLink(info.serviceId))
                } else {
                    offerUiEvent(UiEvent.Loading())
                    externalServiceConnectionManager.connect(info)
                }
            } catch (e: Exception) {
                offerUiEvent(ShareSettingsUiEvent.Error(e.toDravadorException().toBaseErrorData()))
            } finally {
                offerUiEvent(UiEvent.Loading(false))
            }
        }
    }

    /**
     * Works the same way as handleTwitterClick. A later success also sets the Pinterest pre-dialog
     * flag.
     */
    fun handlePinterestClick(pinterestInfo: PinterestInfo?) {
        viewModelScope.launch {
            try {
                val info = ConnectorInfo.PinterestConnectorInfo(environment)
                if (pinterestInfo.isConnected) {
                    offerUiEvent(ShareSettingsUiEvent.LaunchShareUnLink(info.serviceId))
                } else {
                    offerUiEvent(UiEvent.Loading())
                    externalServiceConnectionManager.connect(info)
                }
            } catch (e: Exception) {
                offerUiEvent(ShareSettingsUiEvent.Error(e.toDravadorException().toBaseErrorData()))
            } finally {
                offerUiEvent(UiEvent.Loading(false))
            }
        }
    }

    /**
     * Works the same way as handleTwitterClick. A later success shows no info dialog.
     */
    fun handleInstagramClick(instagramInfo: InstagramInfo?) {
        viewModelScope.launch {
            try {
                val info = ConnectorInfo.InstagramConnectorInfo(environment)
                if (instagramInfo.isConnected) {
                    offerUiEvent(ShareSettingsUiEvent.LaunchShareUnLink(info.serviceId))
                } else {
                    offerUiEvent(UiEvent.Loading())
                    externalServiceConnectionManager.connect(info)
                }
            } catch (e: Exception) {
                offerUiEvent(ShareSettingsUiEvent.Error(e.toDravadorException().toBaseErrorData()))
            } finally {
                offerUiEvent(UiEvent.Loading(false))
            }
        }
    }

    /**
     * Skips calls that match the stored value. For example, if searchVisibility is already true
     * and checked is true, nothing happens and no spinner appears.
     */
    fun onSearchIndexSwitched(checked: Boolean) {
        if (settings.value.searchVisibility != checked) {
            offerUiEvent(UiEvent.Loading())
            viewModelScope.launch {
                try {
                    // The store is updated before the server call, so the switch changes right
                    // away. The server receives checked converted by toInt.
                    sessionStore.updateSearchVisibility(checked)
                    userRepository.postSearchVisibilityFlag(
                        session.requireUserId(),
                        checked.toInt()
                    )
                } catch (e: Exception) {
                    offerUiEvent(
                        ShareSettingsUiEvent.Error(
                            e.toDravadorException().toBaseErrorData()
                        )
                    )
                    // Because the handler only runs when checked differed from the stored value,
                    // !checked restores the exact prior value. For example, false is set to true,
                    // the post fails, and the store goes back to false.
                    sessionStore.updateSearchVisibility(!checked)
                } finally {
                    offerUiEvent(UiEvent.Loading(false))
                }
            }
        }
    }

    /**
     * Uses the same optimistic update and rollback as onSearchIndexSwitched, but posts optIn as a
     * Boolean without converting it.
     */
    fun onStoryAutoShareSwitch(optIn: Boolean) {
        if (settings.value.storiesAutoShareOptedIn != optIn) {
            offerUiEvent(UiEvent.Loading())
            viewModelScope.launch {
                try {
                    sessionStore.updateStoriesAutoShareSwitch(optIn)
                    userRepository.postStoriesAutoShareOptOutFlag(
                        session.requireUserId(),
                        optIn
                    )
                } catch (e: Exception) {
                    offerUiEvent(ShareSettingsUiEvent.Error(e.toDravadorException().toBaseErrorData()))
                    // Restores the value the store held before this call, as in
                    // onSearchIndexSwitched.
                    sessionStore.updateStoriesAutoShareSwitch(!optIn)
                } finally {
                    offerUiEvent(UiEvent.Loading(false))
                }
            }
        }
    }

    /**
     * Called only from handleAutoLaunch inside its try block, so anything thrown here becomes an
     * Error event plus a failed FinishAutoLaunch. When yetToConnect is true, this only starts the
     * connection and leaves the outcome to connectionManagerStatus.
     */
    private suspend fun launchAutoConnect(
        connectorInfo: ConnectorInfo,
        yetToConnect: Boolean
    ) {
        if (yetToConnect) {
            externalServiceConnectionManager.connect(connectorInfo)
        } else {
            offerUiEvent(
                ShareSettingsUiEvent.FinishAutoLaunch(
                    true,
                    checkNotNull(autoConnectService)
                )
            )
        }
    }
}
