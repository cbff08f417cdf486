/*
 * Routes share requests from the UI to one active sharer per destination and relays that sharer's
 * output back out on two flows. handleAction builds a new sharer for each share action and starts
 * it, or passes follow-up actions (connect, skip, activity results, errors) to the sharer it
 * already holds. resurrect rebuilds the held sharer from a saved state without starting it. Every
 * sharer gets the same onEvent and onState callbacks, so one-off UI events leave through events
 * and progress states leave through state. External account connection statuses are collected
 * while the view is resumed and go to the current sharer, or out as events when no sharer is
 * active; cleanUp closes both channels.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope
import com.facebook.CallbackManager
import com.facebook.share.widget.ShareDialog
import com.google.gson.Gson
import com.dravador.application.PMApplicationSession
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.string.StringResOnly
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.core.util.DravadorClipboardManager
import com.dravador.environment.Environment
import com.dravador.repository.external.ExternalRepository
import com.dravador.repository.media.ImageRepository
import com.dravador.repository.parties.PartyRepository
import com.dravador.repository.tracking.TrackingRepository
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalConnectorStatus
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceConnectionManager
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.social.share.flow.models.EmailShareState
import com.dravador.ui.fragments.social.share.flow.models.CopyLinkState
import com.dravador.ui.fragments.social.share.flow.models.FacebookDialogState
import com.dravador.ui.fragments.social.share.flow.models.FollowersState
import com.dravador.ui.fragments.social.share.flow.models.InstagramFlowState
import com.dravador.ui.fragments.social.share.flow.models.MessengerFlowState
import com.dravador.ui.fragments.social.share.flow.models.MoreShareState
import com.dravador.ui.fragments.social.share.flow.models.NoFlowState
import com.dravador.ui.fragments.social.share.flow.models.PartyShareState
import com.dravador.ui.fragments.social.share.flow.models.PinterestShareState
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowAction
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.SmsShareState
import com.dravador.ui.fragments.social.share.flow.models.SnapchatFlowState
import com.dravador.ui.fragments.social.share.flow.models.TumblrState
import com.dravador.ui.fragments.social.share.flow.models.TwitterState
import com.dravador.ui.fragments.social.share.flow.models.WhatsappState
import com.raltetia.roktsdk.R
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Holds every dependency any sharer might need and gives each sharer only the subset its
 * constructor takes. The activity, dialog, callback manager and viewScope are lifecycle-bound
 * objects, so one instance belongs to one screen.
 */
