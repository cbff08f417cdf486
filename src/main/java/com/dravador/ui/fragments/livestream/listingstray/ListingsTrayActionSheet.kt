/*
 * Runs the listings tray sheet of a live show. It builds its own tray view model in onCreate. In
 * onViewCreated it wires the views and collects flows from that model and from two view models
 * owned by the target fragment. Search text, add-button taps and adapter interactions go to the
 * tray view model. Its data flow drives list and empty rendering, and its one-off events drive
 * loading, errors, swipe-to-delete, badge clearing and passing a ListingTrayResult or a cancel
 * back to the opener. The floating add button lives in the enclosing CoordinatorLayout, and
 * search, data and submission updates all toggle its visibility.
 */
package com.dravador.ui.fragments.livestream.listingstray

import android.app.Activity
import android.content.Intent
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.ActionSheetListingsTrayBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.util.submitListSafe
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.models.domains.Money
import com.dravador.ui.callbacks.LeftSwipeCallback
import com.dravador.ui.customviews.PMBottomSheetDialog
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.LiveShowStateSharedViewModel
import com.dravador.ui.fragments.livestream.listingstray.ListingsTrayViewModel.ListingsTrayUiEvent
import com.dravador.ui.fragments.livestream.listingstray.models.FeaturedListingMedia
import com.dravador.ui.fragments.livestream.listingstray.models.ListingsTrayInteraction
import com.dravador.ui.fragments.livestream.listingstray.models.ListingsTrayUiData
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import com.dravador.resources.R as PMR

/**
 * Sheet fragment that renders the tray and forwards every user action to ListingsTrayViewModel. It
 * only reacts to the model's state and events.
 */
class ListingsTrayActionSheet : PMFragment() {

    private val binding by viewBinding(ActionSheetListingsTrayBinding::bind)

    // Shared with the target fragment that opened this sheet
    private val liveShowViewModel by viewModels<LiveShowViewModel>(ownerProducer = { pmTargetFragment!! })

    /**
     * Like liveShowViewModel, this is resolved lazily, so pmTargetFragment is read on first access
     * in onViewCreated; the !! throws a NullPointerException if no target fragment is set by then.
     */
    private val liveShowStateSharedViewModel by viewModels<LiveShowStateSharedViewModel>(ownerProducer = { pmTargetFragment!! })

