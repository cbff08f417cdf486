/*
 * The Posh Shows feed: all shows, or the shows of one tag (MODE TAG_LIVESTREAM with the tag under
 * "KEY_TAG"), as feed rows. LivestreamFeedViewModel loads the feed; this screen shows it or the
 * empty state, offers a refresh bubble once the feed is older than five minutes, pull to refresh
 * and show search, and opens the pages the view model asks for.
 */
package com.dravador.ui.fragments.livestream.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentLivestreamFeedBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.feed.BaseFeedViewModel.BaseFeedData
import com.dravador.ui.fragments.feed.BaseFeedViewModel.BaseFeedUiEvents
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.ui.fragments.livestream.LivestreamUIEvents
import com.dravador.ui.fragments.livestream.launchLivestreamPage
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.event_tracking.track
import com.dravador.utils.view.handleDefaults
import kotlinx.coroutines.flow.onEach

/**
 * The view model is created once in onCreate and outlives the view, while the binding and the
 * adapter are rebuilt each time a view is created; onViewCreated must therefore run after
 * onCreateView, which fills the binding.
 */
class LivestreamFeedFragment : PMFragment() {

    /**
     * Read by the view model from the arguments under "KEY_MODE".
     */
    enum class Mode {
        TAG_LIVESTREAM,
        ALL_LIVESTREAM
    }

    private lateinit var viewModel: LivestreamFeedViewModel
    private lateinit var adapter: PMFeedUnitAdapter
    /**
     * Null whenever no view exists; onDestroyView clears it so the fragment does not keep the
     * destroyed view tree, and onViewCreated reads it through requireNotNull.
     */
    private var binding: FragmentLivestreamFeedBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the loaded feed and its mode survive the view being
        // destroyed and recreated.
        viewModel = ViewModelProvider(
            this,
            LivestreamFeedViewModel.LivestreamTagViewModelFactory(this)
        )[LivestreamFeedViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentLivestreamFeedBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Item interactions go through handleInteraction, which tracks them before the view model
        // acts on them.
        adapter = PMFeedUnitAdapter(this, homeDomain, false).apply {
            setFeedInteractionHandler(this@LivestreamFeedFragment::handleInteraction)
        }
        // All three scroll callbacks do nothing on this screen.
        binding.recyclerView.setup(adapter, object : OnScrollStateListener {
            override fun onScrollEnd() {}
            override fun onScrollUp(transY: Int, offset: Int) {}
            override fun onScrollDown(transY: Int, offset: Int) {}
        })

        binding.searchLaunchToolbar.setOnClickListener { viewModel.onSearchBarClicked() }
        binding.refreshBubble.setOnClickListener {
            // The bubble hides as soon as it is tapped, without waiting for the reload to finish.
            it.isVisible = false
            viewModel.loadData()
        }
        // The base fragment's pullToRefreshContainer is set here; the feed observer below uses it
        // to stop the spinner.
        pullToRefreshContainer = binding.swipeContainer
        pullToRefreshContainer.setOnRefreshListener {
            // Pulling to refresh also hides a bubble that is showing, because the reload it
            // offered has now started.
            binding.refreshBubble.isVisible = false
            viewModel.loadData()
        }
        // An empty feed may offer to create a show.
        binding.noShowContentContainer.ctaButton.setOnClickListener {
            launchLivestreamPage(LivestreamUIEvents.Launch.LivestreamEditor())
        }

        // Every emission, whatever its kind, ends the pull-to-refresh spinner.
        viewModel.feedData.onEach { data ->
            pullToRefreshContainer.isRefreshing = false
            when (data) {
                is BaseFeedData.FeedData -> {
                    binding.noShowContentContainer.root.isVisible = false
                    binding.recyclerView.isVisible = true
                    // A fresh load jumps back to the top, but a pagination page keeps the scroll
                    // position, so the user stays where they were reading.
                    if (!data.isPagination) binding.recyclerView.scrollToPosition(0)
                    adapter.addFeeds(data.feed)
                    binding.recyclerView.updated()
                }
                is BaseFeedData.EmptyFeedData -> {
                    binding.recyclerView.isVisible = false
                    binding.noShowContentContainer.root.isVisible = true
                    // The create-show button shows only when the view model's empty data allows
                    // it.
                    binding.noShowContentContainer.ctaButton.isVisible = data.isCtaVisible
                }
                is BaseFeedData.ErrorData -> {
                    binding.recyclerView.isVisible = false
                    binding.noShowContentContainer.root.isVisible = true
                    // An error reuses the empty-state container but never offers the create-show
                    // button.
                    binding.noShowContentContainer.ctaButton.isVisible = false
                }
                // Null means nothing has loaded yet, so the screen is left as it is.
                null -> Unit
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is LivestreamUIEvents.ShowRefreshBubble -> binding.refreshBubble.isVisible = true
                is LivestreamUIEvents.ShowBookmarkHUD ->
                    showAutoHideSuccessMessage(requireContext().getString(event.hudMessage))
                is LivestreamUIEvents.PopupError ->
                    showAlertMessage(null, event.message ?: getString(com.dravador.resources.R.string.error))
                is LivestreamUIEvents.Launch -> launchLivestreamPage(event)
                is BaseFeedUiEvents.FireBookmarkClicked -> adapter.notifyItemChanged(event.adapterPosition)
                is BaseFeedUiEvents.LaunchFragment -> event.destination?.let {
                    // A LaunchFragment event with no destination is dropped.
                    parentActivity.launchFragment(event.bundle, it, event.data)
                }
                is BaseFeedUiEvents.LaunchDeeplink -> parentActivity.launchDeeplink(event.deeplink, event.isDelayed)
                is BaseFeedUiEvents.LaunchFragmentInActivity ->
                    parentActivity.launchFragmentInActivity(event.bundle, event.destination, event.activity)
                is BaseFeedUiEvents.LaunchShowTag ->
                    launchLivestreamPage(LivestreamUIEvents.Launch.ShowTag(event.tag))
                is BaseFeedUiEvents.PopupError -> showAlertMessage(null, event.message)
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen lets the view model check how old the feed is; it may answer
        // with ShowRefreshBubble, which the event observer above turns into a visible bubble.
        viewModel.checkForNewFeedItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The title resource comes from the view model, so it follows the mode.
        setTitle(requireContext().getString(viewModel.getTitle()))
    }

    /**
     * The when covers both modes, so adding a mode without a screen name will not compile.
     */
    override fun getTrackingScreenName(): String = when (viewModel.mode) {
        Mode.TAG_LIVESTREAM -> "show_tag"
        Mode.ALL_LIVESTREAM -> "all_shows"
    }

    private fun handleInteraction(interaction: FeedItemInteraction) {
        // Only interactions that carry tracking data are tracked, and tracking happens first; the
        // view model then handles every interaction either way.
        interaction.getTrackingData()?.run { eventTrackingManager.track(this, eventScreenInfo, eventScreenProperties) }
        viewModel.handleInteraction(interaction)
    }
}
