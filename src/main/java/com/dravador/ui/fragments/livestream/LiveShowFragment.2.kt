/*
 * Builds the live-show screen: it wires every tap, touch and scroll in the layout to
 * LiveShowViewModel calls, then subscribes to the view model's flows and pushes each value into
 * the binding's views. A single uiVisibility snapshot decides which controls are shown, while
 * uiData picks the role-specific setup for host, co-host, viewer, pre-show, ended and error
 * states. VideoCanvasWrapper owns the full and small video canvases, and an AgoraVideoHandler is
 * created with a broadcaster or audience role just before it is handed to the view model. Shared
 * view models carry audio, keyboard, picture-in-picture, custom-bid and show-ended state to and
 * from the surrounding screens. Every subscription is bound to viewLifecycleOwner: most collect
 * from start, and a few collect only while resumed.
 */
package com.dravador.ui.fragments.livestream

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.design.helpers.loadImage
import com.dravador.resources.R
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.SwipeToActionListener
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.livestream.chat.LivestreamChatAdapter
import com.dravador.ui.fragments.livestream.models.agora.AgoraChatHandler
import com.dravador.ui.fragments.livestream.models.agora.AgoraVideoHandler
import com.dravador.ui.fragments.livestream.suggestedusers.SuggestedUserModel
import com.dravador.ui.fragments.livestream.suggestedusers.SuggestedUsersAdapter
import com.dravador.ui.fragments.livestream.video.PromoVideoLaunchHandler
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowCustomBidSharedViewModel
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel
import com.dravador.ui.listener.PMClickListener
import com.dravador.utils.ExternalAppUtils
import com.dravador.utils.PictureInPictureViewModel
import com.dravador.utils.blankToNull
import com.dravador.utils.getShortNotation
import com.dravador.utils.tracking.Event
import com.dravador.utils.view.getString
import com.dravador.video.player.MediaPlayer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class LiveShowFragment : PMFragment() {
    /**
     * Must be assigned before onViewCreated runs, because it is registered on the drawer there and
     * reading an unset lateinit throws.
     */
    private lateinit var drawerListener: DrawerLayout.DrawerListener
    /**
     * Shared by the host, co-host and viewer paths. Every call site sets the role through
     * createVideoHandler first and then reads this field with !!, so it must be non-null by then.
     */
    private var agoraVideoHandler: AgoraVideoHandler? = null
    /**
     * Read only by the error-state retry button, right after createChatHandler.
     */
    private var agoraChatHandler: AgoraChatHandler? = null
    /**
     * Released and set to null when the show ends, so later code finds no player.
     */
    private var listingVideoMediaPlayer: MediaPlayer? = null
    /**
     * Receives currentAuctionData while resumed. The custom-bid link only calls the view model
     * when this view model already holds auction data.
     */
    private lateinit var liveShowCustomBidViewModel: LiveShowCustomBidSharedViewModel
    /**
     * Written with the show-ended flag on every uiData emission and with the pending co-host
     * invite flag.
     */
    private lateinit var liveShowStateSharedViewModel: LiveShowStateSharedViewModel
    /**
     * Its enterPictureInPicture flow triggers manual picture-in-picture entry on API levels below
     * S.
     */
    private lateinit var pictureInPictureViewModel: PictureInPictureViewModel
    /**
     * Created in onViewCreated, cleared when the show ends, and asked for its foreground host
     * whenever picture-in-picture mode changes.
     */
    private var videoCanvasWrapper: VideoCanvasWrapper? = null
    private var videoMediaPlayer: MediaPlayer? = null
    /**
     * Must be set before onViewCreated, since nearly every listener and every subscription below
     * reads it.
     */
    private lateinit var viewModel: LiveShowViewModel

    companion object

    /**
     * Runs in two phases. First it sets up views and listeners, then it starts the flow
     * subscriptions. The adapters and the dialog helper are created first because the collectors
     * further down capture them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clips the small canvas's drawing to its outline, so video content follows the view's
        // outline shape.
        binding.showSmall.clipToOutline = true
        // The callback passes whichever canvas the wrapper reports to the video use case, always
        // with the picture-in-picture flag false. The ?. call means nothing happens while
        // liveStreamVideoUseCase is null.
        videoCanvasWrapper = VideoCanvasWrapper(
            requireContext(),
            binding.showFull,
            binding.showSmall,
        ) { viewCanvas ->
            viewModel.liveStreamVideoUseCase?.switchViews(viewCanvas, false)
        }

        // Returning true on ACTION_DOWN claims the gesture, and that is what makes ACTION_UP reach
        // this listener. The click is handled on UP, and UP and every other action return false.
        binding.showSmall.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> true
                MotionEvent.ACTION_UP -> {
                    onSmallCanvasClicked()
                    return@setOnTouchListener false
                }

                else -> false
            }
        }

        // The drawer opens from the end edge. Its listener comes from the lateinit field, which
        // must already be set.
        binding.drawerLayout.addDrawerListener(drawerListener)
        binding.drawerLayout.setCurrentGravity(Gravity.END)
        binding.drawerLayout.toggleLockMode(false)

        // Because the callback is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed. When handleBack returns false, the press is passed on to the hosting
        // PMActivity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (handleBack().not()) {
                        (requireActivity() as PMActivity).onBackPressCallback()
                    }
                }
            },
        )
        // Created once and passed to every UI event handled below.
        val poshStatelessDialog = PoshStatelessDialog(this@LiveShowFragment)

        // The fullscreen flag is set on the activity's window, so it affects the whole activity
        // and not just this fragment.
        requireActivity().window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        hideActionBar(true)
        // Chat taps and suggested-user taps (with the item's position) are forwarded to the view
        // model. The chatMessages and suggestedUsers collectors below submit their lists to these
        // same adapter instances.
        val chatAdapter = LivestreamChatAdapter(fragmentComponent.fonts) { chatMessage ->
            viewModel.onChatMessageClicked(chatMessage)
        }
        val suggestedUsersAdapter = SuggestedUsersAdapter { suggestedUser: SuggestedUserModel, position: Int ->
            viewModel.onSuggestedUserClicked(suggestedUser, position)
        }
        with(binding) {
            setupGestureListener()
            // The swipe-to-next animation starts hidden.
            swipeToNextAnimation.isVisible = false
            infoIcon.setOnClickListener(object : PMClickListener() {
                override fun onPMClick(v: View) {
                    viewModel.onInfoIconClicked()
                }
            })
            // Tapping the tooltip body hides it and notifies the view model. The close button only
            // hides it.
            menuTooltip.root.setOnClickListener {
                menuTooltip.root.isVisible = false
                viewModel.onPreviewTooltipClicked()
            }

            menuTooltip.close.setOnClickListener {
                menuTooltip.root.isVisible = false
            }

            // Grows the icon from 100% to 125% on both axes around its own center (pivot 0.5, 0.5
            // relative to itself) over 500 ms. The same instance is restarted on every press.
            val scaleAnimation = ScaleAnimation(
                1f,
                1.25f,
                1f,
                1.25f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
            )
            scaleAnimation.duration = 500
            // Always returns true, so this listener consumes every event on the icon. The press
            // starts the scale animation, and lifting the finger sends the reaction.
            reactionIcon.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        viewModel.onReactionClicked()
                    }

                    MotionEvent.ACTION_DOWN -> {
                        reactionIcon.startAnimation(scaleAnimation)
                    }
                }
                true
            }

            shareIcon.setOnClickListener {
                viewModel.onShareClicked()
            }
            preShowOverlayContainer.addListingsButton.setOnClickListener {
                viewModel.onAddListingClicked()
            }
            // Reads soundState after updateMute has run, so the shared audio state receives
            // whatever value updateMute left.
            soundIcon.setOnClickListener {
                viewModel.updateMute()
                liveShowSharedViewModel.onAudioStateChanged(viewModel.soundState.value.on)
            }
            micIcon.setOnClickListener {
                viewModel.updateHostAudio()
            }
            promoVideoSoundIcon.setOnClickListener {
                viewModel.onPromoVideoSoundClicked()
            }
            rotateCameraIcon.setOnClickListener {
                viewModel.onRotateCameraClicked()
            }
            // Creates a broadcaster handler before passing it on. The view model receives the
            // field through !!.
            hostCameraIcon.setOnClickListener {
                createVideoHandler(AgoraVideoHandler.Companion.Role.BROADCASTER)

                viewModel.onHostCameraIconClicked(agoraVideoHandler!!)
            }
            listingTrayIcon.setOnClickListener {
                viewModel.onListingTrayClicked()
            }
            showClose.setOnClickListener {
                viewModel.onCloseClicked()
            }
            permissionPrompt.closeIcon.setOnClickListener {
                viewModel.onCloseClicked()
            }
            hostAvatarContainer.setOnClickListener {
                viewModel.hostImageOrUserNameClicked()
            }
            hostUsername.setOnClickListener {
                viewModel.hostImageOrUserNameClicked()
            }
            followIcon.setOnClickListener {
                viewModel.handleFollowClicked()
            }
            hostAvatar.borderColor = com.raltetia.roktsdk.R.color.white
            hostAvatar.showBorder = true
            paymentsCardIcon.setOnClickListener {
                viewModel.onPaymentsClicked()
            }
            newCommentsIcon.setOnClickListener {
                onNewCommentsIconClicked()
            }
            // reverseLayout is true, so the adapter's first item sits at the bottom and the list
            // grows upward.
            chatRecyclerView.bottomFadingEnabled = false
            chatRecyclerView.adapter = chatAdapter
            chatRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
            // Any drag turns auto-scroll off. On release it is turned back on only when the list
            // cannot scroll further down (canScrollVertically(1) is false). For example, a release
            // in the middle of older messages leaves it off, and a release at the bottom edge
            // turns it on. Returning false lets RecyclerView still scroll.
            chatRecyclerView.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        viewModel.setAutoScrollEnabled(!chatRecyclerView.canScrollVertically(1))
                    }

                    MotionEvent.ACTION_MOVE -> {
                        viewModel.setAutoScrollEnabled(false)
                    }
                }
                false
            }

            // Swipe is disabled when a drag starts. It is enabled again when scrolling goes idle
            // and on every onScrolled callback.
            chatRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            Timber.d("SCROLL_STATE_DRAGGING disable Swipe")
                            viewModel.disableSwipe()
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Timber.d("SCROLL_STATE_IDLE enableSwipe Swipe")
                            viewModel.enableSwipe()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    Timber.d("onScrolled enableSwipe Swipe")
                    viewModel.enableSwipe()
                }
            })
            suggestedUsersRecyclerView.adapter = suggestedUsersAdapter
            suggestedUsersRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // The live indicator animation loops forever.
            liveLottie.repeatCount = LottieDrawable.INFINITE
            primaryCtaButton.setOnClickListener(object : PMClickListener() {
                override fun onPMClick(v: View) {
                    viewModel.onPrimaryCTAClicked()
                }
            })
            secondaryCtaButton.setOnClickListener(object : PMClickListener() {
                override fun onPMClick(v: View) {
                    viewModel.onSecondaryCTAClicked()
                }
            })
            // A tap is ignored until the shared custom-bid view model holds auction data. That
            // data is copied in only while the fragment is resumed.
            customBidLink.setOnClickListener(object : PMClickListener() {
                override fun onPMClick(v: View) {
                    if (liveShowCustomBidViewModel.auctionData.value != null) {
                        viewModel.onCustomBidClicked()
                    }
                }
            })

            // A completed swipe is first tracked as a "swipe" action on the "bid" button with the
            // screen's tracking info, and only then reported to the view model.
            swipeToActionView.setSwipeToActionListener(object : SwipeToActionListener() {
                override fun swipeStarted() {
                    viewModel.onSwipeToActionSwipeStarted()
                }

                override fun swipeCompleted() {
                    eventTrackingManager.track(
                        "swipe",
                        Event.getActionObject("button", "bid"),
                        eventScreenInfo,
                        eventScreenProperties,
                    )
                    viewModel.onSwipeToActionSwipeCompleted()
                }

                override fun swipeCancelled() {
                    viewModel.onSwipeToActionSwipeCancelled()
                }
            })
            shippingAndTax.setOnClickListener {
                viewModel.onShippingAndTaxClicked()
            }
            chatEditText.requireEditText().textSize = 14f
            chatEditText.requireEditText().isCursorVisible = true
            chatEditText.setInlineHint(
                getString(R.string.ask_or_comment),
                ContextCompat.getColor(requireContext(), com.raltetia.roktsdk.R.color.white),
            )
            (chatEditText.requireEditText() as TextView).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setText(text?.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            minimizeIcon.setOnClickListener {
                viewModel.enterPictureInPicture()
            }
            // The cover shot and the featured listing view both open the same listing detail.
            listingCoverShot.setOnClickListener {
                viewModel.launchListingDetail()
            }
            featuredListingView.setOnClickListener {
                viewModel.launchListingDetail()
            }
            nextPoshShowLayout.nextPoshShow.setOnClickListener {
                viewModel.onNextShowClicked()
            }
            explore.setOnClickListener {
                viewModel.onExploreClicked()
            }
            setupPoll()
            cancelInvite.setOnClickListener {
                viewModel.onCancelInviteClicked()
            }
            // The update prompt's button opens the app's store page through ExternalAppUtils.
            updateButton.setOnClickListener {
                ExternalAppUtils.launchDravadorPlayStore(requireContext())
            }
        }

        // Starts hidden. The uiVisibility collector below writes to it only when the prompt flag
        // is false, and then always hides it.
        binding.permissionPrompt.root.isVisible = false

        // A null preview hides both camera icons. Otherwise: showPreview true and not live starts
        // a broadcaster preview; showPreview false and not live stops the preview; when live, the
        // stream is left untouched either way.
        viewModel.hostCameraPreview
            .onEach { it ->
                it?.let { hostCameraPreview ->
                    with(binding.rotateCameraIcon) {
                        isVisible = hostCameraPreview.rotateIconVisible
                        setImageResource(hostCameraPreview.rotateIcon)
                    }

                    with(binding.hostCameraIcon) {
                        setImageResource(hostCameraPreview.cameraIcon)
                        isVisible = hostCameraPreview.cameraIconVisible
                    }

                    if (hostCameraPreview.showPreview && hostCameraPreview.isLive.not()) {
                        createVideoHandler(AgoraVideoHandler.Companion.Role.BROADCASTER)
                        viewModel.showHostPreview(agoraVideoHandler!!)
                    } else {
                        if (hostCameraPreview.isLive.not()) {
                            viewModel.stopPreview()
                        }
                    }
                } ?: run {
                    binding.rotateCameraIcon.isVisible = false
                    binding.hostCameraIcon.isVisible = false
                }
            }.observeOnStartIn(viewLifecycleOwner)

        // Applies one visibility snapshot to the whole screen, so every emission must carry the
        // complete state. The iconContainer value set in the first block is overwritten later in
        // the same block by isIconContainerVisible.
        viewModel.uiVisibility.filterNotNull().onEach { uiVisibility ->
            with(binding) {
                // When the prompt flag is true, this block leaves the prompt, the status container
                // and the icon container as they were.
                if (uiVisibility.isPermissionPromptVisible.not()) {
                    permissionPrompt.root.isVisible = uiVisibility.isPermissionPromptVisible
                    liveStatusContainer.isVisible = uiVisibility.isPermissionPromptVisible.not()
                    iconContainer.isVisible = uiVisibility.isPermissionPromptVisible.not()
                }
                listingImage.isVisible = uiVisibility.isFeaturedListingImageVisible
                listingVideoContainer.isVisible = uiVisibility.isFeaturedListingVideoVisible
                liveIconContainer.isVisible = uiVisibility.isLiveIconVisible
                viewersContainer.isVisible = uiVisibility.isViewerCountVisible
                postShowContainer.isVisible = uiVisibility.isPostShowUiVisible
                preShowOverlayContainer.bookmarkButtonContainer.isVisible = uiVisibility.isViewerPreShowUiVisible
                preShowOverlayContainer.continueShowOnThisDevice.isVisible = uiVisibility.isContinueStreamingButtonVisible

                preShowOverlayContainer.startStreamingButton.isVisible = uiVisibility.isStartStreamingButtonVisible

                preShowOverlayContainer.addListingsButton.isVisible = uiVisibility.isAddListingVisible

                // A null addListingsButtonBg clears the button's background.
                preShowOverlayContainer.addListingsButton.background =
                    uiVisibility.addListingsButtonBg?.let {
                        ContextCompat.getDrawable(requireContext(), it)
                    }
                // The overlay is shown for the viewer pre-show and for the host pre-show.
                preShowOverlayContainer.root.isVisible = uiVisibility.isPreShowUiVisible || uiVisibility.isHostPreShowUiVisible
                explore.isVisible = uiVisibility.isExploreShowsVisible
                infoIcon.isVisible = uiVisibility.isInfoIconVisible
                reactionIcon.isVisible = uiVisibility.isReactionIconVisible
                paymentsCardIcon.isVisible = uiVisibility.isPaymentsIconVisible
                shareIcon.isVisible = uiVisibility.isShareIconVisible
                micIcon.isVisible = uiVisibility.isMicIconVisible
                soundIcon.isVisible = uiVisibility.isSoundIconVisible
                listingTrayIcon.isVisible = uiVisibility.isListingTrayVisible
                // Chat uses isInvisible, which keeps its layout space while hidden, unlike the
                // GONE behaviour of isVisible.
                chatRecyclerView.isInvisible = uiVisibility.isChatVisible.not()
                chatEditText.isInvisible = uiVisibility.isChatVisible.not()
                iconContainer.isVisible = uiVisibility.isIconContainerVisible
                // Picture-in-picture overrides the reaction flag, so reactions never show in PiP.
                reactionLayout.isVisible =
                    uiVisibility.isReactionAnimationVisible && uiVisibility.isInPictureInPicture.not()
                // The new-comments icon also needs chat to be visible. For example, the icon flag
                // set while chat is hidden keeps it hidden.
                newCommentsIcon.isVisible = uiVisibility.isNewCommentsIconVisible && uiVisibility.isChatVisible
                viewAllShowsButton.isVisible = uiVisibility.isViewAllShowsButtonVisible
                minimizeIcon.isVisible = uiVisibility.isMinimizeIconVisible
                // These four containers hide together whenever the screen is in
                // picture-in-picture.
                drawer.isVisible = uiVisibility.isInPictureInPicture.not()
                headerContainer.isVisible = uiVisibility.isInPictureInPicture.not()
                contentContainer.isVisible = uiVisibility.isInPictureInPicture.not()
                fullContainer.isVisible = uiVisibility.isInPictureInPicture.not()
                userActivityMessageLayout.isVisible = uiVisibility.isChatVisible
                suggestedUsersRecyclerView.isVisible = uiVisibility.areUserSuggestionsVisible
                followIcon.isInvisible = uiVisibility.showFollowIcon.not()
                mediaLayout.isVisible = uiVisibility.isMediaLayoutVisible
                // The same flag marks the question and the maximize icon as selected and shows the
                // options content, so they always change together.
                pollLayout.questionContainer.isSelected = uiVisibility.arePollOptionsVisible
                pollLayout.maximizeIcon.isSelected = uiVisibility.arePollOptionsVisible
                pollLayout.contentContainer.isVisible = uiVisibility.arePollOptionsVisible
                pollLayout.root.isVisible = uiVisibility.isPollLayoutVisible
                pollOverlay.isVisible = uiVisibility.isPollOverlayVisible
                coHostInvitePendingLayout.isVisible = uiVisibility.isPendingCoHostInviteVisible
                updateSoftPrompt.isVisible = uiVisibility.isUpdatePromptVisible
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // Each emission replaces the adapter's whole list.
        viewModel.userChatMessages.filterNotNull().onEach { chatMessages ->
            chatAdapter.submitList(chatMessages)
        }.observeOnStartIn(viewLifecycleOwner)

        // Collected only while resumed. Every emission replaces the chat field's editor listener,
        // so only the latest one is active.
        viewModel.uiDetails
            .filterNotNull()
            .onEach { uiDetails ->
                with(binding) {
                    hostAvatar.loadImage(uiDetails.hostAvatar)
                    hostUsername.text = uiDetails.hostUsername
                    hostContainer.visibility = View.VISIBLE
                    preShowOverlayContainer.showTitle.text = uiDetails.title
                    chatEditText.requireEditText().setOnEditorActionListener { v, actionId, _ ->
                        return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEND) {
                            viewModel.sendChatMessage(v.text.blankToNull())
                            chatEditText.requireEditText().text?.clear()
                            closeKeyboard()
                            true
                        } else {
                            false
                        }
                    }

                    // The textCursorDrawable setter only exists on API 29 (Q) and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        chatEditText.requireEditText().textCursorDrawable = null
                    }
                }
            }.observeOnResumeIn(viewLifecycleOwner)

        // Audio state set elsewhere in the shared view model is fed back into this view model's
        // mute state.
        liveShowSharedViewModel.audioState.onEach {
            viewModel.updateMuteFromContainer(it)
        }.observeOnStartIn(viewLifecycleOwner)

        liveShowSharedViewModel.showFollowPrompt.onEach {
            viewModel.showPrompt(it)
        }.observeOnStartIn(viewLifecycleOwner)

        // Builds "emoji + bold name + joined" and hides the activity icon. The bold span starts
        // after the emoji, so with emoji length e and name length n it covers [e, e+n).
        viewModel.joinedUsername.filterNotNull().onEach {
            with(binding.userActivityIcon) {
                isVisible = false
            }
            with(binding.userActivityMessage) {
                val builder = SpannableStringBuilder()
                builder.append(getString(R.string.hand_waving_emoji))
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                val start = builder.length
                builder.append(getString(it))
                builder.setSpan(boldStyleSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(getString(R.string.joined))
                text = SpannedString(builder)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.featuredListingUiModel.onEach {
            updateFeaturedListing(it)
        }.observeOnStartIn(viewLifecycleOwner)

        // Shows the formatted viewer count as it arrives.
        viewModel.listenForViewerCount().onEach {
            binding.viewerCountText.text = it
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.listenForListingTrayCount().onEach {
            // A negative count hides the badge, while zero is shown as "0". For example, -1 hides
            // it and 3 shows "3".
            if (it >= 0) {
                binding.listingTrayCount.text = it.toString()
                binding.listingTrayCount.isVisible = true
            } else {
                binding.listingTrayCount.isVisible = false
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // Collected only while resumed, so the custom-bid view model can lag behind while paused.
        viewModel.currentAuctionData.onEach {
            liveShowCustomBidViewModel.setAuctionData(it)
        }.observeOnResumeIn(viewLifecycleOwner)

        // requireNotNull throws if the drawable cannot be loaded. This single drawable instance is
        // tinted again on every emission, and red is the fallback tint.
        val timerIcon = requireNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.icon_timer_small))
        val redColorInt = ContextCompat.getColor(requireContext(), R.color.red)

        // Null auction data hides the timer and its plus, empties the text and tints everything
        // red. A non-null entry with no timerColor is tinted red as well.
        viewModel.auctionTimer.onEach { auctionData ->
            with(binding) {
                val timerValue = auctionData?.timerValue
                auctionTimer.isVisible = timerValue != null
                auctionTimer.text = timerValue?.let { auctionTimer.context.getString(it) } ?: ""

                auctionTimerPlus.isVisible = auctionData?.showPlus == true

                val colorInt = auctionData?.timerColor?.let { code ->
                    ContextCompat.getColor(requireContext(), code)
                } ?: redColorInt

                // Tint the timer color based on the data.
                auctionTimer.setTextColor(colorInt)
                auctionTimerPlus.setTextColor(colorInt)
                timerIcon.setTint(colorInt)

                // Reattaches the tinted icon on the left of the timer text.
                auctionTimer.setCompoundDrawablesWithIntrinsicBounds(timerIcon, null, null, null)
            }
        }.observeOnResumeIn(viewLifecycleOwner)

        // Builds "follower followed user" with both names in bold and the action word lowercased
        // between spaces. With a follower of length f, the first span covers [0, f) and the second
        // starts at f plus the length of the middle text.
        viewModel.viewerFollowedModel.filterNotNull().onEach {
            with(binding.userActivityIcon) {
                setImageResource(it.icon)
                isVisible = true
            }
            with(binding.userActivityMessage) {
                val builder = SpannableStringBuilder()

                val followerStyleSpan = StyleSpan(Typeface.BOLD)
                var start = builder.length
                builder.append(getString(it.follower))
                builder.setSpan(followerStyleSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                builder.append(" ${getString(R.string.followed).lowercase()} ")

                val followedUserStyleSpan = StyleSpan(Typeface.BOLD)
                start = builder.length
                builder.append(getString(it.followedUser))
                builder.setSpan(followedUserStyleSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                text = SpannedString(builder)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // Both countdown fields are resolved through getString on each tick.
        viewModel.countdown.onEach {
            with(binding.preShowOverlayContainer) {
                showTimeIn.text = getString(it.label)
                showTimer.text = getString(it.startTimeDisplay)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.soundState.filterNotNull().onEach {
            with(binding.soundIcon) {
                setImageResource(it.icon)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.micState.filterNotNull().onEach {
            with(binding.micIcon) {
                setImageResource(it.icon)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.suggestedUsers.onEach { suggestedUsers ->
            suggestedUsersAdapter.submitList(suggestedUsers)
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.promoVideoUploadUiState.onEach {
            setPromoVideoUploadUiState(it)
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.preShowBackground.filterNotNull().onEach { background ->
            setPreShowBackground(background)
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.featuredMedia.filterNotNull().onEach {
            handleFeaturedMedia(it)
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.pollCreationUiState.filterNotNull().onEach {
            with(binding.pollLayout) {
                moreOptionsEditText.isEnabled = it.isAddMoreOptionEnabled
                createButton.isEnabled = it.isCreateButtonEnabled
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // A null poll model tells the view model to hide the poll instead of clearing the views.
        viewModel.pollModel.onEach {
            if (it != null) {
                updatePollModel(it)
            } else {
                viewModel.hidePoll()
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // Null option models are skipped, so an option view keeps its last content. The same holds
        // for the three options below.
        viewModel.pollOption1Model.onEach {
            it?.let { optionModel ->
                updatePollOption(binding.pollLayout.option1, optionModel)
            }
        }.observeOnStartIn(viewLifecycleOwner)
        viewModel.pollOption2Model.onEach {
            it?.let { optionModel ->
                updatePollOption(binding.pollLayout.option2, optionModel)
            }
        }.observeOnStartIn(viewLifecycleOwner)
        viewModel.pollOption3Model.onEach {
            it?.let { optionModel ->
                updatePollOption(binding.pollLayout.option3, optionModel)
            }
        }.observeOnStartIn(viewLifecycleOwner)
        viewModel.pollOption4Model.onEach {
            it?.let { optionModel ->
                updatePollOption(binding.pollLayout.option4, optionModel)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // Created once and shared by every UI event.
        val promoVideoLaunchHandler = PromoVideoLaunchHandler(this@LiveShowFragment)

        // uiEvents is collected with observeUiEventIn rather than the start or resume helpers that
        // the state flows use.
        viewModel.uiEvents.onEach { uiEvent ->
            handleUiEvent(uiEvent, promoVideoLaunchHandler, poshStatelessDialog)
        }.observeUiEventIn(viewLifecycleOwner)

        // The show-ended flag is written first, so it is still updated for INIT. It is true only
        // for the ended and error states. INIT then returns before any role setup.
        viewModel.uiData.onEach { uiState ->
            liveShowStateSharedViewModel.setIsShowEnded(uiState is LiveShowViewModel.UiState.LiveShowEnded || uiState is LiveShowViewModel.UiState.ErrorState)
            if (uiState == LiveShowViewModel.UiState.INIT) {
                return@onEach
            }

            when {
                // Stops the slideshow, clears the canvases and releases both players, setting them
                // to null so they are not reused. The retry button is moved to a third of the
                // height (bias 0.33) and then opens all shows. viewModel.release runs last.
                uiState is LiveShowViewModel.UiState.LiveShowEnded -> {
                    viewModel.cancelSlideShow()
                    videoCanvasWrapper?.clear()
                    binding.showCovershot.isVisible = false
                    binding.showSmall.isVisible = false
                    videoMediaPlayer?.release()
                    videoMediaPlayer = null
                    listingVideoMediaPlayer?.release()
                    listingVideoMediaPlayer = null
                    binding.showEndedMessage.text = getString(uiState.message)
                    val layoutParams = (binding.viewAllShowsButton.layoutParams as ConstraintLayout.LayoutParams)
                    layoutParams.verticalBias = 0.33f
                    binding.viewAllShowsButton.layoutParams = layoutParams
                    binding.viewAllShowsButton.text = getString(uiState.viewAllPoshShowsButtonText)
                    binding.viewAllShowsButton.setOnClickListener { onViewAllShowsClicked() }
                    viewModel.release()
                }

                // Starts broadcasting only when the handler reports inactive. A null handler gives
                // null, which is not equal to false, so nothing starts. On API 26 (O) and later, a
                // co-host also gets picture-in-picture params with auto-enter false.
                uiState is LiveShowViewModel.UiState.LiveShowHost || uiState is LiveShowViewModel.UiState.LiveShowCoHost -> {
                    createVideoHandler(AgoraVideoHandler.Companion.Role.BROADCASTER)
                    if (agoraVideoHandler?.isActive() == false) {
                        viewModel.onStartStreaming(agoraVideoHandler!!, false)
                    }

                    if (uiState is LiveShowViewModel.UiState.LiveShowCoHost) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            parentActivity.setPictureInPictureParams(getPictureInPictureParams(false)!!)
                        }
                    }
                }

                // Enables the start button. The broadcaster handler is created only when the
                // button is tapped, and it is passed with true, unlike the false passed on the
                // live and rejoin paths.
                uiState is LiveShowViewModel.UiState.PreShowScheduledHost -> {
                    Timber.d("PreShowScheduledHost")
                    with(binding.preShowOverlayContainer.startStreamingButton) {
                        isClickable = true
                        isEnabled = true
                        setOnClickListener {
                            createVideoHandler(AgoraVideoHandler.Companion.Role.BROADCASTER)
                            viewModel.onStartStreaming(agoraVideoHandler!!, true)
                        }
                    }
                }

                // Shows the live status and hides the title, timer and "time in" label. The
                // continue button starts streaming only if the handler is not already active.
                uiState is LiveShowViewModel.UiState.RejoinHost || uiState is LiveShowViewModel.UiState.RejoinCoHost -> {
                    with(binding) {
                        liveStatusContainer.isVisible = true
                        liveIconContainer.isVisible = true
                        with(preShowOverlayContainer) {
                            showTitle.isVisible = false
                            showTimer.isVisible = false
                            showTimeIn.isVisible = false
                            continueShowOnThisDevice.setOnClickListener {
                                createVideoHandler(AgoraVideoHandler.Companion.Role.BROADCASTER)
                                if (agoraVideoHandler?.isActive() == false) {
                                    viewModel.onStartStreaming(agoraVideoHandler!!, false)
                                }
                            }
                        }
                    }
                }

                uiState is LiveShowViewModel.UiState.PreShowScheduledViewer -> {
                    // Pre-show overlay visibility is driven by uiVisibility
                }

                // The host waiting state disables the start button, and only the scheduled-host
                // branch enables it again.
                uiState is LiveShowViewModel.UiState.PreShowWaitingHost -> {
                    with(binding.preShowOverlayContainer.startStreamingButton) {
                        isClickable = false
                        isEnabled = false
                    }
                }

                // The bookmark click is wired only when this waiting-viewer state arrives.
                uiState is LiveShowViewModel.UiState.PreShowWaitingViewer -> {
                    binding.preShowOverlayContainer.bookmarkButtonContainer.setOnClickListener {
                        viewModel.bookmarkClicked()
                    }
                }

                (uiState is LiveShowViewModel.UiState.LiveShowViewer) -> {
                    // Viewers get an audience-role handler. The view model checks streaming only
                    // while the handler reports inactive.
                    createVideoHandler(AgoraVideoHandler.Companion.Role.AUDIENCE)
                    if (agoraVideoHandler?.isActive() == false) {
                        viewModel.checkIsViewerStreamingIsActive(agoraVideoHandler!!)
                    }
                }

                uiState is LiveShowViewModel.UiState.ShowPermissionsDialog -> {
                    handlePermissions()
                }

                // The retry button creates a chat handler and passes it to refresh. The button is
                // centred vertically (bias 0.5), and swipe-to-next shows only when the state
                // allows it.
                uiState is LiveShowViewModel.UiState.ErrorState -> {
                    liveShowStateSharedViewModel.setIsShowEnded(true)
                    binding.showEndedMessage.text = getString(uiState.messageText)
                    binding.viewAllShowsButton.setOnClickListener {
                        createChatHandler()
                        viewModel.refresh(agoraChatHandler!!)
                    }
                    val layoutParams = (binding.viewAllShowsButton.layoutParams as ConstraintLayout.LayoutParams)
                    layoutParams.verticalBias = 0.5f
                    binding.viewAllShowsButton.layoutParams = layoutParams
                    binding.viewAllShowsButton.text = getString(uiState.retryButtonText)
                    binding.swipeNextShowContainer.isVisible = uiState.isSwipeToNextShowVisible
                }
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // Fills the suggested-show card as live: the viewer count is shown and the start time and
        // bookmark controls are hidden. A missing viewer count is shown as 0 in short notation,
        // and the progress bar animates to the given progress.
        viewModel.suggestedShowData.filterNotNull().onEach {
            val suggestedShow = it.suggestedShow
            with(binding.nextPoshShowLayout.includeLivestreamCardview) {
                promoImage.loadImage(suggestedShow.promoImage.uriSmall)
                title.text = suggestedShow.title
                val viewerCountText = getShortNotation(suggestedShow.liveViewerCount?.toInt() ?: 0)
                with(liveContainer) {
                    visibility = View.VISIBLE
                }

                with(startTime) {
                    visibility = View.GONE
                }

                viewerCount.text = viewerCountText
                root.visibility = View.VISIBLE
                bookmarkShowIcon.visibility = View.GONE
                bookmarkShowClickArea.visibility = View.GONE

                binding.nextPoshShowLayout.progressBar.setProgress(it.progress, true)
                binding.nextPoshShowLayout.root.visibility = View.VISIBLE
                silent.visibility = View.GONE
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // The sound value is discarded, but each sound change still re-emits, so the
        // picture-in-picture params are refreshed. Params are set only when PiP is enabled and the
        // API is 26 (O) or later.
        combine(
            viewModel.soundState,
            viewModel.isPictureInPictureEnabled,
            viewModel.isAutoEnterEnabled,
        ) { _, isPictureInPictureEnabled, isAutoEnterEnabled ->
            Pair(isPictureInPictureEnabled, isAutoEnterEnabled)
        }
            .onEach {
                val (isPictureInPictureEnabled, isAutoEnterEnabled) = it
                if (isPictureInPictureEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    parentActivity.setPictureInPictureParams(getPictureInPictureParams(isAutoEnterEnabled)!!)
                }
            }.observeOnStartIn(viewLifecycleOwner)

        // Switches the text, icon and background between the saved and unsaved looks.
        viewModel.isBookmarked().onEach {
            with(binding.preShowOverlayContainer) {
                if (it) {
                    bookmarkText.text = getString(R.string.show_saved)
                    bookmarkIcon.setImageResource(com.raltetia.coreui.R.drawable.dravador_save_filled)
                    bookmarkButtonContainer.setBackgroundResource(R.drawable.bg_btn_curved_white_border)
                } else {
                    bookmarkText.text = getString(R.string.save_show)
                    bookmarkIcon.setImageResource(com.raltetia.coreui.R.drawable.dravador_save)
                    bookmarkButtonContainer.setBackgroundResource(R.drawable.bg_btn_curved_blue_filled)
                }
            }
        }.observeOnStartIn(viewLifecycleOwner)

        pictureInPictureViewModel.enterPictureInPicture.onEach {
            // Manual entry applies only below API 31 (S), and is skipped when the screen was
            // launched by checkout. The checkout flag is reset after every emission, so the skip
            // covers one emission only.
            if (it && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                if (viewModel.isLaunchedByCheckout.not()) {
                    viewModel.enterPictureInPicture()
                    pictureInPictureViewModel.enteringPIP()
                }
            }
            viewModel.setLaunchedByCheckout(false)
        }.observeOnStartIn(viewLifecycleOwner)

        // Collected only while resumed.
        liveShowSharedViewModel.isShowSwipeAnimationEnabled.onEach {
            viewModel.setShowSwipeAnimation(it)
        }.observeOnResumeIn(viewLifecycleOwner)

        // Tells the view model whether the keyboard is open and whether any of the six poll fields
        // has focus.
        liveShowSharedViewModel.isKeyboardOpen().onEach {
            val pollLayoutBinding = binding.pollLayout
            val isAnyEditTextComponentFocused =
                pollLayoutBinding.questionEditText.requireEditText().hasFocus() ||
                    pollLayoutBinding.option1.answerEditText.requireEditText().hasFocus() ||
                    pollLayoutBinding.option2.answerEditText.requireEditText().hasFocus() ||
                    pollLayoutBinding.option3.answerEditText.requireEditText().hasFocus() ||
                    pollLayoutBinding.option4.answerEditText.requireEditText().hasFocus() ||
                    pollLayoutBinding.moreOptionsEditText.requireEditText().hasFocus()

            viewModel.handleKeyboardOpen(it, isAnyEditTextComponentFocused)
        }.observeOnStartIn(viewLifecycleOwner)

        liveShowSharedViewModel.keyboardHeight.onEach {
            val pollLayoutBinding = binding.pollLayout
            val isAnyComponentFocused =
                pollLayoutBinding.questionEditText.requireEditText().hasFocus() ||
                    pollLayoutBinding.option1.answerEditText.requireEditText().hasFocus() ||
                    pollLayoutBinding.option2.answerEditText.requireEditText().hasFocus() ||
                    pollLayoutBinding.option3.answerEditText.requireEditText().hasFocus() ||
                    pollLayoutBinding.option4.answerEditText.requireEditText().hasFocus() ||
                    pollLayoutBinding.moreOptionsEditText.requireEditText().hasFocus()

            // Only pad for the keyboard when no poll field has focus
            if (isAnyComponentFocused.not()) {
                // The bottom padding equals the keyboard height, so an 800 px keyboard gives 800
                // px of padding. While a poll field has focus, the previous padding is kept.
                binding.containerLayout.setPadding(0, 0, 0, it)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.guestSubmissionsUiData.filterNotNull().onEach {
            // The badge needs both flags. For example, new submissions with the badge turned off
            // stay hidden.
            binding.listingTrayBadge.isVisible = it.isBadgeVisible && it.newSubmissionsAvailable
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.listenForHostInvitations().onEach {
            // Any pending invitation sets the flag, and an empty list clears it.
            liveShowStateSharedViewModel.setIsCoHostInvitePending(it.isNotEmpty())
        }.observeOnStartIn(viewLifecycleOwner)

        // Re-targets the video to the current foreground canvas with the new picture-in-picture
        // flag. This is skipped when the wrapper or its foreground host is null.
        liveShowSharedViewModel.isInPictureInPictureMode.onEach { isPictureInPictureMode ->
            val foregroundCanvas = videoCanvasWrapper?.getForegroundHost()
            if (foregroundCanvas != null) {
                viewModel.liveStreamVideoUseCase?.switchViews(foregroundCanvas, isPictureInPictureMode)
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

}
