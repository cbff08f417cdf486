/*
 * One page of the stories container: the stories of one owner (user mode) or one story opened by
 * id (story mode), shown as a vertical pager driven by StoriesViewModel. It forwards the pages'
 * player states and gestures to the view model (tracking each gesture first), plays while resumed,
 * opens what the view model asks for (closet, brand channel, listings, a listing, the story menu),
 * and talks to the container through StoriesSharedViewModel: owner moves, closing, fully seen
 * owners, recently followed users and the sound setting shared by every page.
 */
package com.dravador.stories.consumption.ui.item

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dravador.app.R as AppR
import com.dravador.application.PMApplicationSession
import com.dravador.core.EventObserver
import com.dravador.core.string.getString
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.models.story.feed.StoryOwnerInfo
import com.dravador.resources.R
import com.dravador.stories.consumption.model.LoadingStoryUiModel
import com.dravador.stories.consumption.model.ReportReason
import com.dravador.stories.consumption.model.StoryOption
import com.dravador.stories.consumption.model.StoryUiModel
import com.dravador.stories.consumption.ui.container.Move
import com.dravador.stories.consumption.ui.container.StoriesSharedViewModel
import com.dravador.stories.consumption.ui.item.options.ReportStoryReasonsBottomSheet
import com.dravador.stories.consumption.ui.item.options.StoryOptionsBottomSheet
import com.dravador.stories.consumption.widget.StoriesProgressBar
import com.dravador.stories.overlay.ui.ShopListingsFragment
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.showError
import com.dravador.video.player.PlayerState

/**
 * Holds no story data itself: positions and models live in the view model, while the pager's
 * adapter and page callback are attached only between onStart and onStop, so each handler reads
 * the view model's current position rather than the pager's.
 */
class StoriesFragment : PMFragment() {

    private lateinit var viewModel: StoriesViewModel
    private lateinit var sharedViewModel: StoriesSharedViewModel
    private lateinit var trackingManager: EventTrackingManager
    private lateinit var storiesAdapter: StoriesAdapter
    private lateinit var storiesViewPager: ViewPager2
    private lateinit var storiesProgressBar: StoriesProgressBar

