/*
 * The photo search screen: takes a photo (through the capture screen), shows it with a dot on
 * each item the server found, and lists the listings that match the selected item in a bottom
 * sheet, with market and size filters, paging, a text search and the error states. It draws
 * ImageSearchViewModel's UiModel, acts once on each event the model carries (launching the camera,
 * the filters, the text search or its results), hands the launched screens' answers back to the
 * view model, and handles the listing grid's one-shot events.
 */
package com.dravador.search.image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentImageSearchResultBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.capture.MediaCaptureContainerFragment
import com.dravador.presearch.PreSearchContainerFragment
import com.dravador.presearch.PreSearchMode
import com.dravador.presearch.SearchLaunchMode
import com.dravador.search.image.market.ImageMarketFilterFragment
import com.dravador.search.image.size.ImageSizeFilterFragment
import com.dravador.search.image.size.SizeFilterResult
import com.dravador.search.results.adapter.SearchListingSummaryAdapter
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.search.results.ui.SearchResultsViewModel.SearchListingSummaryUiEvents
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.utils.view.ScrollListener
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.onEach

/**
 * Screen state comes from uiModel. Screens the model asks for come from its event field, and each
 * event instance is acted on once. Listing taps and market updates come from uiEvents. Each
 * launched screen answers through onActivityResult under its own request code.
 */
class ImageSearchResultsFragment : PMFragment() {

    /**
     * Scoped to this fragment, so the model outlives the view while the fragment itself lives; the
     * factory receives the fragment.
     */
    private val viewModel: ImageSearchViewModel by viewModels { ImageSearchViewModel.Factory(this) }
    private val binding by viewBinding(FragmentImageSearchResultBinding::bind)
    private lateinit var adapter: SearchListingSummaryAdapter

    /** The last image and event drawn, so a redraw of the same model does not repeat them. */
    private var shownUri: Uri? = null
    /**
     * Compared by identity, so a new but equal event is still handled.
     */
    private var handledEvent: ImageSearchEvent? = null

    /**
     * The name under which this screen is tracked.
     */
    override fun getTrackingScreenName(): String = "image_search_results"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's return value is ignored; this layout is the view.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_image_search_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment's fields outlive its view, so this is cleared to make a recreated view load
        // the image again even when the model's uri is unchanged.
        shownUri = null
        // The layout's own toolbar replaces the action bar; its back arrow closes the screen.
        hideActionBar(true)
        binding.toolbar.setNavigationOnClickListener { parentActivity.finishFragment(this) }

        adapter = SearchListingSummaryAdapter(viewModel::handleInteraction)
        // A two-column grid; the adapter's span lookup decides which rows take the full width.
        val layoutManager = GridLayoutManager(requireContext(), 2).apply { spanSizeLookup = adapter.spanSizeLookup }
        binding.results.layoutManager = layoutManager
        binding.results.adapter = adapter
        // The scroll listener decides when to call it, and each call asks the view model for the
        // next page.
        binding.results.addOnScrollListener(ScrollListener { viewModel.loadMore() })

        // The image view reports which bounding box dot was tapped.
        binding.image.onSelection = { viewModel.selectBoundingBox(it) }
        binding.marketFilter.setOnClickListener { viewModel.onMarketFilterClick() }
        binding.sizeFilter.setOnClickListener { viewModel.onSizeFilterClick() }
        binding.search.setOnClickListener { viewModel.onSearchClick() }
        binding.tryAgain.setOnClickListener { viewModel.onTryAgain() }
        binding.switchToAll.setOnClickListener { viewModel.onSwitchToAll() }

