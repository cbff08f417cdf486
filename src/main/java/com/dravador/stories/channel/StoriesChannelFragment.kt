/*
 * Shows one story channel as a vertical pager of stories, driven by StoriesChannelViewModel.
 * onCreate reads the channel info and an optional starting story, picks a ChannelMode and builds
 * the view model from it. onViewCreated builds the adapter and wires one-shot event observers.
 * onStart/onStop attach and detach the adapter and the story list. onResume/onPause start and stop
 * playback and the play-command and tracking observers. Player states and user interactions from
 * the adapter pass through handlePlayerState and handleStoryInteraction to the view model and to
 * analytics. The shared screenProperties map is rebuilt for each story position and attached to
 * most tracked events.
 */
package com.dravador.stories.channel

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dravador.app.R as AppR
import com.dravador.application.PMApplicationSession
import com.dravador.core.EventObserver
import com.dravador.core.string.getString
import com.dravador.data_model.models.story.Story
import com.dravador.data_model.models.story.propertyValue
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.models.story.feed.StoryChannelInfo
import com.dravador.resources.R
import com.dravador.stories.consumption.model.ErrorStoryUiModel
import com.dravador.stories.consumption.model.ErrorType
import com.dravador.stories.consumption.model.LoadingStoryUiModel
import com.dravador.stories.consumption.model.MentionedStoryUiModel
import com.dravador.stories.consumption.model.OriginalStoryStatus
import com.dravador.stories.consumption.model.OriginalStoryUiModel
import com.dravador.stories.consumption.model.ReportReason
import com.dravador.stories.consumption.model.SharedStoryUiModel
import com.dravador.stories.consumption.model.StoryOption
import com.dravador.stories.consumption.model.StoryUiModel
import com.dravador.stories.consumption.model.getOwnerId
import com.dravador.stories.consumption.ui.item.Launch
import com.dravador.stories.consumption.ui.item.PlayCommand
import com.dravador.stories.consumption.ui.item.StoriesAdapter
import com.dravador.stories.consumption.ui.item.StoryInteraction
import com.dravador.stories.consumption.ui.item.UiModel
import com.dravador.stories.consumption.ui.item.options.ReportStoryReasonsBottomSheet
import com.dravador.stories.consumption.ui.item.options.StoryOptionsBottomSheet
import com.dravador.stories.consumption.widget.StoriesProgressBar
import com.dravador.stories.overlay.ui.ShopListingsFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.showError
import com.dravador.video.player.PlayerState

class StoriesChannelFragment : PMFragment() {

    /**
     * Created in onCreate through StoriesChannelViewModelFactory; every later lifecycle callback
     * and observer reads it, so nothing may touch it before onCreate.
     */
    private lateinit var viewModel: StoriesChannelViewModel

    private lateinit var trackingManager: EventTrackingManager
    /**
     * Mutable map shared by screen-view, interaction, report-dialog and tracking callbacks.
     * trackingPositionObserver rebuilds its per-story keys, and handlePlayerState adds or removes
     * "duration".
     */
    private val screenProperties = eventPropertiesOf()
    /**
     * Returns the live map rather than a snapshot, so whoever reads it sees the keys for the
     * current story.
     */
    override fun getTrackingProperties(): EventProperties<String, Any> {
        return screenProperties
    }

    /**
     * MultiStoryMode carries the channel and an optional starting story. SingleStoryMode needs a
     * story, and onCreate refuses to build it without one.
     */
    sealed class ChannelMode{
        data class MultiStoryMode(val story: Story?, val channelInfo: StoryChannelInfo):ChannelMode()
        data class SingleStoryMode(val story: Story):ChannelMode()
    }

    private lateinit var channelInfo: StoryChannelInfo

    private lateinit var session: PMApplicationSession

    private lateinit var storiesProgressBar: StoriesProgressBar

    private lateinit var storiesViewPager: ViewPager2

    /**
     * Reset to "story_<group>" for each tracked position and replaced with an error name for error
     * or failed-upload stories; returned by getTrackingScreenName.
     */
    private var analyticsScreeenName = "story"


