/*
 * Runs a bulk action over a list of selected shoppers one at a time, as a state machine.
 * beginQueueProcessing fills a queue of position-shopper pairs and a status map, then moveTo sends
 * each ProcessingState to a handler, and that handler may call moveTo itself for the next state.
 * The head of the queue is always the shopper being worked on. handlePost launches a coroutine
 * that posts through the data source and reports back with Done or Error, and only Done and Skip
 * remove the head. Pause and Cancel stop that coroutine, Resume re-posts the head, and progress
 * reaches the screen through uiState and one-off ProcessingUiEvents.
 */
package com.dravador.ui.fragments.myshoppers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.AlertType
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorException
import com.dravador.core.error.UiErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.network.payload.myshoppers.SizeItemPayload
import com.dravador.repository.v2.bundle.BundleRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.bulkactions.BulkActionUiState
import com.dravador.ui.fragments.bulkactions.PostBulkActionInfo
import com.dravador.ui.fragments.myshoppers.model.BaseActionFlow
import com.dravador.ui.fragments.myshoppers.model.ShopperAction
import com.dravador.ui.fragments.myshoppers.model.ShopperActionType
import com.dravador.ui.fragments.myshoppers.model.ShopperUiModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.CancellationException

/**
 * userId is sent as sellerUserId in the add-likes and comment requests built by
 * getPostBulkActionInfo.
 */
