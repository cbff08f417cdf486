/*
 * Shows a seller's list of shoppers, lets them filter, sort and select shoppers, then runs a
 * chosen bulk action over the selection one shopper at a time. The list view model owns the
 * shopper data, filters, selection and navigation events, and the processing view model owns the
 * work queue, its state machine and the action flow. The fragment connects the two: once a
 * selection list is submitted it starts queue processing, and processing events are routed back
 * into the list view model to update rows or refresh. Results from action sheets and child screens
 * arrive in onActivityResult by request code and are passed on to whichever view model owns that
 * step. A non-empty processing queue is the shared signal, checked in observers, back handling,
 * onResume and onPause, that a bulk action is in progress.
 */
package com.dravador.ui.fragments.myshoppers

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravador.app.R
import com.dravador.app.databinding.FragmentMyShoppersBinding
import com.dravador.comment.CommentFragment
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.models.listing.Id
import com.dravador.ui.customviews.ScrollLockingLinearLayoutManager
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PoshBundleFragment
import com.dravador.ui.fragments.bulkactions.BulkActionUiState
import com.dravador.ui.fragments.bulkactions.otl.BulkMakeOfferToLikersFragment
import com.dravador.ui.fragments.myshoppers.MyShoppersProcessingViewModel.ProcessingState
import com.dravador.ui.fragments.myshoppers.MyShoppersProcessingViewModel.ProcessingUiEvent
import com.dravador.ui.fragments.myshoppers.actions.ShopperActionsActionSheet
import com.dravador.ui.fragments.myshoppers.adapter.MyShoppersAdapter
import com.dravador.ui.fragments.myshoppers.complete.ShopperActionCompleteDialog
import com.dravador.ui.fragments.myshoppers.filters.ShopperFiltersActionSheet
import com.dravador.ui.fragments.myshoppers.model.BaseActionFlow
import com.dravador.ui.fragments.myshoppers.offer.ShopperBundleOfferInfo
import com.dravador.ui.fragments.myshoppers.model.BaseShopperUiModel
import com.dravador.ui.fragments.myshoppers.model.ShopperActionType
import com.dravador.ui.fragments.myshoppers.model.ShopperFilters
import com.dravador.ui.fragments.myshoppers.model.ShopperInteraction
import com.dravador.ui.fragments.myshoppers.model.ShopperSortBy
import com.dravador.ui.fragments.myshoppers.sort.ShopperSortActionSheet
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.event_tracking.track
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.ScrollListener
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class MyShoppersFragment : PMFragment() {

  /**
   * Binds lazily to the fragment's root view, so it is only usable between onViewCreated and view
   * destruction.
   */
  private val binding by viewBinding { FragmentMyShoppersBinding.bind(it) }
  private lateinit var listViewModel: MyShoppersListViewModel
  /**
   * Internal rather than private, unlike the other view model; it is the one read by every
   * processing check below.
   */
  internal lateinit var processingViewModel: MyShoppersProcessingViewModel
  private lateinit var adapter: MyShoppersAdapter
  private lateinit var layoutManager: ScrollLockingLinearLayoutManager
  private lateinit var trackingManager: EventTrackingManager

  /**
   * Pagination hook: added in handleNewShopperData and removed by clearOnScrollListeners once a
   * selection list takes over, so paging only runs while the normal list is showing.
   */
  private val onScrollListener = ScrollListener { loadMore() }

  override fun getTrackingScreenName() = "my_customers"

  /**
   * Both view models are created here, before any view exists, so onViewCreated and the lifecycle
   * callbacks can rely on the lateinit fields.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    trackingManager = fragmentComponent.eventTrackingManager

    val listVmFactory = MyShoppersListViewModelFactory(fragmentComponent)
    // Scoped to this fragment, so the same instance survives view recreation and configuration
    // changes.
    listViewModel = ViewModelProvider(this, listVmFactory)[MyShoppersListViewModel::class.java]

    val processingVmFactory = MyShoppersProcessingViewModelFactory(fragmentComponent)
    processingViewModel =
      ViewModelProvider(this, processingVmFactory)[MyShoppersProcessingViewModel::class.java]
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    return inflater.inflate(R.layout.fragment_my_shoppers, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The adapter reports row taps through handleInteraction, which tracks and then forwards them
    // to the list view model.
    adapter = MyShoppersAdapter(::handleInteraction, fragmentComponent.fonts)
    // Assigns the inherited refresh container; every later visibility, enabled or refreshing
    // change on pullToRefreshContainer acts on this swipe layout.
    pullToRefreshContainer = binding.swipeRefreshLayout

    binding.myShoppersList.adapter = adapter
    layoutManager = ScrollLockingLinearLayoutManager(requireContext())
    binding.myShoppersList.layoutManager = layoutManager

    binding.actionButton.setOnClickListener { launchShopperActionsActionSheet() }
    binding.swipeRefreshLayout.setOnRefreshListener { listViewModel.loadData() }

    binding.filterWidget.categoryFilterContainer.isVisible = false
    binding.filterWidget.filterContainer.setOnClickListener { launchFiltersActionSheet() }
    binding.filterWidget.sortFilterContainer.setOnClickListener { launchSortActionSheet() }

    // Fills the filter badge once before the observer fires. checkNotNull throws
    // IllegalStateException if the filters LiveData has no value yet. A count of 0 makes the badge
    // invisible but keeps its space, while a count of 2 shows "2".
    checkNotNull(listViewModel.shopperFilters.value) { "Value in LiveData (${listViewModel.shopperFilters}) is null" }.let { state ->
      binding.filterWidget.filterCount.isInvisible = state.getCount() <= 0
      binding.filterWidget.filterCount.text = state.getCount().toString()
    }

    binding.filterWidget.selectAllView.setOnClickListener { listViewModel.onSelectAllClicked(false) }

    // Init is ignored. Shopper data is drawn only while no selection is active, so a refresh that
    // arrives during processing cannot replace the selection list in the adapter.
    listViewModel.shoppersListData.observe(viewLifecycleOwner) { state ->
      when (state) {
        is MyShoppersListViewModel.ShoppersListState.Init -> return@observe
        is MyShoppersListViewModel.ShoppersListState.MigrationInProgress -> {
          // The migration state hides the whole refreshable list and shows the migration container
          // only when state.show is true.
          pullToRefreshContainer.isVisible = false
          binding.migrationInProgressContainer.isVisible = state.show
        }
        is MyShoppersListViewModel.ShoppersListState.ShopperData -> {
          if (listViewModel.selectedShoppersListData.value is
              MyShoppersListViewModel.SelectedShoppersListState.NoData
          ) {
            handleNewShopperData(state.list, state.consumeScrollTop)
          }
        }
        is MyShoppersListViewModel.ShoppersListState.EmptyData -> {
          // Empty data passes no copy, so the explanatory message and support link stay hidden;
          // the error case below shows them.
          setNoDataView(state.imgResource, state.title, null)
        }
        is MyShoppersListViewModel.ShoppersListState.ErrorData -> {
          setNoDataView(state.imgResource, state.title, state.copy)
        }
      }
    }

    listViewModel.selectedShoppersListData.observe(viewLifecycleOwner) { state ->
      when (state) {
        is MyShoppersListViewModel.SelectedShoppersListState.NoData -> return@observe
        is MyShoppersListViewModel.SelectedShoppersListState.SelectedData -> {
          // Removes every scroll listener, including onScrollListener, so no more pages load while
          // the selected shoppers are shown.
          binding.myShoppersList.clearOnScrollListeners() // to stop pagination calls
          pullToRefreshContainer.isVisible = true

          // The commit callback runs after the adapter has applied the list, so the scroll target
          // refers to the new rows.
          adapter.submitList(state.list) {
            binding.myShoppersList.scrollToPosition(state.scrollToPosition)

            // When the state is already processing, the queue is running and only the list and
            // scroll position change; the remaining steps start it once.
            if (state.isProcessing) return@submitList

            binding.filterWidget.root.isGone = true
            binding.actionButtonContainer.isGone = true
            (binding.myShoppersList.layoutManager as ScrollLockingLinearLayoutManager).let {
              it.setCanScrollVertically(false)
              binding.myShoppersList.layoutManager = it
            }

            processingViewModel.beginQueueProcessing(state.list, state.shopperAction)
          }
        }
      }
    }

    // Selection UI only applies when idle; during processing the toolbar and buttons are driven by
    // the processing observer instead.
    listViewModel.uiState.observe(viewLifecycleOwner) { state ->
      // No need to do anything if we're processing
      if (processingViewModel.queue.isNotEmpty()) return@observe
      handleSelectionUiState(state.isActionButtonEnabled, state.toolbarTitle)
    }

    listViewModel.shopperFilters.observe(viewLifecycleOwner) { state ->
      binding.filterWidget.filterCount.isInvisible = state.getCount() <= 0
      binding.filterWidget.filterCount.text = state.getCount().toString()
    }

    // Navigation events are collected for the view's lifecycle; events not matched here fall
    // through to the shared default handler.
    listViewModel.uiEvents
      .onEach { event ->
        when (event) {
          is MyShoppersListViewModel.MyShoppersUiEvent.LaunchUserCloset -> {
            launchClosetContainerFragment(event.username)
          }
          is MyShoppersListViewModel.MyShoppersUiEvent.LaunchPoshBundle -> {
            launchPoshBundleFragment(event.sellerId, event.buyerId, event.bundleId)
          }
          is MyShoppersListViewModel.MyShoppersUiEvent.LaunchCommentFragment -> {
            launchCommentFragment(event.isContinuingAction)
          }
          is MyShoppersListViewModel.MyShoppersUiEvent.LaunchBulkOfferFragment -> {
            launchBulkOfferFragment(event.isContinuingAction, event.mode)
          }
          else -> handleDefaults(event)
        }
      }
      .observeUiEventIn(viewLifecycleOwner)

    // The mirror of the selection observer: it applies only while the queue holds work, then turns
    // off pull-to-refresh, hides the info icon and shows the processing title.
    processingViewModel.uiState.observe(viewLifecycleOwner) { state: BulkActionUiState.ProcessingUiState ->
      // No need to do anything if we're not processing
      if (processingViewModel.queue.isEmpty()) return@observe

      pullToRefreshContainer.isEnabled = false
      toolbar?.customView?.findViewById<View>(R.id.info_icon)?.isGone = true
      setTitle(getString(state.toolbarTitle))
    }

    processingViewModel.uiEvents
      .onEach { event ->
        when (event) {
          is ProcessingUiEvent.UpdateShopperProcessingState -> {
            // Each processed shopper's row is updated through the list view model, which owns the
            // displayed list.
            listViewModel.updateShopperInProcessingState(
              event.position,
              event.message,
              event.showProgressBar
            )
          }
          is ProcessingUiEvent.RefreshList -> {
            listViewModel.refreshData()
          }
          is ProcessingUiEvent.ProcessingGenericError -> {
            showProcessingErrorDialog(event.position, event.copy)
          }
          is ProcessingUiEvent.ProcessingActionError -> {
            showActionErrorDialog(event.position, event.copy)
          }
          is ProcessingUiEvent.RateLimitError -> {
            showRateLimitErrorDialog(event.copy, event.position)
          }
          is ProcessingUiEvent.CommentValidationError -> {
            // After the validation error is shown, its callback cancels the whole run rather than
            // skipping one shopper.
            showError(event.uiErrorData) {
              processingViewModel.moveTo(ProcessingState.Cancel)
            }
          }
          is ProcessingUiEvent.ProcessingComplete -> {
            // The completion dialog returns under request code 231, where the user may pick a
            // follow-up action.
            launchActionCompleteConfirmationDialog(event.totalItemsCompleted, event.actionFlow)
          }
          is ProcessingUiEvent.CancelProcessing -> {
            showCancelProcessingDialog(event.title, event.copy)
          }
          else -> handleDefaults(event)
        }
      }
      .observeUiEventIn(viewLifecycleOwner)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Cancellation is checked before the OK check. Only the continuing-action codes 233 and 235
    // cancel processing on a cancelled result; any other cancelled screen is simply ignored.
    if (resultCode == Activity.RESULT_CANCELED) {
      when (requestCode) {
        233 -> { // comment, continuing action
          processingViewModel.moveTo(ProcessingState.Cancel)
        }
        235 -> { // bundle offer, continuing action
          processingViewModel.moveTo(ProcessingState.Cancel)
        }
      }
      return
    }

    // Every branch below reads extras, so a non-OK result or missing data ends here.
    if (resultCode != Activity.RESULT_OK || data == null) return

    when (requestCode) {
      5 -> { // filters
        // The same "FILTER_VALUES" key is used to pass the current filters in
        // launchFiltersActionSheet.
        val filters = data.getParcelableExtra<ShopperFilters>("FILTER_VALUES")
        if (filters != null) listViewModel.handleFiltersResult(filters)
      }
      106 -> { // sort by
        // Reads the "SORT_VALUE" key that launchSortActionSheet sends; a missing value is ignored.
        val sortBy = data.getSerializableExtra("SORT_VALUE") as ShopperSortBy?
        if (sortBy != null) listViewModel.handleSortByResult(sortBy)
      }

      230 -> { // shopper actions
        data.getSerializableExtra("ACTION_VALUE")?.let {
          listViewModel.handleActionResult(it as ShopperActionType)
        }
      }
      231 -> { // action complete
        // A follow-up action needs both the returned action type and the current action from the
        // processing flow, together with the per-buyer processing map. If either is missing,
        // processing is cancelled instead of continuing.
        val actionType =
          (data.getSerializableExtra("ACTION_VALUE") as? ShopperActionType)
        val map = processingViewModel.buyerIdToProcessingState
        val action = processingViewModel.actionFlow?.currentAction

        if (actionType != null && action != null) {
          listViewModel.handleNextActionResult(action, actionType, map)
        } else {
          processingViewModel.moveTo(ProcessingState.Cancel)
        }
      }

      232,
      233 -> { // comment
        // Both comment codes share this branch; the last argument is true only for 233, the code
        // launchCommentFragment uses when continuing an action. A result without "COMMENT_POSTED"
        // is ignored.
        data.getStringExtra("COMMENT_POSTED")?.let {
          listViewModel.handleBundleCommentResult(
            it,
            processingViewModel.buyerIdToProcessingState,
            requestCode == 233
          )
        }
      }

      235,
      236 -> { // bundle offer
        // For example, request code 235 gives isNextAction true and 236 gives false, matching the
        // codes chosen in launchBulkOfferFragment.
        handleBundleOfferResult(
          data,
          isNextAction = requestCode == 235
        )
      }
    }
  }

  override fun setupToolbar() {
    super.setupToolbar(R.layout.toolbar_my_shoppers)
    toolbar.setBackIcon()
    // The info icon opens the support article; the processing observer hides it and
    // handleSelectionUiState shows it again.
    toolbar.customView.findViewById<View>(R.id.info_icon).setOnClickListener {
      launchMyShoppersSupport()
    }
  }

  override fun handleBack(): Boolean {
    // While a queue is running, back is handed to the processing view model, and its return value
    // tells the caller whether back was consumed.
    return if (processingViewModel.queue.isNotEmpty()) {
      processingViewModel.handleBack()
    } else {
      super.handleBack()
    }
  }

  override fun onResume() {
    super.onResume()
    // Processing is paused and resumed with the fragment so that no queue work runs while the
    // screen is not in the foreground.
    if (processingViewModel.queue.isNotEmpty()) {
      processingViewModel.moveTo(ProcessingState.Resume())
    }
  }

  override fun onPause() {
    super.onPause()
    if (processingViewModel.queue.isNotEmpty()) {
      processingViewModel.moveTo(ProcessingState.Pause)
    }
  }

  /**
   * Replaces the list with the empty or error view by hiding the migration container, the list
   * container and the action button.
   */
  private fun setNoDataView(imgResource: Int, title: Format, copy: StringResOnly?) {
    binding.migrationInProgressContainer.isVisible = false
    pullToRefreshContainer.isVisible = false
    binding.actionButtonContainer.isVisible = false
    binding.emptyShoppersImg.setImageResource(imgResource)
    if (copy != null) {
      binding.emptyShoppersMessage.isVisible = true
      binding.emptyShoppersMessage.text = getString(copy)
      // Turns the support link template text inside the message into a link that opens the support
      // center page.
      binding.emptyShoppersMessage.setLinkString(
        copy.res,
        listOf(getString(R.string.dravador_support_link_template))
      ) { _, _ ->
        launchDravadorSupport()
      }
    } else {
      binding.emptyShoppersMessage.isVisible = false
    }
    binding.emptyShoppersTitle.text = getString(title)
    binding.emptyShoppersContainer.isVisible = true
  }

  /**
   * The entry point for normal list data: it restores every view the empty, migration or
   * processing states may have hidden, then submits the list.
   */
  private fun handleNewShopperData(
    list: List<BaseShopperUiModel>?,
    consumeScrollTop: Boolean,
  ) {
    pullToRefreshContainer.isVisible = true
    pullToRefreshContainer.isRefreshing = false

    binding.migrationInProgressContainer.isVisible = false
    binding.emptyShoppersContainer.isVisible = false
    binding.myShoppersList.isVisible = true
    binding.actionButtonContainer.isVisible = true
    binding.filterWidget.root.isVisible = true
    // Removed before being added because this runs on every data update, and adding alone would
    // register the same listener more than once.
    binding.myShoppersList.removeOnScrollListener(onScrollListener)
    binding.myShoppersList.addOnScrollListener(onScrollListener)

    // Unlocks scrolling, which processing had turned off. Submitting null first makes the adapter
    // start from an empty list, and the commit callback scrolls to the top once the new rows are
    // in.
    if (consumeScrollTop) {
      (binding.myShoppersList.layoutManager as ScrollLockingLinearLayoutManager).let {
        it.setCanScrollVertically(true)
        binding.myShoppersList.layoutManager = it
      }

      adapter.submitList(null) // clear out the list

      adapter.submitList(list) { binding.myShoppersList.smoothScrollToPosition(0) }
    } else {
      adapter.submitList(list)
    }
  }

  private fun handleSelectionUiState(hasSelections: Boolean, toolbarTitle: Format) {
    // Both the action button and the select-all view depend on having at least one selection.
    binding.actionButton.isEnabled = hasSelections
    binding.filterWidget.selectAllView.isVisible = hasSelections

    // Toolbar changes wait until the view lifecycle is resumed, and the coroutine is cancelled if
    // the view is destroyed first.
    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
      toolbar?.customView?.findViewById<View>(R.id.info_icon)?.isVisible = true
      pullToRefreshContainer.isEnabled = true
      setTitle(getString(toolbarTitle))
    }
  }

  private fun handleInteraction(interaction: ShopperInteraction) {
    // Tracking is sent before the interaction is forwarded, and only when the interaction carries
    // tracking data.
    interaction.trackingData?.let { tracking ->
      trackingManager.track(tracking, eventScreenInfo, eventScreenProperties)
    }
    listViewModel.handleInteraction(interaction)
  }

  private fun handleBundleOfferResult(data: Intent, isNextAction: Boolean) {
    // The shipping discount is optional and is wrapped in Id when present; without the selected
    // offers list the result is dropped.
    val shippingDiscountId = data.getStringExtra("SHIPPING_DISCOUNT_ID")?.let { Id(it) }
    val selectedOffers = data.getParcelableArrayListExtra<ShopperBundleOfferInfo>("SELECTED_BUNDLE_OFFERS")
    if (selectedOffers != null) {
      listViewModel.handleBundleOfferResult(
        shippingDiscountId,
        selectedOffers,
        processingViewModel.buyerIdToProcessingState,
        isNextAction
      )
    }
  }

  /**
   * Offers retry, skip and cancel. The tracking labels show the mapping: positive retries,
   * negative skips this position with the error copy, and neutral cancels the run.
   */
  private fun showProcessingErrorDialog(position: Int, errorCopy: Format) {
    trackDialog("error", position)
    showConfirmationMessage(
      false,
      getString(R.string.oops),
      getString(errorCopy),
      getString(R.string.try_again),
      getString(R.string.cancel),
      getString(R.string.skip_bundle)
    ) { _, btnSelection ->
      when (btnSelection) {
        DialogInterface.BUTTON_POSITIVE -> {
          trackDialogSelection("try_again", "error")
          processingViewModel.moveTo(ProcessingState.Retry)
        }
        DialogInterface.BUTTON_NEGATIVE -> {
          trackDialogSelection("skip", "error")
          processingViewModel.moveTo(ProcessingState.Skip(position, errorCopy))
        }
        DialogInterface.BUTTON_NEUTRAL -> {
          trackDialogSelection("cancel", "error")
          processingViewModel.moveTo(ProcessingState.Cancel)
        }
      }
    }
  }

  /**
   * Has no retry option: negative skips the failed position and positive cancels the whole run.
   */
  private fun showActionErrorDialog(position: Int, errorCopy: Format) {
    trackDialog("error", position)
    showConfirmationMessage(
      false,
      getString(R.string.oops),
      getString(errorCopy),
      getString(R.string.cancel),
      getString(R.string.skip_bundle)
    ) { _, btnSelection ->
      when (btnSelection) {
        DialogInterface.BUTTON_NEGATIVE -> {
          processingViewModel.moveTo(ProcessingState.Skip(position, errorCopy))
        }
        DialogInterface.BUTTON_POSITIVE -> {
          processingViewModel.moveTo(ProcessingState.Cancel)
        }
      }
    }
  }

  /**
   * A rate limit always ends the run; dismissing the alert moves to Cancel.
   */
  private fun showRateLimitErrorDialog(copy: Format, position: Int) {
    trackDialog("error", position)
    showAlertMessage(
      getString(R.string.oops),
      getString(copy),
      false
    ) { _ ->
      processingViewModel.moveTo(ProcessingState.Cancel)
    }
  }

  /**
   * "No" resumes with Resume(true), while the lifecycle resume in onResume uses Resume(); "yes"
   * cancels.
   */
  private fun showCancelProcessingDialog(title: Format, cancelCopy: Format) {
    trackDialog("cancel")
    showConfirmationMessage(
      false,
      getString(title),
      getString(cancelCopy),
      getString(R.string.yes),
      getString(R.string.no)
    ) { _, btnSelection ->
      when (btnSelection) {
        DialogInterface.BUTTON_NEGATIVE -> {
          trackDialogSelection("no", "cancel")
          processingViewModel.moveTo(ProcessingState.Resume(true))
        }
        DialogInterface.BUTTON_POSITIVE -> {
          trackDialogSelection("yes", "cancel")
          processingViewModel.moveTo(ProcessingState.Cancel)
        }
      }
    }
  }

  // region Fragment Launches
  private fun launchFiltersActionSheet() {
    trackClick("filters")
    // Throws IllegalStateException if the filters LiveData is empty; the action sheet is given the
    // current filters to edit.
    val filterValue = checkNotNull(listViewModel.shopperFilters.value) { "Value in LiveData (${listViewModel.shopperFilters}) is null" }
    val args = bundleOf("FILTER_VALUES" to filterValue)

    // Launched with this fragment as target and request code 5, so the result comes back to the
    // filters branch of onActivityResult.
    parentActivity.launchAsDialog(
      args,
      ShopperFiltersActionSheet::class.java,
      null,
      this,
      5,
      PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
    )
  }

  private fun launchSortActionSheet() {
    trackClick("sort_by")
    // Only the sort field of the current filters is passed; the result returns under request code
    // 106.
    val filterValue = checkNotNull(listViewModel.shopperFilters.value) { "Value in LiveData (${listViewModel.shopperFilters}) is null" }
    val args = bundleOf("SORT_VALUE" to filterValue.sortBy)

    parentActivity.launchAsDialog(
      args,
      ShopperSortActionSheet::class.java,
      null,
      this,
      106,
      PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
    )
  }

  private fun launchPoshBundleFragment(sellerId: String, buyerId: String, bundleId: String?) {
    val args =
      bundleOf(
        "BUYER_ID" to buyerId,
        "SELLER_ID" to sellerId,
        "BUNDLE_ID" to bundleId,
        "MODE" to PoshBundleFragment.Mode.MODULE
      )

    parentActivity.launchFragment(args, PoshBundleFragment::class.java, null)
  }

  private fun launchClosetContainerFragment(username: String) {
    val args = bundleOf("NAME" to username)
    parentActivity.launchFragment(args, ClosetContainerFragment::class.java, null)
  }

  private fun launchShopperActionsActionSheet() {
    trackClick("actions")
    // The sheet receives the current selection count; the chosen action returns under code 230 as
    // a ShopperActionType.
    val args = bundleOf("QUANTITY_SELECTED" to listViewModel.selectionCount)
    parentActivity.launchAsDialog(
      args,
      ShopperActionsActionSheet::class.java,
      null,
      this,
      230,
      PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
    )
  }

  private fun launchActionCompleteConfirmationDialog(
    totalItemsCompleted: Int,
    actionFlow: BaseActionFlow?
  ) {
    val args = bundleOf("TOTAL_ITEMS_COMPLETED" to totalItemsCompleted)

    // The only launch here that passes a non-null third argument, the current action flow.
    parentActivity.launchAsDialog(
      args,
      ShopperActionCompleteDialog::class.java,
      actionFlow,
      this,
      231,
      PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
    )
  }

  private fun launchDravadorSupport() {
    // The support page address is built from the environment's web base URL.
    val args = bundleOf("URL" to "${fragmentComponent.environment.baseUrls.web}/mapp/support_center")
    parentActivity.launchFragment(args, MappPageFragment::class.java, null)
  }

  private fun launchMyShoppersSupport() {
    val args =
      bundleOf("URL" to "https://support.marketplace.example/s/article/My-Shoppers")
    parentActivity.launchFragment(args, MappPageFragment::class.java, null)
  }

  private fun launchCommentFragment(continueAction: Boolean) {
    val args = bundleOf("MODE" to CommentFragment.Mode.BULK_ACTION)
    // 233 marks a comment step that continues a running action; onActivityResult cancels
    // processing when that screen is cancelled, but not for 232.
    val requestCode =
      if (continueAction) 233 else 232
    parentActivity.launchFragmentInNewActivityForResult(
      args,
      CommentFragment::class.java,
      null,
      this,
      requestCode
    )
  }

  private fun launchBulkOfferFragment(
    continueAction: Boolean,
    mode: BulkMakeOfferToLikersFragment.Mode.BundleOfferMode
  ) {
    val args = bundleOf("MODE" to mode)
    // Same scheme as comments: 235 continues a running action and 236 starts a new one.
    val requestCode =
      if (continueAction) 235 else 236
    parentActivity.launchFragmentInNewActivityForResult(
      args,
      BulkMakeOfferToLikersFragment::class.java,
      null,
      this,
      requestCode
    )
  }
  // endregion

  private fun loadMore() {
    // Called by the scroll listener; paging itself is handled in the list view model.
    listViewModel.loadMoreData()
  }

  // region Tracking

  /*
   * Track dialog views
   */
  private fun trackDialog(objectName: String, position: Int = -1) {
    // Throws IllegalArgumentException when there is no action flow or tracking cause, so this must
    // only run while processing. The count is the number of buyers in the processing map.
    val cause = requireNotNull(processingViewModel.actionFlow?.trackingCause)
    val unitCount = processingViewModel.buyerIdToProcessingState.size
    val properties = eventPropertiesOf("cause" to cause, "count" to unitCount)

    // -1 means no position: trackDialog("cancel") sends no unit_position, while
    // trackDialog("error", 3) adds unit_position = 3.
    if (position != -1) {
      properties["unit_position"] = position
    }

    fragmentComponent.eventTrackingManager.track(
        "view",
        Event.getScreenObject("popup", objectName),
        eventScreenInfo,
        eventScreenProperties.mergeWith(properties)
    )
  }

  private fun trackClick(elementName: String) {
    fragmentComponent.eventTrackingManager.track(
        "click",
        Event.getActionObject("button", elementName),
        eventScreenInfo,
        eventScreenProperties
    )
  }

  // Special tracking for dialogs
  private fun trackDialogSelection(elementName: String, screenName: String) {
    // Unlike the other tracking calls, this uses the EventTrackingManager singleton, reports the
    // popup as the screen object and sends no screen properties.
    EventTrackingManager.getInstance()
        .track(
            "click",
            Event.getActionObject("button", elementName),
            Event.getScreenObject("popup", screenName),
            eventPropertiesOf()
        )
  }
  // endregion
}