    /**
     * Registered each time a new story list arrives, and unregistered in onStop and onDestroyView.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            // Progress bar and view model position are updated together, so later reads of
            // currentStoryPosition reflect the newly selected page.
            storiesProgressBar.updateProgress(position)
            viewModel.updateCurrentStoryPosition(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Deferred to the next main-thread message, so the check reads position and ui model
            // after the current dispatch has finished.
            storiesViewPager.post {
                val currentPosition = viewModel.currentStoryPosition
                // Start playing once scrolling has settled on a loaded story
                if(currentPosition != RecyclerView.NO_POSITION && viewModel.getCurrentStoryUiModel() !is LoadingStoryUiModel
                    && state == ViewPager2.SCROLL_STATE_IDLE){
                    // Dragging and settling states are ignored. A Play is only sent once the pager
                    // is idle on a valid position whose model is not a loading placeholder.
                    viewModel.updatePlayCommand(PlayCommand.Play(currentPosition))
                }
            }
        }
    }

    /**
     * Unregister-then-register keeps exactly one page callback attached however many lists arrive.
     * After the diff is committed, the pager jumps without animation to the view model's position,
     * so a list update does not reset the visible story.
     */
    private val storyUiModelObserver = Observer<List<StoryUiModel>>{
        storiesViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        storiesViewPager.registerOnPageChangeCallback(pageChangeCallback)
        storiesProgressBar.visibility = View.GONE
        storiesAdapter.submitList(it) {
            storiesViewPager.setCurrentItem(viewModel.currentStoryPosition, false)
        }
    }


    /**
     * Each command goes to the adapter as a payload on its own position. Only that item reacts,
     * and the rest of the list is not rebound.
     */
    private val playCommandObserver = EventObserver<PlayCommand>{
        storiesViewPager.post {
            storiesAdapter.notifyItemChanged(it.position , it)
        }

    }

    /**
     * Built in onViewCreated, attached to the pager in onStart and detached in onStop.
     */
    private lateinit var storiesAdapter: StoriesAdapter