class MyShoppersProcessingViewModel(
    private val bundleRepository: BundleRepository,
    private val userId: String
) : BaseViewModel() {

    /**
     * Set by the first beginQueueProcessing and kept across later runs, which only swap in a new
     * nextShopperAction. moveTo requires it, and handleCancel resets it to null.
     */
    var actionFlow: BaseActionFlow? = null
        private set
    /**
     * Replaced on every beginQueueProcessing to match the action type, and read by handlePost when
     * a post starts.
     */
    var dataSource: MyShoppersActionDataSource? = null
        private set
    /**
     * The post coroutine in flight. Pause and Cancel cancel it, and handleResume checks
     * isCancelled to tell a post that was cut off from one that never started or already ended.
     */
    private var processingJob: Job? = null
    private val _uiState = MutableLiveData<BulkActionUiState.ProcessingUiState>()
    /**
     * The last state passed to moveTo. handleCancel and handleComplete reset it to None, so
     * onPause stops reacting once a run is over.
     */
    private var state: ProcessingState = ProcessingState.None
    /**
     * Status per buyer, in selection order. Entries are never removed during a run, so its size is
     * the total count while queue.size is the count still pending. Shoppers that share a buyerId
     * also share one entry.
     */
    val buyerIdToProcessingState = LinkedHashMap<String, ShopperProcessingStatus>()
    val uiState: LiveData<BulkActionUiState.ProcessingUiState> = _uiState
    /**
     * Pending shoppers, each paired with its index in the selected list. The head stays in place
     * until it is done or skipped, so pause, retry and resume all re-post the same shopper.
     */
    val queue: Queue<Pair<Int, ShopperUiModel>> = LinkedList()

    /**
     * One-off events for the screen, sent through offerUiEvent.
     */
    sealed class ProcessingUiEvent : UiEvent {

        // Holds the live status map instance passed in by handleActionCompleteResult, so a later
        // beginQueueProcessing that clears that map also empties the map seen through this event.
        data class PerformNextAction(
            val prevAction: ShopperAction,
            val nextActionType: ShopperActionType,
            val buyerIdToProcessingState: LinkedHashMap<String, ShopperProcessingStatus>
        ) :
            ProcessingUiEvent()

        // position is the shopper's index in the list given to beginQueueProcessing.
        data class UpdateShopperProcessingState(
            val position: Int,
            val message: Format,
            val showProgressBar: Boolean
        ) :
            ProcessingUiEvent()

        data class ProcessingComplete(
            val totalItemsCompleted: Int,
            val actionFlow: BaseActionFlow
        ) : ProcessingUiEvent()

        // Sent instead of a skip. The head stays queued, so the same shopper can be posted again.
        data class RateLimitError(val copy: Format, val position: Int) : ProcessingUiEvent()
        data class ProcessingGenericError(val copy: Format, val position: Int) : ProcessingUiEvent()
        data class ProcessingActionError(val copy: Format, val position: Int) : ProcessingUiEvent()
        data class CancelProcessing(val title: Format, val copy: Format) : ProcessingUiEvent()
        data class CommentValidationError(val uiErrorData: UiErrorData) : ProcessingUiEvent()
        object Finish : ProcessingUiEvent()
        object RefreshList : ProcessingUiEvent()
    }

    /**
     * DONE and SKIPPED are final for a run. AWAITING means queued or posting, PAUSED marks a post
     * cut off by a pause, and ERROR marks a failed or backed-out shopper that is still at the
     * head.
     */
    enum class ShopperProcessingStatus {
        DONE,
        SKIPPED,
        AWAITING,
        PAUSED,
        ERROR
    }

    /**
     * The states moveTo accepts, each mapped to one handler.
     */
    sealed class ProcessingState {
        object None : ProcessingState()
        object Init : ProcessingState()
        data class Post(val shopperData: Pair<Int, ShopperUiModel>) : ProcessingState()
        data class Done(val position: Int) : ProcessingState()
        data class Skip(val position: Int, val message: Format) : ProcessingState()
        object Retry : ProcessingState()
        data class Error(
            val pmException: DravadorException,
            val shopperData: Pair<Int, ShopperUiModel>
        ) : ProcessingState()

        object Pause : ProcessingState()
        /**
         * isDialogResult lets a resume re-post the head even when its status is no longer PAUSED
         * or AWAITING, for example after handleBack marked it ERROR.
         */
        data class Resume(val isDialogResult: Boolean = false) : ProcessingState()
        object Cancel : ProcessingState()
        object Complete : ProcessingState()
    }

    /**
     * Always consumes the back press: it pauses the run and asks the screen to confirm cancelling.
     */
    fun handleBack(): Boolean {
        // The head is marked ERROR before pausing, which keeps handlePause from turning it into
        // PAUSED. A later plain onResume then will not restart it; only a resume with
        // isDialogResult set will.
        queue.peek()?.second?.buyerId?.let { buyerId ->
            if (buyerIdToProcessingState[buyerId] == ShopperProcessingStatus.AWAITING) {
                buyerIdToProcessingState[buyerId] = ShopperProcessingStatus.ERROR
            }
        }
        moveTo(ProcessingState.Pause)

        // moveTo has already thrown if the flow is null, so this line only gives a non-null local.
        val actionFlow = requireNotNull(actionFlow) {
            "Action Flow must be set prior to beginning processing"
        }

        val title = actionFlow.cancelActionTitle
        val copy = actionFlow.cancelActionMessage

        offerUiEvent(ProcessingUiEvent.CancelProcessing(title, copy))
        return true
    }

    /**
     * Starts a run. Earlier statuses and pending shoppers are dropped, each selected shopper is
     * queued as AWAITING with its list index, and Init posts the first one. With an empty list,
     * Init finds no head and the run stays at Init.
     */
    fun beginQueueProcessing(
        selectedShoppers: List<ShopperUiModel>,
        shopperAction: ShopperAction
    ) {
        // A flow left from an earlier run is kept and only given the new action as
        // nextShopperAction. A new flow is built only when none exists.
        actionFlow?.let { it.setNextShopperAction(shopperAction) } ?: run {
            actionFlow = when (shopperAction) {
                is ShopperAction.AddLikesToBundleAction -> {
                    BaseActionFlow.AddLikesToBundleFlow(shopperAction)
                }
                is ShopperAction.BundleOfferAction -> {
                    BaseActionFlow.BundleOfferFlow(shopperAction)
                }
                is ShopperAction.BundleCommentAction -> {
                    BaseActionFlow.BundleCommentFlow(shopperAction)
                }
            }
        }

        // The data source is rebuilt on every run, so it always matches the action type passed
        // here.
        dataSource = when (shopperAction) {
            is ShopperAction.AddLikesToBundleAction -> {
                AddLikesToBundleDataSource(bundleRepository)
            }
            is ShopperAction.BundleOfferAction -> {
                BundleOfferDataSource(bundleRepository)
            }
            is ShopperAction.BundleCommentAction -> {
                BundleCommentDataSource(bundleRepository)
            }
        }

        buyerIdToProcessingState.clear()
        queue.clear()

        // Example: shoppers [A, B, C] become (0,A), (1,B), (2,C), and the map gets A, B and C as
        // AWAITING.
        val selectedShoppersWithIndex = selectedShoppers.mapIndexed { index, shopperUiModel ->
            buyerIdToProcessingState[shopperUiModel.buyerId] = ShopperProcessingStatus.AWAITING
            index to shopperUiModel
        }

        queue.addAll(selectedShoppersWithIndex)

        moveTo(ProcessingState.Init)
    }

    /**
     * NONE closes the screen. Any other type asks the screen to chain that action, passing the
     * flow's current action and the status map. Nothing is sent when no action flow is set.
     */
    fun handleActionCompleteResult(nextAction: ShopperActionType) {
        when (nextAction) {
            ShopperActionType.NONE -> {
                offerUiEvent(ProcessingUiEvent.Finish)
            }
            else -> {
                actionFlow?.currentAction?.let { prevAction ->
                    offerUiEvent(
                        ProcessingUiEvent.PerformNextAction(
                            prevAction, nextAction, buyerIdToProcessingState
                        )
                    )
                }
            }
        }
    }

    /**
     * Stores the state first, then runs its handler at once. Handlers chain further moveTo calls,
     * so one call can run Skip, then Post and beyond, until a coroutine is launched or the queue
     * empties.
     */
    fun moveTo(state: ProcessingState) {
        this.state = state

        // Throws IllegalArgumentException when no flow is set, after state has already been
        // overwritten.
        val actionFlow = requireNotNull(actionFlow) {
            "Action flow must be set prior to beginning processing"
        }

        when (state) {
            is ProcessingState.None -> Unit
            is ProcessingState.Init -> handleInit()
            is ProcessingState.Done -> handleDone(state)
            is ProcessingState.Post -> handlePost(state, actionFlow)
            is ProcessingState.Error -> handleError(
                state.pmException,
                actionFlow,
                state.shopperData.first,
                state.shopperData.second.buyerId
            )
            is ProcessingState.Skip -> handleSkip(state.position, state.message)
            is ProcessingState.Retry -> handleRetry()
            is ProcessingState.Pause -> handlePause()
            is ProcessingState.Resume -> handleResume(state.isDialogResult)
            is ProcessingState.Cancel -> handleCancel()
            is ProcessingState.Complete -> handleComplete(actionFlow)
        }
    }

    /**
     * Does nothing while the run is idle at None, which also keeps moveTo from failing after
     * cancel has cleared the flow.
     */
    fun onPause() {
        if (state != ProcessingState.None) {
            moveTo(ProcessingState.Pause)
        }
    }

    /**
     * Only a state left at Pause is resumed, so a pause followed by Cancel or Complete is not
     * undone.
     */
    fun onResume() {
        if (state is ProcessingState.Pause) {
            moveTo(ProcessingState.Resume())
        }
    }

    /**
     * Marks the buyer ERROR, then picks an outcome by error type. Most types become a Skip with a
     * matching message, which advances the queue. Rate-limit and comment-validation errors only
     * send an event and leave the head queued as ERROR, so processing halts until a caller moves
     * the state on.
     */
    private fun handleError(
        pmException: DravadorException,
        actionFlow: BaseActionFlow,
        position: Int,
        buyerId: String
    ) {
        buyerIdToProcessingState[buyerId] = ShopperProcessingStatus.ERROR
        when (pmException.exceptionDetails.errorType) {
            ErrorType.BUNDLE_V3_OFFER_EXISTS_ERROR -> {
                // An existing offer on the bundle gets its own message for add-likes and offer
                // actions. Other action types fall back to the flow's generic message.
                val errorMessage = when (actionFlow.currentAction.type) {
                    ShopperActionType.ADD_LIKES_TO_BUNDLE,
                    ShopperActionType.BUNDLE_OFFER ->
                        StringResOnly(R.string.active_offer_on_bundle_error)
                    else -> actionFlow.genericProcessingErrorMessage
                }
                moveTo(ProcessingState.Skip(position, errorMessage))
            }
            ErrorType.BUNDLE_V3_MAX_ITEMS_LIMIT_ERROR -> {
                moveTo(
                    ProcessingState.Skip(
                        position,
                        StringResOnly(R.string.bundle_max_items_limit_error)
                    )
                )
            }
            ErrorType.BUNDLE_V3_NO_LIKES_FOUND_ERROR -> {
                moveTo(
                    ProcessingState.Skip(
                        position,
                        StringResOnly(R.string.bundle_no_likes_found_error)
                    )
                )
            }
            ErrorType.DIRECT_SHARE_POST_REQUEST_LIMIT_ERROR -> {
                offerUiEvent(
                    ProcessingUiEvent.RateLimitError(
                        StringResOnly(R.string.add_likes_to_bundle_rate_limit_error),
                        position
                    )
                )
            }
            ErrorType.SELLER_OFFER_LIMIT_EXCEEDED -> {
                moveTo(
                    ProcessingState.Skip(
                        position,
                        StringResOnly(R.string.bundle_seller_offer_limit_exceeded_error)
                    )
                )
            }
            ErrorType.BUNDLE_V3_POST_SIZE_NO_MATCH_ERROR -> {
                moveTo(
                    ProcessingState.Skip(
                        position,
                        StringResOnly(R.string.bundle_post_size_no_match_error)
                    )
                )
            }
            ErrorType.PRODUCT_NOT_AVAILABLE_ERROR -> {
                moveTo(
                    ProcessingState.Skip(
                        position,
                        StringResOnly(R.string.bundle_product_not_available_error)
                    )
                )
            }
            ErrorType.EMPTY_BUNDLE_V3_ERROR -> {
                moveTo(
                    ProcessingState.Skip(
                        position,
                        StringResOnly(R.string.bundle_empty_error)
                    )
                )
            }
            ErrorType.COMMENT_BUNDLE_LIMIT_EXCEEDED_ERROR -> {
                offerUiEvent(
                    ProcessingUiEvent.RateLimitError(
                        StringResOnly(R.string.comment_bundle_limit_exceeded_error),
                        position
                    )
                )
            }
            // Shows the server's error as a non-cancellable alert titled with R.string.oops. The
            // queue does not advance.
            ErrorType.INVALID_INPUT_ERROR, ErrorType.COMMENT_VALIDATION_ERROR -> {
                val uiErrorData = pmException.toUiErrorData(
                    AlertType.NON_CANCELLABLE,
                    StringResOnly(R.string.oops)
                )
                offerUiEvent(ProcessingUiEvent.CommentValidationError(uiErrorData))
            }
            ErrorType.INVALID_SHIPPING_DISCOUNT_ERROR -> {
                moveTo(
                    ProcessingState.Skip(
                        position,
                        StringResOnly(R.string.bundle_shipping_discount_error)
                    )
                )
            }
            ErrorType.BUNDLE_V3_LISTING_ACTIVE_OFFER_EXISTS_ERROR -> {
                moveTo(
                    ProcessingState.Skip(
                        position,
                        StringResOnly(R.string.bundle_listing_active_offer_exists_error)
                    )
                )
            }
            else -> {
                // Generic errors for anything else
                moveTo(ProcessingState.Skip(position, actionFlow.genericProcessingErrorMessage))
            }
        }
    }

    /**
     * Posts the head if there is one. An empty queue leaves the state at Init with nothing
     * running.
     */
    private fun handleInit() {
        queue.peek()?.let { data ->
            moveTo(ProcessingState.Post(data))
        }
    }

    private fun handleDone(state: ProcessingState.Done) {
        // Removes the head, which is the shopper just posted. remove() throws if the queue is
        // already empty.
        val buyerId = queue.remove().second.buyerId
        buyerIdToProcessingState[buyerId] = ShopperProcessingStatus.DONE
        offerUiEvent(
            ProcessingUiEvent.UpdateShopperProcessingState(
                state.position,
                StringResOnly(R.string.done),
                false
            )
        )
        // Chains to the next shopper, or to Complete once the queue is empty.
        queue.peek()?.let { data ->
            moveTo(ProcessingState.Post(data))
        } ?: moveTo(ProcessingState.Complete)
    }

    private fun handlePost(state: ProcessingState.Post, actionFlow: BaseActionFlow) {
        val position = state.shopperData.first
        val currentShopper = state.shopperData.second
        // Reset to AWAITING here because a retry or resume may re-post a shopper marked PAUSED or
        // ERROR.
        buyerIdToProcessingState[currentShopper.buyerId] = ShopperProcessingStatus.AWAITING
        // Passes the total buyer count and the number still queued, this shopper included.
        // Example: 5 selected with 2 finished gives 5 and 3.
        val processingToolbarTitle =
            actionFlow.getProcessingToolbarTitle(buyerIdToProcessingState.size, queue.size)
        this._uiState.value = BulkActionUiState.ProcessingUiState(processingToolbarTitle)
        offerUiEvent(
            ProcessingUiEvent.UpdateShopperProcessingState(
                position,
                actionFlow.inProcessingMessage,
                true
            )
        )
        val action = actionFlow.currentAction
        val postBulkActionInfo = getPostBulkActionInfo(currentShopper)
        val dataSource = requireNotNull(dataSource) {
            "Data source should be assigned before performing action"
        }
        // Keeping the job lets Pause and Cancel stop the delay or the network call. The catch
        // ignores cancellation, so a stopped post is not reported as an error.
        processingJob = viewModelScope.launch {
            try {
                // Short delay before each post
                delay(500L)
                val bundleId = dataSource.postAction(postBulkActionInfo)
                // The returned bundle id is recorded on the action for this buyer before the queue
                // advances.
                action.trackBuyerBundleId(currentShopper.buyerId, bundleId)
                moveTo(ProcessingState.Done(position))
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    val pmException = e.toDravadorException()
                    moveTo(ProcessingState.Error(pmException, state.shopperData))
                }
            }
        }
    }

    /**
     * Shows the reason on the shopper's row, drops the head as SKIPPED, then moves on the same way
     * Done does.
     */
    private fun handleSkip(position: Int, message: Format) {
        offerUiEvent(ProcessingUiEvent.UpdateShopperProcessingState(position, message, false))
        val buyerId = queue.remove().second.buyerId
        buyerIdToProcessingState[buyerId] = ShopperProcessingStatus.SKIPPED

        queue.peek()?.let { data ->
            moveTo(ProcessingState.Post(data))
        } ?: moveTo(ProcessingState.Complete)
    }

    /**
     * Re-posts the current head. Throws IllegalArgumentException on an empty queue, since there is
     * then no shopper to retry.
     */
    private fun handleRetry() {
        queue.peek()?.let { data ->
            moveTo(ProcessingState.Post(data))
        } ?: throw IllegalArgumentException("Shopper should not have been removed yet")
    }

    /**
     * Cancels the post in flight. The head becomes PAUSED only if it was AWAITING, so DONE,
     * SKIPPED and ERROR survive a pause.
     */
    private fun handlePause() {
        processingJob?.cancel()
        queue.peek()?.second?.buyerId?.let { buyerId ->
            if (buyerIdToProcessingState[buyerId] == ShopperProcessingStatus.AWAITING) {
                buyerIdToProcessingState[buyerId] = ShopperProcessingStatus.PAUSED
            }
        }
    }

    /**
     * Works by whether the job was cancelled. A cancelled job means a post was cut off, so the
     * head must still be queued, or this throws, and it is re-posted if PAUSED or if the resume
     * comes from a dialog. Otherwise the head is re-posted if still AWAITING or from a dialog, and
     * an empty queue completes the run.
     */
    private fun handleResume(isDialogResult: Boolean) {
        if (processingJob?.isCancelled == true) {
            queue.peek()?.let { shopperData ->
                val buyerId = shopperData.second.buyerId
                if (buyerIdToProcessingState[buyerId] == ShopperProcessingStatus.PAUSED || isDialogResult) {
                    moveTo(
                        ProcessingState.Post(shopperData)
                    )
                }
            } ?: throw IllegalArgumentException("Shopper should not have been removed yet, we cancelled before it was done.")
        } else {
            queue.peek()?.let { shopperData ->
                val buyerId = shopperData.second.buyerId
                if (buyerIdToProcessingState[buyerId] == ShopperProcessingStatus.AWAITING || isDialogResult) {
                    moveTo(
                        ProcessingState.Post(shopperData)
                    )
                }
            } ?: kotlin.run {
                moveTo(ProcessingState.Complete)
            }
        }
    }

    /**
     * Tears down the whole run and sets state straight to None, replacing the Cancel state moveTo
     * stored, so lifecycle callbacks stop driving it. The screen is then asked to refresh its
     * list.
     */
    private fun handleCancel() {
        processingJob?.cancel()
        queue.clear()
        state = ProcessingState.None
        buyerIdToProcessingState.clear()
        actionFlow = null
        dataSource = null
        offerUiEvent(ProcessingUiEvent.RefreshList)
    }

    /**
     * Resets state to None before reporting, so onPause and onResume ignore the finished run.
     * actionFlow is kept for handleActionCompleteResult.
     */
    private fun handleComplete(actionFlow: BaseActionFlow) {
        state = ProcessingState.None
        val totalCompleted = getTotalCompleted()
        offerUiEvent(ProcessingUiEvent.ProcessingComplete(totalCompleted, actionFlow))
    }

    /**
     * Counts DONE entries only, leaving out skipped and errored buyers. Example: statuses DONE,
     * SKIPPED, DONE give 2.
     */
    private fun getTotalCompleted(): Int {
        return buyerIdToProcessingState.values.filter { status ->
            status == ShopperProcessingStatus.DONE
        }.size
    }

    /**
     * Builds the request for one shopper from the flow's current action, not from
     * nextShopperAction.
     */
    private fun getPostBulkActionInfo(
        shopperUiModel: ShopperUiModel,
    ): PostBulkActionInfo {
        val buyerId = shopperUiModel.buyerId
        return when (val action = actionFlow?.currentAction) {
            is ShopperAction.AddLikesToBundleAction -> {
                PostBulkActionInfo.AddLikesToBundleInfo(
                    buyerId = buyerId,
                    sellerId = userId
                )
            }
            is ShopperAction.BundleOfferAction -> {
                // Posting an offer needs the shopper's bundle id and an offer entry for that id in
                // the action. If either is missing, this throws IllegalArgumentException.
                val bundleId = requireNotNull(shopperUiModel.bundleId) {
                    "Bundle id cannot be null for BundleOfferAction"
                }

                val offerInfo = requireNotNull(action.bundleIdsToBundleOfferInfos[bundleId])

                PostBulkActionInfo.BundleOfferInfo(
                    offerAmount = offerInfo.offerPrice,
                    bundleId = bundleId,
                    sellerShippingDiscountId = action.sellerShippingDiscountId,
                    listingIdToSizeItems = offerInfo.postsSizeQuantities.associate { listingIdToSizeItems ->
                        listingIdToSizeItems.listingId to listingIdToSizeItems.sizeItems.map {
                            // Each selected size is sent with quantity 1. Example: a listing with
                            // sizes s1 and s2 maps to two payloads, one per size id.
                            SizeItemPayload(
                                quantity = 1,
                                sizeId = it.id
                            )
                        }
                    }
                )
            }
            is ShopperAction.BundleCommentAction -> {
                PostBulkActionInfo.BundleCommentInfo(
                    comment = action.comment,
                    bundleId = shopperUiModel.bundleId,
                    buyerId = shopperUiModel.buyerId,
                    sellerId = userId
                )
            }
            else -> {
                // Reached when no action flow is set, since currentAction is then null. error
                // throws IllegalStateException.
                error("Action flow must be set before processing begins")
            }
        }
    }
}
