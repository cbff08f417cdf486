/*
 * Turns social actions on a listing into tracking calls, repository requests and UI state for a
 * Compose screen. These actions are like, add to bundle, size pick, share and long press. Callers
 * push SocialEvent values through takeEvent into a buffered shared flow. present collects that
 * flow inside composition and keeps four remembered states: loading text, dialog, pending launch
 * and the bundle flow. Each event records a tracking action, may call ListingRepository or
 * BundleRepository, and then sets those states or calls the screen's SocialHooks. A bundle add
 * ends in a dialog whose click event finally reports success or error to the hooks, while
 * onBundleError maps failed bundle requests to either a success or a dialog.
 */
package com.dravador.social

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.dravador.core.ErrorModel
import com.dravador.core.error.AlertType
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.toDialogType
import com.dravador.core.toErrorModel
import com.dravador.events.AppEvent
import com.dravador.events.AppEventBus
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.listing.inventory.isAvailable
import com.dravador.models.network.error.ErrorType
import com.dravador.models.tracking.ElementType
import com.dravador.models.tracking.EventActionType
import com.dravador.models.tracking.EventDetail.Action
import com.dravador.models.tracking.EventDetail.Screen
import com.dravador.models.tracking.EventProperty
import com.dravador.models.tracking.EventProperty.BuyerId
import com.dravador.models.tracking.EventProperty.ListerId
import com.dravador.models.tracking.EventProperty.ListingId
import com.dravador.models.tracking.EventProperty.Location
import com.dravador.models.tracking.EventProperty.PromotionInfo
import com.dravador.models.tracking.EventProperty.UnitPosition
import com.dravador.network.payload.bundle.BundleProductPayload
import com.dravador.repository.v2.bundle.BundleRepository
import com.dravador.repository.v2.listing.ListingRepository
import com.dravador.resources.R
import com.dravador.tracking.ScreenTracker
import com.dravador.tracking.model.ActionData
import com.dravador.tracking.model.createClickActionData
import com.dravador.ui.fragments.base.AutoHideDialog
import com.dravador.ui.fragments.base.DialogInteractionType
import com.dravador.ui.fragments.base.DialogType
import com.dravador.ui.fragments.base.StandardDialog
import com.dravador.utils.LaunchedEventEffect
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each instance is bound to one ScreenTracker, given through Factory, so every action it records
 * goes to that tracker. The repositories, session store and event bus come from injection.
 */