    /**
     * Runs on every new tracking position and ends by firing a screen view for the story at that
     * position.
     */
    private val trackingPositionObserver = Observer<Int>{ position ->
        val storyUiModel = viewModel.getCurrentStoryUiModel()
        val creatorId= storyUiModel.creator?.userId
        val storyOwnerId = storyUiModel.getOwnerId()

        // Per-story keys are cleared first so nothing carries over. For example, moving from an
        // UPLOAD_FAILED story (error_key "upload_error") to an UPLOADED one leaves only
        // content_type.
        screenProperties.remove("story_id")
        screenProperties.remove("story_type")
        screenProperties.remove("creator_id")
        screenProperties.remove("story_owner_id")
        screenProperties.remove("error_key")
        screenProperties.remove("status")
        screenProperties.remove("content_type")
        screenProperties.remove("content")
        analyticsScreeenName = String.format("story_%s",channelInfo.channelGroup)



        // Always present and overwritten on every call, unlike the optional ids below, which are
        // only written when non-null.
        screenProperties.put("unit_position", position)

        storyUiModel.storyId?.let {
            screenProperties.put("story_id", it)
        }


        creatorId?.let {
            screenProperties.put("creator_id",it)
        }

        storyOwnerId?.let {
            screenProperties.put("story_owner_id",it)
        }

        screenProperties.put("story_type",storyUiModel.storyType.propertyValue)

        // Brand keys are written only for brand channels. They are not in the removal list because
        // they stay the same for the whole channel.
        if (channelInfo.channelGroup == "brand"){
            screenProperties.put("brand", channelInfo.channelDisplay)
            screenProperties.put("known_brand_id", channelInfo.channelType)
        }
        val contentType = storyUiModel.mediaType
        // Error stories switch the screen name to "story_error_<group>". The error types collapse
        // into five keys; for example, NOT_FOUND, DELETED and REPORTED all report "unavailable".
        if (storyUiModel is ErrorStoryUiModel){
            analyticsScreeenName = String.format("story_error_%s",channelInfo.channelGroup)
            when(storyUiModel.errorType){

                ErrorType.UPGRADE -> {
                    screenProperties.put("error_key", "unsupported_version")
                }
                 ErrorType.UNABLE_TO_LOAD, ErrorType.CONVERT_FAILED  -> {
                     screenProperties.put("error_key", "failed_to_load")
                 }
                ErrorType.NOT_FOUND, ErrorType.DELETED, ErrorType.REPORTED ->{
                    screenProperties.put("error_key", "unavailable")
                }
                ErrorType.PLAYER_ERROR -> {
                    screenProperties.put("error_key", "failed_to_play")
                }
                ErrorType.EMPTY -> {
                    screenProperties.put("error_key", "empty")
                }
            }
        }else if(storyUiModel is OriginalStoryUiModel){
            // Upload status decides the keys. UPLOADING is tagged "unpublished". Both failure
            // states set an error key and the screen name "story_error" without the group.
            // TRANSCODING_FAILED is the only listed status that sends no content_type.
            when(storyUiModel.status){
                OriginalStoryStatus.UPLOADED -> {
                    screenProperties.put("content_type", contentType.propertyValue)
                }
                OriginalStoryStatus.UPLOADING ->{
                    screenProperties.put("status", "unpublished")
                    screenProperties.put("content_type",contentType.propertyValue)
                }
                OriginalStoryStatus.UPLOAD_FAILED->{
                    screenProperties.put("error_key", "upload_error")
                    screenProperties.put("content_type",contentType.propertyValue)
                    analyticsScreeenName = "story_error"
                }
                OriginalStoryStatus.TRANSCODING_FAILED -> {
                    screenProperties.put("error_key", "transcode_error")
                    analyticsScreeenName = "story_error"
                }
                else -> {
                    // nop
                }
            }
        }else if(storyUiModel is SharedStoryUiModel){
            screenProperties.put("content_type",contentType.propertyValue)
        }
        else if(storyUiModel is MentionedStoryUiModel){
            screenProperties.put("content_type",contentType.propertyValue)
        }
        // Fired only after the properties and screen name above are final for this position.
        trackScreenViewEvent()
    }