class ShareFlowManager(
    private val session: PMApplicationSession,
    private val environment: Environment,
    private val userRepository: UserRepository,
    private val externalRepository: ExternalRepository,
    private val imageRepository: ImageRepository,
    private val trackingRepository: TrackingRepository,
    private val partyRepository: PartyRepository,
    private val liveStreamRepository: LiveStreamRepository,
    private val gson: Gson,
    private val externalConnectionsManager: ExternalServiceConnectionManager,
    private val fbShareDialog: ShareDialog,
    private val snapCreativeKitApi: SnapCreativeKitApi,
    private val snapMediaFactory: SnapMediaFactory,
    private val activity: Activity,
    private val callbackManager: CallbackManager,
    private val serverShareModerator: ServerShareModerator,
    private val externalAppStatusProvider: ExternalAppStatusProvider,
    private val clipboardManager: DravadorClipboardManager,
    private val viewScope: LifecycleCoroutineScope
) {
    /**
     * Buffered so that a burst of one-off events (loading toggles, errors, passed-through sharer
     * events) waits until the UI collects it. trySend never suspends, so once the buffer is full
     * any further events are dropped instead of blocking the sender.
     */
    private val _events = Channel<ShareFlowEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to exactly one collector. With several collectors, whichever
     * receives an event first consumes it, and events already received are not replayed to a later
     * collector.
     */
    val events = _events.receiveAsFlow()

    /**
     * Conflated, so only the newest state is kept. If a sharer reports two states before the UI
     * collects, the UI receives only the second one.
     */
    private val _state = Channel<ShareFlowState>(Channel.CONFLATED)
    val state = _state.receiveAsFlow()

    /**
     * Receives all follow-up actions and connection results. It starts as NoFlow and is replaced
     * by each share action in handleAction or by resurrect. The previous sharer is dropped without
     * being told.
     */
    private var currentSharer: Sharer = NoFlow

    /*
     * Handle the connection status from the service.
     */
    private val connectionManagerStatus: Flow<ExternalConnectorStatus> =
        externalConnectionsManager.serviceInfo.onEach { status ->
            if (status is ExternalConnectorStatus.Success) {
                // Only Success says which service connected, and the matching Connected state goes
                // to the current sharer. A Facebook success does nothing here. A success for any
                // other service not listed throws out of the collecting coroutine launched in
                // init.
                when (status.serviceId) {
                    ExternalServiceId.FACEBOOK -> {
                    }
                    ExternalServiceId.TWITTER -> currentSharer.handleSidekick(TwitterState.Connected)
                    ExternalServiceId.PINTEREST -> currentSharer.handleSidekick(PinterestShareState.Connected)
                    ExternalServiceId.TUMBLR -> currentSharer.handleSidekick(TumblrState.Connected)
                    else -> throw IllegalStateException("$status connection flow is not handled.")
                }
            } else if (status is ExternalConnectorStatus.Connecting) {
                // Connecting only shows the loading indicator; the sharer hears nothing until a
                // final status arrives.
                _events.trySend(
                    ShareFlowEvent.Loading(true, StringResOnly(R.string.loading))
                )
            } else if (status is ExternalConnectorStatus.Cancelled) {
                // Cancelled and Error first hide the loader raised for Connecting, then give the
                // outcome to the sharer as a generic ShareFlowState. Error carries the status
                // exception along.
                _events.trySend(ShareFlowEvent.Loading(false))
                currentSharer.handleSidekick(ShareFlowState.Cancelled)
            } else if (status is ExternalConnectorStatus.Error) {
                _events.trySend(ShareFlowEvent.Loading(false))
                currentSharer.handleSidekick(ShareFlowState.Error(status.exception))
            }
            /*
             * If currentSharer is NoFlow no one handles the connection
             * result, so push the result out as an event.
             */
            if (currentSharer == NoFlow) {
                // This check runs after the when above, so with NoFlow the status has already gone
                // to NoFlow.handleSidekick as well. Every status type is forwarded here,
                // Connecting included.
                _events.trySend(ShareFlowEvent.ExternalConnectionStatus(status))
            }
        }

    /**
     * Init blocks and property initializers run in declaration order. This block must stay below
     * connectionManagerStatus, or it would read that property before it is assigned.
     */
    init {
        // launchWhenResumed suspends the collection whenever the lifecycle drops below resumed and
        // continues it on return. The coroutine is cancelled when the lifecycle is destroyed.
        viewScope.launchWhenResumed {
            // The terminal collect has no action of its own; it only drives the side effects in
            // onEach above.
            connectionManagerStatus.collect()
        }
    }

    /**
     * Callback given to every sharer. Connect requests for Pinterest, Twitter and Tumblr each
     * start their own viewScope coroutine, so the sharer calling this never waits on the
     * connection. Every other event is forwarded unchanged to events.
     */
    private val onEvent: (ShareFlowEvent) -> Unit = { event ->
        when (event) {
            is ShareFlowEvent.ConnectToPinterest -> {
                // The loader is raised before connect and always cleared in finally, whether
                // connect returns or throws.
                viewScope.launch {
                    try {
                        _events.trySend(
                            ShareFlowEvent.Loading(true, StringResOnly(R.string.loading))
                        )
                        externalConnectionsManager.connect(
                            ConnectorInfo.PinterestConnectorInfo(environment)
                        )
                    } catch (e: Exception) {
                        // Any exception from connect becomes the app's error data and is sent as
                        // an Error event. The current sharer is not told about it on this path.
                        _events.trySend(
                            ShareFlowEvent.Error(
                                e.toDravadorException().toBaseErrorData()
                            )
                        )
                    } finally {
                        _events.trySend(ShareFlowEvent.Loading(false))
                    }
                }
            }

            is ShareFlowEvent.ConnectToTwitter -> {
                // Same raise, connect, report and clear sequence as the Pinterest branch, using
                // the Twitter connector.
                viewScope.launch {
                    try {
                        _events.trySend(
                            ShareFlowEvent.Loading(true, StringResOnly(R.string.loading))
                        )
                        externalConnectionsManager.connect(
                            ConnectorInfo.TwitterConnectorInfo(environment)
                        )
                    } catch (e: Exception) {
                        _events.trySend(
                            ShareFlowEvent.Error(
                                e.toDravadorException().toBaseErrorData()
                            )
                        )
                    } finally {
                        _events.trySend(ShareFlowEvent.Loading(false))
                    }
                }
            }

            is ShareFlowEvent.ConnectToTumblr -> {
                // Same sequence as the Pinterest branch, using the Tumblr connector.
                viewScope.launch {
                    try {
                        _events.trySend(
                            ShareFlowEvent.Loading(true, StringResOnly(R.string.loading))
                        )
                        externalConnectionsManager.connect(
                            ConnectorInfo.TumblrConnectorInfo(environment)
                        )
                    } catch (e: Exception) {
                        _events.trySend(
                            ShareFlowEvent.Error(
                                e.toDravadorException().toBaseErrorData()
                            )
                        )
                    } finally {
                        _events.trySend(ShareFlowEvent.Loading(false))
                    }
                }
            }

            else -> _events.trySend(event)
        }
    }

    /**
     * Each state a sharer reports goes into the conflated channel and overwrites any state the UI
     * has not read yet.
     */
    private val onState: (ShareFlowState) -> Unit = {
        _state.trySend(it)
    }

    /**
     * Rebuilds currentSharer to match a previously saved state but never calls share(), so later
     * actions such as activity results or Pinterest skip reach a sharer of the right kind.
     * Example: given a PinterestShareState, currentSharer becomes a PinterestSharer, and a later
     * PinterestSkipAction is handled by it.
     */
    fun resurrect(shareFlowMode: ShareFlowMode, state: ShareFlowState) {
        currentSharer =
            when (state) {
                is FollowersState -> {
                    // Each branch passes the same dependencies that handleAction uses for that
                    // destination, so a rebuilt sharer is built the same way as one started fresh.
                    MyFollowersSharer(
                        shareFlowMode = shareFlowMode,
                        session = session,
                        userRepository = userRepository,
                        onEvent = onEvent,
                        onState = onState
                    )
                }
                is FacebookDialogState -> {
                    FacebookSharer(
                        shareFlowMode = shareFlowMode,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        clipboardManager = clipboardManager,
                        fbShareDialog = fbShareDialog,
                        callbackManager = callbackManager,
                        scope = viewScope,
                        onEvent = onEvent,
                        onState = onState
                    )
                }
                is TumblrState -> {
                    TumblrSharer(
                        shareFlowMode = shareFlowMode,
                        session = session,
                        externalRepository = externalRepository,
                        serverShareModerator = serverShareModerator,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                }
                is TwitterState -> {
                    TwitterSharer(
                        shareFlowMode = shareFlowMode,
                        session = session,
                        externalRepository = externalRepository,
                        serverShareModerator = serverShareModerator,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                }
                is InstagramFlowState -> {
                    InstagramSharer(
                        activity = activity,
                        shareFlowMode = shareFlowMode,
                        imageRepository = imageRepository,
                        trackingRepository = trackingRepository,
                        externalAppStatusProvider = externalAppStatusProvider,
                        externalRepository = externalRepository,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                }
                is SnapchatFlowState -> {
                    SnapchatSharer(
                        shareFlowMode = shareFlowMode,
                        imageRepository = imageRepository,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        externalAppStatusProvider = externalAppStatusProvider,
                        snapCreativeKitApi = snapCreativeKitApi,
                        snapMediaFactory = snapMediaFactory,
                        context = activity,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                }
                is CopyLinkState -> {
                    CopyLinkSharer(
                        shareFlowMode = shareFlowMode,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                }
                is MessengerFlowState -> {
                    MessengerSharer(
                        shareFlowMode = shareFlowMode,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                }
                is WhatsappState -> {
                    WhatsappSharer(
                        shareFlowMode = shareFlowMode,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                }
                is MoreShareState -> {
                    MoreSharer(
                        shareFlowMode = shareFlowMode,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        onEvent = onEvent,
                        onState = onState
                    )
                }
                is EmailShareState -> {
                    EmailSharer(
                        shareFlowMode = shareFlowMode,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                }
                is SmsShareState -> {
                    SmsSharer(
                        shareFlowMode = shareFlowMode,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        onEvent = onEvent,
                        onState = onState
                    )
                }
                is PartyShareState -> {
                    // The party id comes from the saved state itself, since no action is available
                    // here to supply it.
                    PartySharer(
                        currentPartyId = state.partyId,
                        shareFlowMode = shareFlowMode,
                        session = session,
                        userRepository = userRepository,
                        partyRepository = partyRepository,
                        gson = gson,
                        onEvent = onEvent,
                        onState = onState
                    )
                }
                is PinterestShareState -> {
                    PinterestSharer(
                        shareFlowMode = shareFlowMode,
                        session = session,
                        externalRepository = externalRepository,
                        serverShareModerator = serverShareModerator,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                }
                is NoFlowState -> NoFlow
                else -> {
                    // Generic states that mean no share is running map to NoFlow. Any other state
                    // throws, so a new sharer state type has to be added to this when before it
                    // can be restored.
                    when (state) {
                        is ShareFlowState.Cancelled,
                        is ShareFlowState.Completed,
                        is ShareFlowState.Dormant -> NoFlow
                        else -> throw IllegalStateException("$state cannot be handled.")
                    }
                }
            }
    }

    /**
     * Share actions replace currentSharer with a newly built sharer and start it. Follow-up
     * actions leave currentSharer as it is and hand it a state through handleSidekick. Actions not
     * listed fall into the empty else and are ignored.
     */
    suspend fun handleAction(shareFlowMode: ShareFlowMode, action: ShareFlowAction) {
        when (action) {
            is ShareFlowAction.ShareToFollowersAction -> {
                // The new sharer is assigned before share() is called, so connection statuses and
                // follow-up actions that arrive while it is sharing already reach it.
                currentSharer =
                    MyFollowersSharer(
                        shareFlowMode = shareFlowMode,
                        session = session,
                        userRepository = userRepository,
                        onEvent = onEvent,
                        onState = onState
                    )
                currentSharer.share()
            }
            is ShareFlowAction.ShareToShowsAction -> {
                // The show id is taken from the action, so this sharer is bound to a single show.
                currentSharer =
                    MyShowsSharer(
                        shareFlowMode = shareFlowMode,
                        liveStreamRepository = liveStreamRepository,
                        eventId = action.show.id,
                        onEvent = onEvent,
                        onState = onState
                    )
                currentSharer.share()
            }

            is ShareFlowAction.TwitterShareAction -> {
                currentSharer =
                    TwitterSharer(
                        shareFlowMode = shareFlowMode,
                        session = session,
                        externalRepository = externalRepository,
                        serverShareModerator = serverShareModerator,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                currentSharer.share()
            }
            is ShareFlowAction.TumblrShareAction -> {
                currentSharer =
                    TumblrSharer(
                        shareFlowMode = shareFlowMode,
                        session = session,
                        externalRepository = externalRepository,
                        serverShareModerator = serverShareModerator,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                currentSharer.share()
            }
            is ShareFlowAction.InstagramShareAction -> {
                currentSharer =
                    InstagramSharer(
                        activity = activity,
                        shareFlowMode = shareFlowMode,
                        imageRepository = imageRepository,
                        trackingRepository = trackingRepository,
                        externalAppStatusProvider = externalAppStatusProvider,
                        externalRepository = externalRepository,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                currentSharer.share()
            }
            is ShareFlowAction.SnapChatShareAction -> {
                currentSharer =
                    SnapchatSharer(
                        shareFlowMode = shareFlowMode,
                        imageRepository = imageRepository,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        externalAppStatusProvider = externalAppStatusProvider,
                        snapCreativeKitApi = snapCreativeKitApi,
                        snapMediaFactory = snapMediaFactory,
                        context = activity,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                currentSharer.share()
            }
            is ShareFlowAction.CopyLinkAction -> {
                currentSharer =
                    CopyLinkSharer(
                        shareFlowMode = shareFlowMode,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                currentSharer.share()
            }
            is ShareFlowAction.EmailShareAction -> {
                currentSharer =
                    EmailSharer(
                        shareFlowMode = shareFlowMode,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                currentSharer.share()
            }
            is ShareFlowAction.SmsShareAction -> {
                currentSharer =
                    SmsSharer(
                        shareFlowMode = shareFlowMode,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        onEvent = onEvent,
                        onState = onState
                    )
                currentSharer.share()
            }
            is ShareFlowAction.TwitterTumblrDialogComplete -> {
                // Hands the sharer its own current state again, so it continues from the step it
                // was at.
                currentSharer.handleSidekick(currentSharer.currentState)
            }
            is ShareFlowAction.ShareToFacebookDialog -> {
                currentSharer =
                    FacebookSharer(
                        shareFlowMode = shareFlowMode,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        clipboardManager = clipboardManager,
                        fbShareDialog = fbShareDialog,
                        callbackManager = callbackManager,
                        scope = viewScope,
                        onEvent = onEvent,
                        onState = onState
                    )
                currentSharer.share()
            }
            is ShareFlowAction.ShareToWhatsapp -> {
                currentSharer =
                    WhatsappSharer(
                        shareFlowMode = shareFlowMode,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                currentSharer.share()
            }
            is ShareFlowAction.ShareMoreAction -> {
                currentSharer =
                    MoreSharer(
                        shareFlowMode = shareFlowMode,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        onEvent = onEvent,
                        onState = onState
                    )
                currentSharer.share()
            }
            is ShareFlowAction.ShareToMessenger -> {
                currentSharer =
                    MessengerSharer(
                        shareFlowMode = shareFlowMode,
                        externalRepository = externalRepository,
                        trackingRepository = trackingRepository,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                currentSharer.share()
            }
            is ShareFlowAction.ShareToPartyAction -> {
                // The party id is taken from the event carried by the action.
                currentSharer =
                    PartySharer(
                        currentPartyId = action.event.id,
                        shareFlowMode = shareFlowMode,
                        session = session,
                        userRepository = userRepository,
                        partyRepository = partyRepository,
                        gson = gson,
                        onEvent = onEvent,
                        onState = onState
                    )
                currentSharer.share()
            }
            is ShareFlowAction.PinterestShareAction -> {
                currentSharer =
                    PinterestSharer(
                        shareFlowMode = shareFlowMode,
                        session = session,
                        externalRepository = externalRepository,
                        serverShareModerator = serverShareModerator,
                        clipboardManager = clipboardManager,
                        onEvent = onEvent,
                        onState = onState
                    )
                currentSharer.share()
            }
            is ShareFlowAction.PinterestConnectAction -> {
                // Connect and skip go to whatever sharer is current; nothing here checks that it
                // is a PinterestSharer.
                currentSharer.handleSidekick(PinterestShareState.Connect)
            }
            is ShareFlowAction.PinterestSkipAction -> {
                currentSharer.handleSidekick(PinterestShareState.Skip)
            }
            is ShareFlowAction.UnKnownResultAction -> {
                // Activity results are wrapped with their request code, result code and intent,
                // and passed to the current sharer to interpret.
                currentSharer.handleSidekick(
                    ShareFlowState.UnknownResult(
                        requestCode = action.requestCode,
                        resultCode = action.resultCode,
                        intent = action.intent
                    )
                )
            }
            is ShareFlowAction.ActionError -> {
                // Errors reported by the UI carry the state they occurred in, so the sharer
                // receives both together.
                currentSharer.handleSidekick(
                    ShareFlowState.Error(
                        exception = action.errorData,
                        prevState = action.shareFlowState
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Cancelling closes both channels and discards anything still buffered. Later trySend calls
     * from sharers or the connection collector fail quietly rather than throw. The channels cannot
     * be reopened, so the manager cannot be reused after this.
     */
    fun cleanUp() {
        _events.cancel()
        _state.cancel()
    }

    /**
     * Compile-time single-character codes, reachable through the class name without an instance of
     * the manager.
     */
    companion object {
        const val EXTERNAL_SHARE_STATE_INITIALED = "i"
        const val EXTERNAL_SHARE_STATE_SUCCESS = "c"
        const val EXTERNAL_SHARE_STATE_CANCELLED = "f"
    }
}
