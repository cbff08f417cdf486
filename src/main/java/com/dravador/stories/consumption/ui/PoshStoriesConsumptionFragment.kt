/*
 * Plays one owner's stories full-screen and keeps the header, subtitle and shop footer in step
 * with whichever story is showing. onCreate reads the owner id and builds the view model;
 * onViewCreated finds the views, creates a StoriesPlayer on the TextureView and observes four
 * view-model streams: the story list, the player's start data, errors and the current story
 * header. Every player state is passed back to the view model through updatePlayerData. The screen
 * resumes and pauses the player with the fragment, and releases it in onDestroyView.
 */
package com.dravador.stories.consumption.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.card.MaterialCardView
import com.dravador.app.R
import com.dravador.core.EventObserver
import com.dravador.application.PMApplication
import com.dravador.data_model.models.story.Story
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.story.StoryType
import com.dravador.data_model.models.story.overlay.OverlayContentType
import com.dravador.stories.consumption.widget.StoriesProgressBar
import com.dravador.stories.player.PlayerState
import com.dravador.stories.player.StoriesPlayer
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.DateUtils
import com.dravador.utils.cache.StoryThemesCacheHelper
import com.dravador.utils.view.ImageViewUtils
import com.dravador.utils.view.TextViewUtils
import com.dravador.utils.ViewUtils
import com.dravador.utils.view.showError

class PoshStoriesConsumptionFragment : PMFragment() {

    private lateinit var viewModel: PoshStoriesConsumptionViewModel
    /**
     * Nullable because the player exists only between onViewCreated and onDestroyView; every use
     * goes through ?., so touches or lifecycle calls outside that window do nothing.
     */
    private var storiesPlayer: StoriesPlayer? = null

    private lateinit var storyThemesCacheHelper: StoryThemesCacheHelper

    private val shopListingsClickListener = View.OnClickListener {}