    override fun fireOnResumeViewTracking(): Boolean {
        // Returning false turns off the base screen view on resume. Screen views come only from
        // trackingPositionObserver, once a story position is known.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
        trackingManager = EventTrackingManager.getInstance()
        session = PMApplicationSession.GetPMSession()
        // Throws if the fragment has no arguments or the channel info key is absent.
        channelInfo = requireNotNull(requireArguments().getParcelable<StoryChannelInfo>(
            ARGS_STORY_CHANNEL_INFO
        ))
        // The starting story comes from fragmentData and may be null.
        val story = fragmentData as Story?
        val channelMode = if(channelInfo.requestParams != null)
            ChannelMode.MultiStoryMode(story,channelInfo)
        else {
            if (story == null) {
                throw IllegalStateException("Invalid state")
            }
            ChannelMode.SingleStoryMode(story)
        }
        // homeDomain must be non-null here, or requireNotNull throws.
        val factory = StoriesChannelViewModelFactory(requireContext(), fragmentComponent, requireNotNull(homeDomain), channelMode)
        // The provider is scoped to this fragment, so an existing view model is reused and the
        // factory and mode only apply on first creation.
        viewModel = ViewModelProvider(this, factory).get(StoriesChannelViewModel::class.java)

        // For example, channelGroup "brand" gives the screen name "story_brand".
        analyticsScreeenName = String.format("story_%s",channelInfo.channelGroup)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call runs for its side effects only; this layout replaces its returned view.
        super.onCreateView(inflater,container,savedInstanceState)
        return inflater.inflate(AppR.layout.fragment_stories, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // Fullscreen is added here and again in onResume, and cleared in onDestroyView.
        requireActivity().window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val loadingView: View = view.findViewById(AppR.id.stories_loading)
        storiesProgressBar = view.findViewById(AppR.id.stories_progress_bar)
        // The adapter gets the user id, the view lifecycle scope, and callbacks that route player
        // states and interactions back into this fragment.
        storiesAdapter = StoriesAdapter(
            session.requireUserId(),
            viewLifecycleOwner.lifecycleScope,
            ::handlePlayerState,
            ::handleStoryInteraction
        )

        storiesViewPager = view.findViewById<ViewPager2>(AppR.id.stories_recycler).apply {
            // Keeps the neighbouring pages bound. handlePlayerState tracks stops from positions
            // directly above and below the current one.
            offscreenPageLimit = 1
            orientation = ViewPager2.ORIENTATION_VERTICAL
        }

        // The view model turns interactions into events that go back to the adapter as payloads on
        // the affected position.
        viewModel.storyInteraction.observe(viewLifecycleOwner,
        EventObserver {
            storiesAdapter.notifyItemChanged(it.position, it)
        })

        // Navigation events from the view model. Every branch runs against the hosting PMActivity.
        viewModel.launch.observe(viewLifecycleOwner, EventObserver {
            with(requireActivity() as PMActivity){
                when(it){
                    is Launch.Closet -> launchFragment(
                        bundleOf("USER_ID" to it.userId),
                        if(this@StoriesChannelFragment.fragmentComponent.featureManager.isClosetRedesignEnabled) ClosetContainerFragmentV2::class.java
                        else ClosetContainerFragment::class.java,
                        null
                    )
                    is Launch.SelfDestruct -> {
                        (requireActivity() as PMContainerActivity).onBackPressed()
                    }
                    is Launch.Brand -> launchFragment(
                        bundleOf("CHANNEL_TYPE" to it.channelType, "CHANNEL_GROUP" to "brand"),
                        ChannelContainerFragment::class.java,
                        null
                    )
                    is Launch.Menu ->{
                            // Opens the options sheet with this fragment as target and request
                            // code 188, which the matching branch in onActivityResult handles.
                            launchAsDialog(
                            bundleOf(
                                "ARGS_STORY_OPTIONS" to it.options,
                                "ARGS_CREATOR_USERNAME" to it.creatorUsername
                            ),
                            StoryOptionsBottomSheet::class.java,
                            null,
                            this@StoriesChannelFragment,
                            188,
                            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
                        )
                    }
                    is Launch.Listings ->launchFragment(bundleOf("TAGGED_LISTINGS_COUNT" to it.listingsCount,"STORY_ID" to it.storyId),
                        ShopListingsFragment::class.java, null)
                    is Launch.ListingsDetails ->launchFragment(bundleOf("ID" to it.listingId),
                        ListingDetailsFragment::class.java, null)
                    else->{}
                }
            }
        })

        // The event is a pair of target position and whether to animate the scroll.
        viewModel.storyLocation.observe(viewLifecycleOwner,EventObserver{
           val(position,smoothScroll) = it
           storiesViewPager.setCurrentItem(position,smoothScroll)
        })

        viewModel.loading.observe(viewLifecycleOwner, EventObserver<Boolean> {
            loadingView.visibility = if (it) View.VISIBLE else View.GONE
        })
        // Shows the transcoding error; its callback sends a Play for the current story.
        viewModel.transcodingFailed.observe(viewLifecycleOwner,
            EventObserver {
                showError(this@StoriesChannelFragment, it) {
                    viewModel.updatePlayCommand(PlayCommand.Play(viewModel.currentStoryPosition, true))
                }
            } )

        // Result of a user action such as block, remove or report. Loading pauses playback behind
        // a progress dialog. Success and Error hide that dialog and resume through their
        // callbacks.
        viewModel.uiModel.observe(
            viewLifecycleOwner,
            EventObserver {
                val context = requireContext()
                when (it) {
                    is UiModel.Success -> {
                        hideProgressDialog()
                        // The success icon is tinted white. requireNotNull below throws if the
                        // drawable cannot be loaded.
                        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_selected)?.mutate()?.apply {
                            DrawableCompat.setTint(this,ContextCompat.getColor(context, R.color.white))
                        }
                        showAutoHideSuccessMessageWithDrawableAndListener(
                            AppR.layout.progress_dialog_white,
                            getString(context, it.message),
                            requireNotNull(drawable)
                        ) {
                                // After the success message hides, the current story resumes. The
                                // view model advances to the next story only when moveToNext is
                                // set.
                                val currentStoryPosition = viewModel.currentStoryPosition
                                viewModel.updatePlayCommand(PlayCommand.Play(currentStoryPosition, true))
                                if (it.moveToNext)
                                viewModel.moveNext()
                        }
                    }
                    is UiModel.Error -> {
                        hideProgressDialog()
                        showError(this, it.uiErrorData) {
                            viewModel.updatePlayCommand(PlayCommand.Play(viewModel.currentStoryPosition, true))
                        }
                    }

                    is UiModel.Loading -> {
                        val currentStoryPosition = viewModel.currentStoryPosition
                        // Pauses the current story before the progress dialog covers it.
                        viewModel.updatePlayCommand(PlayCommand.Pause(currentStoryPosition, true))

                        // The dialog stays until a later Success or Error hides it.
                        showProgressDialogWithMessage(AppR.layout.progress_dialog_white,getString(context, it.message))
                    }
                }
            }
        )

        // Sound and follow events are fed back into the view model's own update methods while the
        // view is alive.
        viewModel.storySound.observe(viewLifecycleOwner, EventObserver{
            viewModel.updateStorySound(it)
        })

        viewModel.recentlyFollowedUserId.observe(viewLifecycleOwner, EventObserver{
            viewModel.updateFollowStatus(it)
        })
    }

