/*
 * Drives an onboarding screen where the user finds people to follow through contacts, Facebook or
 * Twitter. It turns button clicks and connection results into one-off UI events sent through
 * offerUiEvent. Click handlers either emit a navigation event or ask
 * ExternalServiceConnectionManager to connect. The connectionManagerStatus flow then reacts to the
 * manager's status and, on success, fetches that service's friend list from UserRepository into
 * socialList. Each fetch shows a loading spinner and ends with Loading(false), whether it succeeds
 * or fails.
 */
package com.dravador.ui.fragments.onramp.community

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.core.error.UiErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.environment.Environment
import com.dravador.fb_tmblr_twitter.facebook.ExternalServiceRepository
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.external.ExternalConnectionDetails
import com.dravador.models.external.isConnected
import com.dravador.models.user.UserReferenceList
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalConnectorStatus
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceConnectionManager
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OnRampCommunityViewModel(
    private val userRepository: UserRepository,
    private val environment: Environment,
    private val session: PMApplicationSession,
    val sessionStore: SessionStore,
    val externalRepository: ExternalServiceRepository,
    private val externalServiceConnectionManager: ExternalServiceConnectionManager,
) : BaseViewModel() {

    /**
     * Builds the view model from the fragment's dependency component and ignores the key and the
     * saved-state handle. The unchecked cast holds only when modelClass is
     * OnRampCommunityViewModel.
     */
    class OnRampCommunityViewModelFactory(private val fragment: PMFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val fragmentComponent = fragment.fragmentComponent
            return OnRampCommunityViewModel(
                fragmentComponent.userRepository(),
                fragmentComponent.environment,
                fragmentComponent.session,
                fragmentComponent.sessionStore,
                fragmentComponent.externalServiceRepository,
                fragmentComponent.externalConnectionsManager,
            ) as T
        }
    }

    /**
     * Screen-specific events, sent through offerUiEvent alongside the base Loading and
     * AutoHideMessage events.
     */
    interface OnRampCommunityUiEvents : UiEvent {
        object LoadTwitterFriends : OnRampCommunityUiEvents
        object LoadFacebookFriends : OnRampCommunityUiEvents
        data class FindFriendsContacts(val url: String) : OnRampCommunityUiEvents
        data class ShowError(val error: UiErrorData) : OnRampCommunityUiEvents
        object FinishOnRamp : OnRampCommunityUiEvents
    }

    /**
     * Friend lists keyed by service. The fetch handlers store a list here before emitting the
     * matching Load*Friends event, so a consumer reacting to that event finds the list present.
     */
    val socialList = HashMap<ExternalServiceId, UserReferenceList>()
    /**
     * Current connection state from the session store; handleTwitterClicked reads its value
     * synchronously when a click arrives.
     */
    val connections: StateFlow<ExternalConnectionDetails> = sessionStore.externalConnections

    /**
     * The side effects run inside onEach, so they happen only while something collects this flow.
     * Statuses pass through unchanged to that collector.
     */
    val connectionManagerStatus: Flow<ExternalConnectorStatus> =
        externalServiceConnectionManager.serviceInfo.onEach {
            when (it) {
                is ExternalConnectorStatus.Success -> when (it.serviceId) {
                    ExternalServiceId.TWITTER -> handleTwitterFriendsSuccess()
                    ExternalServiceId.FACEBOOK -> handleFacebookFriendsSuccess()
                    else -> {
                        offerUiEvent(UiEvent.Loading(false))
                        offerUiEvent(
                            UiEvent.AutoHideMessage(
                                StringResOnly(
                                    R.string.not_fb_or_twitter_error
                                )
                            )
                        )
                    }
                }
                is ExternalConnectorStatus.Connecting -> offerUiEvent(UiEvent.Loading())
                is ExternalConnectorStatus.Cancelled -> offerUiEvent(UiEvent.Loading(false))
                is ExternalConnectorStatus.Error -> {
                    // The spinner is cleared first, then the manager's exception is mapped to UI
                    // error data for display.
                    offerUiEvent(UiEvent.Loading(false))
                    offerUiEvent(OnRampCommunityUiEvents.ShowError(it.exception.toDravadorException().toUiErrorData()))
                }
            }
        }

    /**
     * Shows the spinner, then loads the signed-in user's Twitter connections in viewModelScope,
     * caches them under TWITTER and emits LoadTwitterFriends. Any failure, including a null
     * session user id rejected by requireNotNull, becomes ShowError. The finally block hides the
     * spinner on every path.
     */
    private fun handleTwitterFriendsSuccess() {
        offerUiEvent(UiEvent.Loading())
        socialList.remove(ExternalServiceId.TWITTER)
        if (socialList[ExternalServiceId.TWITTER] != null) {
            offerUiEvent(OnRampCommunityUiEvents.LoadTwitterFriends)
        } else {
            viewModelScope.launch {
                try {
                    val userId = requireNotNull(session.userId)
                    val list = userRepository.getSocialAppConnections(userId, "tw")
                    // Deduplicates the list in place before it is cached.
                    list.createHashAndRemoveDups()
                    socialList[ExternalServiceId.TWITTER] = list
                    offerUiEvent(OnRampCommunityUiEvents.LoadTwitterFriends)
                } catch (e: Exception) {
                    offerUiEvent(OnRampCommunityUiEvents.ShowError(e.toDravadorException().toUiErrorData()))
                } finally {
                    offerUiEvent(UiEvent.Loading(false))
                }
            }
        }
    }

    /**
     * The Facebook counterpart of the Twitter fetch. The friends returned by the external
     * repository are turned into a string with toString and sent with the user id to
     * getFacebookConnections. The result is cached under FACEBOOK before LoadFacebookFriends is
     * emitted.
     */
    private fun handleFacebookFriendsSuccess() {
        offerUiEvent(UiEvent.Loading())
        viewModelScope.launch {
            try {
                val userId = requireNotNull(session.userId)
                val faceBookFriends = externalRepository.getFaceBookFriends()
                val list =
                    userRepository.getFacebookConnections(
                        userId,
                        "fb",
                        faceBookFriends.toString(),
                    )
                list.createHashAndRemoveDups()
                socialList[ExternalServiceId.FACEBOOK] = list
                offerUiEvent(OnRampCommunityUiEvents.LoadFacebookFriends)
            } catch (e: Exception) {
                offerUiEvent(OnRampCommunityUiEvents.ShowError(e.toDravadorException().toUiErrorData()))
            } finally {
                offerUiEvent(UiEvent.Loading(false))
            }
        }
    }

    fun handleSocialsClicked() {
        offerUiEvent(
            TrackingData(
                "click",
                Event.getActionObject("button", "on_ramp_find_contacts")
            )
        )
        // The contacts path is appended to the environment's web base URL, and the fragment
        // receives the full URL in the event.
        val findFriendsContactsUrl = "${environment.baseUrls.web}/mapp/find_people/contacts"
        offerUiEvent(OnRampCommunityUiEvents.FindFriendsContacts(findFriendsContactsUrl))
    }

    /**
     * Records the click, then starts the Facebook connect flow with FacebookConnectorInfo(5). The
     * connection outcome does not return here: it arrives through connectionManagerStatus, which
     * triggers handleFacebookFriendsSuccess. Only exceptions thrown by connect itself are turned
     * into ShowError here.
     */
    fun handleFacebookClicked() {
        offerUiEvent(
            TrackingData(
                "click",
                Event.getActionObject("button", "on_ramp_find_fb_friends")
            )
        )
        socialList.remove(ExternalServiceId.FACEBOOK)
        if (socialList[ExternalServiceId.FACEBOOK] != null) {
            offerUiEvent(OnRampCommunityUiEvents.LoadFacebookFriends)
        } else {
            viewModelScope.launch {
                try {
                    val connectorInfo = ConnectorInfo.FacebookConnectorInfo(5)
                    offerUiEvent(UiEvent.Loading())
                    externalServiceConnectionManager.connect(connectorInfo)
                } catch (e: Exception) {
                    offerUiEvent(OnRampCommunityUiEvents.ShowError(e.toDravadorException().toUiErrorData()))
                } finally {
                    offerUiEvent(UiEvent.Loading(false))
                }
            }
        }
    }

    /**
     * With a stored Twitter token, it fetches friends at once. Without one, it checks the current
     * connection state: an already connected account goes straight to the fetch, and otherwise the
     * connect flow starts. The outcome of that flow arrives later through connectionManagerStatus.
     */
    fun handleTwitterClicked() {
        if (session.twitterToken.isNullOrEmpty()) {
            viewModelScope.launch {
                try {
                    val connectorInfo = ConnectorInfo.TwitterConnectorInfo(environment)
                    if (connections.value.twitterInfo.isConnected) {
                        handleTwitterFriendsSuccess()
                    } else {
                        offerUiEvent(UiEvent.Loading())
                        externalServiceConnectionManager.connect(connectorInfo)
                    }
                } catch (e: Exception) {
                    offerUiEvent(OnRampCommunityUiEvents.ShowError(e.toDravadorException().toUiErrorData()))
                } finally {
                    offerUiEvent(UiEvent.Loading(false))
                }
            }
        } else {
            handleTwitterFriendsSuccess()
        }
    }

    /**
     * Records the click, shows the spinner and emits FinishOnRamp. Nothing here clears the
     * spinner, so the screen handling FinishOnRamp is left with it showing.
     */
    fun handleDoneClicked() {
        offerUiEvent(
            TrackingData(
                "click",
                Event.getActionObject("button", "on_ramp_done")
            )
        )
        offerUiEvent(UiEvent.Loading())
        offerUiEvent(OnRampCommunityUiEvents.FinishOnRamp)
    }
}
