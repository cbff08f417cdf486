/*
 * The onboarding step that suggests brands to follow (the layout before the brands redesign): the
 * suggested and already followed brands as rows of three logos, a tap following or unfollowing one,
 * a retry button when loading failed, and a view-all button that opens the brand search to follow
 * more. The list and the follow calls come from OnRampBrandsViewModel; Next moves on to finding
 * friends.
 */
package com.dravador.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.SuggestedBrandsPickerBinding
import com.dravador.app.databinding.SuggestedBrandsRowBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.search.filters.ui.brand.BrandSearchContainerFragment
import com.dravador.search.filters.ui.brand.BrandSearchFilterLaunchMode
import com.dravador.search.filters.ui.brand.BrandSearchMode
import com.dravador.search.filters.ui.brand.TransitionMode
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.fragments.onramp.brands.OnRampBrandsViewModel
import com.dravador.ui.fragments.onramp.brands.OnRampBrandsViewModel.OnRampBrandsUiModel
import com.dravador.ui.fragments.onramp.community.OnRampCommunityFragment
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

/**
 * The whole brand grid is rebuilt from each list the view model emits; the fragment keeps only the
 * flag for a return from the brand search.
 */
class SuggestedBrandsPickerFragment : PMFragment() {

    /**
     * Binds the root that onCreateView inflates from suggested_brands_picker.
     */
    private val binding by viewBinding(SuggestedBrandsPickerBinding::bind)
    /**
     * Set in onCreate, before onViewCreated and onResume touch it.
     */
    private lateinit var viewModel: OnRampBrandsViewModel

    /** Set while the brand search is open, so the list takes in what was followed there. */
    private var browsingAllBrands = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment through its factory, so the same view model comes back across
        // configuration changes.
        viewModel = ViewModelProvider(this, OnRampBrandsViewModel.OnRampBrandsViewModelFactory(this))
            .get(OnRampBrandsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.suggested_brands_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.retryButton.setText(R.string.retry)
        // Retry only asks for a new load; the result arrives through the brands flow and redraws
        // the grid.
        binding.retryButton.setOnClickListener { viewModel.fetchBrands() }
        binding.viewAllButton.setText(R.string.view_all)
        binding.viewAllButton.setOnClickListener {
            // Set before the launch so that onResume, when the brand search closes, knows to pull
            // in brands followed there.
            browsingAllBrands = true
            val mode = BrandSearchFilterLaunchMode(BrandSearchMode.BRAND_BROWSE_FOLLOW, TransitionMode.FORWARD_CHANNEL)
            // The search opens as a forward screen in follow mode; the same TransitionMode goes
            // both in its launch mode and under TRANSITION_MODE.
            parentActivity.launchFragment(
                bundleOf("TRANSITION_MODE" to TransitionMode.FORWARD_CHANNEL, "MODE" to mode),
                BrandSearchContainerFragment::class.java,
                null
            )
        }

        // Each emitted list redraws the whole grid; the collection is tied to the view's
        // lifecycle, not the fragment's.
        viewModel.brands.onEach { showBrands(it) }.observeOnStartIn(viewLifecycleOwner)
        viewModel.uiEvents.onEach {
            when (it) {
                is OnRampBrandsViewModel.OnRampBrandsUiEvents.LaunchFindFriends -> parentActivity.launchFragment(
                    null,
                    if (it.isFriendsRedesignEnabled) OnRampCommunityFragment::class.java else FindFriendsFragment::class.java,
                    null
                )
                else -> handleDefaults(it)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // Cleared first so later resumes, such as after the app comes back to front, do not reload
        // again.
        if (browsingAllBrands) {
            browsingAllBrands = false
            viewModel.handleNewBrands(fromRetry = true)
        }
    }

    /** Lays the brand rows out three to a row; the retry and view-all rows show their buttons. */
    private fun showBrands(rows: List<OnRampBrandsUiModel>) {
        val container = binding.suggestedBrandsContainer
        // Rows are cleared first, or each emission would append a second grid below the old one.
        container.removeAllViews()
        // Retry and view-all arrive as entries in the same list, so their presence alone decides
        // whether each button shows.
        binding.retryButton.isVisible = rows.any { it is OnRampBrandsUiModel.Retry }
        binding.viewAllButton.isVisible = rows.any { it is OnRampBrandsUiModel.ViewAllBrands }
        // Example: seven brands give rows of three, three and one; Retry and ViewAllBrands entries
        // are left out of the grid.
        rows.filterIsInstance<OnRampBrandsUiModel.BrandData>().chunked(3).forEach { brands ->
            val row = SuggestedBrandsRowBinding.inflate(layoutInflater, container, true)
            val slots = listOf(
                row.brandImageFrameLayout1 to row.suggestedBrandLogo1,
                row.brandImageFrameLayout2 to row.suggestedBrandLogo2,
                row.brandImageFrameLayout3 to row.suggestedBrandLogo3
            )
            slots.forEachIndexed { i, (frame, logo) ->
                val brand = brands.getOrNull(i)
                // A missing slot turns INVISIBLE, not GONE, so it keeps its space and the last
                // row's logos stay in the same columns as full rows.
                frame.visibility = if (brand != null) View.VISIBLE else View.INVISIBLE
                if (brand != null) showBrand(frame, logo, brand)
            }
        }
    }

    private fun showBrand(frame: FrameLayout, logo: PMGlideImageView, brand: OnRampBrandsUiModel.BrandData) {
        logo.contentDescription = brand.name
        // With no logo url the image is drawn from the brand's name.
        if (brand.url != null) logo.loadImage(brand.url) else logo.loadImageWithString(brand.name, false)
        // A followed brand's logo sits on a burgundy frame, the others on a thin gray one.
        val border = resources.getDimensionPixelSize(R.dimen.suggested_brand_border)
        // The padding lets the frame's background show as a border around the logo.
        frame.setPadding(border, border, border, border)
        // isSelected mirrors the follow state for any state-based drawables in the frame.
        frame.isSelected = brand.isFollowing
        frame.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (brand.isFollowing) R.color.suggested_brand_following else com.dravador.resources.R.color.borderColorGray
            )
        )
        // The whole brand goes to the view model, which decides between follow and unfollow and
        // emits a new list.
        logo.setOnClickListener { viewModel.onBrandClicked(brand) }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.brands)
        // Next is added only when the toolbar exists.
        toolbar?.setNextActionButton(getString(R.string.next)) { viewModel.onContinueClicked() }
    }

    override fun getTrackingScreenName(): String = "suggested_brands"
}