    override fun onStart() {
        super.onStart()
        // The adapter is attached here rather than in onViewCreated and detached in onStop, so the
        // pager holds no adapter while the fragment is stopped.
        storiesViewPager.adapter = storiesAdapter
        viewModel.storyUiModels.observe(viewLifecycleOwner, storyUiModelObserver)
    }

    override fun onResume() {
        super.onResume()
        getToolbar().visibility = View.GONE
        hideActionBar(true)
        requireActivity().window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // NO_POSITION falls back to 0. On a first resume before any page is selected, Start
        // targets item 0.
        val currentStoryPosition = viewModel.currentStoryPosition.takeUnless {
            it == RecyclerView.NO_POSITION }?: 0
        viewModel.updatePlayCommand(PlayCommand.Start(currentStoryPosition))
        // Both observers are added on every resume and removed in onPause, so play commands and
        // screen views flow only while resumed.
        viewModel.playCommand.observe(viewLifecycleOwner, playCommandObserver)
        viewModel.trackingPosition.observe(viewLifecycleOwner, trackingPositionObserver)
    }

    override fun onPause() {
        // Same fallback as onResume: NO_POSITION becomes 0.
        val currentStoryPosition = viewModel.currentStoryPosition.takeUnless {
            it == RecyclerView.NO_POSITION }?: 0
        // Stop is sent before the play-command observer is removed.
        viewModel.updatePlayCommand(PlayCommand.Stop(currentStoryPosition))
        viewModel.trackingPosition.removeObserver(trackingPositionObserver)
        viewModel.playCommand.removeObserver(playCommandObserver)
        super.onPause()

    }

    override fun onStop() {
        // Reverses onStart, and also drops the page callback that storyUiModelObserver registered.
        viewModel.storyUiModels.removeObserver(storyUiModelObserver)
        storiesViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        storiesViewPager.adapter = null
        super.onStop()
    }

