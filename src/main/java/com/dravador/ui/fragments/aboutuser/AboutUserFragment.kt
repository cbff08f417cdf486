/*
 * The about tab of a closet page: the user's name, join date, counts, description, location,
 * college, web site and linked accounts, the love notes they received and gave (one tab each), and
 * three sliders of the brands they follow, the listings and the poshers they shared. It draws
 * AboutUserViewModel's state, sends every tap to it, and opens what its launch events ask for
 * through AboutUserLaunchHandler. The closet page sets refresh after the user edited the profile,
 * so the tab reloads when it is shown again.
 */
package com.dravador.ui.fragments.aboutuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravador.app.R
import com.dravador.app.databinding.AboutTabSliderViewBinding
import com.dravador.app.databinding.FragmentAboutUserBinding
import com.dravador.app.databinding.LoveNoteTabCustomViewBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.UiEvent
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.aboutuser.AboutUserViewModel.AboutUserLaunch
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

/**
 * The fragment keeps little state of its own: the refresh flag from the closet page and the
 * love-notes tab mediator; all content comes from each UiModel.
 */
class AboutUserFragment : PMFragment() {

    private val binding by viewBinding(FragmentAboutUserBinding::bind)
    /**
     * Scoped to this fragment and built by a factory that takes the fragment.
     */
    private val viewModel by viewModels<AboutUserViewModel> { AboutUserViewModelFactory(this) }
    /**
     * Built with the fragment itself; the activity is handed in for each launch event instead.
     */
    private val launchHandler = AboutUserLaunchHandler(this)

    /** Set by the closet page when the profile changed; the next resume reloads the tab. */
    var refresh: Boolean = false

