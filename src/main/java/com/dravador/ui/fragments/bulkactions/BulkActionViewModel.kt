/*
 * Runs a bulk action on a seller's listings (share to followers, share to party, send offers or
 * change prices) in two phases: selecting listings, then processing them one at a time. During
 * selection, calls toggle ids in an insertion-ordered map and republish a SelectionUiState. The
 * action button then either asks for confirmation or switches the UI to processing.
 * beginQueueProcessing fills a queue of (index, listing) pairs, and moveTo drives a state machine
 * in which each Post launches one dataSource call, and its Done or Error result either moves on to
 * the next listing or pauses on a dialog until the UI calls Retry, Skip or Resume. The queue head
 * is removed only on Done or Skip, so a retry or resume reposts the same listing, while
 * lifecycleState and the per-id DONE/SKIPPED marks feed toolbar titles and completion counts.
 */
package com.dravador.ui.fragments.bulkactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorException
import com.dravador.core.string.Format
import com.dravador.core.string.PluralResArgs
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiState
import com.dravador.listing.summary.models.ListingSummaryUiModel
import com.dravador.resources.R
import com.dravador.ui.fragments.bulkactions.BulkActionMode.EditPriceMode
import com.dravador.ui.fragments.bulkactions.BulkActionMode.EditPriceMode.PriceChangeType
import com.dravador.ui.fragments.bulkactions.BulkActionMode.MakeOffersMode
import com.dravador.ui.fragments.bulkactions.BulkActionMode.ShareToFollowersMode
import com.dravador.ui.fragments.bulkactions.BulkActionMode.ShareToPartyMode
import com.dravador.ui.fragments.bulkactions.BulkActionUiEvent.ActionConfirmation
import com.dravador.ui.fragments.bulkactions.BulkActionUiEvent.CancelProcessing
import com.dravador.ui.fragments.bulkactions.BulkActionUiEvent.InvalidPartyShareError
import com.dravador.ui.fragments.bulkactions.BulkActionUiEvent.InvalidShippingDiscountError
import com.dravador.ui.fragments.bulkactions.BulkActionUiEvent.ListingDone
import com.dravador.ui.fragments.bulkactions.BulkActionUiEvent.ListingProcessing
import com.dravador.ui.fragments.bulkactions.BulkActionUiEvent.ListingSkipped
import com.dravador.ui.fragments.bulkactions.BulkActionUiEvent.PostValidationError
import com.dravador.ui.fragments.bulkactions.BulkActionUiEvent.ProcessingCompleteAlert
import com.dravador.ui.fragments.bulkactions.BulkActionUiEvent.ProcessingCompleteAutoHide
import com.dravador.ui.fragments.bulkactions.BulkActionUiEvent.ProcessingError
import com.dravador.ui.fragments.bulkactions.BulkActionUiEvent.RateLimitError
import com.dravador.ui.fragments.bulkactions.BulkActionUiEvent.SwitchToProcessingExperience
import com.dravador.ui.fragments.bulkactions.BulkActionViewModel.BulkActionLifecycleState.PROCESSING
import com.dravador.ui.fragments.bulkactions.BulkActionViewModel.BulkActionLifecycleState.PROCESSING_COMPLETE
import com.dravador.ui.fragments.bulkactions.BulkActionViewModel.BulkActionLifecycleState.PROCESSING_PAUSED_ON_DIALOG
import com.dravador.ui.fragments.bulkactions.PostBulkActionInfo.PostOfferInfo
import com.dravador.ui.fragments.bulkactions.PostBulkActionInfo.PostPriceInfo
import com.dravador.ui.fragments.bulkactions.PostBulkActionInfo.PostToFollowersInfo
import com.dravador.ui.fragments.bulkactions.PostBulkActionInfo.PostToPartyInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.LinkedList
import java.util.Queue

/**
 * mode fixes the action for the whole lifetime of the view model, and every when over it below
 * branches on the four BulkActionMode types. minOtlPercent is used only in the offers completion
 * alert.
 */
