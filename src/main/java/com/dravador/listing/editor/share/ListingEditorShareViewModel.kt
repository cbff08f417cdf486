/*
 * Runs the share step of the listing editor. It builds one toggle per external service from stored
 * session flags and connection state, saves each toggle change back to sessionStore, and starts
 * service connections on request. After the listing is saved, it queues the per-service share
 * actions and runs them one at a time through shareFlowManager. Each Finish, Error or Cancelled
 * event from that manager starts the next action, and FinishFlow is sent once the queue is empty.
 * Share mode and flow state are kept in the SavedStateHandle so an interrupted share can resume
 * after recreation. Editor events are forwarded only between onListAction and the first error.
 */
package com.dravador.listing.editor.share

import android.net.Uri
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.environment.Environment
import com.dravador.listing.editor.share.model.ListingShareUiModel
import com.dravador.listing.editor.share.model.ToggleInfo
import com.dravador.listing.editor.share.model.splitExplicitAndImplicitShares
import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.ui.ListingEditor
import com.dravador.listing.editor.v2.ui.ListingEditor.Mode
import com.dravador.listing.editor.v2.ui.usecase.ActionEventMapper
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.external.isConnected
import com.dravador.models.listing.Id
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalConnectorStatus
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceConnectionManager
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.social.share.flow.managers.ShareFlowManager
import com.dravador.ui.fragments.social.share.flow.models.NoFlowState
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowAction
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import java.util.ArrayDeque
import java.util.Queue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Construction needs a Mode stored under "KEY_MODE" in the saved-state handle, or it throws.
 * Factory seeds that handle from the fragment's arguments.
 */
