/*
 * Lists a seller's sold listings under a header with the seller's cover shot, handle and a follow
 * button, on the shared listing summary grid. The seller comes under "USER_ID" with their details
 * under "USER_SHARE_DETAILS"; the grid shows the seller's closet searched for sold items, and an
 * empty result shows "no sales yet".
 */
package com.dravador.ui.fragments.solditems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.UserSharesFragmentHeaderBinding
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.toNew
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.listing.summary.ListingSummaryViewModel.ListingSummaryUiData
import com.dravador.listing.summary.ListingSummaryViewModel.ListingSummaryUiEvents
import com.dravador.listing.summary.adapter.ListingSummaryAdapter
import com.dravador.listing.summary.adapter.ListingSummaryInteraction
import com.dravador.listing.summary.datasource.ClosetListingSummaryDataSource
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.usershares.LaunchUserCloset
import com.dravador.ui.fragments.usershares.UserSharesFragment
import com.dravador.utils.event_tracking.track
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.showError
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * viewModel is set in onCreate and adapter in onViewCreated, so neither may be read before those
 * run; header lives only between onViewCreated and onDestroyView.
 */
class SoldItemsFragment : PMFragment() {

    private lateinit var viewModel: SoldItemsViewModel
    private lateinit var adapter: ListingSummaryAdapter
    /**
     * Nullable so the header binding is dropped with the view; bindFollowButton returns early when
     * it is null.
     */
    private var header: UserSharesFragmentHeaderBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "USER_ID" argument fails here with an IllegalArgumentException carrying this
        // message, before any view model is built.
        val userId = requireNotNull(requireArguments().getString("USER_ID")) {
            "String for \"USER_ID\" not found."
        }
        val dataSource = ClosetListingSummaryDataSource(fragmentComponent.userRepository, userId)
        // homeDomain must be set or requireNotNull throws; viewingDomain is optional and passes
        // through as null.
        val factory = SoldItemsViewModelFactory(
            dataSource,
            requireNotNull(homeDomain).toNew(),
            viewingDomain?.toNew(),
            fragmentComponent
        )
        // Keyed to this fragment, so the same view model survives configuration changes and the
        // factory runs only when none is stored yet.
        viewModel = ViewModelProvider(this, factory)[SoldItemsViewModel::class.java]
    }

    /**
     * The view is taken from the user shares layout, and onViewCreated looks up its user_shares_*
     * ids.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The sold items page has the user shares page's shape: the user header over the grid.
        return inflater.inflate(R.layout.fragment_user_shares, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = UserSharesFragmentHeaderBinding.bind(view.findViewById(R.id.user_shares_header))
        this.header = header
        val list = view.findViewById<PMRecyclerView>(R.id.user_shares_list)
        val empty = view.findViewById<android.widget.TextView>(R.id.user_shares_empty)
        // Every tap on a grid cell comes back through handleInteraction, which tracks it first.
        adapter = ListingSummaryAdapter(::handleInteraction)
        list.layoutManager = GridLayoutManager(context, 2)
        list.adapter = adapter

        // Both the avatar and the handle ask the view model for the closet; the navigation comes
        // back as a LaunchUserCloset event below.
        header.closetOwnerAvataar.setOnClickListener { viewModel.launchUserCloset() }
        header.title.setOnClickListener { viewModel.launchUserCloset() }

        // When userShareData is null, only the title is updated; the cover shot, avatar and follow
        // button keep what they showed before.
        viewModel.soldItemsUiState.onEach { uiData ->
            val context = requireContext()
            header.title.text = uiData.userHandleFormat?.let { context.getString(it) }
            uiData.userShareData?.let { user ->
                user.coverShot.url?.let { header.bgCovershotImageView.loadImage(it) }
                header.closetOwnerAvataar.loadImage(user.coverShot.uriSmall.toString())
                // Following needs both conditions: a signed-in user on their own closet gets
                // false, so the button is hidden.
                bindFollowButton(user, uiData.isUserLoggedIn && !uiData.isMyCloset)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.listingSummaryUiData.observe(viewLifecycleOwner) { data ->
            when (data) {
                is ListingSummaryUiData.Data -> {
                    list.isVisible = true
                    empty.isVisible = false
                    adapter.submitList(data.list)
                }
                is ListingSummaryUiData.EmptyUiData,
                is ListingSummaryUiData.EmptyUiDataFirstTime -> {
                    list.isVisible = false
                    empty.isVisible = true
                    // The empty text is read from the state value at the moment the empty result
                    // arrives; a null noItemsSoldFormat clears the text.
                    empty.text = viewModel.soldItemsUiState.value.noItemsSoldFormat
                        ?.let { requireContext().getString(it) }
                }
            }
        }

        // Each navigation event is turned into a launchFragment call with its own bundle key;
        // events not named here go to handleDefaults.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is LaunchUserCloset -> parentActivity.launchFragment(
                    bundleOf("USER_ID" to event.closetId), ClosetContainerFragment::class.java, null
                )
                is ListingSummaryUiEvents.LaunchListingDetails -> parentActivity.launchFragment(
                    bundleOf("ID" to event.listingSummaryUiModel.listingId), ListingDetailsFragment::class.java, null
                )
                is ListingSummaryUiEvents.LaunchShare -> parentActivity.launchFragment(
                    bundleOf("MODE" to ShareFlowMode.ListingMode(event.listingSummaryUiModel.listingId)),
                    ShareFlowFragment::class.java,
                    null
                )
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    /**
     * Dropping the header binding keeps the destroyed view from being held, and makes a late
     * bindFollowButton call do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        header = null
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(com.dravador.resources.R.string.sold)
    }

    override fun getTrackingScreenName(): String = "sold_items"

    /**
     * The follow button shows only to a signed-in user looking at someone else's sales.
     */
    private fun bindFollowButton(user: UserSharesFragment.UserShareData, canFollow: Boolean) {
        // Returns without binding when the view is already gone.
        val header = header ?: return
        val button = header.followFollowingButtonLayout.followFollowingButton
        // The wrapper and the button layout are both toggled, so neither is left visible on its
        // own.
        header.followFollowingButtonWrapper.isVisible = canFollow
        header.followFollowingButtonLayout.root.isVisible = canFollow
        button.setText(if (user.isFollowing) R.string.following else R.string.follow)
        button.setOnClickListener {
            // The target is taken from the user snapshot bound at that time: isFollowing false
            // gives follow true and calls followUser.
            val follow = !user.isFollowing
            // Runs in the view's lifecycle scope, so the request is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val userId = fragmentComponent.session.requireUserId()
                    if (follow) {
                        fragmentComponent.userRepository.followUser(user.id, userId)
                    } else {
                        fragmentComponent.userRepository.unfollowUser(user.id, userId)
                    }
                    // The state changes only after the request succeeds, and the button label is
                    // redrawn from the state the view model emits next.
                    viewModel.updateFollowing(user.id, follow)
                } catch (e: Exception) {
                    // On failure the following state stays as it was and the error is shown.
                    showError(e.toDravadorException().toUiErrorData())
                }
            }
        }
    }

    private fun handleInteraction(interaction: ListingSummaryInteraction) {
        // Tracking happens only for interactions that carry tracking data, before the view model
        // handles the interaction.
        interaction.trackingData?.apply {
            eventTrackingManager.track(this, eventScreenInfo, eventScreenProperties)
        }
        viewModel.handleListingSummaryInteraction(interaction)
    }
}