    /**
     * Registered when stories arrive and in onStart, removed in onStop; a selection moves the
     * progress bar to that segment and stores the position that resumeCurrentStory, the remove and
     * report actions and the play check below all read.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            storiesProgressBar.updateProgress(position)
            viewModel.updateCurrentStoryPosition(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Plays once the pager has settled on a story that is not a loading placeholder.
            storiesViewPager.post {
                val position = viewModel.currentStoryPosition
                // NO_POSITION means no page has been selected yet, so nothing is played.
                if (state == ViewPager2.SCROLL_STATE_IDLE && position != RecyclerView.NO_POSITION &&
                    viewModel.currentStoryUiModel !is LoadingStoryUiModel
                ) {
                    viewModel.updatePlayCommand(PlayCommand.Play(position))
                }
            }
        }
    }

    /**
     * Kept as a field so onPause can remove the same instance; each command becomes an adapter
     * change carrying the command as payload, which the page applies in onPlayCommand, posted to
     * the pager rather than run inside the LiveData dispatch.
     */
    private val playCommandObserver = EventObserver<PlayCommand> { command ->
        storiesViewPager.post { storiesAdapter.notifyItemChanged(command.position, command) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
        trackingManager = EventTrackingManager.getInstance()
        val arguments = requireArguments()
        // A story id wins when both arguments are present, giving story mode.
        val storyId = arguments.getString(ARGS_STORY_ID)
        val mode = if (storyId != null) {
            StoriesMode.StoryMode(storyId)
        } else {
            // Without a story id the owner is mandatory; a missing owner throws with this message
            // instead of building a view model with no source.
            StoriesMode.UserMode(requireNotNull(arguments.getParcelable<StoryOwnerInfo>(ARGS_STORY_OWNER_INFO)) {
                "Neither a story id nor a story owner was given."
            })
        }
        // requireNotNull throws if homeDomain is null; the mode tells the view model whether it
        // serves one story or one owner's stories.
        val factory = StoriesViewModelFactory(requireNotNull(homeDomain), requireContext(), fragmentComponent, mode)
        // Scoped to this fragment, so each page of the container gets its own stories view model.
        viewModel = ViewModelProvider(this, factory).get(StoriesViewModel::class.java)
        // The container owns the shared view model, so every page sees the same one.
        sharedViewModel = ViewModelProvider(requireParentFragment()).get(StoriesSharedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(AppR.layout.fragment_stories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept local: only the loading observer below uses it.
        val loadingView: View = view.findViewById(AppR.id.stories_loading)
        storiesProgressBar = view.findViewById(AppR.id.stories_progress_bar)
        // The adapter gets the signed-in user id, the view lifecycle scope and the two handlers
        // below, which every page calls back into.
        storiesAdapter = StoriesAdapter(
            PMApplicationSession.GetPMSession().requireUserId(),
            viewLifecycleOwner.lifecycleScope,
            ::handlePlayerState,
            ::handleStoryInteraction
        )
        storiesViewPager = view.findViewById<ViewPager2>(AppR.id.stories_recycler).apply {
            // One page on each side stays laid out, so a neighbouring page is already bound when
            // the user swipes to it.
            offscreenPageLimit = 1
            orientation = ViewPager2.ORIENTATION_VERTICAL
        }

        viewModel.storyUiModels.observe(viewLifecycleOwner) { stories ->
            storiesViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            storiesViewPager.registerOnPageChangeCallback(pageChangeCallback)
            // The bar is rebuilt for the new count, e.g. five stories give five segments.
            storiesProgressBar.initProgressBar(stories.size)
            // Once the list is committed, the pager jumps without animation to the stored
            // position, so a recreated view returns to the story it showed.
            storiesAdapter.submitList(stories) {
                if (viewModel.currentStoryPosition != RecyclerView.NO_POSITION) {
                    storiesViewPager.setCurrentItem(viewModel.currentStoryPosition, false)
                }
            }
        }
        viewModel.storyInteraction.observe(viewLifecycleOwner, EventObserver {
            // The interaction rides as payload, so the page updates the affected views in place.
            storiesAdapter.notifyItemChanged(it.position, it)
        })
        // The event carries the target index and whether to animate the move.
        viewModel.storyLocation.observe(viewLifecycleOwner, EventObserver { (index, smoothScroll) ->
            storiesViewPager.setCurrentItem(index, smoothScroll)
        })
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            loadingView.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.launch.observe(viewLifecycleOwner, EventObserver(::launch))
        // Moving between owners is the container's job, so both directions go to the shared view
        // model.
        viewModel.moveTo.observe(viewLifecycleOwner, EventObserver { move ->
            when (move) {
                Move.NEXT_OWNER -> sharedViewModel.moveToNextOwner()
                Move.PREVIOUS_OWNER -> sharedViewModel.moveToPreviousOwner()
            }
        })
        viewModel.fullySeen.observe(viewLifecycleOwner, EventObserver { sharedViewModel.addSeenUserId(it) })
        viewModel.recentlyFollowedUserId.observe(viewLifecycleOwner, EventObserver {
            sharedViewModel.addRecentlyFollowedUserId(it)
        })
        // Follows reported by any page come back here, so a follow made on one owner's page also
        // updates this page's stories.
        sharedViewModel.recentlyFollowedUsers.observe(viewLifecycleOwner) { viewModel.updateFollowStatus(it) }
        // Sound is kept in two directions: a change on this page goes to the shared model, and the
        // shared value is fed back to every page, including this one.
        viewModel.storySound.observe(viewLifecycleOwner, EventObserver { sharedViewModel.updateStorySound(it) })
        sharedViewModel.storySound.observe(viewLifecycleOwner) { viewModel.updateStorySound(it) }
        viewModel.transcodingFailed.observe(viewLifecycleOwner, EventObserver {
            // After the transcoding error, the current story resumes.
            showError(this, it) { resumeCurrentStory() }
        })
        viewModel.uiModel.observe(viewLifecycleOwner, EventObserver { uiModel ->
            when (uiModel) {
                is UiModel.Loading -> {
                    // The current story is paused while the progress dialog is up; Success and
                    // Error below both end in resumeCurrentStory.
                    viewModel.updatePlayCommand(PlayCommand.Pause(viewModel.currentStoryPosition, true))
                    showProgressDialogWithMessage(getString(requireContext(), uiModel.message))
                }
                is UiModel.Success -> {
                    hideProgressDialog()
                    showAutoHideSuccessMessageWithListener(getString(requireContext(), uiModel.message)) {
                        resumeCurrentStory()
                        // The move to the next story waits until the success message has hidden
                        // and the story has resumed.
                        if (uiModel.moveToNext) viewModel.moveNext()
                    }
                }
                is UiModel.Error -> {
                    hideProgressDialog()
                    showError(this, uiModel.uiErrorData) { resumeCurrentStory() }
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // onStop detached the adapter, so it is reattached here; the callback is re-registered
        // only when items exist, otherwise the list observer registers it when stories arrive.
        storiesViewPager.adapter = storiesAdapter
        if (storiesAdapter.itemCount > 0) {
            storiesViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            storiesViewPager.registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    override fun onResume() {
        super.onResume()
        // Falls back to the first story when none is selected yet, e.g. the first resume sends
        // Start(0).
        val position = viewModel.currentStoryPosition.takeUnless { it == RecyclerView.NO_POSITION } ?: 0
        viewModel.updatePlayCommand(PlayCommand.Start(position))
        // Start is set before observing, so the newly added observer receives it as the current
        // value; play commands reach pages only while this observer is attached.
        viewModel.playCommand.observe(viewLifecycleOwner, playCommandObserver)
    }

    override fun onPause() {
        val position = viewModel.currentStoryPosition.takeUnless { it == RecyclerView.NO_POSITION } ?: 0
        // Stop is issued while the observer is still attached, so it reaches the page before
        // commands stop flowing.
        viewModel.updatePlayCommand(PlayCommand.Stop(position))
        viewModel.playCommand.removeObserver(playCommandObserver)
        super.onPause()
    }

    override fun onStop() {
        storiesViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        // Pairs with onStart, so a stopped page keeps neither adapter nor page callback on its
        // pager.
        storiesViewPager.adapter = null
        super.onStop()
    }

    private fun resumeCurrentStory() {
        // Targets the view model's current position, so it resumes whichever story the pager last
        // selected.
        viewModel.updatePlayCommand(PlayCommand.Play(viewModel.currentStoryPosition, true))
    }

    private fun launch(launch: Launch) {
        when (launch) {
            is Launch.Closet -> parentActivity.launchFragment(
                bundleOf("USER_ID" to launch.userId), ClosetContainerFragment::class.java, null
            )
            is Launch.Brand -> parentActivity.launchFragment(
                bundleOf("CHANNEL_TYPE" to launch.channelType, "CHANNEL_GROUP" to "brand"),
                ChannelContainerFragment::class.java,
                null
            )
            is Launch.Listings -> parentActivity.launchFragment(
                bundleOf("TAGGED_LISTINGS_COUNT" to launch.listingsCount, "STORY_ID" to launch.storyId),
                ShopListingsFragment::class.java,
                null
            )
            is Launch.ListingsDetails -> parentActivity.launchFragment(
                bundleOf("ID" to launch.listingId), ListingDetailsFragment::class.java, null
            )
            // The options sheet answers under REQUEST_STORY_OPTIONS in onActivityResult.
            is Launch.Menu -> parentActivity.launchAsDialog(
                bundleOf("ARGS_STORY_OPTIONS" to launch.options, "ARGS_CREATOR_USERNAME" to launch.creatorUsername),
                StoryOptionsBottomSheet::class.java,
                null,
                this,
                REQUEST_STORY_OPTIONS,
                FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
            )
            // Closes the whole player in the container, not just this owner's page.
            Launch.SelfDestruct -> sharedViewModel.closePlayer()
        }
    }

    private fun handlePlayerState(storyUiModel: StoryUiModel, playerState: PlayerState, position: Int) {
        // Every state goes to the view model; only Playing moves the bar, filling the segment at
        // this position by progress against duration.
        viewModel.handlePlayerState(storyUiModel, playerState, position)
        if (playerState is PlayerState.Playing) {
            storiesProgressBar.updateProgress(position, playerState.progressMs, playerState.durationMs)
        }
    }

    /** Tracks the gesture with this screen's info, then lets the view model act on it. */
    private fun handleStoryInteraction(interaction: StoryInteraction) {
        // Interactions without tracking data are not tracked but still reach the view model below.
        interaction.trackingData?.let { (eventName, eventObject, properties) ->
            if (eventObject != null) {
                trackingManager.track(eventName, eventObject, eventScreenInfo, properties)
            } else {
                // The cast selects the track overload that takes event details, passing none.
                trackingManager.track(eventName, eventScreenInfo, null as Event.EventDetails?, properties)
            }
        }
        viewModel.handleStoryInteraction(interaction)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled sheet or one that returned no data just resumes the current story.
        if (resultCode != Activity.RESULT_OK || data == null) {
            resumeCurrentStory()
            return
        }
        when (requestCode) {
            REQUEST_STORY_OPTIONS -> when (data.getSerializableExtra("RESULT_SELECTED_STORY_OPTION") as StoryOption) {
                // Reporting opens a second sheet, posted so it is launched after this result is
                // handled; its choice comes back under REQUEST_REPORT_REASON.
                StoryOption.REPORT -> view?.post {
                    parentActivity.launchAsDialog(
                        null,
                        ReportStoryReasonsBottomSheet::class.java,
                        null,
                        this,
                        REQUEST_REPORT_REASON,
                        FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
                    )
                }
                StoryOption.BLOCK_USER -> confirm(R.string.block_user_title, R.string.block_user_message) {
                    // Blocking acts on whichever story is current when the user confirms.
                    viewModel.blockUser(viewModel.currentStoryUiModel)
                }
                StoryOption.REMOVE -> confirm(R.string.remove_story_title, R.string.remove_story_message) {
                    viewModel.removeStory(viewModel.currentStoryUiModel, viewModel.currentStoryPosition)
                }
                else -> resumeCurrentStory()
            }
            REQUEST_REPORT_REASON -> confirm(R.string.report_story_title, R.string.report_story_message) {
                // The reason is read only after the user confirms the report.
                val reason = data.getSerializableExtra("RESULT_SELECTED_REASON") as ReportReason
                viewModel.reportStory(viewModel.currentStoryUiModel, reason, viewModel.currentStoryPosition)
            }
        }
    }

    /** Asks to confirm an action on the current story; cancelling resumes it. */
    private fun confirm(title: Int, message: Int, onConfirmed: () -> Unit) {
        showConfirmationMessage(
            getString(title), getString(message), getString(R.string.yes), getString(R.string.cancel)
        ) { _, which ->
            when (which) {
                // Any other button leaves playback as it is.
                DialogInterface.BUTTON_POSITIVE -> onConfirmed()
                DialogInterface.BUTTON_NEGATIVE -> resumeCurrentStory()
            }
        }
    }

    override fun getTrackingScreenName(): String = "story"

    companion object {
        private const val ARGS_STORY_ID = "STORY_ID"
        private const val ARGS_STORY_OWNER_INFO = "STORY_OWNER_INFO"
        /**
         * Distinct codes let onActivityResult tell the options sheet's answer from the reason
         * sheet's.
         */
        private const val REQUEST_STORY_OPTIONS = 188
        private const val REQUEST_REPORT_REASON = 189

        /**
         * Only a story id is stored, so onCreate picks story mode.
         */
        fun newInstanceInStoryMode(storyId: String) = StoriesFragment().apply {
            arguments = bundleOf(ARGS_STORY_ID to storyId)
        }

        /**
         * Only the owner is stored, so onCreate, finding no story id, picks user mode.
         */
        fun newInstanceInUserMode(storyOwnerInfo: StoryOwnerInfo) = StoriesFragment().apply {
            arguments = bundleOf(ARGS_STORY_OWNER_INFO to storyOwnerInfo)
        }
    }
}