class SocialInteractionImpl @AssistedInject constructor(
    private val listingRepository: ListingRepository,
    private val bundleRepository: BundleRepository,
    private val sessionStore: SessionStore,
    private val appEventBus: AppEventBus,
    @Assisted private val screenTracker: ScreenTracker,
) : SocialInteraction {

    /**
     * There is no replay, so an event reaches only a collector that is active when takeEvent runs.
     * With no collector the event is discarded. With an active collector, up to 20 events can wait
     * beyond what it has taken.
     */
    private val events = MutableSharedFlow<SocialEvent>(extraBufferCapacity = 20)

    override fun takeEvent(event: SocialEvent) {
        // tryEmit does not suspend. It returns false only when a collector is active and all 20
        // buffer slots are taken, and then this throws IllegalStateException to the caller instead
        // of dropping the event.
        if(!events.tryEmit(event)) error("Could not emit event!!")
    }

    /**
     * Called from composition on every recomposition. The four remembered states persist across
     * recompositions, and the returned SocialState is rebuilt from their current values each time.
     */
    @Composable
    override fun present(hooks: SocialHooks): SocialState {
        // Holds the bundle flow between events: Waiting while a size is picked, and Success or
        // Error until the resulting dialog is clicked. Null means no bundle flow is open.
        val bundleState = remember { mutableStateOf<BundleState?>(null) }
        // Non-null while a blocking request runs; its text is shown as the loading UI.
        val loadingState = remember { mutableStateOf<Format?>(null) }
        val dialogState = remember { mutableStateOf<DialogType?>(null) }
        // A pending navigation or dialog for the screen to perform. It stays set until a
        // LaunchDone event clears it or another event replaces it.
        val launchState = remember { mutableStateOf<Launch?>(null) }

        // Branches that start with launch run in their own coroutine, so a slow request does not
        // hold up later events. Cancel, LaunchDone, DialogClick and LongPress run inline in the
        // collector.
        LaunchedEventEffect(events) { event ->
            when (event) {
                is SocialEvent.Cancel -> {
                    // Dropping a Waiting state here means a later SelectedSize is ignored.
                    bundleState.value = null
                }
                is SocialEvent.LaunchDone -> {
                    launchState.value = null
                }
                is SocialEvent.DialogClick -> {
                    // A bundle add is reported to hooks here, at the dialog click. The request
                    // branches only set Success or Error and show a dialog.
                    when (val state = bundleState.value) {
                        null -> Unit
                        is BundleState.Error -> when (event.interactionType) {
                            // Only the positive button on an error that carried an offer id opens
                            // the offer. bundleErrorHandled is not called in that case.
                            DialogInteractionType.Positive -> {
                                if (state.offerId != null) {
                                    launchState.value =
                                        Launch.OfferDetails(state.offerId)
                                } else {
                                    hooks.bundleErrorHandled()
                                }
                            }
                            else -> hooks.bundleErrorHandled()
                        }
                        is BundleState.Success -> appEventBus.publish(
                            AppEvent.BundleUpdate(
                                listing = state.listing,
                            )
                        ).also {
                            // Runs after the BundleUpdate event is published, so bus listeners see
                            // the change before the hook does.
                            hooks.bundleSuccess(
                                state.listing,
                                state.buyerId,
                                state.position,
                            )
                        }
                        is BundleState.Waiting -> error("Dialog click should be there when waiting!!")
                    }
                    // Both are cleared for every DialogClick, whichever button was pressed and
                    // even when no bundle state was set.
                    bundleState.value = null
                    dialogState.value = null
                }
                is SocialEvent.Like -> launch {
                    val listing = event.listing
                    val eventProperties = mutableListOf<EventProperty>().apply {
                        add(ListingId(listing.id))
                        // A position of -1 means no position, so UnitPosition is left out; any
                        // other value, e.g. 0, is tracked.
                        if (event.position != -1) {
                            add(UnitPosition(event.position))
                        }
                        listing.promotionContext?.let { promo ->
                            add(PromotionInfo(promo.trackingInfo))
                        }
                        // The buyer here is the logged-in user, unlike AddToBundle, which tracks
                        // the buyer id carried by the event.
                        add(BuyerId(sessionStore.loggedInUser().id))
                        add(ListerId(listing.creatorId))
                    }.toList()
                    // callerHasLiked is the state before this tap, so a listing that was already
                    // liked sends unlike.
                    val eventName = if (listing.callerHasLiked) {
                        "unlike"
                    } else {
                        "like"
                    }
                    screenTracker.trackAction(
                        createClickActionData(
                            elementName = eventName,
                            properties = eventProperties,
                        )
                    )
                    // Non-blocking: the hook hears of success before the request is made. A failed
                    // request is swallowed, so the hook's change stays in place.
                    if (!event.blocking) {
                        hooks.likeSuccess(
                            listing,
                            event.position,
                        )
                        try {
                            handleLikeAction(event)
                        } catch (e: Throwable) {
                            // failures are ignored when not blocking
                        }
                    } else {
                        // Blocking: the loading text stays until the request ends, and likeSuccess
                        // is called only after the request succeeds.
                        loadingState.value = StringResOnly(R.string.loading)
                        try {
                            handleLikeAction(event)
                            try {
                                hooks.likeSuccess(
                                    listing,
                                    event.position,
                                )
                                // Also based on the pre-tap state: a listing that was liked before
                                // shows the unliked message.
                                val message = if (listing.callerHasLiked) {
                                    R.string.unliked
                                } else {
                                    R.string.liked
                                }
                                loadingState.value = null
                                dialogState.value = AutoHideDialog(
                                    messageText = StringResOnly(message),
                                )
                            } catch (e: Exception) {
                                // A throwing hook only clears the loading text; no confirmation
                                // dialog is shown.
                                loadingState.value = null
                            }
                        } catch (e: Exception) {
                            // A failed request clears the loading text, shows an error dialog and
                            // publishes no like update.
                            loadingState.value = null
                            dialogState.value = e.toErrorModel()
                                .toDialogType(alertType = AlertType.CANCELLABLE)
                            return@launch
                        }
                    }
                    // Published after either branch, except when a blocking request threw an
                    // Exception. It carries the toggled value, e.g. callerHasLiked false gives
                    // true.
                    appEventBus.publish(AppEvent.LikeUpdate(listing, !listing.callerHasLiked))
                }
                is SocialEvent.AddToBundle -> launch {
                    val listing = event.listing
                    val buyerId = event.buyerId
                    val listingCreatorId = listing.creatorId
                    val eventProperties = mutableListOf<EventProperty>().apply {
                        add(ListingId(listing.id))
                        if (event.position != -1) {
                            add(UnitPosition(event.position))
                        }
                        listing.promotionContext?.let { promo ->
                            add(PromotionInfo(promo.trackingInfo))
                        }
                        // The buyer comes from the event and can differ from the session user when
                        // the lister adds to someone else's bundle.
                        add(BuyerId(buyerId))
                        add(ListerId(listingCreatorId))
                    }.toList()
                    screenTracker.trackAction(
                        createClickActionData(
                            elementName = "add_to_bundle",
                            properties = eventProperties,
                        )
                    )
                    // already in bundle?
                    if (listing.inBundle) {
                        // Already bundled: reported to hooks at once, with no request, dialog or
                        // bundle state.
                        hooks.bundleSuccess(
                            listing,
                            buyerId,
                            event.position,
                        )
                        return@launch
                    }
                    // okay current session
                    val sessionUserId = sessionStore.loggedInUser().id
                    // make sure listing is available
                    if (!listing.inventory.isAvailable) {
                        // Tracks the alert view before showing the dialog; the bundle flow ends
                        // here without a request.
                        screenTracker.trackAction(
                            actionData = ActionData(
                                type = EventActionType.View,
                                elementDetail = Screen(
                                    screenType = ElementType.Alert,
                                    name = "not_for_purchase",
                                ),
                            ),
                        )
                        dialogState.value = StandardDialog(
                            message = StringResOnly(
                                R.string.bundle_item_not_available_for_purchase,
                            ),
                        )
                        return@launch
                    }
                    // Ownership is checked against the session user, not against the event's
                    // buyer.
                    val areWeListingOwner = listingCreatorId == sessionUserId
                    if (areWeListingOwner && !event.addWhenMine) {
                        // The owner is sent to choose a user first, unless the event says to add
                        // anyway.
                        launchState.value = Launch.SelectUserDialog(listing)
                        return@launch
                    }
                    // performing async op, use catches for success/error
                    try {
                        // A multi-item listing added by its owner sends no size. The bundle is
                        // addressed by buyer and store, not by event.bundleId.
                        if (listing.inventory.multiItem && areWeListingOwner) {
                            loadingState.value = StringResOnly(R.string.loading)
                            bundleRepository.addListing(
                                buyerUserId = buyerId,
                                storeId = listingCreatorId,
                                listings = listOf(BundleProductPayload(listing.id)),
                            )
                        } else if (listing.inventory.multiItem) {
                            // Another user on a multi-item listing must pick a size. The Waiting
                            // state keeps everything SelectedSize needs, including bundleId and
                            // position.
                            bundleState.value = BundleState.Waiting(
                                listing = listing,
                                buyerId = buyerId,
                                bundleId = event.bundleId,
                                position = event.position,
                            )
                            launchState.value = Launch.SizeSelectorDialog(
                                listing = listing,
                            )
                            // Returns before the success steps; the add resumes when SelectedSize
                            // arrives.
                            return@launch
                        } else {
                            // For a single item this uses the first size entry. first() throws on
                            // an empty list, and that exception reaches onBundleError below like a
                            // failed request.
                            val sizeId = listing.inventory.sizeQuantities.first().sizeItem.id
                            loadingState.value = StringResOnly(R.string.loading)
                            val payload = listOf(BundleProductPayload(listing.id, sizeId))
                            // A known bundle id is targeted directly; otherwise the bundle is
                            // addressed by buyer and store.
                            if (event.bundleId != null) {
                                bundleRepository.addListing(
                                    bundleId = event.bundleId,
                                    listings = payload,
                                )
                            } else {
                                bundleRepository.addListing(
                                    buyerUserId = buyerId,
                                    storeId = listingCreatorId,
                                    listings = payload,
                                )
                            }
                        }
                        loadingState.value = null
                        dialogState.value = AutoHideDialog(
                            messageText = StringResOnly(R.string.added_to_bundle),
                        )
                        // Success is held until the dialog click reports it through the hooks.
                        bundleState.value = BundleState.Success(
                            listing = listing,
                            buyerId = buyerId,
                            position = event.position,
                        )
                    } catch (e: Exception) {
                        loadingState.value = null
                        // Some server errors still count as added. onSuccess sets the same dialog
                        // and state as the normal path.
                        onBundleError(
                            exception = e,
                            onSuccess = {
                                dialogState.value = AutoHideDialog(
                                    messageText = StringResOnly(R.string.added_to_bundle),
                                )
                                bundleState.value = BundleState.Success(
                                    listing = listing,
                                    buyerId = buyerId,
                                    position = event.position,
                                )
                            },
                            onFailure = { dialogType, offerId ->
                                dialogState.value = dialogType
                                bundleState.value = BundleState.Error(
                                    offerId = offerId,
                                )
                            },
                        )
                    }
                }
                is SocialEvent.SelectedSize -> launch {
                    // MUST be in waiting (multi-item listings only)
                    val waitingState = bundleState.value
                    // Any other state, e.g. after Cancel, means no size request is pending, so the
                    // pick is dropped.
                    if(waitingState !is BundleState.Waiting) return@launch
                    val listing = waitingState.listing
                    // These values come from the waiting state; the event contributes only the
                    // size id.
                    val bundleId = waitingState.bundleId
                    val buyerId = waitingState.buyerId
                    try {
                        loadingState.value = StringResOnly(R.string.loading)
                        val payload = listOf(
                            BundleProductPayload(
                                listingId = listing.id,
                                sizeId = event.sizeId,
                            )
                        )
                        if (bundleId != null) {
                            bundleRepository.addListing(
                                bundleId = bundleId,
                                listings = payload,
                            )
                        } else {
                            bundleRepository.addListing(
                                buyerUserId = buyerId,
                                storeId = listing.creatorId,
                                listings = payload,
                            )
                        }
                        loadingState.value = null
                        dialogState.value = AutoHideDialog(
                            messageText = StringResOnly(R.string.added_to_bundle),
                        )
                        bundleState.value = BundleState.Success(
                            listing = listing,
                            buyerId = buyerId,
                            position = waitingState.position,
                        )
                    } catch (e: Exception) {
                        // Uses the same error mapping as AddToBundle, with the position taken from
                        // the waiting state.
                        loadingState.value = null
                        onBundleError(
                            exception = e,
                            onSuccess = {
                                dialogState.value = AutoHideDialog(
                                    messageText = StringResOnly(R.string.added_to_bundle),
                                )
                                bundleState.value = BundleState.Success(
                                    listing = listing,
                                    buyerId = buyerId,
                                    position = waitingState.position,
                                )
                            },
                            onFailure = { dialogType, offerId ->
                                dialogState.value = dialogType
                                bundleState.value = BundleState.Error(
                                    offerId = offerId,
                                )
                            },
                        )
                    }
                }
                is SocialEvent.Share -> launch {
                    val listing = event.listing
                    val eventProperties = mutableListOf<EventProperty>().apply {
                        add(ListingId(listing.id))
                        if (event.position != -1) {
                            add(UnitPosition(event.position))
                        }
                        listing.promotionContext?.let { promo ->
                            add(PromotionInfo(promo.trackingInfo))
                        }
                        // Share records the session user as the buyer.
                        add(BuyerId(sessionStore.loggedInUser().id))
                        add(ListerId(listing.creatorId))
                    }.toList()
                    screenTracker.trackAction(
                        createClickActionData(
                            elementName = "share",
                            properties = eventProperties,
                        )
                    )
                    // No network call is made; the screen performs the share from this launch
                    // value.
                    launchState.value = Launch.Share(listing)
                }
                is SocialEvent.LongPress -> {
                    val listing = event.listing
                    // Long press tracks no buyer id, but adds Location when the event has one.
                    val eventProperties = mutableListOf<EventProperty>().apply {
                        add(ListingId(listing.id))
                        add(ListerId(listing.creatorId))
                        if (event.position != -1) {
                            add(UnitPosition(event.position))
                        }
                        listing.promotionContext?.let { promo ->
                            add(PromotionInfo(promo.trackingInfo))
                        }
                        event.location?.let { location ->
                            add(Location(location))
                        }
                    }.toList()
                    // Recorded as a long press on the listing image rather than as a click.
                    screenTracker.trackAction(
                        actionData = ActionData(
                            type = EventActionType.LongPress,
                            elementDetail = Action(
                                elementType = ElementType.Image,
                                name = "listing"
                            ),
                            properties = eventProperties
                        )
                    )
                    // The launch takes the event's on value.
                    launchState.value = Launch.ListingAction(
                        listing = listing,
                        position = event.position,
                        on = event.on,
                    )
                }
            }
        }

        // Reading each value here subscribes the composition. State changes made by event handlers
        // therefore cause a recomposition with a new SocialState.
        return SocialState(
            loadingUi = loadingState.value,
            dialogUi = dialogState.value,
            launcher = launchState.value,
        )
    }

    /**
     * Dagger builds instances through this, with screenTracker given per call and the other
     * dependencies injected.
     */
    @AssistedFactory
    fun interface Factory : SocialInteraction.Factory {
        override fun invoke(screenTracker: ScreenTracker): SocialInteractionImpl
    }

    /**
     * Picks the request from callerHasLiked before the tap: liked calls unlike, otherwise like.
     * Exceptions propagate to the caller, which decides whether to show or swallow them.
     */
    private suspend fun handleLikeAction(event: SocialEvent.Like) {
        val listing = event.listing
        if (listing.callerHasLiked) {
            listingRepository.unlike(listing.id)
        } else {
            listingRepository.like(listing.id)
        }
    }

    /**
     * Sends a failed bundle add to exactly one callback. onSuccess runs only for a Fallback error
     * with BundleV3ShareExists. Every other case calls onFailure with a dialog and an offer id,
     * which is null except in the offer case.
     */
    private fun onBundleError(
        exception: Exception,
        onSuccess: () -> Unit,
        onFailure: (dialogType: DialogType, offerId: String?) -> Unit,
    ) {
        val errorModel = exception.toErrorModel()
        // Built on first use only, since the offer path may use its own dialog. NONE skips locking
        // because the lazy is local to this call.
        val fallbackDialog = lazy(LazyThreadSafetyMode.NONE) {
            errorModel.toDialogType(alertType = AlertType.CANCELLABLE)
        }
        // Only Fallback errors carry an errorType to inspect; anything else gets the generic
        // cancellable dialog and no offer.
        if (errorModel !is ErrorModel.Fallback) {
            onFailure(fallbackDialog.value, null)
            return
        }
        when (errorModel.errorType) {
            // The server reports the item is already shared into the bundle, so the add counts as
            // done.
            ErrorType.BundleV3ShareExists -> onSuccess()
            ErrorType.BundleV3OfferExists -> {
                val params = errorModel.error?.params
                // arrays and objects are read as their JSON text
                val offerId: String? = if (params != null) {
                    // wrap turns a missing or null value into JSONObject.NULL, a list into
                    // JSONArray and a map into JSONObject, while strings pass through. A number,
                    // e.g. 123, is not a String, so offerId becomes null.
                    when (val value = JSONObject.wrap(params["offer_id"])) {
                        is JSONArray -> value.toString()
                        is JSONObject -> value.toString()
                        JSONObject.NULL -> null
                        else -> value as? String
                    }
                } else {
                    null
                }
                val message = errorModel.serverMessage
                // The offer dialog needs both values. With only one, e.g. an offer id but no
                // server message, the fallback dialog is shown and the offer id is dropped.
                if (offerId != null && message != null) {
                    // Its positive button later opens the offer through the DialogClick branch,
                    // which reads the offer id stored in BundleState.Error.
                    onFailure(
                        StandardDialog(
                            message = StringOnly(message),
                            positiveButtonText = StringResOnly(R.string.view_offer),
                            negativeButtonText = StringResOnly(R.string.cancel),
                        ),
                        offerId,
                    )
                } else {
                    onFailure(fallbackDialog.value, null)
                }
            }
            else -> onFailure(fallbackDialog.value, null)
        }
    }
}