    /**
     * Relies on the header observer having stored the creator's user id under R.id.closet_id on
     * the footer before it attached this listener; the tag is cast to String and passed to the
     * closet screen under the "ID" key.
     */
    private val shopClosetClickListener = View.OnClickListener {
        val id = it.getTag(R.id.closet_id) as String
        val activity = requireActivity() as PMActivity
        val bundle = Bundle()
        bundle.putString("ID", id)
        activity.launchFragment(bundle, ClosetContainerFragment::class.java, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
        // The fragment must be created with ARGS_STORY_OWNER_ID in its arguments; otherwise
        // requireNotNull throws here, before any view exists.
        val ownerId = requireNotNull(arguments?.getString(ARGS_STORY_OWNER_ID))

        storyThemesCacheHelper = PMApplication.getStoryThemesCacheHelper(requireContext())

        // The owner id reaches the view model only through this factory, and ViewModelProvider
        // scopes the instance to this fragment so it survives configuration changes.
        val factory = PoshStoriesConsumptionViewModelFactory(requireContext(), ownerId)
        viewModel = ViewModelProvider(this, factory).get(PoshStoriesConsumptionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_posh_stories_consumption, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cardView = view.findViewById<MaterialCardView>(R.id.stories_consumption_container)
        val video = view.findViewById<TextureView>(R.id.stories_consumption_video).apply {
            // A non-opaque TextureView lets the background image loaded beneath it show through
            // where the video draws nothing.
            isOpaque = false
        }
        val overlay = view.findViewById<PMGlideImageView>(R.id.stories_consumption_overlay)
        val videoBackground = view.findViewById<PMGlideImageView>(R.id.stories_consumption_video_background).apply {
            // Holding the story pauses playback, releasing resumes it
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> storiesPlayer?.pause()
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> storiesPlayer?.resume()
                }

                // Returning true consumes ACTION_DOWN, which is what makes the later ACTION_UP or
                // ACTION_CANCEL arrive here; handling CANCEL as well keeps playback from staying
                // paused when the gesture is taken away.
                true
            }
        }

        val headerProgressBar = view.findViewById<StoriesProgressBar>(R.id.stories_header_progress_bar)
        val headerAvatar = view.findViewById<PMGlideImageView>(R.id.stories_header_avatar)
        val headerUserName = view.findViewById<TextView>(R.id.stories_header_user_name)
        val headerTime = view.findViewById<TextView>(R.id.stories_header_time)
        val headerTheme = view.findViewById<TextView>(R.id.stories_header_theme)

        val subtitle = view.findViewById<TextView>(R.id.stories_header_subtitle)
        val subtitleBackground = view.findViewById<View>(R.id.stories_sub_gradient)
        val subtitleSpacer = view.findViewById<Space>(R.id.stories_sub_gradient_spacer)
        val subAvatar = view.findViewById<PMGlideImageView>(R.id.stories_sub_avatar)
        val subUserName = view.findViewById<TextView>(R.id.stories_sub_user_name)
        val subTheme = view.findViewById<TextView>(R.id.stories_sub_theme)

        val headerCloseBtn = view.findViewById<ImageView>(R.id.stories_header_close)
        headerCloseBtn.setOnClickListener {
            (requireActivity() as? PMActivity)?.finishFragment(this)
        }

        val storiesFooter = view.findViewById<View>(R.id.story_shop_container)
        val storyFooterText = view.findViewById<TextView>(R.id.story_shop_text)
        val storyFooterIcon = view.findViewById<ImageView>(R.id.story_shop_icon)
        val consumptionMenu = view.findViewById<View>(R.id.stories_consumption_menu).apply {
            // Starts disabled and is enabled only once the player has been given its start data.
            isEnabled = false
            setOnClickListener {

            }
        }

        // The player runs in the view lifecycle's scope. On Completed the screen backs out; on
        // Playing the state's first three components (index, position, duration) drive the header
        // progress. In both cases the state is still forwarded to the view model afterwards.
        storiesPlayer = StoriesPlayer(video, viewLifecycleOwner.lifecycleScope) { state ->
            if (state is PlayerState.Completed) {
                (requireActivity() as PMActivity).onBackPressed()
            } else if (state is PlayerState.Playing) {
                val (index, position, duration) = state
                headerProgressBar.updateProgress(index, position, duration)
            }
            viewModel.updatePlayerData(state)
        }

        val previous = view.findViewById<View>(R.id.stories_consumption_previous).apply {
            // Previous and next stay disabled until the player start data arrives, so taps cannot
            // reach the player before initConsumptionPlayer has run.
            isEnabled = false
            setOnClickListener {
                // The progress bar is reset only when the player reports that it actually moved.
                // The reset flag is true when going back and false when going forward.
                if (storiesPlayer?.playPrevious() == true) {
                    headerProgressBar.resetProgress(reset = true)
                }
            }
        }
        val next = view.findViewById<View>(R.id.stories_consumption_next).apply {
            isEnabled = false
            setOnClickListener {
                if (storiesPlayer?.playNext() == true) {
                    headerProgressBar.resetProgress(reset = false)
                }
            }
        }

        // A null emission throws. The bar gets one segment per colour the view model maps from the
        // stories; only the count is used here.
        viewModel.storiesLiveData.observe(viewLifecycleOwner) { stories ->
            requireNotNull(stories)
            ViewUtils.visible(storiesFooter)
            val colors = viewModel.mapToProgressColors(stories)
            headerProgressBar.initProgressBar(colors.size)
        }

        // Order matters: the bar jumps to the given window, the player is initialised with the
        // same data, and only then are the menu and the previous and next controls enabled.
        viewModel.playerDataLiveInput.observe(viewLifecycleOwner) { playerDataInput ->
            requireNotNull(playerDataInput)
            headerProgressBar.updateProgress(playerDataInput.window)
            storiesPlayer?.initConsumptionPlayer(playerDataInput)
            consumptionMenu.isEnabled = true
            previous.isEnabled = true
            next.isEnabled = true
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { showError(this, it) })

        viewModel.storyHeaderLiveData.observe(viewLifecycleOwner) { storyHeader ->
            requireNotNull(storyHeader)
            // getBackgroundUrl throws if the media type's required content is missing; a null
            // overlay URL is passed straight to loadImage.
            videoBackground.loadImage(getBackgroundUrl(storyHeader))
            overlay.loadImage(storyHeader.overlayMediaContent?.url)

            val creator = storyHeader.creator
            // A null tagged-post list is treated as empty, which sends the footer into closet
            // mode.
            val listings = storyHeader.taggedPosts ?: emptyList()

            // With listings, the footer shows a plural label for their count, for example 3
            // listings, and uses the listings listener. Without them it names the creator and tags
            // itself with the creator's user id for shopClosetClickListener.
            if (listings.isNotEmpty()) {
                storyFooterText.text = resources.getQuantityText(R.plurals.shop_listing, listings.size)
                storyFooterIcon.setImageResource(R.drawable.icon_caret_up)
                storiesFooter.setOnClickListener(shopListingsClickListener)
            } else {
                storyFooterText.text = getString(R.string.posh_story_shop_closet_format, creator.userName)
                storyFooterIcon.setImageResource(R.drawable.icon_caret_next)
                storiesFooter.setTag(R.id.closet_id, creator.userId)
                storiesFooter.setOnClickListener(shopClosetClickListener)
            }

            // Applied in both footer modes, so the icon tint does not depend on which drawable was
            // set.
            storyFooterIcon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.textColorDarkGray)
            )


