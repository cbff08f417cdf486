/*
 * Shows the three shopper sort choices as an action sheet and returns the picked one to the
 * caller. onCreate reads the current ShopperSortBy from the "SORT_VALUE" argument and builds
 * ShopperSortViewModel with it. onViewCreated highlights that choice, tags each option container
 * with its sort value and routes clicks to onSortClicked, which tracks the click and passes the
 * value to the view model. The view model answers with a ReturnResult event, and handleUiEvents
 * puts the value into a result intent under the same "SORT_VALUE" key. The arguments must contain
 * that key before onCreate runs.
 */
package com.dravador.ui.fragments.myshoppers.sort

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.ActionSheetShopperSortBinding
import com.dravador.core.viewmodel.UiEvent
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.myshoppers.model.ShopperSortBy
import com.dravador.ui.fragments.myshoppers.model.ShopperSortBy.ITEMS_IN_BUNDLE
import com.dravador.ui.fragments.myshoppers.model.ShopperSortBy.LIKES
import com.dravador.ui.fragments.myshoppers.model.ShopperSortBy.MOST_RECENT_BUYER_ACTIVITY
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

@Suppress("DEPRECATION")
class ShopperSortActionSheet : PMFragment() {

    private val binding by viewBinding(ActionSheetShopperSortBinding::bind)
    private lateinit var viewModel: ShopperSortViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
        // API 33 and later use the typed getSerializable overload; older releases use the untyped
        // call and a cast. A missing or null value ends in IllegalArgumentException.
        val initialSortBy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("SORT_VALUE", ShopperSortBy::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("SORT_VALUE") as ShopperSortBy?
        } ?: throw IllegalArgumentException("Serializable for \"SORT_VALUE\" not found.")
        // The provider is scoped to this fragment, so the same view model, with its sortBy, comes
        // back after a configuration change; the factory's initial value is used only when the
        // view model is first created.
        viewModel = ViewModelProvider(
            this,
            ShopperSortViewModelFactory(initialSortBy)
        ).get(ShopperSortViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.action_sheet_shopper_sort, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val selectedFont = ContextCompat.getColor(context, com.dravador.resources.R.color.textColorLightBurgundy)
        val selectedTypeFace = fragmentComponent.fonts.quasimoda.semiBold
        // Only the current sort option gets the check mark, the semi-bold typeface and the
        // burgundy text color; the other two are left as the layout inflates them.
        when (viewModel.sortBy) {
            MOST_RECENT_BUYER_ACTIVITY -> {
                binding.mostRecentActivityCheckMark.visibility = View.VISIBLE
                binding.mostRecentActivity.typeface = selectedTypeFace
                binding.mostRecentActivity.setTextColor(selectedFont)
            }
            LIKES -> {
                binding.mostLikesCheckMark.visibility = View.VISIBLE
                binding.mostLikes.typeface = selectedTypeFace
                binding.mostLikes.setTextColor(selectedFont)
            }
            ITEMS_IN_BUNDLE -> {
                binding.mostItemsInBundleCheckMark.visibility = View.VISIBLE
                binding.mostItemsInBundle.typeface = selectedTypeFace
                binding.mostItemsInBundle.setTextColor(selectedFont)
            }
        }
        // Each tag carries its sort value so that one click handler serves all three containers;
        // onSortClicked casts the tag back.
        binding.mostRecentActivityContainer.tag = MOST_RECENT_BUYER_ACTIVITY
        binding.mostRecentActivityContainer.setOnClickListener(this::onSortClicked)
        binding.mostLikesContainer.tag = LIKES
        binding.mostLikesContainer.setOnClickListener(this::onSortClicked)
        binding.mostItemsInBundleContainer.tag = ITEMS_IN_BUNDLE
        binding.mostItemsInBundleContainer.setOnClickListener(this::onSortClicked)

        // UI events are observed against viewLifecycleOwner rather than the fragment itself.
        viewModel.uiEvents
            .onEach { handleUiEvents(it) }
            .observeUiEventIn(viewLifecycleOwner)
    }

    /**
     * Uses the parent's screen properties when the parent is a PMFragment and those properties are
     * non-null, so the sheet's events report the host screen's properties. Otherwise it falls back
     * to the sheet's own properties.
     */
    override fun getTrackingProperties(): EventProperties<String, Any> {
        return (parentFragment as? PMFragment)?.eventScreenProperties ?: super.getTrackingProperties()
    }

    private fun handleUiEvents(uiEvent: UiEvent) {
        when (uiEvent) {
            is ShopperSortViewModel.SortUiEvent.ReturnResult -> {
                val resultIntent = Intent().apply {
                    putExtra("SORT_VALUE", uiEvent.sortBy)
                }
                // Sends the chosen value back with RESULT_OK, under the same key that the
                // arguments used.
                passBackResultsV2(Activity.RESULT_OK, resultIntent)
            }
        }
    }

    private fun onSortClicked(view: View) {
        // Every container wired in onViewCreated has its tag set first, so this cast holds for the
        // views that reach here.
        val sortValue = view.tag as ShopperSortBy
        trackClick(sortValue.toTrackingName())
        viewModel.handleSortValue(sortValue)
    }

    /**
     * The when is exhaustive over ShopperSortBy, so adding an enum value will not compile until it
     * has a tracking name here.
     */
    private fun ShopperSortBy.toTrackingName(): String {
        return when (this) {
            MOST_RECENT_BUYER_ACTIVITY -> "most_recent_activity"
            LIKES -> "most_likes"
            ITEMS_IN_BUNDLE -> "most_items"
        }
    }

    override fun getTrackingScreenName(): String = "sort_by"

    /**
     * Reports a button click named by elementName, together with this screen's info and
     * properties; for example, tapping the likes option sends "most_likes".
     */
    private fun trackClick(elementName: String) {
        fragmentComponent.eventTrackingManager.track(
            "click",
            Event.getActionObject("button", elementName),
            getEventScreenInfo(),
            eventScreenProperties as Map<String, Any>
        )
    }
}