    /**
     * Called by the adapter for every player state. The view model is told first, then the
     * progress bar, then analytics.
     */
    private fun handlePlayerState(storyUiModel: StoryUiModel, playerState: PlayerState, position: Int){
        viewModel.handlePlayerState(storyUiModel,playerState,position)

        if(playerState is PlayerState.Playing){
            // Playing carries the playback position and duration, which fill in the progress
            // segment for that page.
            val(currentPosition,duration) = playerState
            storiesProgressBar.updateProgress(position,currentPosition,duration)

        }

        val currentStoryPosition = viewModel.currentStoryPosition
        // Stops from a neighbour are tracked even when paused. For example, with current position
        // 3, a Stopped from page 2 or 4 is reported, which covers the page just swiped away.
        if(playerState is PlayerState.Stopped && (position == currentStoryPosition - 1 || position == currentStoryPosition + 1)){
            videoEventDetails(storyUiModel,position,playerState.progressMs,playerState.durationMs)?.let { (eventDetails, eventProperties) ->
                trackingManager.track("stop", eventDetails, eventProperties)
            }
        }
        // Events for the current story are tracked only while resumed, except Stopped, which is
        // always tracked.
        if(position == currentStoryPosition && (isResumed || playerState is PlayerState.Stopped) )
        {
            // Cleared on every current-story event and set again only by Playing, so "duration" is
            // present only while the latest state is Playing.
            screenProperties.remove("duration")
            when (playerState) {
                is PlayerState.Started -> {
                    videoEventDetails(storyUiModel, position, playerState.progressMs, playerState.durationMs)?.let { (eventDetails, eventProperties) ->
                        trackingManager.track("start", eventDetails, eventProperties)
                    }
                }
                is PlayerState.Buffering -> {
                    // Buffering has no progress, so the defaults of 0 give percent 0. isBuffering
                    // true is reported as a system pause, and false as a system resume.
                    videoEventDetails(storyUiModel, position)?.let { (eventDetails, eventProperties) ->
                        val eventName = if (playerState.isBuffering) "pause" else "resume"
                        val finalProperties = eventProperties.mergeWith(eventPropertiesOf("initiated_by" to "system", "reason" to "buffer"))
                        trackingManager.track(eventName, eventDetails, finalProperties)
                    }
                }
                is PlayerState.Resumed -> {
                    videoEventDetails(storyUiModel, position, playerState.progressMs, playerState.durationMs)?.let { (eventDetails, eventProperties) ->
                        val finalProperties = eventProperties.mergeWith(eventPropertiesOf("initiated_by" to "user", "reason" to "user_intended"))
                        trackingManager.track("resume", eventDetails, finalProperties)
                    }
                }
                is PlayerState.Playing -> {
                    // Stored on the shared screen properties instead of firing an event, so later
                    // interaction tracking carries the duration.
                    screenProperties.put("duration",playerState.durationMs)
                }
                is PlayerState.Paused -> {
                    videoEventDetails(storyUiModel, position, playerState.progressMs, playerState.durationMs)?.let { (eventDetails, eventProperties) ->
                        val finalProperties = eventProperties.mergeWith(eventPropertiesOf("initiated_by" to "user", "reason" to "user_intended"))
                        trackingManager.track("pause", eventDetails, finalProperties)
                    }

                }
                is PlayerState.Stopped -> {
                    videoEventDetails(storyUiModel, position, playerState.progressMs, playerState.durationMs)?.let { (eventDetails, eventProperties) ->
                        trackingManager.track("stop", eventDetails, eventProperties)
                    }
                }
                is PlayerState.Completed -> {
                    //no-op
                }
                is PlayerState.VideoSizeChanged -> {
                    //no-op
                }
                is PlayerState.Error -> {
                    //no-op
                }
            }
        }
    }



