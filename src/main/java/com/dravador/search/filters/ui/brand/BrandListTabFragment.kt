/*
 * One tab of the brand search container: a list of brand rows built by BrandListTabViewModel from
 * the tab's launch mode (MODE argument). The container's search text drives the list; a picked
 * brand is saved to recents and handed to the container, which returns it or opens the next
 * screen. The my-brands row opens the my-brands picker, whose choice is handled the same way.
 * Follow and unfollow taps are tracked under the container's screen.
 */
package com.dravador.search.filters.ui.brand

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.BrandTabListFragmentV2Binding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.models.listing.brand.BrandSearchItem
import com.dravador.ui.fragments.MyBrandPickerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.ui.model.ActionErrorContext
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class BrandListTabFragment : PMFragment() {

    private val binding by viewBinding(BrandTabListFragmentV2Binding::bind)
    private lateinit var viewModel: BrandListTabViewModel
    private lateinit var containerViewModel: BrandSearchContainerViewModel
    private lateinit var adapter: BrandSuggestionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, BrandListTabViewModel.Factory(this)).get(BrandListTabViewModel::class.java)
        // The container's own instance, so the search text and the picked brand are shared with it.
        containerViewModel = ViewModelProvider(requireParentFragment()).get(BrandSearchContainerViewModel::class.java)
        adapter = BrandSuggestionsAdapter(fragmentComponent.fonts, ::onInteraction)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.brand_tab_list_fragment_v2, container, false)
    }

    // The container owns the toolbar and its search bar.
    override fun setupToolbar() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.brandSuggestionsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.brandSuggestionsList.adapter = adapter

        viewModel.brandsListFlow.onEach { adapter.submitList(it) }.observeOnStartIn(viewLifecycleOwner)
        viewModel.uiEvents.onEach { handleDefaults(it) }.observeOnStartIn(viewLifecycleOwner)
        // Every change of the search text rebuilds the list; an empty text gives the sections.
        containerViewModel.query.onEach { viewModel.queryUpdated(it) }.observeOnStartIn(viewLifecycleOwner)
    }

    private fun onInteraction(interaction: BrandListTabViewModel.Interactions) {
        when (interaction) {
            is BrandListTabViewModel.Interactions.BrandItemClicked -> {
                val properties = EventProperties<String, Any>()
                interaction.brandSearchItem?.let {
                    viewModel.saveBrand(it)
                    properties["content"] = it.brandName
                }
                trackUnderContainer(Event.getActionObject("list_item", "brand"), properties)
                returnBrand(interaction.brandSearchItem)
            }
            BrandListTabViewModel.Interactions.MyBrandItemClicked -> {
                val args = if (viewModel.launchMode.mode == BrandSearchMode.PEOPLE_FILTERS) {
                    bundleOf(
                        "TRANSITION_MODE" to MyBrandPickerFragment.TransitionMode.BACKWARD,
                        "MODE" to MyBrandPickerFragment.Mode.PEOPLE_FILTERS,
                        "CLASS_NAME" to UserListV2Fragment::class.java
                    )
                } else {
                    bundleOf(
                        "TRANSITION_MODE" to MyBrandPickerFragment.TransitionMode.BACKWARD,
                        "MODE" to MyBrandPickerFragment.Mode.BRAND_BROWSE
                    )
                }
                parentActivity.launchFragmentForResult(args, MyBrandPickerFragment::class.java, null, this, MY_BRANDS_REQUEST)
            }
            is BrandListTabViewModel.Interactions.OnBrandFollow ->
                trackFollow("follow_brand", interaction.brandId, interaction.brandName)
            is BrandListTabViewModel.Interactions.OnBrandUnfollow ->
                trackFollow("unfollow_brand", interaction.brandId, interaction.brandName)
            is BrandListTabViewModel.Interactions.OnBrandFollowFailure ->
                showAutoHideProgressDialogWithMessage(
                    ActionErrorContext(interaction.pmApiError, ActionErrorContext.ActionContext.FOLLOW_BRAND).message
                )
        }
    }

    /**
     * Follow taps are tracked only where follow buttons are shown; brand_id is left out when it
     * is empty.
     */
    private fun trackFollow(action: String, brandId: String?, brandName: String) {
        if (viewModel.launchMode.showFollowButton) {
            val properties = EventProperties<String, Any>()
            if (!TextUtils.isEmpty(brandId)) {
                properties["brand_id"] = brandId!!
            }
            properties["brand"] = brandName
            trackUnderContainer(Event.getActionObject("button", action), properties)
        }
    }

    private fun trackUnderContainer(actionObject: Event.EventDetails, properties: EventProperties<String, Any>) {
        val container = parentFragment as? PMFragment ?: this
        eventTrackingManager.track(
            "click",
            actionObject,
            container.eventScreenInfo,
            properties.mergeWith(container.eventScreenProperties)
        )
    }

    private fun returnBrand(brand: BrandSearchItem?) {
        containerViewModel.returnSelectedBrand(
            mapOf(
                "DATA_SELECTED" to brand,
                "SELECTED_DEPARTMENT" to viewModel.launchMode.departmentId
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MY_BRANDS_REQUEST) {
            data?.getBundleExtra("RETURNED_RESULTS")?.let { results ->
                @Suppress("DEPRECATION")
                returnBrand(results.get("DATA_SELECTED") as? BrandSearchItem)
            }
        }
    }

    companion object {
        private const val MY_BRANDS_REQUEST = 10
    }
}