class ListingEditorShareViewModel(
    private val sessionStore: SessionStore,
    private val externalAppStatusProvider: ExternalAppStatusProvider,
    private val externalConnectionsManager: ExternalServiceConnectionManager,
    private val shareFlowManager: ShareFlowManager,
    private val environment: Environment,
    actionEventMapper: ActionEventMapper,
    private val handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Holds all toggle and party-selection state. init always assigns it, so the later `?:
     * error(...)` reads find a value.
     */
    private val _uiState = MutableLiveData<ListingShareUiModel>()
    val uiState: LiveData<ListingShareUiModel> = _uiState

    /**
     * Gates the forwarding of editor events. It starts false, onListAction sets it true, and the
     * first UiEvent.Error sets it false again, which makes flatMapLatest switch to emptyFlow and
     * stop forwarding.
     */
    private val showUi = MutableStateFlow(false)
    private val mode: ListingEditor.Mode

    /**
     * FIFO of share actions, run one at a time. handleCompletion fills it, and
     * performExplicitShare polls one entry each time a share finishes, fails or is cancelled.
     */
    private val explicitShares: Queue<ShareFlowAction> = ArrayDeque()

    /**
     * Comma-joined service labels. With Snapchat installed it is "sc,pn,fb,tw,tm"; otherwise it is
     * "pn,fb,tw,tm".
     */
    val shareTrackingList: String

    init {
        // Must be assigned before _uiState is built below, because facebookToggleInfo branches on
        // mode.
        mode = handle.get<Mode>("KEY_MODE")
            ?: throw IllegalArgumentException("Value for \"KEY_MODE\" not present!!")

        val trackingLabel = mutableListOf<String>()

        if (externalAppStatusProvider.isSnapchatInstalled()) {
            trackingLabel.add("sc")
        }

        trackingLabel.add("pn")
        trackingLabel.add("fb")
        trackingLabel.add("tw")
        trackingLabel.add("tm")

        shareTrackingList = trackingLabel.joinToString(separator = ",")

        // Each toggle starts from its stored session flag but is forced off when its service is
        // not connected. No parties are selected at first, and submit is enabled.
        _uiState.value = ListingShareUiModel(
                fbToggleInfo = facebookToggleInfo(),
                snapToggleInfo = snapToggleInfo(),
                pinToggleInfo = pinterestToggleInfo(),
                twitterToggleInfo = twitterToggleInfo(),
                tumblrToggleInfo = tumblrToggleInfo(),
                showStory = false,
                currentSelectedParties = emptySet()
        )

        // Both the editor's one-off events and its state updates reach the fragment through the
        // same offerUiEvent channel.
        val editorEvents = merge(actionEventMapper.uiEvents, actionEventMapper.uiState)
        // Editor events are only forwarded while the share UI is shown.
        showUi
                .flatMapLatest { show -> if (show) editorEvents else emptyFlow() }
                .onEach {
                    offerUiEvent(it)
                    // An editor error ends forwarding, so the next onListAction is needed to start
                    // it again.
                    if (it is UiEvent.Error) {
                        showUi.value = false
                    }
                }
                .launchIn(viewModelScope)

        // After recreation, the saved share mode and last flow state go back to shareFlowManager
        // so an interrupted share can continue. On first launch shareMode is null and nothing
        // happens. shareMode has no backing field, so reading it before its declaration is fine.
        shareMode?.let {
            val state = handle.get<ShareFlowState>("SHARE_STATE") ?: NoFlowState
            shareFlowManager.resurrect(it, state)
        }

        // Every flow state is saved under "SHARE_STATE" so that the resurrect call above can read
        // it back.
        shareFlowManager.state
                .onEach { handle["SHARE_STATE"] = it }
                .launchIn(viewModelScope)

        // Handle other events.
        shareFlowManager.events.onEach {
            when (it) {
                is ShareFlowEvent.Loading -> {
                    offerUiEvent(UiEvent.Loading(it.show, it.stringRes))
                }
                is ShareFlowEvent.Finish,
                is ShareFlowEvent.Error,
                is ShareFlowEvent.Cancelled -> {
                    // A finished, failed or cancelled share all move on to the next queued share,
                    // so one failing service does not stop the rest.
                    performExplicitShare(collectPhoneNumberForSMS)
                }
                is ShareFlowEvent.FacebookShareDialog,
                is ShareFlowEvent.TrackEventWith,
                is ShareFlowEvent.TrackEvent -> {
                    offerUiEvent(it)
                }
                is ShareFlowEvent.ExternalConnectionStatus -> handleExternalConnectionStatus(it.externalConnectorStatus)
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Flips the toggle whose id matches, saves the new value to sessionStore and publishes a
     * copied model. Snapchat's toggle lives only in UI state. An unknown id throws inside the
     * coroutine.
     */
    fun onToggle(toggleInfo: ToggleInfo) {
        viewModelScope.launch {
            val model = _uiState.value ?: error("Required value was null.")
            val data = _uiState
            when (toggleInfo.id) {
                ExternalServiceId.FACEBOOK.id -> {
                    val info = model.fbToggleInfo
                    // Computed once so the saved flag and the UI value always agree.
                    val newValue = !info.isOn
                    // New and skeleton listings keep a separate flag from edited listings.
                    when (mode) {
                        Mode.New, is Mode.Skeleton -> {
                            sessionStore.updateFacebookSharingNewListingFlag(newValue)
                        }
                        else -> {
                            sessionStore.updateFacebookSharingEditListingFlag(newValue)
                        }
                    }

                    data.value = model.copy(
                            fbToggleInfo = info.copy(isOn = newValue)
                    )
                }
                ExternalServiceId.TWITTER.id -> {
                    val info = model.twitterToggleInfo
                    sessionStore.updateTwitterSharingFlag(!info.isOn)

                    data.value = model.copy(
                            twitterToggleInfo = info.copy(isOn = !info.isOn)
                    )
                }
                ExternalServiceId.TUMBLR.id -> {
                    val info = model.tumblrToggleInfo
                    sessionStore.updateTumblrSharingFlag(!info.isOn)

                    data.value = model.copy(
                            tumblrToggleInfo = info.copy(isOn = !info.isOn)
                    )
                }
                ExternalServiceId.SNAPCHAT.id -> {
                    val info = model.snapToggleInfo

                    data.value = model.copy(
                            snapToggleInfo = info.copy(isOn = !info.isOn)
                    )
                }
                ExternalServiceId.PINTEREST.id -> {
                    val info = model.pinToggleInfo
                    sessionStore.updatePinterestSharingFlag(!info.isOn)

                    data.value = model.copy(
                            pinToggleInfo = info.copy(isOn = !info.isOn)
                    )
                }
                else -> error("Unknown toggle $toggleInfo")
            }
        }
    }

    /**
     * Shows loading, starts the connection for the matching service, and clears loading in finally
     * whether or not the call threw. Any id without a branch, Snapchat included, throws inside try
     * and is reported as UiEvent.Error. The toggle is not changed here; it changes in
     * handleExternalConnectionStatus.
     */
    fun connect(toggleInfo: ToggleInfo) {
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading())

            try {
                when (toggleInfo.id) {
                    ExternalServiceId.FACEBOOK.id -> {
                        externalConnectionsManager.connect(ConnectorInfo.FacebookConnectorInfo(7))
                    }
                    ExternalServiceId.TWITTER.id -> {
                        externalConnectionsManager.connect(ConnectorInfo.TwitterConnectorInfo(environment))
                    }
                    ExternalServiceId.TUMBLR.id -> {
                        externalConnectionsManager.connect(ConnectorInfo.TumblrConnectorInfo(environment))
                    }
                    ExternalServiceId.PINTEREST.id -> {
                        externalConnectionsManager.connect(ConnectorInfo.PinterestConnectorInfo(environment))
                    }
                    else -> error("Unknown toggle $toggleInfo")
                }
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Error(e.toDravadorException().toUiErrorData()))
            } finally {
                offerUiEvent(UiEvent.Loading(false))
            }
        }
    }

    /**
     * Set semantics: selecting an id twice, or unselecting one that is not selected, leaves the
     * selection unchanged. A new set is always published.
     */
    fun toggleParty(id: String, select: Boolean) {
        val model = _uiState.value ?: error("Required value was null.")
        val currentSelectedParties = model.currentSelectedParties
        val set = currentSelectedParties.toMutableSet()
        if (select) {
            set.add(id)
        } else {
            set.remove(id)
        }
        _uiState.value = model.copy(currentSelectedParties = set)
    }

    /**
     * Called once the listing exists. It stores the listing mode (id plus image URI string), then
     * queues one action per id from the second part of splitExplicitAndImplicitShares. Only the
     * Snapchat and Facebook ids are accepted; any other id throws. With nothing to queue, the flow
     * finishes at once.
     */
    fun handleCompletion(id: Id, remoteImageUri: Uri) {
        val model = uiState.value ?: error("Required value was null.")
        // Must be set before performExplicitShare runs, because onShareAction does nothing while
        // shareMode is null.
        shareMode = ShareFlowMode.ListingMode(id.id, remoteImageUri.toString())
        val (_, implicit) = model.splitExplicitAndImplicitShares()
        if (implicit.isEmpty()) {
            offerUiEvent(ListingEditorShareUiEvent.FinishFlow)
        } else {
            implicit.forEach { externalServiceId ->
                when (externalServiceId) {
                    ExternalServiceId.SNAPCHAT.id -> {
                        explicitShares.offer(ShareFlowAction.SnapChatShareAction("sc"))
                    }
                    ExternalServiceId.FACEBOOK.id -> {
                        explicitShares.offer(ShareFlowAction.ShareToFacebookDialog("fb"))
                    }
                    else -> error("Unknown explicit share action $externalServiceId")
                }
            }
            performExplicitShare(collectPhoneNumberForSMS)
        }
    }

    /**
     * Opens the event gate before submitting, so editor results for this submit reach the
     * fragment. It sends the first part of the split, the selected party ids and the certification
     * flag.
     */
    fun onListAction(isListingCertified: Boolean) {
        showUi.value = true
        val uiState = uiState.value
            ?: error("Share Ui Model cannot be null when submitting")
        val (explicit, _) = uiState.splitExplicitAndImplicitShares()
        val selectedGroups = uiState.currentSelectedParties.toList()
        offerUiEvent(ListingEditorShareUiEvent.Submit(selectedGroups, explicit, isListingCertified))
    }

    /**
     * Hands an editor Action back to the fragment through the event channel so it can be run
     * again.
     */
    fun retry(retryAction: Action) {
        offerUiEvent(ListingEditorShareUiEvent.PerformAction(retryAction))
    }

    /**
     * Stored in the SavedStateHandle under SHARE_MODE, so it survives process death. It is null
     * until handleCompletion sets it.
     */
    private var shareMode: ShareFlowMode?
        get() = handle.get<ShareFlowMode?>(SHARE_MODE)
        set(value) {
            handle[SHARE_MODE] = value
        }

    private var collectPhoneNumberForSMS = false

    /**
     * With an empty queue it ends the flow. Otherwise it removes and runs exactly one action, and
     * the next one waits for that share's terminal event. poll follows the isEmpty check, so it
     * returns an element.
     */
    private fun performExplicitShare(collectPhoneNumberForSMS: Boolean) {
        if (explicitShares.isEmpty()) {
            offerUiEvent(ListingEditorShareUiEvent.FinishFlow)
        } else {
            this.collectPhoneNumberForSMS = collectPhoneNumberForSMS
            val nextAction = explicitShares.poll()
                ?: throw IllegalArgumentException("Required value was null.")
            onShareAction(nextAction)
        }
    }

    /**
     * Silently ignored while shareMode is null. Each action runs in its own coroutine.
     */
    fun onShareAction(action: ShareFlowAction) {
        shareMode?.let {
            viewModelScope.launch {
                shareFlowManager.handleAction(it, action)
            }
        }
    }

    fun exit() {
        offerUiEvent(ListingEditorShareUiEvent.FinishFlow)
    }

    /**
     * New and skeleton listings read the new-listing flag; every other mode reads the edit-listing
     * flag, matching what onToggle writes.
     */
    private fun facebookToggleInfo() = when (mode) {
        Mode.New, is Mode.Skeleton -> {
            sessionStore.userSessionFlags.value.facebookSharingNewListing
        }
        else -> {
            sessionStore.userSessionFlags.value.facebookSharingEditListing
        }
    }.let { value ->
        val isConnected = sessionStore.externalConnections.value.facebookInfo.isConnected()
        // isOn needs both the flag and a connection. For example, flag true while disconnected
        // shows off; flag false while connected also shows off.
        ToggleInfo(
                ExternalServiceId.FACEBOOK.id,
                StringResOnly(R.string.facebook),
                isConnected,
                isOn = value && isConnected,
                isImplicit = false,
                connectLabel = "fb_connect",
                toggleLabel = "fb_share"
        )
    }

    /**
     * Connected state comes from sessionStore's current external connections, read once at build
     * time.
     */
    private fun twitterToggleInfo() = sessionStore.externalConnections.value.twitterInfo.isConnected().let { isConnected ->
        val twitterSharing = sessionStore.userSessionFlags.value.twitterSharing
        ToggleInfo(
                ExternalServiceId.TWITTER.id,
                StringResOnly(R.string.twitter),
                isConnected,
                isOn = twitterSharing && isConnected,
                isImplicit = true,
                connectLabel = "tw_connect",
                toggleLabel = "tw_share"
        )
    }

    private fun tumblrToggleInfo() = sessionStore.externalConnections.value.tumblrInfo.isConnected().let { isConnected ->
        val tumblrSharing = sessionStore.userSessionFlags.value.tumblrSharing
        ToggleInfo(
                ExternalServiceId.TUMBLR.id,
                 StringResOnly(R.string.tumblr),
                 isConnected,
                isOn = tumblrSharing && isConnected,
                isImplicit = true,
                connectLabel = "tm_connect",
                toggleLabel = "tm_share"
        )
    }

    /**
     * Snapchat always shows as connected and off, with no connect label. It is enabled only when
     * the app is installed.
     */
    private fun snapToggleInfo() = ToggleInfo(
            ExternalServiceId.SNAPCHAT.id,
            StringResOnly(R.string.snapchat),
            isConnected = true,
            isOn = false,
            isImplicit = false,
            connectLabel = null,
            toggleLabel = "sc_share",
            isVisible = externalAppStatusProvider.isSnapchatInstalled()
    )

    /**
     * Same build as twitterToggleInfo, using the Pinterest connection and flag.
     */
    private fun pinterestToggleInfo() = sessionStore.externalConnections.value.pinterestInfo.isConnected().let { isConnected ->
        val pinterestSharing = sessionStore.userSessionFlags.value.pinterestSharing
        ToggleInfo(
                ExternalServiceId.PINTEREST.id,
                StringResOnly(R.string.pinterest),
                isConnected,
                isOn = pinterestSharing && isConnected,
                isImplicit = true,
                connectLabel = "pn_connect",
                toggleLabel = "pn_share"
        )
    }

    /**
     * Maps connection progress to loading and error events. Only Success changes the toggles.
     */
    private fun handleExternalConnectionStatus(status: ExternalConnectorStatus) {
        val connectionStatus: ListingShareUiModel =
                _uiState.value ?: error("Required value was null.")

        when (status) {
            is ExternalConnectorStatus.Success -> {
                // A successful connection marks that service both connected and on. Snapchat or
                // any other id throws.
                _uiState.value = when (status.serviceId) {
                    ExternalServiceId.TWITTER -> connectionStatus.copy(
                            twitterToggleInfo = connectionStatus.twitterToggleInfo.copy(
                                    isConnected = true, isOn = true
                            )
                    )
                    ExternalServiceId.TUMBLR -> connectionStatus.copy(
                            tumblrToggleInfo = connectionStatus.tumblrToggleInfo.copy(
                                    isConnected = true, isOn = true
                            )
                    )
                    ExternalServiceId.PINTEREST -> connectionStatus.copy(
                            pinToggleInfo = connectionStatus.pinToggleInfo.copy(
                                    isConnected = true, isOn = true
                            )
                    )
                    ExternalServiceId.FACEBOOK -> connectionStatus.copy(
                            fbToggleInfo = connectionStatus.fbToggleInfo.copy(
                                    isConnected = true, isOn = true
                            )
                    )
                    else -> error("$status connection flow is not handled.")
                }

                offerUiEvent(UiEvent.Loading(false))
            }
            is ExternalConnectorStatus.Cancelled -> offerUiEvent(UiEvent.Loading(false))
            is ExternalConnectorStatus.Connecting -> offerUiEvent(UiEvent.Loading())
            is ExternalConnectorStatus.Error -> {
                offerUiEvent(UiEvent.Loading(false))
                // Loading is cleared before the error is shown.
                offerUiEvent(UiEvent.Error(status.exception.toDravadorException().toUiErrorData()))
            }
        }
    }

    /**
     * Builds the view model from the fragment's component. fragment.arguments act as default
     * state, so "KEY_MODE" comes from those arguments.
     */
    class Factory(
        private val fragment: PMFragment,
        private val eventMapper: ActionEventMapper
    ) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Returns a ListingEditorShareViewModel whatever modelClass asks for; the cast to T is
            // unchecked.
            return fragment.fragmentComponent.let {
                ListingEditorShareViewModel(
                    it.sessionStore,
                    it.externalAppStatusProvider,
                    it.externalConnectionsManager,
                    it.shareFlowManager(),
                    it.environment,
                    eventMapper,
                    handle
                )
            } as T
        }
    }

    companion object {
        /**
         * SavedStateHandle key for shareMode.
         */
        const val SHARE_MODE = "SHARE_MODE"
    }
}