class BulkActionViewModel(
    private val dataSource: BulkActionDataSource,
    val mode: BulkActionMode,
    private val minOtlPercent: BigDecimal
) : BaseViewModel() {

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState

    /**
     * Values start as AWAITING and become DONE or SKIPPED as the queue drains. Overwriting an
     * existing key keeps its original position in the linked map.
     */
    private val selectedListingIds =
        linkedMapOf<String, ListingSummaryProcessingState>() // Selected Listing Ids order will be preserved when we process the list
    /**
     * Counts every selected id whatever its processing state, so it stays constant while the queue
     * is processed.
     */
    val totalItemsSelected: Int
        get() = selectedListingIds.size

    /**
     * Holds only the most recent posting coroutine. Pause cancels it, and Resume checks whether it
     * was cancelled.
     */
    private var processingJob: Job? = null

    /**
     * Readable from outside but changed only by moveTo. It starts in SELECTION and is never set
     * back to it here.
     */
    var lifecycleState: BulkActionLifecycleState = BulkActionLifecycleState.SELECTION
        private set

    /**
     * Publishes the empty-selection state at once, so observers see the disabled button and the
     * select_listings text before any tap.
     */
    init {
        updateSelectionView()
    }

    /**
     * Toggles the id: a second tap on the same listing removes it, and a first tap adds it at the
     * end of the order.
     */
    fun recordSelectedListingId(listingId: String) {
        if (selectedListingIds.containsKey(listingId)) {
            selectedListingIds.remove(listingId)
        } else {
            selectedListingIds[listingId] = ListingSummaryProcessingState.AWAITING
        }
        updateSelectionView()
    }

    fun resetListingSelections() {
        selectedListingIds.clear()
        updateSelectionView()
    }

    /**
     * Select-all re-marks every given id as AWAITING. Ids already selected keep their earlier
     * position, because assigning to an existing key does not reorder a linked map. Turning
     * select-all off clears the whole selection, including ids that were not in listingIds.
     */
    fun handleSelectAllChanged(
        isSelectAllEnabled: Boolean,
        listingIds: List<String>
    ) {
        if (isSelectAllEnabled) {
            listingIds.forEach {
                selectedListingIds[it] = ListingSummaryProcessingState.AWAITING
            }
        } else {
            selectedListingIds.clear()
        }
        updateSelectionView()
    }

    /**
     * Offer and price modes first show a confirmation dialog, and the UI is expected to call
     * switchToProcessingExperience when it is accepted. Both share modes skip the dialog.
     */
    fun onActionButtonClicked() {
        when (mode) {
            is MakeOffersMode -> {
                val sellerShippingDiscount = mode.sellerShippingDiscount.label

                // totalItemsSelected is passed twice: once as the plural quantity and once as a
                // format argument inside the sentence.
                val bodyText = PluralResArgs(
                    R.plurals.num_submit_offers_confirmation,
                    totalItemsSelected,
                    arrayOf("${mode.percentageChangeDisplayValue}%",
                    sellerShippingDiscount,
                    totalItemsSelected)
                )
                val buttonText = PluralResArgs(
                    R.plurals.submit_offers_positive_button_text,
                    totalItemsSelected
                )

                offerUiEvent(
                    ActionConfirmation(
                        StringResOnly(R.string.offers_to_likers),
                        bodyText,
                        buttonText
                    )
                )
            }
            is EditPriceMode -> {
                // The enum constant name, lower-cased, is inserted into the sentence. For example,
                // DROP becomes "drop".
                val actionString: String = mode.priceChangeType.name.lowercase()

                val bodyText = PluralResArgs(
                    R.plurals.num_edit_price_confirmation,
                    totalItemsSelected,
                    arrayOf(actionString,
                    "${mode.percentageChangeDisplayValue}%",
                    totalItemsSelected)
                )
                val buttonText: PluralResArgs
                if (mode.priceChangeType == PriceChangeType.DROP) {
                    buttonText = PluralResArgs(
                        R.plurals.drop_price_button_text,
                        totalItemsSelected
                    )
                } else {
                    buttonText = PluralResArgs(
                        R.plurals.raise_price_button_text,
                        totalItemsSelected
                    )
                }

                offerUiEvent(ActionConfirmation(StringResOnly(R.string.edit_listing_price), bodyText, buttonText))
            }
            else -> {
                switchToProcessingExperience()
            }
        }
    }

    fun switchToProcessingExperience() {
        offerUiEvent(SwitchToProcessingExperience)
    }

    /**
     * Cancels the running post before the dialog shows. The dialog receives the number of listings
     * already DONE, and the current listing stays at the queue head for a later Resume.
     */
    fun handleOnBackCancel() {
        moveTo(ProcessingState.Pause(PROCESSING_PAUSED_ON_DIALOG))

        offerUiEvent(CancelProcessing(getCancelTitle(), getCancelCopy(), getTotalCompleted()))
    }

    /**
     * Each pair holds the listing's index in the list passed to beginQueueProcessing, which is the
     * position sent back in UI events, and the listing itself. Pairs are removed only on Done or
     * Skip.
     */
    var queue: Queue<Pair<Int, ListingSummaryUiModel>> = LinkedList()
    /**
     * Example: with three listings and scrollToPosition 2, the queue holds (2,c), (1,b), (0,a), so
     * processing starts at the visible end. The pairs are appended to whatever the queue already
     * holds. An empty list makes Init throw.
     */
    fun beginQueueProcessing(selectedListings: List<ListingSummaryUiModel>, scrollToPosition: Int) {
        val listsWithIndex =
            if (scrollToPosition == selectedListings.lastIndex) {
                // Scrolled to the last listing, so process in reverse order
                selectedListings.mapIndexed { i, listingSummaryUiModel ->
                    Pair(
                        i,
                        listingSummaryUiModel
                    )
                }.reversed()
            } else {
                selectedListings.mapIndexed { i, listingSummaryUiModel ->
                    Pair(
                        i,
                        listingSummaryUiModel
                    )
                }
            }

        queue.addAll(listsWithIndex)
        moveTo(ProcessingState.Init)
    }

    /**
     * Inputs to moveTo. Post, Done, Skip and Error carry the listing or its position, and Pause
     * carries the lifecycle state to report while paused.
     */
    sealed class ProcessingState {
        object Init : ProcessingState()
        data class Post(val listingData: Pair<Int, ListingSummaryUiModel>) : ProcessingState()
        data class Done(val position: Int) : ProcessingState()
        data class Skip(val position: Int) : ProcessingState()
        data class Error(
            val pmException: DravadorException,
            val listingData: Pair<Int, ListingSummaryUiModel>
        ) : ProcessingState()

        object Retry : ProcessingState()
        data class Pause(val pausedState: BulkActionLifecycleState) : ProcessingState()
        object Resume : ProcessingState()
        object Complete : ProcessingState()
    }

    /**
     * Transitions call moveTo recursively. Done and Skip chain straight into the next Post, and a
     * Post only returns to moveTo from inside its coroutine. Nothing here checks the current
     * lifecycleState first, so the caller must send only transitions that make sense from the
     * current step.
     */
    fun moveTo(state: ProcessingState) {
        when (state) {
            is ProcessingState.Init -> {
                lifecycleState = PROCESSING
                // An empty queue at start is treated as a programming error, not a no-op.
                val listingData = queue.peek() ?: throw IllegalArgumentException(
                    "Bulk actions cannot begin processing " +
                            "without at least 1 selected item  "
                )
                moveTo(ProcessingState.Post(listingData))
            }
            is ProcessingState.Resume -> {
                lifecycleState = PROCESSING
                // A cancelled job means the head listing was interrupted mid-post and never
                // removed, so it is posted again. Otherwise the last job finished, and the head is
                // either the next listing or missing, which means everything is done.
                if (
                    processingJob?.isCancelled == true
                ) {
                    queue.peek() ?: throw IllegalArgumentException(
                        "Listing should not have been " +
                                "removed yet, we cancelled before it was done."
                    )
                    moveTo(ProcessingState.Post(queue.peek()))
                } else {
                    queue.peek()?.let { moveTo(ProcessingState.Post(it)) } ?: moveTo(ProcessingState.Complete)
                }
            }
            is ProcessingState.Retry -> {
                lifecycleState = PROCESSING
                // Error leaves the failed listing at the head, so Retry reposts that same listing.
                val listingData = queue.peek() ?: throw IllegalArgumentException("Listing should not have been removed yet")
                moveTo(ProcessingState.Post(listingData))
            }
            is ProcessingState.Post -> {
                val (currentPosition, listingSummaryUiModel) = state.listingData

                val toolbarTitle = getProcessingToolbarTitle()
                // Each Post replaces the selection UI state with a processing state, so the
                // toolbar count updates once per listing.
                _uiState.value =
                    BulkActionUiState.ProcessingUiState(
                        toolbarTitle
                    )

                offerUiEvent(
                    ListingProcessing(
                        currentPosition, getMessage(), true
                    )
                )
                // Only DravadorException is turned into an Error state. Cancelling through Pause
                // throws a coroutine CancellationException instead, so neither Done nor Error runs
                // and the head stays queued.
                processingJob = viewModelScope.launch {
                    try {
                        dataSource.postBulkAction(getPostBulkActionInfo(listingSummaryUiModel))
                        moveTo(ProcessingState.Done(currentPosition))
                    } catch (e: DravadorException) {
                        moveTo(ProcessingState.Error(e, state.listingData))
                    }
                }
            }
            is ProcessingState.Done -> {
                offerUiEvent(ListingDone(state.position, StringResOnly(R.string.done), false))
                // Removes the head because it is the listing that just finished. This relies on
                // only one Post being in flight at a time.
                val completedUiModel = queue.remove().second
                this.selectedListingIds[completedUiModel.listingId] = ListingSummaryProcessingState.DONE
                queue.peek()?.let {
                    moveTo(ProcessingState.Post(it))
                } ?: moveTo(ProcessingState.Complete)
            }
            is ProcessingState.Error -> {
                // Every error pauses processing on a dialog. The error type only chooses which
                // event the UI gets, and the next step waits for the UI to call Retry, Skip or
                // Resume.
                lifecycleState = PROCESSING_PAUSED_ON_DIALOG
                // Despite its name, this is the number of listings marked DONE so far, not a title
                // string.
                val toolbarTitle = getTotalCompleted()
                // Destructuring a Pair takes its first element, which is the listing's index in
                // the original list.
                val (position) = state.listingData

                when (state.pmException.exceptionDetails.errorType) {
                    ErrorType.SHARE_POST_REQUEST_LIMIT_EXCEEDED_ERROR -> {
                        offerUiEvent(
                            RateLimitError(
                                position,
                                toolbarTitle
                            )
                        )
                    }
                    ErrorType.INVALID_LISTING -> {
                        offerUiEvent(
                            PostValidationError(
                                position
                            )
                        )
                    }
                    ErrorType.INVALID_SHIPPING_DISCOUNT_ERROR -> {
                        // Picks a screen name and a message per mode. Only the offer and price
                        // modes can produce this error, and a share mode reaching it throws.
                        val (screen, desc) = when (mode) {
                            is MakeOffersMode -> {
                                Pair(
                                    "error_otl",
                                    StringResOnly(R.string.otl_ineligible_shipping_discount)
                                )
                            }
                            is EditPriceMode -> {
                                Pair(
                                    "error_edit_listing_price",
                                    StringResOnly(R.string.edit_price_ineligible_shipping_discount)
                                )
                            }
                            else -> {
                                throw IllegalStateException("InvalidShippingDiscountError screen name not found for mode $mode")
                            }
                        }
                        offerUiEvent(
                            InvalidShippingDiscountError(
                                position,
                                desc,
                                screen
                            )
                        )
                    }
                    ErrorType.INVALID_PARTY_SHARE_ERROR -> {
                        offerUiEvent(
                            InvalidPartyShareError(
                                position,
                                toolbarTitle
                            )
                        )
                    }
                    else -> {
                        offerUiEvent(
                            ProcessingError(
                                position,
                                getErrorCopy(),
                                toolbarTitle
                            )
                        )
                    }
                }
            }
            is ProcessingState.Skip -> {
                // Skip is reached from an error dialog, so processing is marked as running again
                // before the failed head is dropped and marked SKIPPED.
                lifecycleState = PROCESSING
                offerUiEvent(ListingSkipped(state.position, StringResOnly(R.string.skipped), false))
                val skipped = queue.remove()
                this.selectedListingIds[skipped.second.listingId] = ListingSummaryProcessingState.SKIPPED
                queue.peek()?.let {
                    moveTo(ProcessingState.Post(it))
                } ?: moveTo(ProcessingState.Complete)
            }
            is ProcessingState.Pause -> {
                // Whatever state the caller passes is stored as is. Cancelling the job leaves the
                // queue untouched.
                lifecycleState = state.pausedState
                processingJob?.cancel()
            }
            is ProcessingState.Complete -> {
                // total counts only DONE listings, so skipped ones are left out of the completion
                // message.
                lifecycleState = PROCESSING_COMPLETE
                val total = getTotalCompleted()

                if (mode is MakeOffersMode) {
                    // Shown as a plain percent. For example, a minOtlPercent of 10 reads "10%" in
                    // the alert body.
                    val otlPercent = minOtlPercent

                    val bodyText = PluralResArgs(
                        R.plurals.num_offers_complete_confirmation,
                        total,
                        arrayOf("$otlPercent%")
                    )

                    offerUiEvent(
                        ProcessingCompleteAlert(
                            bodyText,
                            total
                        )
                    )
                } else {
                    // Modes other than offers get a message that the UI hides on its own, not an
                    // alert.
                    offerUiEvent(
                        ProcessingCompleteAutoHide(
                            getProcessingCompleteCopy(total),
                            total
                        )
                    )
                }
            }
        }
    }

    /**
     * Called after every selection change. It also refreshes the button text, because the price
     * modes include the selected count in it.
     */
    private fun updateSelectionView() {
        val uiText = if (selectedListingIds.isEmpty()) {
            StringResOnly(R.string.select_listings)
        } else {
            val totalSelected = selectedListingIds.size
            PluralResArgs(
                R.plurals.listings_selected,
                totalSelected,
                arrayOf(totalSelected)
            )
        }
        // The action button is enabled only when at least one listing is selected, which keeps
        // Init's empty-queue exception from being reached through the UI.
        val actionButtonEnabled = selectedListingIds.isNotEmpty()
        _uiState.value =
            BulkActionUiState.SelectionUiState(
                getActionButtonText(),
                uiText,
                actionButtonEnabled,
                (mode as? ShareToPartyMode)?.let { StringOnly(it.partyName) }
            )
    }

    private fun getActionButtonText(): Format {
        return when (mode) {
            is ShareToFollowersMode -> {
                StringResOnly(R.string.share_to_followers)
            }
            is ShareToPartyMode -> {
                StringResOnly(R.string.share_to_posh_party)
            }
            is MakeOffersMode -> {
                StringResOnly(R.string.submit_offer_to_likers)
            }
            is EditPriceMode -> {
                // With nothing selected, the price button shows a plain label, because a count of
                // zero makes no sense in the plural text.
                when (mode.priceChangeType) {
                    PriceChangeType.DROP -> {
                        if (totalItemsSelected == 0) {
                            StringResOnly(R.string.drop_price)
                        } else {
                            PluralResArgs(
                                R.plurals.drop_price_button_text,
                                totalItemsSelected,
                                arrayOf(totalItemsSelected)
                            )
                        }
                    }
                    else -> {
                        if (totalItemsSelected == 0) {
                            StringResOnly(R.string.raise_price)
                        } else {
                            PluralResArgs(
                                R.plurals.raise_price_button_text,
                                totalItemsSelected,
                                arrayOf(totalItemsSelected)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports which listing of how many is in progress. The head is still queued while it posts,
     * hence the +1. Example: with 5 selected and 3 left in the queue, the title shows 3 of 5.
     * Skipped listings also shrink the queue, so they count toward the first number.
     */
    private fun getProcessingToolbarTitle(): StringResArgs {
        val total = selectedListingIds.size - queue.size + 1 // queue shrinks as listings are processed
        val count = selectedListingIds.size
        val titleText = when (mode) {
            is ShareToFollowersMode, is ShareToPartyMode -> R.string.sharing_listing_count_title
            is MakeOffersMode -> R.string.sending_offers_count_title
            is EditPriceMode -> R.string.updating_prices_count_title
        }
        return StringResArgs(titleText, total, count)
    }

    /**
     * Both share modes use the same cancel title and the same copy.
     */
    private fun getCancelTitle(): StringResOnly {
        val stringRes = when (mode) {
            is ShareToPartyMode, is ShareToFollowersMode -> R.string.cancel_sharing
            is MakeOffersMode -> R.string.cancel_sending
            is EditPriceMode -> R.string.cancel_editing
        }

        return StringResOnly(stringRes)
    }

    private fun getCancelCopy(): StringResOnly {
        val stringRes = when (mode) {
            is ShareToPartyMode,
            is ShareToFollowersMode -> R.string.cancel_sharing_copy
            is MakeOffersMode -> R.string.cancel_sending_copy
            is EditPriceMode -> R.string.cancel_editing_copy
        }

        return StringResOnly(stringRes)
    }

    /**
     * Used only for error types without a dedicated event of their own.
     */
    private fun getErrorCopy(): StringResOnly {
        val stringRes = when (mode) {
            is ShareToPartyMode,
            is ShareToFollowersMode -> R.string.error_sharing_copy
            is MakeOffersMode -> R.string.error_sending_copy
            is EditPriceMode -> R.string.error_editing_copy
        }

        return StringResOnly(stringRes)
    }

    /**
     * Offers use a fixed string without a count, while the other modes pluralize on the number
     * completed.
     */
    private fun getProcessingCompleteCopy(numCompleted: Int): Format {
        return when (mode) {
            is ShareToFollowersMode -> PluralResArgs(
                R.plurals.num_listings_shared_to_followers,
                numCompleted,
                arrayOf(numCompleted)
            )
            is ShareToPartyMode -> PluralResArgs(
                R.plurals.num_listings_shared_to_party,
                numCompleted,
                arrayOf(numCompleted)
            )
            is MakeOffersMode -> {
                StringResOnly(R.string.otl_bulk_action_complete)
            }
            is EditPriceMode -> {
                PluralResArgs(
                    R.plurals.num_listings_edited,
                    numCompleted,
                    arrayOf(numCompleted)
                )
            }
        }
    }

    /**
     * The short per-listing status shown while its post is running. Price modes pick the wording
     * that matches the direction of the change.
     */
    private fun getMessage(): Format {
        return when (mode) {
            is ShareToPartyMode, is ShareToFollowersMode -> StringResOnly(R.string.sharing_ellipsized)
            is MakeOffersMode -> StringResOnly(R.string.submitting)
            is EditPriceMode -> {
                if (mode.priceChangeType == PriceChangeType.DROP) {
                    StringResOnly(R.string.dropping_price)
                } else {
                    StringResOnly(R.string.raising_price)
                }
            }
        }
    }

    /**
     * Only DONE values count, so AWAITING and SKIPPED listings are excluded.
     */
    private fun getTotalCompleted() = selectedListingIds.values.filter { it == ListingSummaryProcessingState.DONE }.count()

    /**
     * Exposed through lifecycleState for callers outside this class. moveTo sets SELECTION only at
     * start and never sets PROCESSING_PAUSED itself, though Pause can carry it.
     */
    enum class BulkActionLifecycleState {
        SELECTION, PROCESSING, PROCESSING_PAUSED_ON_DIALOG, PROCESSING_PAUSED, PROCESSING_COMPLETE
    }

    /**
     * Private per-listing progress mark, used for completion counts.
     */
    private enum class ListingSummaryProcessingState {
        DONE, SKIPPED, AWAITING
    }

    /**
     * Builds the request for one listing. It runs inside the Post coroutine, once per attempt, so
     * a retry rebuilds it from the same listing model.
     */
    private fun getPostBulkActionInfo(listingSummaryUiModel: ListingSummaryUiModel): PostBulkActionInfo {
        val listingId = listingSummaryUiModel.listingId

        return when (mode) {
            is ShareToFollowersMode -> {
                PostToFollowersInfo(listingId)
            }
            is ShareToPartyMode -> {
                PostToPartyInfo(listingId)
            }
            is MakeOffersMode -> {
                // Offers need pricing info on the listing model, and a listing without it throws.
                val pricingInfo = listingSummaryUiModel.listingSummaryPricingInfo
                    ?: throw IllegalArgumentException("Pricing info is required for OTL bulk action")

                val enteredOfferAmount = pricingInfo.offerAmount
                PostOfferInfo(listingId, enteredOfferAmount)
            }
            is EditPriceMode -> {
                val pricingInfo = listingSummaryUiModel.listingSummaryPricingInfo
                    ?: throw IllegalArgumentException("Pricing info is required for Edit Price bulk action")
                // The price edit also reads offerAmount from the pricing info and sends it as the
                // new price.
                val enteredPriceAmount = pricingInfo.offerAmount
                PostPriceInfo(listingId, enteredPriceAmount)
            }
        }
    }
}