    /**
     * Builds the media object and story properties for a video event. Returns null when story id,
     * creator id or owner id is missing, and every caller then skips tracking.
     */
    private fun videoEventDetails(
        storyUiModel: StoryUiModel,
        position: Int,
        progressMs: Long = 0,
        durationMs: Long = 0
    ): Pair<Event.EventDetails, EventProperties<String, Any>>? {
        val ownerId = storyUiModel.getOwnerId()
        val userId = storyUiModel.creator?.userId
        val storyId = storyUiModel.storyId
        // Reflects the model's current sound flag as "enable" or "disable".
        val audioEvent = if (storyUiModel.soundOn) "enable" else "disable"
        return if (storyId == null || userId == null || ownerId == null) {
            null
        } else {
            val progressSec = progressMs/1000.0f
            val durationSec = durationMs/1000f
            // A zero duration gives 0 percent instead of dividing by zero. For example, 4500 ms of
            // 15000 ms gives 4.5 s of 15 s, which is 30%.
            val percentComplete = if (durationMs == 0L) 0.0f else (progressSec/durationSec) * 100f
            val eventVideoData = Event.getMediaObject(
                true,
                durationSec,
                progressSec,
                storyUiModel.mediaType.propertyValue,
                percentComplete,
                position,
                storyUiModel.isWatched,
                ownerId,
                audioEvent
            )

            // Only creator, story id and type go here; screen-level keys are added by callers that
            // merge them.
            val eventProperties: EventProperties<String, Any> = eventPropertiesOf(
                "creator_id" to userId,
                "story_id" to storyId,
                "story_type" to storyUiModel.storyType.propertyValue
            )
            eventVideoData to eventProperties
        }
    }

