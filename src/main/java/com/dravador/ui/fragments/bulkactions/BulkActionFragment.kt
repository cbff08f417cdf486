/*
 * Runs a two-phase bulk listing action: first the user selects listings from a filterable, paged
 * grid, then those listings are processed one by one while each row shows its progress. onCreate
 * reads the BulkActionMode argument and builds two view models: BulkActionViewModel owns the
 * lifecycle state, the selection and the processing queue, and BulkActionListingSummaryViewModel
 * loads pages and renders rows. The fragment relays between them, passing processing events into
 * updateListingSummaryProgress and passing the processing list into beginQueueProcessing. Pausing
 * and resuming the screen pauses and resumes processing. Each dialog choice either moves the queue
 * to a new ProcessingState or ends the screen through returnResults with the completed count.
 */
package com.dravador.ui.fragments.bulkactions

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.FragmentBulkActionBinding
import com.dravador.core.string.Format
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.NativePaymentMethods
import com.dravador.data_model.models.SelectedFilterEnum
import com.dravador.data_model.models.toNew
import com.dravador.listing.summary.BulkActionListingSummaryViewModel
import com.dravador.listing.summary.BulkActionListingSummaryViewModelFactory
import com.dravador.listing.summary.ListingSummaryViewModel
import com.dravador.listing.summary.adapter.ListingSummaryAdapter
import com.dravador.listing.summary.adapter.ListingSummaryInteraction
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.listing.summary.utils.getListingSummarySpanSizeLookup
import com.dravador.ui.customviews.VerticalScrollLockingGridLayoutManager
import com.dravador.ui.fragments.PMTabFilterableFragment_V2
import com.dravador.ui.fragments.bulkactions.BulkActionViewModel.BulkActionLifecycleState
import com.dravador.ui.fragments.bulkactions.BulkActionViewModel.ProcessingState
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.event_tracking.track
import com.dravador.utils.meta_data.Market
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.ScrollListener
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class BulkActionFragment : PMTabFilterableFragment_V2() {
    /**
     * Binds to the root inflated in onCreateView, so it can only be read once the view exists,
     * which means from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentBulkActionBinding::bind)
    /**
     * Replaced on every setupView call, which happens in onViewCreated and again on each market or
     * domain change, so a fresh adapter starts with an empty list.
     */
    private lateinit var adapter: ListingSummaryAdapter
    /**
     * Its vertical scrolling is switched off in switchToProcessingExperience so the list can only
     * be moved by the scrollToPosition calls made during processing.
     */
    private lateinit var layoutManager: VerticalScrollLockingGridLayoutManager
    private lateinit var trackingManager: EventTrackingManager
    /**
     * Kept so that setupView can detach the previous listener before attaching a new one; without
     * this, each rebuild would add another listener and trigger loadMore several times per scroll.
     */
    private var scrollListener: ScrollListener? = null

    /**
     * Created in onCreate and scoped to this fragment through ViewModelProvider, so the factory
     * arguments are only used when no instance exists yet.
     */
    private lateinit var viewModel: BulkActionViewModel
    private lateinit var listingSummaryViewModel: BulkActionListingSummaryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "MODE" parcelable is mandatory. requireArguments throws if there is no bundle, and
        // requireNotNull throws IllegalArgumentException with the quoted message if the key is
        // missing.
        val mode: BulkActionMode = requireNotNull(requireArguments().getParcelable<BulkActionMode>("MODE")) {
            "Parcelable for \"MODE\" not found."
        }
        trackingManager = fragmentComponent.eventTrackingManager

        val nativePaymentMethodJson = NativePaymentMethods.nativePaymentMethodsJson
        // The data source is chosen by the mode and needs a non-null homeDomain; a null homeDomain
        // makes requireNotNull throw here.
        val dataSource = mode.toBulkActionDataSource(
            fragmentComponent,
            nativePaymentMethodJson,
            requireNotNull(homeDomain).toNew()
        )

        // Passed to the view model as minOtlPercent, the lower bound for the offer discount in
        // this flow.
        val minimumSellerOfferDiscountPercent = fragmentComponent.featureManager.offersToLikersOptions
            .minimumSellerOfferDiscountPercentOrDefault

        // BulkAction ViewModel
        viewModel = ViewModelProvider(
            this,
            BulkActionViewModelFactory(
                dataSource = dataSource,
                mode = mode,
                minOtlPercent = minimumSellerOfferDiscountPercent
            )
        )[BulkActionViewModel::class.java]

        // Search
        setSearchInfoData(mode)

        // BulkAction Listing Summary ViewModel
        val listingSummaryDataSource = mode.toListingSummaryDataSource(fragmentComponent)
        // setSearchInfoData runs just before this call, so the filter string captured here already
        // includes the availability or party filter it applies. If that call finished the
        // fragment, onCreate still continues and builds this view model.
        listingSummaryViewModel = ViewModelProvider(
            this,
            BulkActionListingSummaryViewModelFactory(
                dataSource = listingSummaryDataSource,
                seller = requireNotNull(homeDomain),
                viewingDomain = viewingDomain,
                gridViewExperience = ListingSummaryGridViewExperience.SelectionExperience.BulkAction(
                    mode.newPriceOfferText,
                    mode.propertyCause
                ),
                filter = filterManager.getSearchRequestString(true),
                fragmentComponent = fragmentComponent,
                mode = mode
            )
        )[BulkActionListingSummaryViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded; this layout is the one that the binding later
        // attaches to.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_bulk_action, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the observers below, since they call adapter.submitList and the adapter
        // is lateinit until setupView assigns it.
        setupView(binding.root)
        binding.actionButton.setOnClickListener { onActionButtonClicked(it) }

        // Listing Summary ViewModel
        listingSummaryViewModel.uiEvents
            .onEach { event ->
                when (event) {
                    is ListingSummaryViewModel.ListingSummaryUiEvents.UpdateDomain -> {
                        // An UpdateDomain event replaces both the domain and the market with the
                        // values carried in the event.
                        val (domain, market) = event.footerWithExperienceUiModel.domainExperience to
                            event.footerWithExperienceUiModel.marketExperience
                        userExperienceHandler.update(domain, market)
                    }

                    is ListingSummaryViewModel.ListingSummaryUiEvents.UpdateMarket -> {
                        // An UpdateMarket event keeps the current domain id and only takes the
                        // market from the event.
                        val (domain, market) = userExperienceHandler.domainId to
                            event.footerWithExperienceUiModel.marketExperience
                        userExperienceHandler.update(domain, market)
                    }

                    is BulkActionListingSummaryViewModel.BulkActionUiEvent.FreshFacets ->
                        saveFacetLists(event.facets).also {
                            // The facets are saved before the filter launches, so the widget opens
                            // with the freshly fetched lists and not stale ones.
                            launchFilter(event.trigger)
                        }

                    is BulkActionListingSummaryViewModel.BulkActionUiEvent.LaunchTrigger ->
                        launchFilter(event.trigger)

                    is ListingSummaryViewModel.ListingSummaryUiEvents.ClearCount ->
                        filterManager.searchModel.clearCount()

                    is ListingSummaryViewModel.ListingSummaryUiEvents.FallBackToPreviousScreen ->
                        parentActivity.finishFragment(this@BulkActionFragment)

                    else -> handleDefaults(event)
                }
            }.observeUiEventIn(viewLifecycleOwner)

        // Switches between the list and the empty-state text. Both empty variants look the same on
        // screen.
        listingSummaryViewModel.listingSummaryUiData.observe(viewLifecycleOwner) { uiData ->
            when (uiData) {
                is ListingSummaryViewModel.ListingSummaryUiData.Data -> {
                    binding.noListingsText.isGone = true
                    binding.listingSummaryList.isVisible = true

                    // The scroll happens in the commit callback, after the diff has been applied;
                    // scrolling before that would target the old list.
                    if (uiData.consumeScrollTop) {
                        adapter.submitList(uiData.list) {
                            binding.listingSummaryList.scrollToPosition(0)
                        }
                    } else {
                        adapter.submitList(uiData.list)
                    }

                    // A page id is stored so the next loadMore requests that page. A null id
                    // clears the stored one, so further scrolling does not re-request a page that
                    // no longer applies.
                    uiData.nextPageId?.let { filterManager.searchModel.setNextPageId(it) } ?: let {
                        filterManager.searchModel.clearNextPageId()
                    }
                }

                is ListingSummaryViewModel.ListingSummaryUiData.EmptyUiData,
                is ListingSummaryViewModel.ListingSummaryUiData.EmptyUiDataFirstTime -> {
                    // Hides the grid and shows the no-listings text for both the first-time empty
                    // result and later empty results.
                    binding.listingSummaryList.isGone = true
                    binding.noListingsText.isVisible = true
                }
            }
        }

        // Delivers the processing-phase list. The scroll target is applied only after submitList
        // has committed, so the row being processed is the one in view.
        listingSummaryViewModel.bulkActionListingSummaryUiData.observe(viewLifecycleOwner) { uiData ->
            when (uiData) {
                is BulkActionListingSummaryViewModel.BulkActionListingSummaryUiData.BulkActionData -> {
                    adapter.submitList(uiData.list) {
                        binding.listingSummaryList.scrollToPosition(uiData.scrollToPosition)
                    }

                    // The queue starts only when the data is not already marked as processing, so
                    // a later emission for a running queue does not restart it.
                    if (!uiData.isProcessing) {
                        viewModel.beginQueueProcessing(uiData.list, scrollToPosition = uiData.scrollToPosition)
                    }
                }
            }
        }

        // In selection state the button, the party text and the title follow the state; in
        // processing state only the toolbar title changes.
        viewModel.uiState.observe(viewLifecycleOwner) { uiData ->
            when (uiData) {
                is BulkActionUiState.SelectionUiState -> updateSelectionUiState(uiData)
                is BulkActionUiState.ProcessingUiState -> setTitle(getString(uiData.toolbarTitle))
            }
        }

        // Each event is mapped to a dialog or a row update. The three per-listing progress events
        // are forwarded with the same arguments, so the rows look the same for processing, skipped
        // and done apart from the message and progress-bar flag.
        viewModel.uiEvents
            .onEach { uiEvent ->
                when (uiEvent) {
                    is BulkActionUiEvent.SwitchToProcessingExperience -> { switchToProcessingExperience() }
                    is BulkActionUiEvent.ActionConfirmation -> { showActionConfirmationDialog(uiEvent.title, uiEvent.copy, uiEvent.positiveMessage) }
                    is BulkActionUiEvent.CancelProcessing -> { showCancelProcessingDialog(uiEvent.title, uiEvent.copy, uiEvent.totalCompleted) }
                    is BulkActionUiEvent.ProcessingError -> { showProcessingErrorDialog(uiEvent.position, uiEvent.copy, uiEvent.totalCompleted) }
                    is BulkActionUiEvent.RateLimitError -> { showRateLimitErrorDialog(uiEvent.position, uiEvent.totalCompleted) }
                    is BulkActionUiEvent.PostValidationError -> { showPostValidationErrorDialog(uiEvent.position) }
                    is BulkActionUiEvent.InvalidShippingDiscountError -> { showInvalidShippingDiscountError(uiEvent.position, uiEvent.copy, uiEvent.screenName) }
                    is BulkActionUiEvent.InvalidPartyShareError -> { showInvalidPartyShareError(uiEvent.position, uiEvent.totalCompleted) }
                    is BulkActionUiEvent.ListingProcessing -> { listingSummaryViewModel.updateListingSummaryProgress(uiEvent.position, uiEvent.message, uiEvent.showProgressBar) }
                    is BulkActionUiEvent.ListingSkipped -> { listingSummaryViewModel.updateListingSummaryProgress(uiEvent.position, uiEvent.message, uiEvent.showProgressBar) }
                    is BulkActionUiEvent.ListingDone -> { listingSummaryViewModel.updateListingSummaryProgress(uiEvent.position, uiEvent.message, uiEvent.showProgressBar) }
                    is BulkActionUiEvent.ProcessingCompleteAutoHide -> { showProcessingCompleteAutoHideProgressDialog(uiEvent.copy, uiEvent.totalCompleted) }
                    is BulkActionUiEvent.ProcessingCompleteAlert -> { showProcessingCompleteAlertDialog(uiEvent.copy, uiEvent.totalCompleted) }
                }
            }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // Only the PROCESSING_PAUSED state set in onPause is resumed here; selection and other
        // states are left unchanged when the screen comes back.
        if (viewModel.lifecycleState == BulkActionLifecycleState.PROCESSING_PAUSED) {
            viewModel.moveTo(ProcessingState.Resume)
        }
    }

    override fun onPause() {
        super.onPause()
        // Processing is paused only while it is actively running, so leaving the screen during
        // selection or with a dialog state has no effect on the queue.
        if (viewModel.lifecycleState == BulkActionLifecycleState.PROCESSING) {
            viewModel.moveTo(ProcessingState.Pause(BulkActionLifecycleState.PROCESSING_PAUSED))
        }
    }

    override fun setupView(v: View?) {
        super.setupView(v)
        // Every row interaction goes through handleInteraction, which tracks it and records the
        // selection before the listing view model sees it.
        adapter = ListingSummaryAdapter(::handleInteraction)
        layoutManager = VerticalScrollLockingGridLayoutManager(requireContext()).apply {
            // The lazy is read at once, so this is just an immediate call. It builds the span
            // lookup from the adapter created on the line above.
            spanSizeLookup = lazy { getListingSummarySpanSizeLookup(adapter) }.value
        }

        binding.listingSummaryList.layoutManager = layoutManager
        binding.listingSummaryList.adapter = adapter
        // Detaches the listener from the previous setup, if there was one, before the new one is
        // attached.
        this.scrollListener?.let { binding.listingSummaryList.removeOnScrollListener(it) }
        val scrollListener = ScrollListener(::loadMore)
        this.scrollListener = scrollListener
        binding.listingSummaryList.addOnScrollListener(scrollListener)
    }

    override fun setupToolbar(id: Int) {
        super.setupToolbar(id)
        toolbar?.removeElevation()
    }

    override fun isWholesaleUser(): Boolean {
        // True if the local market is a wholesale market, or if the search context's channel type
        // equals "wholesale". A missing context or channel type counts as false.
        return Market.isWholesaleMarket(localExperience) ||
            filterManager.searchModel.searchContext?.channelType?.let { channel ->
                channel == "wholesale"
            } ?: false
    }

    /**
     * While processing, back asks to cancel the bulk action instead of leaving the screen.
     */
    override fun handleBack(): Boolean {
        // While processing, back is consumed by returning true and turned into a cancel request;
        // the screen only closes if the user confirms in the cancel dialog.
        return if (viewModel.lifecycleState == BulkActionLifecycleState.PROCESSING) {
            viewModel.handleOnBackCancel()
            true
        } else {
            // The paging cursor is cleared before leaving, so the stored page id does not carry
            // over to the next search.
            filterManager.searchModel.clearNextPageId()
            super.handleBack()
        }
    }

    /**
     * The filter argument is not used. Any filter change drops the current selections, restarts
     * paging and reloads from the first page with the current search string.
     */
    override fun filterContent(filter: SelectedFilterEnum?) {
        viewModel.resetListingSelections()
        filterManager.searchModel.clearNextPageId()
        listingSummaryViewModel.loadData(filterManager.getSearchRequestString(true))
    }

    override fun onViewingDomainChange(viewingDomain: String, market: String) {
        // A viewing-domain change also resets the filter manager, then reloads the same way as a
        // market change.
        filterManager.resetOnViewingDomainChanged()
        updateMarketExperience(market)
    }

    override fun onMarketChanged(market: String) {
        updateMarketExperience(market)
    }

    /**
     * Adds the mode's cause so that every event tracked with these properties can be attributed to
     * the bulk-action type.
     */
    override fun getTrackingProperties(): EventProperties<String, Any> {
        return eventPropertiesOf(
            "cause" to viewModel.mode.propertyCause
        )
    }

    override fun fetchFacets(trigger: PMTabFilterableFragment_V2.FILTER_WIDGET_TRIGGER) {
        super.fetchFacets(trigger)
        // The count is reset before fetching, so the filter widget does not show the total from
        // the previous filter.
        filterManager.searchModel.count = "0" // Clear any possible count, so we can re-compute it.
        // This passes false, while every loadData and loadMore call in this class passes true.
        val filter = filterManager.getSearchRequestString(false)
        listingSummaryViewModel.fetchFacets(trigger, filter)
    }

    private fun onActionButtonClicked(view: View) {
        // Tracking runs first so the click is recorded with the selection count from before the
        // view model reacts.
        trackActionButtonClick()
        viewModel.onActionButtonClicked()
    }

    /**
     * The order matters: the selections are cleared and the list is rebuilt with a new empty
     * adapter, the facets are dropped, the paging is cleared, the search models are reset for the
     * new market, and only then is page one loaded.
     */
    private fun updateMarketExperience(market: String) {
        viewModel.resetListingSelections()
        setupView(view)
        saveFacetLists(null)
        filterManager.searchModel.clearNextPageId()
        filterManager.searchModel.resetSearchModelsBasedOnMarket(market, false)
        listingSummaryViewModel.loadData(filterManager.getSearchRequestString(true))
    }

    /**
     * Installs the filter model passed in the fragment data. Offer and price-edit modes restrict
     * results to "available" listings, party mode adds the party id as an event filter, and other
     * modes keep the model as given. Without the data the fragment finishes itself.
     */
    private fun setSearchInfoData(mode: BulkActionMode) {
        (getFragmentDataOfType(BulkActionSearchInfo::class.java) as? BulkActionSearchInfo)?.let { info ->
            filterManager.setSearchModel(
                info.filterModel.apply {
                    when (mode) {
                        is BulkActionMode.MakeOffersMode,
                        is BulkActionMode.EditPriceMode -> {
                            setAvailability(
                                "available"
                            )
                        }

                        is BulkActionMode.ShareToPartyMode -> {
                            setEventToFacetFilters(mode.partyId)
                        }

                        else -> {
                        }
                    }
                }
            )
        }
            ?: run {
                parentActivity.finishFragment(this)
            }
    }

    private fun loadMore() {
        // Paging is allowed only during selection; once processing has started the list is fixed,
        // so scrolling must not load more rows.
        if (viewModel.lifecycleState == BulkActionLifecycleState.SELECTION) {
            listingSummaryViewModel.loadMore(filterManager.getSearchRequestString(true))
        }
    }

    private fun handleInteraction(interaction: ListingSummaryInteraction) {
        // Interactions that carry tracking data are logged with this screen's info before they are
        // handled.
        interaction.trackingData?.let { event ->
            trackingManager.track(event, eventScreenInfo, eventScreenProperties)
        }
        if (interaction is ListingSummaryInteraction.ListingSelected.BulkAction) {
            // Only bulk-action selections are recorded in BulkActionViewModel, which keeps the
            // selected ids and totalItemsSelected that the button and dialogs use.
            viewModel.recordSelectedListingId(interaction.listingSummaryUiModel.listingId)
        }
        listingSummaryViewModel.handleListingSummaryInteraction(interaction)
    }

    /**
     * Moves the list into processing data and hides the filter, the button and the party text, so
     * nothing can change the selection once processing begins.
     */
    private fun switchToProcessingExperience() {
        listingSummaryViewModel.setBulkActionListingSummaryData()
        binding.filterWidget.root.isGone = true
        binding.buttonContainer.isGone = true
        binding.poshPartyText.isGone = true

        // The cast relies on setupView having installed a VerticalScrollLockingGridLayoutManager;
        // any other manager would throw ClassCastException here.
        val layoutManager = binding.listingSummaryList.layoutManager as VerticalScrollLockingGridLayoutManager
        layoutManager.setCanScrollVertically(false)
        binding.listingSummaryList.layoutManager = layoutManager
    }

    private fun updateSelectionUiState(state: BulkActionUiState.SelectionUiState) {
        with(binding) {
            actionButton.isEnabled = state.isActionButtonEnabled
            actionButton.text = getString(state.buttonText)
            poshPartyText.apply {
                // The party text is shown only when the state provides one; otherwise it is
                // collapsed and its text below becomes null.
                if (state.partyText != null) {
                    isVisible = true
                } else {
                    isGone = true
                }
            }
            poshPartyText.text = state.partyText?.let { getString(it) }
            setTitle(getString(state.toolbarTitle))
        }
    }

    private fun showActionConfirmationDialog(
        title: Format,
        copy: Format,
        positiveMessage: Format
    ) {
        // Only the offer and price-edit modes have a confirmation dialog; any other mode throws.
        // For example, EditPriceMode with a DROP change gives the screen "confirm_edit_listing"
        // and the action "drop_price".
        val screen = when (viewModel.mode) {
            is BulkActionMode.MakeOffersMode -> "confirm_bulk_otl"
            is BulkActionMode.EditPriceMode -> "confirm_edit_listing"
            else -> throw IllegalStateException("Unknown confirmation dialog for mode ${viewModel.mode}")
        }
        val action = when (val mode = viewModel.mode) {
            is BulkActionMode.MakeOffersMode -> "send_offer"
            is BulkActionMode.EditPriceMode ->
                if (mode.priceChangeType == BulkActionMode.EditPriceMode.PriceChangeType.DROP) "drop_price" else "raise_price"

            else -> throw IllegalStateException("Unknown confirmation dialog for mode ${viewModel.mode}")
        }
        // The popup view is counted with the number of selected items, not the number already
        // processed.
        trackDialog(screen, viewModel.totalItemsSelected)
        showConfirmationMessage(
            false,
            getString(title),
            getString(copy),
            getString(positiveMessage),
            getString(R.string.cancel)
        ) { _, which ->
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    trackDialogSelection("cancel", screen)
                }
                // Confirming is the only path in this class into
                // viewModel.switchToProcessingExperience, which emits the event that changes the
                // layout.
                DialogInterface.BUTTON_POSITIVE -> {
                    trackDialogSelection(action, screen)
                    viewModel.switchToProcessingExperience()
                }
            }
        }
    }

    /**
     * Shown when back is pressed during processing. "No" resumes the queue, and "Yes" ends the
     * screen, reporting how many listings were completed.
     */
    private fun showCancelProcessingDialog(
        title: Format,
        cancelCopy: Format,
        totalCompleted: Int
    ) {
        trackDialog("cancel", viewModel.totalItemsSelected)
        showConfirmationMessage(
            false,
            getString(title),
            getString(cancelCopy),
            getString(R.string.yes),
            getString(R.string.no)
        ) { _, which ->
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    trackDialogSelection("no", "cancel")
                    viewModel.moveTo(ProcessingState.Resume)
                }
                DialogInterface.BUTTON_POSITIVE -> {
                    trackDialogSelection("yes", "cancel")
                    returnResults(totalCompleted)
                }
            }
        }
    }

    /**
     * This dialog has three outcomes: try again retries the current listing, cancel ends with the
     * completed count, and skip moves past the failed position.
     */
    private fun showProcessingErrorDialog(
        position: Int,
        errorCopy: Format,
        totalCompleted: Int
    ) {
        trackDialog("error", viewModel.totalItemsSelected, position)
        showConfirmationMessage(
            false,
            getString(R.string.oops),
            getString(errorCopy),
            getString(R.string.try_again),
            getString(R.string.cancel),
            getString(R.string.skip_listing)
        ) { _, which ->
            when (which) {
                // Retry applies to the failed listing. The position is only used in tracking here.
                DialogInterface.BUTTON_POSITIVE -> {
                    trackDialogSelection("try_again", "error")
                    viewModel.moveTo(ProcessingState.Retry)
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    trackDialogSelection("cancel", "error")
                    returnResults(totalCompleted)
                }
                DialogInterface.BUTTON_NEUTRAL -> {
                    trackDialogSelection("skip", "error")
                    viewModel.moveTo(ProcessingState.Skip(position))
                }
            }
        }
    }

    /**
     * A rate-limit error cannot be skipped; acknowledging it always ends the flow with the
     * completed count.
     */
    private fun showRateLimitErrorDialog(position: Int, totalCompleted: Int) {
        trackDialog("error_rate_limit", viewModel.totalItemsSelected, position)
        showAlertMessage(
            getString(R.string.oops),
            getString(R.string.rate_limit_error),
            false
        ) {
            trackDialogSelection("ok", "error_rate_limit")
            returnResults(totalCompleted)
        }
    }

    /**
     * A moderation failure affects only this listing, so acknowledging it skips the listing and
     * processing continues.
     */
    private fun showPostValidationErrorDialog(position: Int) {
        trackDialog("error_moderation", viewModel.totalItemsSelected, position)
        showAlertMessage(
            getString(R.string.oops),
            getString(R.string.post_authentication_error),
            false
        ) {
            trackDialogSelection("ok", "error_moderation")
            viewModel.moveTo(ProcessingState.Skip(position))
        }
    }

    /**
     * The screen name comes from the event and is used for both the view and the click tracking,
     * so both refer to the same popup.
     */
    private fun showInvalidShippingDiscountError(
        position: Int,
        copy: Format,
        screenName: String
    ) {
        trackDialog(screenName, viewModel.totalItemsSelected, position)
        showAlertMessage(
            getString(R.string.oops),
            getString(copy),
            false
        ) {
            trackDialogSelection("ok", screenName)
            viewModel.moveTo(ProcessingState.Skip(position))
        }
    }

    /**
     * An invalid party error ends the whole run instead of skipping, since it applies to the party
     * rather than to a single listing.
     */
    private fun showInvalidPartyShareError(position: Int, totalCompleted: Int) {
        trackDialog("error_invalid_party", viewModel.totalItemsSelected, position)
        showAlertMessage(
            getString(R.string.oops),
            getString(R.string.invalid_party_error),
            false
        ) {
            trackDialogSelection("ok", "error_invalid_party")
            returnResults(totalCompleted)
        }
    }

    private fun showProcessingCompleteAutoHideProgressDialog(
        message: Format,
        totalCompleted: Int
    ) {
        // Success popups are counted with totalCompleted, while the other dialogs use
        // totalItemsSelected.
        trackDialog("success", totalCompleted)
        showAutoHideProgressDialogWithMessage(
            getString(message)
        ) {
            // The result is returned from the dialog's completion callback, after the message has
            // been shown.
            returnResults(totalCompleted)
        }
    }

    private fun showProcessingCompleteAlertDialog(copy: Format, totalCompleted: Int) {
        trackDialog("success", totalCompleted)
        showAlertMessage(
            null,
            getString(copy),
            false
        ) {
            returnResults(totalCompleted)
        }
    }

    /**
     * Every exit out of processing goes through here. It clears the paging cursor and returns
     * RESULT_OK with the completed count under "RETURNED_RESULTS", including when the user cancels
     * partway.
     */
    private fun returnResults(totalCompleted: Int) {
        filterManager.searchModel.clearNextPageId()
        passBackResultsV2(Activity.RESULT_OK,
            Intent().apply {
                putExtra("RETURNED_RESULTS", totalCompleted)
            }
        )
    }

    private fun trackActionButtonClick() {
        // This when has no else branch, so it must cover every BulkActionMode subtype; a new mode
        // needs its own branch here. For example, EditPriceMode with a non-DROP change is tracked
        // as "raise_price".
        val action = when (val mode = viewModel.mode) {
            is BulkActionMode.MakeOffersMode -> "send_otl"
            is BulkActionMode.ShareToFollowersMode -> "share_to_followers"
            is BulkActionMode.ShareToPartyMode -> "share_to_party"
            is BulkActionMode.EditPriceMode ->
                if (mode.priceChangeType == BulkActionMode.EditPriceMode.PriceChangeType.DROP) "drop_price" else "raise_price"
        }
        val properties = viewModel.mode.getTrackingProperties(viewModel.totalItemsSelected)
        fragmentComponent.eventTrackingManager.track(
            "click",
            Event.getActionObject("button", action),
            eventScreenInfo,
            eventScreenProperties.mergeWith(properties)
        )
    }

    /**
     * A position of -1 means none, and then unit_position is left out. For example,
     * trackDialog("error", 5, 2) sends count 5 and unit_position 2, while trackDialog("success",
     * 5) sends only count 5.
     */
    private fun trackDialog(objectName: String, count: Int, position: Int = -1) {
        val properties = eventPropertiesOf("count" to count).apply {
            if (position != -1) put("unit_position", position)
        }
        fragmentComponent.eventTrackingManager.track(
            "view",
            Event.getScreenObject("popup", objectName),
            eventScreenInfo,
            eventScreenProperties.mergeWith(properties)
        )
    }

    /**
     * Unlike trackDialog, this uses the shared EventTrackingManager instance, sets the popup
     * itself as the screen and sends no extra properties.
     */
    private fun trackDialogSelection(elementName: String, screenName: String) {
        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject("button", elementName),
            Event.getScreenObject("popup", screenName),
            eventPropertiesOf()
        )
    }

    /**
     * The screen name stays the same during selection and processing; only the popup names tell
     * the two phases apart.
     */
    override fun getTrackingScreenName(): String = "bulk_listing_selection"
}