    /**
     * Assigned in onCreate; reading it earlier, for example through getTrackingProperties, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ListingsTrayViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideActionBar(true)

        // The factory gets this fragment, and the provider is keyed to this fragment, so the tray
        // model belongs to the sheet rather than to the live show screen.
        val factory = ListingsTrayViewModel.Factory(this)
        viewModel = ViewModelProvider(this, factory)[ListingsTrayViewModel::class.java]
    }

    // A bottom sheet: its sheet frame sits in the CoordinatorLayout that onViewCreated adds the button to.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = PMBottomSheetDialog(requireContext(), true)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super result is ignored; the layout is inflated here and the binding binds to the
        // returned view lazily.
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.action_sheet_listings_tray, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The button is added to the view two levels above the sheet root, which must be a
        // CoordinatorLayout, so it floats over the sheet instead of scrolling with the list.
        val container = binding.root.parent.parent as CoordinatorLayout

        val addListingButton = layoutInflater.inflate(
            R.layout.shows_floating_action_button, container, false
        )
        val params = CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        params.gravity = Gravity.BOTTOM or Gravity.END

        container.addView(addListingButton, params)

        // Stays hidden until listingSubmissionsButtonData emits a non-null value.
        addListingButton.isVisible = false
        var addButtonOffered = false

        // Taps reach the view model even when the button is tinted as disabled; the model decides
        // what a disabled tap does.
        addListingButton.setOnClickListener {
            viewModel.onAddListingClicked()
        }

        // The adapter receives handleInteraction as a function reference, so row actions take the
        // same path as direct calls.
        val adapter = ListingsTrayAdapter(::handleInteraction)

        binding.taggedListings.layoutManager = LinearLayoutManager(requireContext())
        binding.taggedListings.adapter = adapter

        // Enters search mode: the title and add button hide, and the search field shows with focus
        // and the keyboard.
        binding.searchIcon.setOnClickListener {
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "search_icon"),
                eventScreenInfo,
                eventScreenProperties
            )

            addListingButton.isVisible = false
            binding.titleLayout.isInvisible = true
            binding.searchLayout.isVisible = true
            binding.searchText.requestFocus()
            showKeyboard(binding.searchText)
            binding.clearSearchIcon.isVisible = false

            // Dismissing the keyboard acts like tapping cancel, so search mode never stays open
            // without a keyboard.
            binding.searchText.setKeyboardDismissListener {
                binding.cancel.callOnClick()
                return@setKeyboardDismissListener true
            }

            // Every edit pushes the query to the view model, with an empty string for null text.
            // The clear icon stays invisible while the text is empty.
            binding.searchText.doAfterTextChanged { s ->
                binding.clearSearchIcon.isInvisible = s?.toString().isNullOrEmpty()
                viewModel.setSearchQuery(s?.toString() ?: "")
            }
        }

        // Leaves search mode. Clearing the text fires the text watcher with an empty query, which
        // resets the filter before the keyboard hides.
        binding.cancel.setOnClickListener {
            binding.searchLayout.isInvisible = true
            binding.titleLayout.isVisible = true
            binding.searchText.text?.clear()
            binding.searchText.clearFocus()
            hideKeyboard(binding.searchText)
            addListingButton.isVisible = addButtonOffered
        }

        binding.clearSearchIcon.setOnClickListener {
            // The text watcher again sends an empty query and hides this icon.
            binding.searchText.text?.clear()
        }

        // Null means no add button is offered, so it is hidden.
        viewModel.listingSubmissionsButtonData
            .onEach { listingSubmissionsButtonData ->
                addButtonOffered = listingSubmissionsButtonData != null
                if (listingSubmissionsButtonData != null) {
                    val guestSubmissionsBadge = addListingButton.findViewById<View>(R.id.badge)

                    // show/hide "new" badge
                    if (listingSubmissionsButtonData.showBadge) {
                        guestSubmissionsBadge.isVisible = true
                    } else {
                        guestSubmissionsBadge.isVisible = false
                    }

                    // update enable/disable state
                    val buttonBackgroundColor = if (listingSubmissionsButtonData.isEnabled) {
                        PMR.color.blue
                    } else {
                        PMR.color.gray500
                    }
                    addListingButton.findViewById<ImageView>(R.id.button_background)
                        .background.setTint(
                            ContextCompat.getColor(
                                requireContext(), buttonBackgroundColor
                            )
                        )

                    addListingButton.isVisible = true
                    // Adds 44dp of bottom padding so the floating button does not cover the last
                    // row; at density 2.0 that is 88 px.
                    binding.taggedListings.setPadding(
                        0, 0, 0,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 44f, requireContext().resources.displayMetrics
                        ).toInt()
                    )
                } else {
                    addListingButton.isVisible = false
                }
            }.observeOnStartIn(viewLifecycleOwner)

        // When the online users arrive pass them to the tray view model
        liveShowViewModel.onlineUsers
            .filterNotNull()
            .onEach { onlineUsers ->
                viewModel.setOnlineUsers(onlineUsers)
            }.observeOnStartIn(viewLifecycleOwner)

        // Data fills the list and shows search; Empty clears the list, hides search and shows a
        // message.
        viewModel.data
            .filterNotNull()
            .onEach { uiData ->
                if (uiData is ListingsTrayUiData.Data) {
                    binding.emptyMessage.isVisible = false
                    binding.emptyImg.isVisible = false
                    binding.searchIcon.isVisible = true

                    // listings is a map, so rows follow the order of its values. The scroll runs
                    // in the commit callback so the target position already exists, and
                    // onScrollConsumed keeps a later emission from scrolling again.
                    adapter.submitListSafe(uiData.listings.values.toList()) {
                        if (uiData is ListingsTrayUiData.Data.Initial && uiData.scrollToPosition) {
                            binding.taggedListings.scrollToPosition(uiData.itemToFocusPosition)
                            viewModel.onScrollConsumed()
                        }
                    }
                } else if (uiData is ListingsTrayUiData.Empty) {
                    adapter.submitListSafe(emptyList()) {}
                    binding.searchIcon.isInvisible = true
                    binding.emptyMessage.text = getString(uiData.emptyMessage)
                    binding.emptyMessage.isVisible = true

                    // Only initial empty data controls the graphic, the margins and the add-button
                    // pointer.
                    if (uiData is ListingsTrayUiData.Empty.InitialData) {
                        binding.emptyImg.isVisible = uiData.isGraphicVisible

                        // Update emptyMessage text margins based on whether the emptyImg is visible
                        binding.emptyMessage.layoutParams =
                            (binding.emptyMessage.layoutParams as ConstraintLayout.LayoutParams).apply {
                                // With the graphic shown, the margins are 12dp on top and 36dp at
                                // the bottom; at density 3.0 that is 36 px and 108 px. Without it
                                // both are 0.
                                setMargins(
                                    0,
                                    if (uiData.isGraphicVisible) {
                                        TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP, 12f, requireContext().resources.displayMetrics
                                        ).toInt()
                                    } else 0,
                                    0,
                                    if (uiData.isGraphicVisible) {
                                        TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP, 36f, requireContext().resources.displayMetrics
                                        ).toInt()
                                    } else 0
                                )
                            }

                        addListingButton.findViewById<View>(R.id.button_pointer).isVisible =
                            uiData.isAddButtonPointerVisible
                    }
                }
            }.observeOnStartIn(viewLifecycleOwner)

        // Tray-specific events are handled here, and all other events go to handleDefaults. The
        // badge view is looked up each time because it lives in the injected button.
        viewModel.uiEvents.onEach { uiEvent ->
            when (uiEvent) {
                is ListingsTrayUiEvent -> {
                    val guestSubmissionsBadge = addListingButton.findViewById<View>(R.id.badge)
                    handleUiEvent(uiEvent, guestSubmissionsBadge)
                }
                else -> handleDefaults(uiEvent)
            }
        }.observeUiEventIn(viewLifecycleOwner)

        // Closes the sheet once the shared state reports that the show has ended; a false value
        // does nothing.
        liveShowStateSharedViewModel.isShowEnded().filterNotNull().onEach { showEnded ->
            if (showEnded) {
                parentActivity.finishFragment(this@ListingsTrayActionSheet)
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    /**
     * Reads viewModel, so it needs onCreate to have run first.
     */
    override fun getTrackingProperties(): EventProperties<String, Any> =
        eventPropertiesOf("show_id" to viewModel.showId)

