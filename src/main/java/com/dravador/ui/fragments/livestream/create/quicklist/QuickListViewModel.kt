/*
 * Runs the quick-listing screen for a show. It creates a listing as soon as it starts, and it
 * gathers catalog, size and title through use cases that share one form model. On submit it takes
 * the listing through four steps: update, publish, tag to the show, then finish. The private state
 * flow records the last step that finished, so a later submit resumes from there instead of
 * starting over. Each step shows a loading event, calls the next step on success, and sends
 * failures through handleError to a certify screen, a limit dialog or a retry dialog.
 */
package com.dravador.ui.fragments.livestream.create.quicklist

import android.content.DialogInterface
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.AlertType
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorException
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department
import com.dravador.models.listing.quick.QuickListingSummary
import com.dravador.models.listing.size.SizeQuantity
import com.dravador.repository.v2.listing.ListingRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.livestream.create.quicklist.form.BaseQuickListForm
import com.dravador.ui.fragments.livestream.create.quicklist.form.InventoryFormModel
import com.dravador.ui.fragments.livestream.create.quicklist.form.QuickListFormModel
import com.dravador.ui.fragments.livestream.create.quicklist.form.toCreationPayload
import com.dravador.ui.fragments.livestream.create.quicklist.usecase.CatalogUiUseCase
import com.dravador.ui.fragments.livestream.create.quicklist.usecase.CatalogUseCase
import com.dravador.ui.fragments.livestream.create.quicklist.usecase.InventoryUseCase
import com.dravador.ui.fragments.livestream.create.quicklist.usecase.IsListButtonEnabledUiUseCase
import com.dravador.ui.fragments.livestream.create.quicklist.usecase.SizeUiUseCase
import com.dravador.ui.fragments.livestream.create.quicklist.usecase.TitleUseCase
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class QuickListViewModel(
    private val listingRepository: ListingRepository,
    private val liveStreamRepository: LiveStreamRepository,
    private val sessionStore: SessionStore,
    private val formModel: QuickListFormModel,
    private val handle: SavedStateHandle,
    private val homeDomain: Domain,
    private val webUrl: String,
    titleUseCase: TitleUseCase,
    catalogUseCase: CatalogUseCase,
    catalogUiUseCase: CatalogUiUseCase,
    inventoryUseCase: InventoryUseCase,
    sizeUiUseCase: SizeUiUseCase,
    isListButtonEnabledUiUseCase: IsListButtonEnabledUiUseCase
) : BaseViewModel(), BaseQuickListForm {

    /**
     * Starts at Init and is set only after a repository call succeeds. A failure therefore leaves
     * the last completed step here, and submit resumes from it.
     */
    private val state: MutableStateFlow<QuickListState> = MutableStateFlow(QuickListState.Init)

    /**
     * The use case passes an InventoryFormModel back through this callback, and the callback
     * writes it into the form model.
     */
    private val _catalog = catalogUseCase.invoke(viewModelScope) { setInventory(it) }
    fun onCatalogClick() {
        trackClick("category")
        // Passes the current catalog, which is null until the user has picked one.
        offerUiEvent(Launch.Screen.CatalogSelection(formModel.catalog.value))
    }

    /**
     * Derived from the catalog flow above, so it must be declared after it.
     */
    val catalogUi = catalogUiUseCase.invoke(viewModelScope, _catalog)

    private val _inventory = inventoryUseCase.invoke(viewModelScope)
    fun onSizeClick() {
        trackClick("size")
        offerUiEvent(
            formModel.catalog.value?.let { catalog ->
                formModel.inventory.value.run {
                    // Uses the size system of the first chosen size if there is one. When
                    // sizeQuantities is null or empty, it falls back to the home domain's default.
                    val sizeSystem = sizeQuantities?.firstOrNull()?.sizeItem?.sizeSystem
                        ?: homeDomain.defaultSizeSystem
                    Launch.Screen.SizeSelection(catalog.category.id, sizeSystem, isMultiItem, sizeQuantities)
                }
            } ?: Launch.Dialog.AlertDialog(
                null,
                StringResOnly(R.string.listing_select_category_first)
            )
        )
    }

    /**
     * Built from the inventory flow, so it must be declared after it.
     */
    val sizeUi = sizeUiUseCase.invoke(_inventory)

    fun onSellerPolicyClick() {
        // Opens the fee policy page under the web base URL.
        offerUiEvent(Launch.Screen.MappPage("$webUrl/mapp/fee_policy"))
    }

    val title = titleUseCase.invoke(viewModelScope)

    /**
     * Returns true only when the confirm-exit dialog is shown. With an empty form it deletes the
     * created listing in the background and returns false.
     */
    fun onBackClick(): Boolean {
        trackClick("cancel")
        return when {
            formModel.isEmpty() -> {
                asyncDeleteListing()
                false
            }
            else -> {
                offerUiEvent(Launch.Dialog.ConfirmExit)
                true
            }
        }
    }

    fun onListClick() {
        trackClick("list")
        submit()
    }

    val isListButtonEnabled = isListButtonEnabledUiUseCase.invoke()

    init {
        viewModelScope.launch {
            // If this early creation fails, state stays Init, and the first submit creates the
            // listing again with updateNext set.
            runCatching {// ignore the success or failure
                createListingId()
            }
        }
    }

    /** Results from launched screens and dialogs **/

    fun onCatalogResult(
        department: Department,
        category: Category,
        subcategories: ArrayList<Category>?
    ) {
        // Subcategories may be null; they are passed through unchanged.
        setCatalog(Catalog(department, category, subcategories))
    }

    fun onSizeResult(sizeQuantities: List<SizeQuantity>?) {
        // Replaces only the size quantities and keeps the other inventory fields, such as
        // isMultiItem.
        setInventory(formModel.inventory.value.copy(sizeQuantities = sizeQuantities))
    }

    /**
     * Expects state to be ListingUpdated. The copy keeps the listing id and sets the certified
     * flag, so submit publishes again with that flag.
     */
    fun onCertifyListingsResult(isListingCertified: Boolean) {
        if (isListingCertified) {
            // re-publish the listing as certified
            state.value = (state.value as QuickListState.ListingUpdated).copy(
                isListingCertified = isListingCertified
            )
            submit()
        } else {
            // If the user declines certification, the listing is deleted and the screen closes.
            cleanExit()
        }
    }

    /**
     * The positive button resubmits from the current step. Any other choice rewinds, or closes the
     * screen if the listing is already published.
     */
    fun onRetryResult(which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            submit()
        } else {
            when (state.value) {
                is QuickListState.Init,
                is QuickListState.ListingIdCreated,
                is QuickListState.ListingUpdated,
                is QuickListState.ListingTagged -> rewindState()
                is QuickListState.ListingPublished -> {
                    offerUiEvent(Launch.Finish)
                }
            }
        }
    }

    /** Helper functions **/

    fun cleanExit() {
        asyncDeleteListing()
        offerUiEvent(Launch.Finish)
    }

    /**
     * Each step calls the steps after it. From Init, one submit runs create, update, publish and
     * tag in order. From ListingTagged there is nothing left to do.
     */
    private fun submit() {
        viewModelScope.launch {
            try {
                when (val current = state.value) {
                    is QuickListState.Init -> createListingId(true)
                    is QuickListState.ListingIdCreated -> updateListing(current.listingId, current.isListingCertified)
                    is QuickListState.ListingUpdated -> publishListing(current.listingId, current.isListingCertified)
                    is QuickListState.ListingPublished -> tagListing(current.listingId)
                    is QuickListState.ListingTagged -> return@launch
                }
            } catch (cause: Exception) {
                // Catches failures from any step, including a missing show id, and turns them into
                // dialogs.
                handleError(cause.toDravadorException())
            }
        }
    }

    private fun asyncDeleteListing() {
        // failures are ignored
        val listingId = formModel.quickListing.value?.id ?: return
        viewModelScope.launch {
            runCatching {
                listingRepository.deleteListing(listingId)
            }
        }
    }

    /**
     * ListingUpdated and ListingPublished go back to ListingIdCreated, and the certified flag is
     * cleared. Every other state stays as it is.
     */
    private fun rewindState() {
        state.value = when (val current = state.value) {
            is QuickListState.Init,
            is QuickListState.ListingIdCreated,
            is QuickListState.ListingTagged -> current
            is QuickListState.ListingUpdated -> QuickListState.ListingIdCreated(
                listingId = current.listingId,
                isListingCertified = false
            )
            is QuickListState.ListingPublished -> QuickListState.ListingIdCreated(
                listingId = current.listingId,
                isListingCertified = false
            )
        }
    }

    /**
     * The init call uses false, so it shows no spinner and stops after recording the id. Submit
     * uses true, which shows loading and goes straight on to the update.
     */
    private suspend fun createListingId(updateNext: Boolean = false) {
        if (updateNext) {
            offerUiEvent(UiEvent.Loading(isLoading = true, StringResOnly(R.string.listing_item)))
        }
        // Create the quick listing for the logged-in user
        val userId = sessionStore.loggedInUser().id
        val output = listingRepository.createShowQuickListing(userId)
        val listingId = output.id
        offerUiEvent(UiEvent.Loading(isLoading = false))
        // Storing the summary makes its id available to asyncDeleteListing and to the certify URI
        // in handleError.
        formModel.setQuickListingSummary(output)
        state.value = QuickListState.ListingIdCreated(listingId, isListingCertified = false)
        if (updateNext) {
            updateListing(listingId, false)
        }
    }

    private suspend fun updateListing(
        listingId: String,
        isListingCertified: Boolean,
    ) {
        offerUiEvent(UiEvent.Loading(isLoading = true, StringResOnly(R.string.updating)))
        // The payload is built from the form values at the moment of this call, so edits made
        // after an earlier failure are included.
        listingRepository.updateQuickListing(listingId, formModel.toCreationPayload(), isListingCertified)
        offerUiEvent(UiEvent.Loading(isLoading = false))
        state.value = QuickListState.ListingUpdated(listingId, isListingCertified)
        // State is set before publishing, so a publish failure resumes at publish rather than
        // repeating the update.
        publishListing(listingId, isListingCertified)
    }

    private suspend fun publishListing(
        listingId: String,
        isListingCertified: Boolean
    ) {
        offerUiEvent(UiEvent.Loading(isLoading = true, StringResOnly(R.string.publishing_item)))
        listingRepository.publishListing(listingId, "", "", isListingCertified)
        offerUiEvent(UiEvent.Loading(isLoading = false))
        // Once published, a retry only repeats the tagging.
        state.value = QuickListState.ListingPublished(listingId)
        tagListing(listingId)
    }

    private suspend fun tagListing(listingId: String) {
        offerUiEvent(UiEvent.Loading(isLoading = true, StringResOnly(R.string.adding_item)))
        // Reads the show id from saved state. If it is missing, requireNotNull throws, and
        // submit's catch handles it.
        val showId = handle.get<String>("show_id")
        requireNotNull(showId) { "Value for \"show_id\" not present!!" }
        liveStreamRepository.addTaggedPost(showId, listingId)
        offerUiEvent(UiEvent.Loading(isLoading = false))
        // The terminal state, so any further submit does nothing.
        state.value = QuickListState.ListingTagged(listingId)
        offerUiEvent(
            Launch.Dialog.Success(StringResOnly(R.string.updated)) {
                offerUiEvent(Launch.Finish)
            }
        )
    }

    private fun handleError(exception: DravadorException) {
        // The failed step left loading on, so it is turned off first.
        offerUiEvent(UiEvent.Loading(isLoading = false))
        when(exception.exceptionDetails.errorType) {
            ErrorType.INVALID_LISTING -> {
                // Produces
                // webUrl/mapp/post_validation/error?params=<errorJson>&post_id=<id>&flow_type=create.
                // The error JSON goes into the query encoded, and only when there is one; a missing
                // listing id throws.
                val uri = "$webUrl/mapp/post_validation/error".toUri()
                    .buildUpon()
                    .apply { exception.exceptionDetails.errorBody?.errorJson?.let { appendQueryParameter("params", it) } }
                    .appendQueryParameter("post_id", requireNotNull(formModel.quickListing.value?.id))
                    .appendQueryParameter("flow_type", "create")
                    .build()
                // The certify screen's result comes back through onCertifyListingsResult.
                offerUiEvent(Launch.Screen.CertifyListing(uri))
            }
            // The show has reached its tagging limit; the dialog cannot be cancelled.
            ErrorType.SHOWS_MAX_TAGGED_LISTING_ERROR -> {
                val uiErrorData =
                    exception.toUiErrorData(alertType = AlertType.NON_CANCELLABLE)
                offerUiEvent(Launch.Dialog.SelectionLimitReached(uiErrorData))
            }
            else -> {
                // The user's choice comes back through onRetryResult.
                offerUiEvent(Launch.Dialog.Retry)
            }
        }
    }

    private fun trackClick(elementName: String) {
        // Tracking goes out as a UI event carrying a "click" action on a button with the given
        // element name.
        offerUiEvent(TrackingData(
            "click",
            Event.getActionObject("button", elementName)
        ))
    }

    /** [BaseQuickListForm] overrides **/

    override fun setCatalog(catalog: Catalog?) = formModel.setCatalog(catalog)

    /**
     * Like the other overrides, this delegates to the shared form model that the screen's use
     * cases are built around.
     */
    override fun setInventory(inventory: InventoryFormModel) = formModel.setInventory(inventory)

    override fun setQuickListingSummary(quickListingSummary: QuickListingSummary?) = formModel.setQuickListingSummary(quickListingSummary)

    override fun setTitle(title: String?) = formModel.setTitle(title)
}