    /**
     * Kept so the old mediator can be detached before a new one is attached or the view is
     * destroyed.
     */
    private var loveNotesMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tab lives inside the closet page's pager, not in a dialog window.
        showsDialog = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_about_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three sliders share one setup: a horizontal list with its own adapter, which
        // bindSlider later casts back to fill.
        listOf(binding.brandSlider, binding.sharedListingsSlider, binding.sharedPoshersSlider).forEach {
            it.aboutTabSliderViewRecyclerview.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // Item taps from any slider go to one view model call carrying the tapped
            // AboutMeDataItem.
            it.aboutTabSliderViewRecyclerview.adapter = AboutUserListAdapter { item -> viewModel.onItemClicked(item) }
        }
        binding.loveNoteTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only the tab's position is reported; reselecting or leaving a tab does nothing.
            override fun onTabSelected(tab: TabLayout.Tab) = viewModel.onLoveNotesTabSelected(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // The edit profile button of the filled and the empty description state do the same thing.
        binding.aboutEditProfileButton.setOnClickListener { viewModel.handleEditProfile() }
        binding.aboutEmptyEditProfileButton.setOnClickListener { viewModel.handleEditProfile() }
        binding.refreshButton.setOnClickListener {
            // The same two calls, in the same order, that onResume makes when the closet page set
            // refresh.
            viewModel.setRefresh(true)
            viewModel.handleRefresh()
        }

        // Null states, such as before the first load, are skipped, so bind always gets a full
        // model.
        viewModel.uiState.filterNotNull().onEach { bind(it) }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { event ->
            val activity = parentActivity
            when (event) {
                is AboutUserLaunch.UserInfoSection -> launchHandler.handleLaunchUserDescription(event, activity)
                is AboutUserLaunch.LoveNoteBrandSection -> launchHandler.handleLaunchLoveNotesBrandSection(event, activity)
                is AboutUserLaunch.ListingsPoshersSection -> launchHandler.handleLaunchListingsPoshersSection(event, activity)
                is AboutUserLaunch.RefreshContainerHeader -> launchHandler.handleRefreshContainerHeader()
                is UiEvent.Error -> {
                    // The error row with its retry button stands in for the content.
                    binding.contentContainer.isVisible = false
                    // The error layout stays until the next state arrives; bind hides it again and
                    // shows the content.
                    binding.errorLayout.isVisible = true
                    handleDefaults(event)
                }
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // The flag is consumed once, so only the first resume after a profile edit passes
        // setRefresh(true).
        if (refresh) {
            refresh = false
            viewModel.setRefresh(true)
        }
        // handleRefresh runs on every resume, flagged or not.
        viewModel.handleRefresh()
    }

    override fun onDestroyView() {
        // Detached while the tab layout and pager still exist, and dropped so no mediator outlives
        // the view.
        loveNotesMediator?.detach()
        loveNotesMediator = null
        super.onDestroyView()
    }

    override fun getTrackingScreenName(): String = "about_me"

    /**
     * Every state redraws every section, and hides an error layout shown by an earlier Error
     * event.
     */
    private fun bind(model: AboutUserViewModel.UiModel) {
        binding.errorLayout.isVisible = false
        binding.contentContainer.isVisible = true
        bindUser(model.user)
        bindLoveNotes(model.loveNotesTabData)
        val user = model.user
        // The click reads isEmptyClosetOwner from this model: the owner with no followed brands
        // gets the empty-brands action, anyone else sees all brands.
        bindSlider(binding.brandSlider, model.followingBrands) {
            if (model.followingBrands.isEmptyClosetOwner) viewModel.handleEmptyBrandsClick()
            else viewModel.handleSeeAllBrands(user.userShareData)
        }
        bindSlider(binding.sharedListingsSlider, model.sharedListings) {
            if (model.sharedListings.isEmptyClosetOwner) viewModel.handleEmptyListingsClick()
            else viewModel.handleAllSharedListings(user.userShareData)
        }
        bindSlider(binding.sharedPoshersSlider, model.sharedPoshers) {
            if (model.sharedPoshers.isEmptyClosetOwner) viewModel.handleEmptyPoshersClick()
            else viewModel.handleSeeAllClosets()
        }
    }

    private fun bindUser(user: AboutUserViewModel.UserInfoUiData) {
        binding.aboutNameText.text = getString(user.firstLastText)
        binding.posherSinceText.setOptionalText(user.createdAt?.let { getString(it) })
        binding.aboutListingCount.text = getString(user.listingsText)
        binding.aboutFollowingCount.text = getString(user.followingText)
        // The count passed is the one in this model, captured when the listener was set.
        binding.aboutFollowingCount.setOnClickListener { viewModel.onFollowingCountClicked(user.followingCount) }

        binding.userDescriptionContainer.isVisible = user.isUserDescriptionContainerVisible
        binding.userNoDescriptionContainer.isVisible = user.isEmptyDescriptionVisible
        binding.aboutDescriptionText.setOptionalText(user.description)
        binding.descriptionDivider.isVisible = user.isUserDescriptionContainerVisible
        // Only one edit button shows at a time: with the empty description state on, the
        // empty-state button replaces the regular one.
        binding.aboutEditProfileButton.isVisible = user.isEditProfileButtonVisible && !user.isEmptyDescriptionVisible
        binding.aboutEmptyEditProfileButton.isVisible = user.isEmptyDescriptionVisible
        binding.userProfileButtonDivider.isVisible = user.isEditProfileButtonVisible

        binding.aboutLocationText.setOptionalText(user.userLocationText?.let { getString(it) })
        // Listeners are set even when the text is hidden; a hidden view gets no taps.
        binding.aboutLocationText.setOnClickListener { viewModel.handleLocationClicked(user.location) }
        binding.aboutUniversityText.setOptionalText(user.educationText?.let { getString(it) })
        binding.aboutUniversityText.setOnClickListener { viewModel.handleEducationClicked(user.college) }

        // A null or empty id hides that link row; a tap passes the service and its id, e.g.
        // Instagram with the user's handle.
        bindExternal(binding.aboutWebsiteText, ExternalServiceId.OTHER, user.websiteText)
        bindExternal(binding.aboutFacebookUsername, ExternalServiceId.FACEBOOK, user.facebookInfo)
        bindExternal(binding.aboutTwitterUsername, ExternalServiceId.TWITTER, user.twitterInfo)
        bindExternal(binding.aboutTumblrUsername, ExternalServiceId.TUMBLR, user.tumblrInfo)
        bindExternal(binding.aboutInstagramUsername, ExternalServiceId.INSTAGRAM, user.instagramInfo)
        bindExternal(binding.aboutPinterestUsername, ExternalServiceId.PINTEREST, user.pinterestInfo)

        binding.aboutMeetThePosherButton.setOptionalText(user.meetThePosherText?.let { getString(it) })
        binding.aboutMeetThePosherButton.setOnClickListener { viewModel.onMeetThePosherClicked(user.meetThePosherListingId) }
        binding.loveNotesDivider.isVisible = user.isLoveNotesDividerVisible
    }

    private fun bindExternal(view: TextView, service: ExternalServiceId, id: String?) {
        view.setOptionalText(id)
        view.setOnClickListener { viewModel.handleExternalUrlClicked(service, id) }
    }

    /** One page of notes a tab; the tab shows its name and how many notes it holds. */
    private fun bindLoveNotes(tabs: List<AboutUserViewModel.LoveNoteTab>) {
        // The old mediator is detached before the pager gets a new adapter, as a new mediator is
        // attached to the same tabs below.
        loveNotesMediator?.detach()
        // The current page is kept so a redraw of the same notes does not jump back to the first
        // tab; false skips the scroll animation.
        val selectedPosition = binding.loveNotesViewPager.currentItem
        // Pages are children of this fragment, so they live and go with it.
        binding.loveNotesViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            override fun createFragment(position: Int): Fragment =
                LoveNotesFragment().apply { arguments = tabs[position].dataToLaunch }
        }
        binding.loveNotesViewPager.setCurrentItem(selectedPosition, false)
        loveNotesMediator = TabLayoutMediator(binding.loveNoteTabs, binding.loveNotesViewPager) { tab, position ->
            val tabBinding = LoveNoteTabCustomViewBinding.inflate(layoutInflater)
            // Example: a tab named Given with 3 notes reads Given (3).
            tabBinding.tabTitleText.text = "${getString(tabs[position].tabName)} (${tabs[position].count})"
            tab.customView = tabBinding.root
        }.also { it.attach() }
    }

    private fun bindSlider(
        slider: AboutTabSliderViewBinding,
        data: AboutUserViewModel.SliderUiData,
        onTextButtonClick: () -> Unit
    ) {
        slider.aboutTabSliderViewHeader.text = getString(data.title)
        (slider.aboutTabSliderViewRecyclerview.adapter as AboutUserListAdapter).submitList(data.sliderData.orEmpty())
        // A null or empty list hides the slider's row; the empty text below then shows when the
        // model gives one.
        slider.aboutTabSliderViewRecyclerview.isVisible = !data.sliderData.isNullOrEmpty()
        slider.aboutTabSliderTextButton.setOptionalText(data.textButton?.let { getString(it) })
        // The text button's action is the lambda from bind, which already chose it for this model.
        slider.aboutTabSliderTextButton.setOnClickListener { onTextButtonClick() }
        slider.aboutTabEmptyText.setOptionalText(data.emptyText?.let { getString(it) })
    }

    /** Shows the text, or hides the view when there is none. */
    private fun TextView.setOptionalText(value: String?) {
        // Null and empty text both hide the view; the text is still set, to empty, so no earlier
        // text lingers.
        isVisible = !value.isNullOrEmpty()
        text = value.orEmpty()
    }
}