    private fun handleUiEvent(
        uiEvent: ListingsTrayUiEvent,
        guestSubmissionsBadge: View
    ) {
        when (uiEvent) {
            is ListingsTrayUiEvent.ListLoading -> {
                binding.progressIndicator.isVisible = uiEvent.show
            }
            // Shows the failure text without touching the list or the progress indicator.
            ListingsTrayUiEvent.ListError -> {
                binding.emptyMessage.isVisible = true
                binding.emptyMessage.text = getString(PMR.string.failed_to_load)
            }
            is ListingsTrayUiEvent.SelfDestruct -> parentActivity.finishFragment(this)
            is ListingsTrayUiEvent.PassBackResult -> {
                // The opener receives the parcelable result under the "RESULT" extra with
                // RESULT_OK.
                passBackResultsV2(Activity.RESULT_OK, Intent().putExtra("RESULT", uiEvent.result))
            }
            is ListingsTrayUiEvent.EnableSwipeToDelete -> {
                // swipeLimit is in dp and is converted to pixels for LeftSwipeCallback; for
                // example, 80dp at density 2.0 becomes 160 px.
                val deleteSwipeCallback = LeftSwipeCallback(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, uiEvent.swipeLimit, requireContext().resources.displayMetrics
                    ).toInt()
                )
                ItemTouchHelper(deleteSwipeCallback).attachToRecyclerView(binding.taggedListings)
            }
            is ListingsTrayUiEvent.CancelSlideShow -> {
                // Returns RESULT_CANCELED with an empty intent.
                passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            }
            is ListingsTrayUiEvent.ClearBadge -> {
                // Hides the badge here and also clears it in the shared live show model, so a
                // later emission does not show it again.
                guestSubmissionsBadge.isVisible = false
                liveShowViewModel.clearNewGuestSubmissionsBadge()
            }
        }
    }

    /**
     * Entry point for adapter interactions; it passes them to the view model unchanged.
     */
    fun handleInteraction(interaction: ListingsTrayInteraction) {
        viewModel.handleInteraction(interaction)
    }

    override fun getTrackingScreenName(): String = "listing_tray"

    /**
     * Results are Parcelable so they can travel as an Intent extra back to the opener.
     */
    sealed interface ListingTrayResult : Parcelable {
        @Parcelize
        data class LaunchListingDetails(val listingId: String) : ListingTrayResult

        @Parcelize
        data class LaunchViewerTagListing(val listingIds: List<String>) : ListingTrayResult

        @Parcelize
        object LaunchAddListingOptions : ListingTrayResult

        /**
         * The auction base price and duration are nullable and may be absent.
         */
        @Parcelize
        data class LaunchAuctionDetailPrefill(
            val listingId: String,
            val listingTitle: String,
            val listingImageUrl: String,
            val listingPrice: Money,
            val auctionBasePrice: Money?,
            val auctionDurationInSeconds: Int?
        ) : ListingTrayResult

        @Parcelize
        data class StartSlideShow(val featuredMedia: FeaturedListingMedia) : ListingTrayResult
    }
}