        val sheet = BottomSheetBehavior.from(binding.bottomSheet)
        sheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Only the two settled states are reported; dragging, settling and any other state are
            // ignored, so the model keeps its last value until the sheet settles.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> viewModel.updateBottomSheetState(true)
                    BottomSheetBehavior.STATE_COLLAPSED -> viewModel.updateBottomSheetState(false)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })

        // Both flows are collected against the view's lifecycle, not the fragment's.
        viewModel.uiModel.onEach { render(it, sheet) }.observeOnStartIn(viewLifecycleOwner)
        // UpdateMarket looks the id up in the markets already loaded; if the list is absent or has
        // no market with that id, nothing changes.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is UpdateMarket -> fragmentComponent.marketsStore.marketsContainer.value?.data
                    ?.firstOrNull { it.id == event.marketId }
                    ?.let { fragmentComponent.sessionStore.updateLocalMarket(it) }
                is SearchListingSummaryUiEvents.LaunchListingDetails -> parentActivity.launchFragment(
                    bundleOf("ID" to event.listingSummaryUiModel.listingId), ListingDetailsFragment::class.java, null
                )
                is SearchListingSummaryUiEvents.LaunchShare -> parentActivity.launchFragment(
                    bundleOf("MODE" to ShareFlowMode.ListingMode(event.listingSummaryUiModel.listingId)),
                    ShareFlowFragment::class.java,
                    null
                )
                else -> handleDefaults(event)
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    private fun render(model: UiModel, sheet: BottomSheetBehavior<*>) {
        // Every emission calls render, so the image is reloaded only when the uri differs from the
        // last one loaded.
        model.uri?.takeIf { it != shownUri }?.let {
            shownUri = it
            binding.image.loadImage(it)
        }
        // A null or empty box list leaves the dots already drawn in place.
        model.boundingBoxes?.takeIf { it.isNotEmpty() }?.let { binding.image.updateBoundingInfo(it) }
        adapter.submitList(model.summaries)

        binding.marketFilter.text = model.marketFilter.value
        binding.marketFilter.isSelected = model.marketFilter.isSelected
        // The size label is a resource-backed value resolved with the context, whereas the market
        // label is already text.
        binding.sizeFilter.text = getString(requireContext(), model.sizeFilter.value)
        binding.sizeFilter.isSelected = model.sizeFilter.isSelected

        val hud = model.loadingHud
        // Every render without a HUD message hides the dialog, so the HUD lasts exactly as long as
        // loadingHud is set.
        if (hud != null) showProgressDialogWithMessage(getString(requireContext(), hud)) else hideProgressDialog()

        // No error shows the results grid. Empty shows only a message, with switch-to-all when the
        // model allows it. DefaultError shows a title, an optional subtitle and try again.
        when (val error = model.error) {
            null -> {
                binding.errorGroup.isVisible = false
                binding.errorContainer.isVisible = false
                binding.results.isVisible = true
            }
            is ImageSearchError.Empty -> {
                binding.results.isVisible = false
                binding.errorGroup.isVisible = true
                binding.errorContainer.isVisible = true
                binding.errorTitle.isVisible = false
                binding.errorMessage.isVisible = true
                binding.errorMessage.text = getString(requireContext(), error.message)
                binding.switchToAll.isVisible = error.showSwitchToAll
                binding.tryAgain.isVisible = false
            }
            is ImageSearchError.DefaultError -> {
                binding.results.isVisible = false
                binding.errorGroup.isVisible = true
                binding.errorContainer.isVisible = true
                binding.errorTitle.isVisible = true
                binding.errorTitle.setText(error.titleRes)
                // Without a subtitle the message view is hidden, and its earlier text is left as
                // it was.
                binding.errorMessage.isVisible = error.subTitleRes != null
                error.subTitleRes?.let { binding.errorMessage.setText(it) }
                binding.switchToAll.isVisible = false
                binding.tryAgain.isVisible = true
            }
        }

        val state = if (model.isExpanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        // The state is skipped when the sheet already has it, and while the user drags, so a
        // render in the middle of a drag does not snap the sheet.
        if (sheet.state != state && sheet.state != BottomSheetBehavior.STATE_DRAGGING) sheet.state = state

        val event = model.event
        // For example, a model carrying event E launches it once. Later models still carrying E
        // are skipped. A model with no event resets this, so E appearing again is handled again.
        if (event == null) handledEvent = null
        if (event != null && event !== handledEvent) {
            handledEvent = event
            handleEvent(event)
        }
    }

    /**
     * The launch events first call the matching view model method and then start the screen. Its
     * answer comes back to onActivityResult under the request code given here.
     */
    private fun handleEvent(event: ImageSearchEvent) {
        when (event) {
            ImageSearchEvent.LaunchCamera -> {
                viewModel.onCameraLaunch()
                // The capture screen runs in a new activity; its photos come back under
                // REQUEST_CODE_CAMERA.
                parentActivity.launchFragmentInNewActivityForResult(
                    bundleOf("MODE" to CaptureMode.Image(Size(1024, 1536), 0, 1)),
                    MediaCaptureContainerFragment::class.java,
                    null,
                    this,
                    REQUEST_CODE_CAMERA
                )
            }
            ImageSearchEvent.LaunchSearch -> {
                viewModel.onSearchLaunch()
                // A listing search mode that routes through pre-search only when the feature
                // manager enables it, carrying this screen's local experience and marketReRoute
                // on.
                val mode = SearchLaunchMode.createListingMode(
                    screenLabel = null,
                    departmentId = null,
                    needsPreSearch = fragmentComponent.featureManager.isPreSearchEnabled(),
                    marketReRoute = true,
                    viewingDomain = null,
                    viewingExperience = localExperience
                )
                // The pre-search answer comes back under REQUEST_CODE_SEARCH.
                parentActivity.launchFragmentForResult(
                    bundleOf("PRE_SEARCH_MODE" to PreSearchMode(mode, true)),
                    PreSearchContainerFragment::class.java,
                    null,
                    this,
                    REQUEST_CODE_SEARCH
                )
            }
            is ImageSearchEvent.LaunchTypedSearch -> {
                // Every typed search carries the market to switch to and the keyword source. A
                // brand search adds channel keys, with the keyword as the channel type.
                val extras = bundleOf(
                    "MARKET_TO_SWITCH_TO" to event.marketIdToSwitch,
                    "KEYWORD_SOURCE" to event.keywordSource
                )
                if (event.isBrand) {
                    extras.putString("CHANNEL_GROUP", "brand")
                    extras.putString("CHANNEL_TYPE", event.keyword)
                    extras.putBoolean("CHANNEL_SAVE_SEARCH", true)
                }
                // The event's model is passed as the third argument along with the extras.
                parentActivity.launchFragment(extras, event.fragmentClass, event.model)
            }
            is ImageSearchEvent.LaunchSearchForMode -> parentActivity.launchFragment(
                bundleOf(SearchResultsFragment.SEARCH_MODE to event.mode),
                SearchResultsFragment::class.java,
                null
            )
            is ImageSearchEvent.LaunchSizeFilter -> {
                viewModel.onSizeFilterLaunch()
                parentActivity.launchFragmentForResult(
                    bundleOf("MY_SIZE" to event.isMySize),
                    ImageSizeFilterFragment::class.java,
                    null,
                    this,
                    REQUEST_CODE_SIZE
                )
            }
            is ImageSearchEvent.LaunchMarketFilter -> {
                viewModel.onMarketLaunch()
                parentActivity.launchFragmentForResult(
                    bundleOf("MARKET" to event.currentMarketId),
                    ImageMarketFilterFragment::class.java,
                    null,
                    this,
                    REQUEST_CODE_MARKET
                )
            }
            // Needs no view model call; it only moves the grid.
            ImageSearchEvent.ScrollToTop -> binding.results.scrollToPosition(0)
        }
    }

    /**
     * Covers the untyped getParcelableArrayList, getParcelableExtra and getParcelable calls, which
     * are deprecated on newer APIs.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each filter or search request reports a result only when it is RESULT_OK with usable
        // data, and otherwise reports a cancel, so the view model always hears back. The camera
        // instead closes the screen.
        val ok = resultCode == Activity.RESULT_OK
        when (requestCode) {
            REQUEST_CODE_CAMERA -> {
                val images = data?.extras?.let {
                    // From API 33 the typed overload is used; older versions use the untyped call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableArrayList("RESULT", Uri::class.java)
                    } else {
                        it.getParcelableArrayList<Uri>("RESULT")
                    }
                }
                // Leaving the camera without a photo leaves the photo search too.
                if (ok && !images.isNullOrEmpty()) viewModel.setImage(images.first())
                else parentActivity.finishFragment(this)
            }
            REQUEST_CODE_SIZE -> {
                val result = data?.getParcelableExtra<SizeFilterResult>("RESULT")
                // A missing result counts as a cancel even when the result code is RESULT_OK.
                if (ok && result != null) viewModel.onSizeFilterResult(result) else viewModel.onSizeFilterCancel()
            }
            REQUEST_CODE_MARKET -> {
                val marketId = data?.getStringExtra("RESULT")
                // Likewise, RESULT_OK without a market id is reported as a cancel.
                if (ok && marketId != null) viewModel.onMarketResult(marketId) else viewModel.onMarketFilterCancel()
            }
            REQUEST_CODE_SEARCH -> {
                val returned = data?.getBundleExtra("RETURNED_RESULTS")
                // Returns early so no search result is sent when the search was cancelled.
                if (!ok || returned == null) {
                    viewModel.onSearchCancel()
                    return
                }
                // The pre-search screen answers with a launch mode, or with the picked search's
                // fields, as it does for the text search results screen.
                val mode = returned.getParcelable<SearchLaunchMode>(SearchResultsFragment.SEARCH_MODE)
                // Built only when no launch mode came back; any key absent from the bundle leaves
                // that field null.
                val item = if (mode == null) ListingsSuggestedSearchItem().apply {
                    id = returned.getString("ID")
                    department = returned.getString("DEPARTMENT_ID")
                    kw = returned.getString("SEARCH_KW")
                    filterJson = returned.getString("FILTER_JSON")
                    type = returned.getString("SEARCH_TYPE")
                } else null
                // The department and market to switch to are read the same way in both shapes of
                // the answer.
                viewModel.onSearchResult(
                    mode,
                    item,
                    returned.getString("DEPARTMENT_ID"),
                    returned.getString("MARKET_TO_SWITCH_TO")
                )
            }
        }
    }

    /**
     * One distinct code per launched screen, matched only within this fragment's onActivityResult.
     */
    private companion object {
        const val REQUEST_CODE_CAMERA = 401
        const val REQUEST_CODE_SIZE = 402
        const val REQUEST_CODE_MARKET = 403
        const val REQUEST_CODE_SEARCH = 404
    }
}