    override fun getTrackingScreenName(): String {
        // Holds whichever value onCreate or trackingPositionObserver last set.
        return analyticsScreeenName
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled sheet, or one with no data, just resumes the current story.
        if(resultCode != Activity.RESULT_OK || data == null){
            viewModel.updatePlayCommand(PlayCommand.Play(viewModel.currentStoryPosition,true))
            return
        }
        when (requestCode) {
            // story options sheet
            188 -> {
                // The extra is cast without a check, so a missing or different value throws here.
                val option = data.getSerializableExtra("RESULT_SELECTED_STORY_OPTION") as StoryOption
                when (option) {
                    StoryOption.REPORT -> {
                        // Posted to the view's queue, so the reasons sheet is launched after this
                        // result dispatch returns. It reports back under 189.
                        view?.post {
                            with(requireActivity() as PMActivity) {
                                launchAsDialog(null,
                                    ReportStoryReasonsBottomSheet::class.java,
                                    null,
                                    this@StoriesChannelFragment,
                                    189,
                                    PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET)
                            }

                        }

                    }
                    StoryOption.BLOCK_USER ->{
                        val title = getString(com.dravador.resources.R.string.block_user_title)
                        val message = getString(com.dravador.resources.R.string.block_user_message)

                        val positiveButtonTitle = getString(com.dravador.resources.R.string.yes)
                        val neutralBtnTitle = getString(com.dravador.resources.R.string.cancel)
                        // Positive blocks the current story's user through the view model, and
                        // Negative resumes playback. Any other button does nothing.
                        showConfirmationMessage(title,message,positiveButtonTitle,neutralBtnTitle) { _, i ->
                            when(i){
                                DialogInterface.BUTTON_POSITIVE ->   viewModel.blockUser(viewModel.getCurrentStoryUiModel())
                                DialogInterface.BUTTON_NEGATIVE ->{
                                    val currentStoryPosition = viewModel.currentStoryPosition
                                    viewModel.updatePlayCommand(PlayCommand.Play(currentStoryPosition,true))
                                }
                            }
                        }
                    }
                    StoryOption.REMOVE ->{
                        val title = getString(com.dravador.resources.R.string.remove_story_title)
                        val message = getString(com.dravador.resources.R.string.remove_story_message)
                        val positiveButtonTitle = getString(com.dravador.resources.R.string.yes)
                        val neutralBtnTitle = getString(com.dravador.resources.R.string.cancel)
                        showConfirmationMessage(title,message,positiveButtonTitle,neutralBtnTitle){ _, i ->
                            when(i){
                                DialogInterface.BUTTON_POSITIVE ->  {
                                    val currentStoryPosition = viewModel.currentStoryPosition
                                    // Remove passes the current position along with the model, so
                                    // the view model knows which page to drop.
                                    viewModel.removeStory(viewModel.getCurrentStoryUiModel(),currentStoryPosition)
                                }
                                DialogInterface.BUTTON_NEGATIVE ->{
                                    val currentStoryPosition = viewModel.currentStoryPosition
                                    viewModel.updatePlayCommand(PlayCommand.Play(currentStoryPosition,true))
                                }
                            }
                        }
                    }

                    else -> {
                    }
                }

            }
            // report reasons sheet
            189 ->{
                // The popup view is tracked before the dialog shows, with the current story's
                // screen properties.
                val confirmDialogTrackingScreenObject = Event.getScreenObject("popup","confirm_report_story")
                trackingManager.track("view",confirmDialogTrackingScreenObject,eventScreenInfo,screenProperties)

                val title = getString(com.dravador.resources.R.string.report_story_title)
                val message = getString(com.dravador.resources.R.string.report_story_message)
                val positiveButtonTitle = getString(com.dravador.resources.R.string.yes)
                val neutralBtnTitle = getString(com.dravador.resources.R.string.cancel)

                showConfirmationMessage(title,message,positiveButtonTitle,neutralBtnTitle){ _,i ->
                    when(i){
                        DialogInterface.BUTTON_POSITIVE ->  {
                            // The reason is read only on confirmation and cast without a check.
                            val reason = data.getSerializableExtra("RESULT_SELECTED_REASON") as ReportReason
                            val currentStoryPosition = viewModel.currentStoryPosition
                            val currentStoryUiModel = viewModel.getCurrentStoryUiModel()

                            viewModel.reportStory(currentStoryUiModel,reason,currentStoryPosition)
                            val confirmDialogTrackingActionObject = Event.getActionObject("button","yes")
                            // The click is tracked against the popup's screen object, not this
                            // fragment's screen.
                            trackingManager.track("click",confirmDialogTrackingActionObject,confirmDialogTrackingScreenObject,screenProperties)

                        }
                        DialogInterface.BUTTON_NEGATIVE ->{
                            val currentStoryPosition = viewModel.currentStoryPosition
                            viewModel.updatePlayCommand(PlayCommand.Play(currentStoryPosition,true))
                            val neutralActionBtn = Event.getActionObject("button", "cancel")
                            // Cancelling resumes playback and tracks the cancel click against the
                            // same popup.
                            trackingManager.track("click", neutralActionBtn, confirmDialogTrackingScreenObject, screenProperties)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by the adapter for every user interaction. Tracking happens first, then the view
     * model handles the interaction.
     */
    private fun handleStoryInteraction(interaction: StoryInteraction){
        if(interaction is StoryInteraction.Close){
            // Closing also counts as a video stop, tracked with the progress the interaction
            // reports.
            videoEventDetails(interaction.storyUiModel,interaction.position,interaction.progressMs,interaction.durationMs)?.let { (eventDetails, eventProperties) ->
                trackingManager.track("stop",eventDetails, eventProperties)
            }

        }
        val (eventName,eventObject,finalProperties)= requireNotNull(interaction.trackingData)
        // The interaction's own properties are combined with the current screen properties.
        val propertiesToPass = screenProperties.mergeWith(finalProperties)
        eventObject?.let {
            trackingManager.track(eventName,it, eventScreenInfo, propertiesToPass)
        }?:
        trackingManager.track(eventName, eventScreenInfo, null as Event.EventDetails?, propertiesToPass)
        viewModel.handleStoryInteraction(interaction)
    }

    override fun getTabBarVisibilityMode(): TAB_BAR_VISIBILITY {
        // The tab bar stays hidden for the whole time the fragment is shown.
        return TAB_BAR_VISIBILITY.HIDE
    }

    override fun onDestroyView() {
        hideActionBar(false)
        // Undoes the action bar and fullscreen changes made in onCreate, onViewCreated and
        // onResume.
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        storiesViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    companion object {

        /**
         * Argument key for the StoryChannelInfo; onCreate throws if it is absent.
         */
        const val ARGS_STORY_CHANNEL_INFO = "ARGS_STORY_CHANNEL_INFO"

    }
}