            val creatorHandle = getString(R.string.user_handle_format, creator.userName)
            // Keeps overlays whose type has the same enum name as THEME and skips those with a
            // null id. Ids that findTheme cannot resolve are dropped by mapNotNull. Two resolved
            // themes give a label of both joined by a single space.
            val themeBackground = (storyHeader.overlays ?: emptyList())
                .filter { it.type.name == OverlayContentType.THEME.name }
                .mapNotNull { it.id?.let(storyThemesCacheHelper::findTheme) }
            // The card's current horizontal scale is read once here and decides the scale
            // animation in either branch.
            val scale = cardView.scaleX
            when (storyHeader.storyType) {
                // Original stories hide every subtitle view and show the creator, time and themes
                // in the header. The card gets square corners and no elevation.
                StoryType.ORIGINAL -> {
                    ViewUtils.gone(subtitleBackground)
                    ViewUtils.gone(subtitleSpacer)
                    ViewUtils.gone(subtitle)
                    ViewUtils.gone(subAvatar)
                    ViewUtils.gone(subUserName)
                    ViewUtils.gone(subTheme)

                    headerAvatar.loadImage(creator.pictureUrl)
                    headerUserName.text = creatorHandle
                    headerTime.text = DateUtils.formatDateForDisplay(storyHeader.activityAt, null)

                    // The theme label is visible only if at least one theme resolved. Its text is
                    // still set, to an empty string, when none did.
                    if (themeBackground.isNotEmpty()) {
                        ViewUtils.visible(headerTheme)
                    } else {
                        ViewUtils.gone(headerTheme)
                    }
                    headerTheme.text = themeBackground.joinToString(" ")

                    cardView.radius = 0.0F
                    ViewUtils.removeElevation(cardView)

                    // smoothScale is called with the current scale only when that scale is not
                    // zero.
                    if (scale != 0.0F) {
                        ViewUtils.smoothScale(cardView, scale)
                    }
                }
                // Shared and mentioned stories keep the creator in the header without a theme, and
                // add a subtitle block with the gradient and spacer, creator avatar, handle and
                // themes.
                StoryType.SHARED, StoryType.MENTIONED -> {
                    headerAvatar.loadImage(creator.pictureUrl)
                    headerUserName.text = creatorHandle
                    headerTime.text = DateUtils.formatDateForDisplay(storyHeader.activityAt, null)
                    ViewUtils.gone(headerTheme)

                    ViewUtils.visible(subtitleBackground)
                    ViewUtils.visible(subtitleSpacer)

                    TextViewUtils.setTextToggleVisibility(
                        subtitle,
                        when (storyHeader.storyType) {
                            // The inner when must cover every StoryType to compile. This branch
                            // cannot run, because the outer when has already routed ORIGINAL
                            // elsewhere.
                            StoryType.ORIGINAL -> throw IllegalStateException("We have already handled original, it cannot happen again.")
                            StoryType.SHARED -> "Shared by $creatorHandle"
                            StoryType.MENTIONED -> "Mentioned by $creatorHandle"
                        }
                    )

                    ImageViewUtils.loadImageToggleVisibility(subAvatar, creator.pictureUrl)
                    TextViewUtils.setTextToggleVisibility(subUserName, creatorHandle)

                    if (themeBackground.isNotEmpty()) {
                        ViewUtils.visible(subTheme)
                    } else {
                        ViewUtils.gone(subTheme)
                    }
                    subTheme.text = themeBackground.joinToString(" ")

                    // A 4dp corner radius and added elevation frame the card, unlike the flat
                    // original layout.
                    cardView.radius = ViewUtils.dpToPx(4.0F, requireContext())
                    ViewUtils.addElevation(cardView)

                    // A scale above 0.7 snaps to 1.0; anything else, including exactly 0.7, gives
                    // 0.7 and no animation. For example, 0.85 animates with smoothScale(card, 1.0,
                    // 0.7), while 0.5 leaves the card as it is.
                    val snapTo = if (scale > 0.7F) {
                        1.0F
                    } else {
                        0.7F
                    }

                    if (snapTo != 0.7F) {
                        ViewUtils.smoothScale(cardView, snapTo, 0.7F)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Ties playback to the fragment's foreground state; before the view exists or after it is
        // destroyed the player is null and this does nothing.
        storiesPlayer?.resume()
    }

    override fun onPause() {
        super.onPause()
        storiesPlayer?.pause()
    }

    override fun onDestroyView() {
        // The player is released before super.onDestroyView and then dropped. The next
        // onViewCreated builds a fresh one on the new TextureView.
        storiesPlayer?.release()
        storiesPlayer = null
        super.onDestroyView()
    }

    override fun getTabBarVisibilityMode(): TAB_BAR_VISIBILITY {
        // Together with hideActionBar in onCreate and the hidden toolbar below, this leaves the
        // story with the whole screen.
        return TAB_BAR_VISIBILITY.HIDE
    }

    override fun setupToolbar() {
        super.setupToolbar()
        toolbar?.let { ViewUtils.gone(it) }
    }

    companion object {
        /**
         * Argument key read in onCreate; callers must put the owner id under it.
         */
        const val ARGS_STORY_OWNER_ID = "ARGS_STORY_OWNER_ID"
    }

    /**
     * An image story's background is the default URL of its image content. A video story uses its
     * thumbnail URL as the still beneath the TextureView. Missing content throws
     * IllegalArgumentException with the given message.
     */
    private fun getBackgroundUrl(story: Story): String {
        return when (story.media.mediaType) {
            MediaType.IMAGE -> {
                requireNotNull(story.media.imageMediaContent) {
                    "Content type is jpeg so we need image media content."
                }.default
            }
            MediaType.VIDEO -> {
                requireNotNull(story.media.thumbnailContent) {
                    "Content type is mp4 so we need video media content."
                }.url
            }
        }
    }
}
