/*
 * The onboarding brands step: a grid of suggested brands to follow, framed by a header and a row
 * that opens every brand, and a continue button that goes on to finding friends. A tap on a logo
 * follows or unfollows that brand through OnRampBrandsViewModel; coming back from the all-brands
 * screen merges the brands followed there into the grid.
 */
package com.dravador.ui.fragments.onramp.brands

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentOnrampBrandsBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.search.filters.ui.brand.BrandSearchContainerFragment
import com.dravador.search.filters.ui.brand.BrandSearchFilterLaunchMode
import com.dravador.search.filters.ui.brand.BrandSearchMode
import com.dravador.search.filters.ui.brand.TransitionMode
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.onramp.brands.OnRampBrandsViewModel.OnRampBrandsUiEvents
import com.dravador.ui.fragments.onramp.community.OnRampCommunityFragment
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class OnRampBrandsFragment : PMFragment() {

    private val binding: FragmentOnrampBrandsBinding by viewBinding(FragmentOnrampBrandsBinding::bind)
    private lateinit var viewModel: OnRampBrandsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, OnRampBrandsViewModel.OnRampBrandsViewModelFactory(this))[OnRampBrandsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_onramp_brands, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = OnRampBrandsAdapter(
            brandClickListener = { viewModel.onBrandClicked(it) },
            retryClickListener = { viewModel.fetchBrands() },
            viewAllClickListener = { launchAllBrands() },
        )
        val layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = if (adapter.isFullWidth(position)) SPAN_COUNT else 1
        }
        binding.brandsRecyclerView.layoutManager = layoutManager
        binding.brandsRecyclerView.adapter = adapter
        binding.continueButton.setOnClickListener { viewModel.onContinueClicked() }

        // A new list is handed over each time, as the view model changes rows in place.
        viewModel.brands.onEach { adapter.submitList(it.toList()) }.observeOnStartIn(viewLifecycleOwner)
        viewModel.uiEvents.onEach { event ->
            when (event) {
                // Finding friends is the redesigned community step, the one this app holds.
                is OnRampBrandsUiEvents.LaunchFindFriends ->
                    parentActivity.launchFragment(null, OnRampCommunityFragment::class.java, null)
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    /** Every brand, with a follow button on each, in the on-ramp look. */
    private fun launchAllBrands() {
        val mode = BrandSearchFilterLaunchMode(
            mode = BrandSearchMode.BRAND_BROWSE_FOLLOW,
            transitionMode = TransitionMode.BACKWARD,
            isOnRampRedesign = true,
        )
        parentActivity.launchFragmentForResult(bundleOf("MODE" to mode), BrandSearchContainerFragment::class.java, null, this, REQUEST_CODE_ALL_BRANDS)
    }

    /** Whatever the all-brands screen answers, the brands followed there join the grid. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ALL_BRANDS) {
            viewModel.handleNewBrands(fromRetry = true)
        }
    }

    override fun getTrackingScreenName(): String = "on_ramp_brands"

    private companion object {
        const val SPAN_COUNT = 3
        const val REQUEST_CODE_ALL_BRANDS = 151
    }
}
