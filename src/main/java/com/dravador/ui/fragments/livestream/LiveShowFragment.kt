/*
 * Runs a live show screen inside its required activity, wiring view models, payment result
 * launchers, a chat handler, a drawer listener and countdown timers. onCreate fetches the
 * fragment-scoped view models, checks the host activity, builds the chat handler, and then builds
 * the main view model through a factory that needs that handler. Along the way it registers a
 * mute-action broadcast receiver on the activity and builds a follow-prompt timer whose finish
 * calls into the view model. The drawer listener links drawer movement to swiping and to explore
 * data, and onCreateView only inflates the layout.
 *
 * Builds the live-show screen: it wires every tap, touch and scroll in the layout to
 * LiveShowViewModel calls, then subscribes to the view model's flows and pushes each value into
 * the binding's views. A single uiVisibility snapshot decides which controls are shown, while
 * uiData picks the role-specific setup for host, co-host, viewer, pre-show, ended and error
 * states. VideoCanvasWrapper owns the full and small video canvases, and an AgoraVideoHandler is
 * created with a broadcaster or audience role just before it is handed to the view model. Shared
 * view models carry audio, keyboard, picture-in-picture, custom-bid and show-ended state to and
 * from the surrounding screens. Every subscription is bound to viewLifecycleOwner: most collect
 * from start, and a few collect only while resumed.
 *
 * Runs a live show screen through its fragment lifecycle: it opens an explore drawer as a child
 * fragment, and ties the view model, Agora chat and video handlers, media players and countdown
 * timers to onResume, onPause, onStop and onDestroyView. In scrollable container mode, onResume
 * builds a chat handler and refreshes the view model with it, and onPause releases view model and
 * fragment resources. Both steps are skipped when the activity is in picture-in-picture, and
 * isPausedInPictureInPicture carries that state from onPause to the next onResume. onStop tracks
 * video stops and a channel leave before streaming stops and the players are released.
 *
 * Routes results that other screens send back to the live show into LiveShowViewModel.
 * onActivityResult switches on the request code, and most branches act only on RESULT_OK. Each
 * branch reads one typed value and passes it to a single view-model callback. The value comes
 * either straight from the returned Intent or from a nested "RETURNED_RESULTS" Bundle, and can be
 * a Parcelable, a Serializable, a String or a Boolean. A few branches also react to cancellation
 * by telling the view model to drop the pending flow. Required extras that are missing fail fast
 * through requireNotNull, which throws IllegalArgumentException naming the key.
 *
 * Runs a live show screen. It asks for camera and microphone access and shows a prompt while
 * either one is missing. It builds at most one chat handler and one video handler per fragment
 * instance. The video handler comes from liveShowSharedViewModel by role, and a VideoCanvasWrapper
 * over the full and small views passes each canvas back through setCanvas, which forwards it to
 * the view model's video use case along with the sound and picture-in-picture state. Back presses
 * close an open drawer first and otherwise go to the view model's exit handling.
 *
 * Renders the live show screen's featured-listing panel, auction winner banner and promo video
 * upload banner from UI models the view model supplies, and sends taps back to that view model.
 * updateFeaturedListing rewrites every view it touches on each call, so values left from an
 * earlier model are replaced; a null model hides the panel and the auction banner.
 * handleSuccessAction reacts to checkout completion, and setPromoVideoUploadUiState shows or hides
 * the upload banner, wiring its retry and delete buttons for error states. All three read binding
 * and viewModel, so they must run only after the view and the view model exist.
 *
 * Drives the live show screen: it switches the pre-show background between a cover image and a
 * looping promo video, opens the show's sheets, dialogs and screens, and wires touch gestures to
 * the chat box and drawer. The one video player lives in videoMediaPlayer and is created lazily,
 * released and set back to null whenever the video is hidden, replaced by an image or fails, so a
 * later video request builds a new player. Navigation goes either through parentActivity, with
 * this fragment as the result listener and a fixed result code per screen, or through the fragment
 * component's action manager. Confirmation prompts log the view and the button click, then pass
 * the user's choice on to the view model.
 *
 * Drives the live show screen by passing chat, reaction and video events between the layout
 * bindings and LiveShowViewModel. Chat taps, comment sheets and mention edits go to the view model
 * or rewrite the chat input text. Reactions are emoji views animated along a caller-supplied path,
 * and the view model drops each one when its animation ends. Tracking screen names and properties
 * come from the view model's current UI state and show data. Picture-in-picture parameters carry a
 * single mute broadcast action, and listing videos play muted through a MediaPlayer this fragment
 * owns.
 *
 * Connects the live-show poll form in the fragment's binding to LiveShowViewModel in both
 * directions. setupPoll attaches the listeners. Clicks route create, cancel and dismiss to the
 * view model. Each field's text watcher passes the text through blankToNull into a view-model
 * setter. IME actions move focus from field to field. Each view-model poll flow is written back
 * into its field while the view lifecycle is active. setupCreatePoll then puts the same views into
 * an empty creation layout. The view model holds the shared state and must be assigned before
 * either method runs.
 *
 * Drives the live show screen's poll panel, the swappable video and slide-show canvases, the
 * featured listing media, and how the screen reacts to picture-in-picture. Poll helpers switch
 * shared option rows between an editable creation form and a read-only results view. Featured
 * media is either shown in a fixed background layout for silent shows or routed into whichever
 * canvas the canvas wrapper hands back. Every media load goes through one routine that releases
 * the previous player first, so at most one listing video player is held in the field at a time.
 */
package com.dravador.ui.fragments.livestream

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.TargetApi
import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Rational
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.dravador.app.R
import com.dravador.app.databinding.FragmentLiveShowBinding
import com.dravador.app.databinding.PollOptionLayoutBinding
import com.dravador.application.PMApplication
import com.dravador.core.ErrorModel
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.story.MediaType
import com.dravador.design.helpers.loadImage
import com.dravador.design.view.text.edit.BaseFormEditText
import com.dravador.design.view.text.edit.FormEditText
import com.dravador.font.Fonts
import com.dravador.listing.editor.v2.ui.capture.MediaResult
import com.dravador.listing.editor.v2.ui.preview.VideoPreviewResult
import com.dravador.listing.editor.video.player.utils.PlayerViewGestureListener
import com.dravador.listing.editor.video.player.utils.SwipeUpDownGestureListener
import com.dravador.livestream.LiveShowActivity
import com.dravador.livestream.auctions.create.CreateAuctionBottomSheet
import com.dravador.livestream.auctions.shippingpaymentinfo.ShippingPaymentResult
import com.dravador.livestream.info.ShowInfoBottomSheet
import com.dravador.models.address.Address
import com.dravador.models.domains.Money
import com.dravador.models.listing.inventory.Inventory
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.inventory.toServerString
import com.dravador.models.listing.size.SizeQuantity
import com.dravador.models.livestream.chat.ContentType
import com.dravador.models.livestream.chat.FeaturedMediaModel
import com.dravador.payment.v2.AuctionPaymentResultContainer
import com.dravador.payment.v2.CommerceMode
import com.dravador.payment.v2.CommerceResultContract
import com.dravador.payment.v2.ExtraTrackingProperties
import com.dravador.payment.v2.PurchaseResult
import com.dravador.payment.v2.SelectedPaymentResult
import com.dravador.payment.success.SuccessAction
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.AutoFitTextureView
import com.dravador.ui.customviews.PMDrawerLayout
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.SwipeToActionListener
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PMFragment.FRAGMENT_DIALOG_TYPE
import com.dravador.ui.fragments.PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.livestream.chat.BaseChatInteraction
import com.dravador.ui.fragments.livestream.chat.LivestreamChatAdapter
import com.dravador.ui.fragments.livestream.coHost.GeneralPopupInteraction
import com.dravador.ui.fragments.livestream.container.LiveShowContainerFragment
import com.dravador.ui.fragments.livestream.container.LiveShowContainerMode
import com.dravador.ui.fragments.livestream.container.LiveShowSharedViewModel
import com.dravador.ui.fragments.livestream.create.addlisting.AddListingActionSheet
import com.dravador.ui.fragments.livestream.create.addlisting.AddListingType
import com.dravador.ui.fragments.livestream.create.quicklist.QuickListFragment
import com.dravador.ui.fragments.livestream.exit.ShowExitBottomSheet
import com.dravador.ui.fragments.livestream.explore.ExploreShowsDrawer
import com.dravador.ui.fragments.livestream.explore.ExploreShowsSharedViewModel
import com.dravador.ui.fragments.livestream.feed.LivestreamFeedFragment
import com.dravador.ui.fragments.livestream.listingstray.ListingsTrayActionSheet
import com.dravador.ui.fragments.livestream.listingstray.models.Mode
import com.dravador.ui.fragments.livestream.models.Canvas
import com.dravador.ui.fragments.livestream.models.FeaturedListingUiModel
import com.dravador.ui.fragments.livestream.models.LiveStreamHandler
import com.dravador.ui.fragments.livestream.models.SwipeToBidUiState
import com.dravador.ui.fragments.livestream.models.agora.AgoraChatHandler
import com.dravador.ui.fragments.livestream.models.agora.AgoraVideoHandler
import com.dravador.ui.fragments.livestream.models.ui.GuestSubmissionsUiData
import com.dravador.ui.fragments.livestream.moderation.ChatMode
import com.dravador.ui.fragments.livestream.moderation.PoshShowCommentActionSheet
import com.dravador.ui.fragments.livestream.moderation.ReportLivestreamActionSheet
import com.dravador.ui.fragments.livestream.moderation.ReportPoshShowCommentActionSheet
import com.dravador.ui.fragments.livestream.polls.OptionModel
import com.dravador.ui.fragments.livestream.polls.PollFormModel
import com.dravador.ui.fragments.livestream.polls.PollModel
import com.dravador.ui.fragments.livestream.suggestedusers.SuggestedUserModel
import com.dravador.ui.fragments.livestream.suggestedusers.SuggestedUsersAdapter
import com.dravador.ui.fragments.livestream.supportshow.models.SupportShowInfo
import com.dravador.ui.fragments.livestream.taglisting.BulkTagListingFragment
import com.dravador.ui.fragments.livestream.taglisting.Mode as BulkMode
import com.dravador.ui.fragments.livestream.usecase.PreShowBackground
import com.dravador.ui.fragments.livestream.video.PromoVideo.PromoVideoUploadUiState
import com.dravador.ui.fragments.livestream.video.PromoVideoLaunchHandler
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowCustomBidSharedViewModel
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModelFactory
import com.dravador.ui.fragments.sizeselector.SizeSelectorDialogFragment
import com.dravador.ui.listener.PMClickListener
import com.dravador.utils.ActionManager
import com.dravador.utils.DeepLinkUtils
import com.dravador.utils.ExternalAppUtils
import com.dravador.utils.PictureInPictureMuteActionBroadcastReceiver
import com.dravador.utils.PictureInPictureViewModel
import com.dravador.utils.blankToNull
import com.dravador.utils.getShortNotation
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.tracking.track
import com.dravador.utils.view.TextViewUtils
import com.dravador.utils.view.getString
import com.dravador.utils.view.viewBinding
import com.dravador.video.player.MediaPlayer
import com.dravador.video.player.PlayerState
import java.util.ArrayList
import kotlin.math.min
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

// Excerpt of LiveShowFragment. This part handles the results that other screens
// return to the fragment in onActivityResult, passing each one to the view model.
// Members used here but declared in other parts of the class:
//   fun getLiveShowSharedViewModel(): LiveShowSharedViewModel
//   private fun handleSuccessAction(successAction: SuccessAction)
class LiveShowFragment : PMFragment() {

    /**
     * Bound through FragmentLiveShowBinding::bind from the view that onCreateView inflates.
     */
    internal val binding: FragmentLiveShowBinding by viewBinding(FragmentLiveShowBinding::bind)
    /**
     * Created in onViewCreated, cleared when the show ends, and asked for its foreground host
     * whenever picture-in-picture mode changes.
     */
    var videoCanvasWrapper: VideoCanvasWrapper? = null

    // Shared with the hosting activity
    internal val liveShowSharedViewModel: LiveShowSharedViewModel by viewModels(ownerProducer = { parentActivity })
    /**
     * Assigned in onCreate from a provider owned by this fragment, so it is scoped to the fragment
     * and not the activity; reading it before onCreate throws.
     */
    private lateinit var exploreShowsSharedViewModel: ExploreShowsSharedViewModel
    /**
     * Receives currentAuctionData while resumed. The custom-bid link only calls the view model
     * when this view model already holds auction data.
     */
    private lateinit var liveShowCustomBidViewModel: LiveShowCustomBidSharedViewModel
    /**
     * The single promo video player; null whenever no promo video is showing.
     */
    private var videoMediaPlayer: MediaPlayer? = null
    /**
     * Released and set to null when the show ends, so later code finds no player.
     *
     * Null until playVideo builds a player, and reset to null after a playback error releases it.
     *
     * Holds the player for the featured listing video; loadMedia stops, releases and clears it
     * before loading new media.
     */
    private var listingVideoMediaPlayer: MediaPlayer? = null

    /**
     * Puts the poll panel in read-only display mode: it hides the question editor and creation
     * buttons, then shows the question text, dismiss button and maximize icon.
     */
    private fun updatePollModel(model: PollModel) {
        val pollBinding = binding.pollLayout

        viewModel.showPoll()

        pollBinding.moreOptionsEditText.visibility = View.GONE
        pollBinding.divider.visibility = View.VISIBLE
        pollBinding.maximizeIcon.visibility = View.VISIBLE
        pollBinding.questionText.visibility = View.VISIBLE
        pollBinding.questionEditText.visibility = View.GONE
        pollBinding.dismissButton.visibility = View.VISIBLE
        pollBinding.creationButtonsContainer.visibility = View.GONE

        // Both this method and updatePollOption set voteCount visibility, so whichever runs last
        // decides what the user sees.
        pollBinding.option1.voteCount.isVisible = model.showResults
        pollBinding.option2.voteCount.isVisible = model.showResults
        pollBinding.option3.voteCount.isVisible = model.showResults
        pollBinding.option4.voteCount.isVisible = model.showResults
        // Options 1 and 2 are not hidden here; only the optional third and fourth rows follow the
        // model flags.
        pollBinding.option3.root.isVisible = model.showOption3
        pollBinding.option4.root.isVisible = model.showOption4

        pollBinding.questionContainer.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_gray_100_alpha_80_12dp_selector,
        )
        pollBinding.contentContainer.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_gray_400_alpha_60_bottom_rounded_12dp,
        )

        pollBinding.questionText.text = model.question
        pollBinding.dismissButton.text = getString(model.dismissText)
    }

    /**
     * Reports only focus loss, so the view model can act on a field once the user leaves it;
     * gaining focus does nothing.
     */
    private fun setPollFocusChangeListener(
        editText: FormEditText,
        pollField: PollFormModel.PollField,
    ) {
        editText
            .setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Lost focus
                    viewModel.onPollFieldFocusLost(pollField)
                }
            }
    }

    /**
     * Fills one option row with its answer, progress and vote count, and turns the row into a vote
     * button that reports the option's id and tracking name.
     */
    private fun updatePollOption(
        optionBinding: PollOptionLayoutBinding,
        optionModel: OptionModel,
    ) {
        optionBinding.root.visibility = View.VISIBLE
        optionBinding.answerEditText.visibility = View.GONE
        optionBinding.answerText.visibility = View.VISIBLE

        optionBinding.selectedOutline.isVisible = optionModel.isSelected
        optionBinding.voteCount.isVisible = optionModel.format != null
        optionBinding.root.setOnClickListener {
            viewModel.onPollOptionClicked(optionModel.id, optionModel.trackingName)
        }

        optionBinding.answerText.text = optionModel.text
        optionBinding.progressBar.progress = optionModel.percent
        optionModel.format?.also { voteCountText ->
            optionBinding.voteCount.text = getString(voteCountText)
        }
    }

    /**
     * Resets a shared option row into an empty input for poll creation, so text left over from an
     * earlier poll does not carry into the new form.
     */
    private fun setupCreatePollOption(
        optionBinding: PollOptionLayoutBinding,
        @StringRes hintRes: Int,
        visibility: Boolean,
    ) {
        optionBinding.answerEditText.setInlineHint(
            getString(hintRes),
            ContextCompat.getColor(requireContext(), R.color.gray500),
        )

        optionBinding.answerEditText.requireEditText().text?.clear()
        // A progress of 100 fills the bar completely, giving creation rows a uniform background in
        // place of a vote share.
        optionBinding.progressBar.progress = 100
        optionBinding.voteCount.visibility = View.GONE
        optionBinding.answerText.visibility = View.GONE
        optionBinding.answerEditText.visibility = View.VISIBLE
        // The caller passes false to keep optional answer rows hidden until they are needed.
        optionBinding.root.isVisible = visibility
    }

    private fun onSmallCanvasClicked() {
        // This is read before switch() so the view model receives the layout as it was before the
        // swap; with no wrapper it is false and nothing is swapped.
        val isSlideShowBackground = videoCanvasWrapper?.isSlideShowBackground() ?: false
        viewModel.onSmallCanvasClicked(isSlideShowBackground)
        // Switch the canvases
        videoCanvasWrapper?.switch()?.forEach { (_, canvas) ->
            when (canvas) {
                is Canvas.ViewCanvas -> {
                    // Each swapped pair is re-bound: video canvases go back to the stream use
                    // case, and slide-show canvases reload the current media into their new views.
                    viewModel.liveStreamVideoUseCase?.switchViews(canvas)
                }

                is Canvas.SlideShow -> {
                    // Media
                    viewModel.currentFeaturedMedia?.let { media ->
                        loadMedia(
                            media,
                            canvas.imageView,
                            canvas.autoFitTextureView,
                            canvas.videoContainer,
                        )
                    }
                    canvas.layout.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun handleFeaturedMedia(media: FeaturedMediaModel) {
        viewModel.updateFeaturedListingMediaVisibility(media.contentType)
        // Silent shows use the fixed background media views and skip the canvas wrapper entirely.
        if (viewModel.isSilentShow()) {
            // show the background media
            binding.mediaLayout.visibility = View.VISIBLE
            binding.showCovershot.visibility = View.GONE
            loadMedia(
                media,
                binding.listingImage,
                binding.listingVideoSurface,
                binding.listingVideoContainer,
            )
        } else {
            // Without slide-show support or a canvas wrapper, non-silent shows leave the media
            // unchanged.
            if (!viewModel.canPlaySlideShow()) return

            videoCanvasWrapper?.let { wrapper ->
                binding.mediaLayout.visibility = View.GONE
                // A new slide show forces the slide-show canvas to the foreground; otherwise the
                // wrapper returns whichever slide-show layout is currently free.
                val canvases =
                    if (media.isFirstAttempt) {
                        wrapper.setSlideShowForeground()
                    } else {
                        wrapper.getAvailableSlideShowLayout()
                    }
                canvases.forEach { (_, canvas) ->
                    when (canvas) {
                        is Canvas.ViewCanvas -> {
                            viewModel.liveStreamVideoUseCase?.switchViews(canvas)
                        }

                        is Canvas.SlideShow -> {
                            canvas.layout.visibility = View.VISIBLE
                        }
                    }
                }

                // look up the slide-show canvas by its key
                val slideShowCanvas = canvases[-1683775542] as? Canvas.SlideShow
                // If no returned pair carries that key, the media is not loaded into any canvas.
                if (slideShowCanvas != null) {
                    val slideShowLayout = slideShowCanvas.videoContainer

                    if (media.contentType == ContentType.VIDEO) {
                        slideShowLayout.visibility = View.VISIBLE
                    } else {
                        slideShowLayout.visibility = View.GONE
                    }
                    loadMedia(
                        media,
                        slideShowCanvas.imageView,
                        slideShowCanvas.autoFitTextureView,
                        slideShowCanvas.videoContainer,
                    )
                }
            }
        }
    }

    private fun loadMedia(
        media: FeaturedMediaModel,
        imageView: PMGlideImageView,
        videoSurface: AutoFitTextureView,
        videoContainer: FrameLayout,
    ) {
        // The old player is stopped and released before any new load, even when the new media is
        // an image.
        listingVideoMediaPlayer?.stop()
        listingVideoMediaPlayer?.release()
        listingVideoMediaPlayer = null

        when (media.contentType) {
            ContentType.IMAGE -> imageView.loadImageWithCache(media.contentUrl)
            ContentType.VIDEO -> playVideo(media.contentUrl, videoSurface)
            else -> {}
        }
        imageView.visibility = if (media.contentType == ContentType.IMAGE) View.VISIBLE else View.GONE
        videoContainer.visibility = if (media.contentType == ContentType.VIDEO) View.VISIBLE else View.GONE
    }

    internal fun launchMappPage(url: String) {
        // Passes the target URL under the key "URL" for MappPageFragment to read.
        fragmentComponent.actionManager.sendAction(
            ActionManager.Action.LaunchFragment(
                bundleOf("URL" to url),
                MappPageFragment::class.java,
                null
            )
        )
    }

    private fun handleChatInteraction(chatInteractionModel: BaseChatInteraction) {
        // The keyboard is closed first, so it is already gone by the time the view model acts on
        // the interaction.
        closeKeyboard()
        viewModel.handleChatInteraction(chatInteractionModel)
    }

    internal fun launchCommentActionSheet(mode: ChatMode) {
        // Launches the sheet as a dialog with this fragment as its target, passing 260; the report
        // sheet differs only in its class and in passing 261.
        parentActivity.launchAsDialog(
            bundleOf("MODE" to mode),
            PoshShowCommentActionSheet::class.java,
            null,
            this,
            260,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    internal fun launchReportCommentActionSheet(mode: ChatMode) {
        parentActivity.launchAsDialog(
            bundleOf("MODE" to mode),
            ReportPoshShowCommentActionSheet::class.java,
            null,
            this,
            261,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    private fun onNewCommentsIconClicked() {
        // Auto-scroll is turned back on in the view model before the list scrolls to its first
        // position.
        viewModel.setAutoScrollEnabled(true)
        // Smooth scroll back to position 0 of the chat list.
        binding.chatRecyclerView.smoothScrollToPosition(0)
    }

    private fun onViewAllShowsClicked() {
        parentActivity.launchFragmentInNewActivity(
            bundleOf("KEY_MODE" to AllLivestreamsFragment.Mode.ALL_LIVESTREAMS),
            AllLivestreamsFragment::class.java,
            null
        )
        // Finishing this fragment right after the launch means the show screen is not left behind
        // the new activity.
        parentActivity.finishFragment(this)
    }

    /**
     * Appends the given username as a mention to the chat input.
     */
    internal fun appendMentionToChat(username: String) {
        // lastIndex is null only when the text is null, and then nothing is written and only the
        // cursor moves; -1 means the input is empty.
        val lastIndex = binding.chatEditText.text?.lastIndex
        if (lastIndex != null) {
            if (lastIndex == -1)
                binding.chatEditText.text = "$username "
            else {
                val text = binding.chatEditText.requireEditText().text
                // The text is non-empty here, so last() cannot throw. A separating space is added
                // only when the text does not already end in one. For example, "hi" with "bob"
                // becomes "hi bob ", and "hi " becomes "hi bob ".
                val initialSpaceCharacter = if (text?.last() == ' ') "" else " "
                binding.chatEditText.text = text?.replace(
                    lastIndex + 1,
                    requireNotNull(binding.chatEditText.requireEditText().text?.length), "$initialSpaceCharacter$username ")
                    .toString()
            }
        }
        binding.chatEditText.moveCursorToEnd()
    }

    private fun onUserClicked(suggestedUserModel: SuggestedUserModel, position: Int) {
        viewModel.onSuggestedUserClicked(suggestedUserModel, position)
        // Everything from the last '@' to the end is replaced with the chosen username and a
        // trailing space. For example, "hey @jo" with "jane" becomes "hey @jane ".
        val startIndex = binding.chatEditText.text?.lastIndexOf('@')
        if (startIndex != null) {
            binding.chatEditText.text = binding.chatEditText.requireEditText()
                .text?.replace(startIndex, requireNotNull(binding.chatEditText.requireEditText().text?.length)
                , "@${suggestedUserModel.username} ").toString()
        }
        binding.chatEditText.moveCursorToEnd()
    }

    /**
     * Each call adds one view to reactionLayout and relies on the view model to remove it by id
     * once the path animation finishes.
     */
    internal fun emitReaction(
        emojisSpeedFactor: Long,
        scaleFactor: Float,
        fadeAnimation: AlphaAnimation,
        path: Path
    ) {
        val emoji = ImageView(requireContext()).apply {
            // The generated id is the only link between this view and the removeReaction call in
            // doOnEnd.
            id = View.generateViewId()

            setImageDrawable(
                requireNotNull(
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.dravador.resources.R.drawable.emoji_heart_eyes
                    )
                )
            )

            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            this.scaleY = scaleFactor
            this.scaleX = scaleFactor
        }

        binding.reactionLayout.addView(emoji)

        // Animates the X and Y properties together along the path, so the emoji follows its shape.
        // The duration is in milliseconds, and the fade starts together with the movement.
        ObjectAnimator.ofFloat(emoji, View.X, View.Y, path).apply {
            duration = emojisSpeedFactor
            doOnStart {emoji.startAnimation(fadeAnimation)}
            doOnEnd {viewModel.removeReaction(emoji.id)}
            start()
        }
    }

    override fun getEventScreenInfo(): Event.EventDetails =
        Event.getScreenObject(trackingType, trackingScreenName, trackingTabName)

    override fun getTrackingScreenName(): String {
        // Because the when is used as an expression, the compiler makes it cover every UiState, so
        // a new state will not compile until it gets a branch here.
        return when (viewModel.uiData.value) {
            LiveShowViewModel.UiState.INIT -> "live_show_init"
            is LiveShowViewModel.UiState.PreShowScheduledHost,
            is LiveShowViewModel.UiState.PreShowScheduledViewer,
            is LiveShowViewModel.UiState.PreShowWaitingHost,
            is LiveShowViewModel.UiState.PreShowWaitingViewer,
            is LiveShowViewModel.UiState.ShowPermissionsDialog,
            is LiveShowViewModel.UiState.ErrorState -> "waiting_room"

            is LiveShowViewModel.UiState.LiveShowHost,
            LiveShowViewModel.UiState.LiveShowViewer,
            is LiveShowViewModel.UiState.LiveShowCoHost,
            is LiveShowViewModel.UiState.RejoinHost,
            is LiveShowViewModel.UiState.RejoinCoHost -> "live_show"

            is LiveShowViewModel.UiState.LiveShowEnded -> "live_show_ended"
        }
    }

    /**
     * listing_id is added after the map is built, alongside show_id.
     */
    override fun getTrackingProperties(): EventProperties<String, Any> =
        eventPropertiesOf(
            "show_id" to viewModel.showId
        ).apply {
            put("listing_id", viewModel.featuredListingId)
        }

    internal fun trackDialogView(
        eventDetails: Event.EventDetails,
        local: EventProperties<String, Any>? = null
    ) {
        // When local properties are given, they are merged with the screen properties; otherwise
        // the screen properties are sent alone.
        val screenProperties = eventScreenProperties
        eventTrackingManager.track(
            "view",
            eventDetails,
            eventScreenInfo,
            local?.let { screenProperties.mergeWith(it) } ?: screenProperties
        )
    }

    private fun trackDialogClick(
        eventDetails: Event.EventDetails,
        which: Int,
        posButtonTitle: String = "yes",
        negButtonTitle: String = "no"
    ) {
        // Only the positive and negative buttons are mapped. Any other value, such as
        // BUTTON_NEUTRAL, makes error() throw IllegalStateException.
        val buttonDetails = when(which) {
            DialogInterface.BUTTON_POSITIVE -> Event.getActionObject("button", posButtonTitle)
            DialogInterface.BUTTON_NEGATIVE -> Event.getActionObject("button", negButtonTitle)
            else -> error("Unknown click: $which")
        }

        eventTrackingManager.track(
            "click",
            buttonDetails,
            eventDetails,
            null
        )
    }

    fun updateMute() {
        // Outside picture-in-picture this does nothing. Inside it, sound is forced to muted and
        // the resulting on-state is reported to the shared view model.
        if (requireActivity().isInPictureInPictureMode) {
            viewModel.updateMute(true)
            liveShowSharedViewModel.onAudioStateChanged(viewModel.soundState.value.on)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    internal fun getPictureInPictureParams(isAutoEnterEnabled: Boolean = true): PictureInPictureParams? {
        // Returns null below API 26. On API 31 and above, auto-enter follows the argument only
        // while the view model allows picture-in-picture; otherwise it is always off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pictureInPictureParamsBuilder = PictureInPictureParams.Builder().apply {
                setActions(getActions())
                setAspectRatio(getAspectRatio())

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (viewModel.isPictureInPictureEnabled.value)
                        setAutoEnterEnabled(isAutoEnterEnabled)
                    else
                        setAutoEnterEnabled(false)
                }
            }
            return pictureInPictureParamsBuilder.build()
        } else
            return null
    }

    @RequiresApi(Build.VERSION_CODES.O) //Android 8.0 (API 26) and above
    private fun getAspectRatio(): Rational {
        val minAspectRatio = Rational(100, 239)
        val maxAspectRatio = Rational(239, 100)
        // Uses the whole display's metrics, not this window's size.
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenRatio = Rational(displayMetrics.widthPixels, displayMetrics.heightPixels)

        // Keep the screen ratio between 100:239 and 239:100.
        return when {
            screenRatio > maxAspectRatio -> maxAspectRatio
            screenRatio < minAspectRatio -> minAspectRatio
            else -> screenRatio
        }
    }

    @RequiresApi(Build.VERSION_CODES.O) //Android 8.0 (API 26) and above
    @TargetApi(Build.VERSION_CODES.O)
    private fun getActions(): List<RemoteAction> {
        // The icon shows the muted outline while sound is off, but the label is always the "mute"
        // string.
        val preMutedIcon = if (!viewModel.soundState.value.on)
            com.dravador.resources.R.drawable.icon_muted_outline_white
        else
            com.dravador.resources.R.drawable.icon_mute_outline_white
        val postMutedText = getString(com.dravador.resources.R.string.mute)
        // The request code is 1 while sound is on and 0 while it is off. This keeps the
        // PendingIntent for each sound state distinct.
        val postMutedRequestCode = if (viewModel.soundState.value.on) 1 else 0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return arrayListOf(
                RemoteAction(
                    Icon.createWithResource(requireContext(), preMutedIcon),
                    postMutedText,
                    postMutedText,
                    PendingIntent.getBroadcast(
                        requireContext(),
                        postMutedRequestCode,
                        Intent("com.dravador.setmute"),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
            )
        }
        return emptyList()
    }

    private fun playVideo(videoURL: String, videoSurface: AutoFitTextureView) {
        val videoUri = videoURL.toUri()

        // The player is built muted and reports its state through this callback. start() is called
        // only after setMute(true) has been applied in the apply block.
        listingVideoMediaPlayer = MediaPlayer(videoSurface, lifecycleScope, videoUri,
            MediaType.VIDEO, false, fragmentComponent.dataSourceFactory) { state ->
            if (state is PlayerState.Started) {
                viewModel.trackPlayerVideo("start")
            }
            if (state is PlayerState.Stopped) {
                // The progress is converted from milliseconds to seconds; for example, 12500 ms is
                // tracked as 12.5.
                val duration = state.progressMs / 1000F
                viewModel.trackPlayerVideo("stop", duration)
            }

            if (state is PlayerState.VideoSizeChanged) {
                // Fit the video inside the surface while keeping its aspect ratio.
                val screenWidthPx = videoSurface.width.toFloat()
                val screenHeightPx = videoSurface.height.toFloat()
                val scaleX = screenWidthPx / state.width.toFloat()
                val scaleY = screenHeightPx / state.height.toFloat()
                // The smaller of the two scales keeps the whole video visible. For example, a
                // 1920x1080 video on a 1080x1920 surface gives scaleX 0.5625 and scaleY about
                // 1.78. Using 0.5625 yields 1080x607.
                val scale = min(scaleX, scaleY)
                val scaledVideoWidth = (state.width.toFloat() * scale).toInt()
                val scaledVideoHeight = (state.height.toFloat() * scale).toInt()
                videoSurface.setAspectRatio(scaledVideoWidth, scaledVideoHeight)
            }

            if (state is PlayerState.Error) {
                // On error the surface is hidden and the player is released and dropped, so a
                // later playVideo call starts from a new player.
                videoSurface.visibility = View.GONE
                listingVideoMediaPlayer?.release()
                listingVideoMediaPlayer = null
            }
        }.apply { setMute(true) }


        // The safe call is needed because an error callback may already have set the player back
        // to null.
        listingVideoMediaPlayer?.start()
    }

    /**
     * Written with the show-ended flag on every uiData emission and with the pending co-host
     * invite flag.
     */
    internal lateinit var liveShowStateSharedViewModel: LiveShowStateSharedViewModel

    /**
     * Built in onCreate through LiveShowViewModelFactory; the drawer listener, launchers and timer
     * all call into it, so none of them may run before onCreate.
     *
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException. The
     * listeners read it only when an event fires, but the flow subscriptions in setupPoll and the
     * whole of setupCreatePoll read it at once.
     */
    internal lateinit var viewModel: LiveShowViewModel

    /**
     * Every call adds another TextWatcher to each field, so calling it twice for one view would
     * send each edit to the view model twice. Click and editor-action listeners are replaced
     * instead of added.
     */
    private fun setupPoll() {
        binding.pollLayout.apply {
            // TextView.setTextCursorDrawable only exists from API 29, so this check keeps older
            // devices from calling a missing method.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // clear the cursor drawable on android q and above
                questionEditText.requireEditText().setTextCursorDrawable(null)
                option1.answerEditText.requireEditText().setTextCursorDrawable(null)
                option2.answerEditText.requireEditText().setTextCursorDrawable(null)
                option3.answerEditText.requireEditText().setTextCursorDrawable(null)
                option4.answerEditText.requireEditText().setTextCursorDrawable(null)
                moreOptionsEditText.requireEditText().setTextCursorDrawable(null)
            }
            // setRawInputType changes only the input-type flags, without the other view changes
            // that setInputType also makes.
            questionEditText.requireEditText().setRawInputType(InputType.TYPE_CLASS_TEXT)
            // Tapping the question header only asks the view model to toggle the options. Nothing
            // here changes option visibility directly.
            questionContainer.setOnClickListener { viewModel.togglePollOptionVisibility() }
            dismissButton.setOnClickListener { viewModel.onDismissPollClicked() }
            // Each field is registered with its own PollFormModel.PollField, so the six pairs must
            // stay matched: swapping two views would report focus for the wrong field.
            setPollFocusChangeListener(questionEditText, PollFormModel.PollField.QUESTION)
            setPollFocusChangeListener(option1.answerEditText, PollFormModel.PollField.OPTION_1)
            setPollFocusChangeListener(option2.answerEditText, PollFormModel.PollField.OPTION_2)
            setPollFocusChangeListener(option3.answerEditText, PollFormModel.PollField.OPTION_3)
            setPollFocusChangeListener(option4.answerEditText, PollFormModel.PollField.OPTION_4)
            setPollFocusChangeListener(
                moreOptionsEditText,
                PollFormModel.PollField.ADD_OPTION
            )
            // The keyboard is closed before the view model is told. Cancel and the dismiss button
            // reach the same onDismissPollClicked, but only cancel closes the keyboard first.
            createButton.setOnClickListener {
                binding.pollLayout.questionEditText.closeKeyboard()
                viewModel.onCreatePollClicked()
            }
            cancelButton.setOnClickListener {
                binding.pollLayout.questionEditText.closeKeyboard()
                viewModel.onDismissPollClicked()
            }
            (questionEditText.requireEditText() as TextView).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    // Fires on every change to the text, including the programmatic clear() in
                    // setupCreatePoll. The CharSequence goes through blankToNull first, so
                    // setQuestion receives that result and not the raw text.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = viewModel.setQuestion(s.blankToNull())

                    // Only onTextChanged forwards anything. The before and after hooks are
                    // required by TextWatcher and do nothing.
                    override fun afterTextChanged(s: Editable?) = Unit
                })

            (option1.answerEditText.requireEditText() as TextView).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    // Same pattern as the question watcher, feeding setOption1.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = viewModel.setOption1(s.blankToNull())

                    override fun afterTextChanged(s: Editable?) = Unit
                })

            (option2.answerEditText.requireEditText() as TextView).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    // Same pattern, feeding setOption2.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = viewModel.setOption2(s.blankToNull())

                    override fun afterTextChanged(s: Editable?) = Unit
                })

            (option3.answerEditText.requireEditText() as TextView).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    // Same pattern, feeding setOption3.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = viewModel.setOption3(s.blankToNull())

                    override fun afterTextChanged(s: Editable?) = Unit
                })

            (option4.answerEditText.requireEditText() as TextView).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    // Same pattern, feeding setOption4.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = viewModel.setOption4(s.blankToNull())

                    override fun afterTextChanged(s: Editable?) = Unit
                })

            (moreOptionsEditText.requireEditText() as TextView).addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    // The add-option text only updates the view model's pending value. The DONE
                    // action further down is what asks for the option to be added.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = viewModel.setAddOption(s.blankToNull())

                    override fun afterTextChanged(s: Editable?) = Unit
                })

            // Returning true consumes the IME action. Any other action returns false, so the
            // system's default handling still runs. Here NEXT moves focus from the question to
            // option 1.
            questionEditText.requireEditText().setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        option1.answerEditText.requestFocus()
                        true
                    }
                    else -> false
                }
            }
            // NEXT from option 1 moves focus to option 2.
            option1.answerEditText.requireEditText().setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        option2.answerEditText.requestFocus()
                        true
                    }
                    else -> false
                }
            }
            // NEXT from option 2 moves focus to the add-option field.
            option2.answerEditText.requireEditText().setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        moreOptionsEditText.requestFocus()
                        true
                    }
                    else -> false
                }
            }
            option3.answerEditText.requireEditText().setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        // The target is chosen at the moment NEXT is pressed. While the add-option
                        // field is visible, focus goes there. Once it is hidden, focus goes to
                        // option 4.
                        if (moreOptionsEditText.isVisible) {
                            moreOptionsEditText.requestFocus()
                        } else {
                            option4.answerEditText.requestFocus()
                        }
                        true
                    }
                    else -> false
                }
            }
            option4.answerEditText.requireEditText().setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        // Option 4 has no next field, so NEXT drops focus and closes the keyboard.
                        // Returning true stops the IME from running its own focus search.
                        option4.answerEditText.clearFocus()
                        option4.answerEditText.closeKeyboard()
                        true
                    }
                    else -> false
                }
            }
            moreOptionsEditText.requireEditText().setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    // Only DONE triggers onAddMoreOption here. NEXT and every other action return
                    // false and get the default handling.
                    EditorInfo.IME_ACTION_DONE -> {
                        viewModel.onAddMoreOption()
                        true
                    }
                    else -> false
                }
            }

            // Each view-model poll flow is pushed into its field. Scoping to viewLifecycleOwner
            // ties the collection to the fragment's view, not to the fragment instance.
            TextViewUtils.updateText(viewModel.pollQuestion, questionEditText)
                .observeOnStartIn(viewLifecycleOwner)

            TextViewUtils.updateText(viewModel.pollOption1, option1.answerEditText)
                .observeOnStartIn(viewLifecycleOwner)

            TextViewUtils.updateText(viewModel.pollOption2, option2.answerEditText)
                .observeOnStartIn(viewLifecycleOwner)

            TextViewUtils.updateText(viewModel.pollOption3, option3.answerEditText)
                .observeOnStartIn(viewLifecycleOwner)

            TextViewUtils.updateText(viewModel.pollOption4, option4.answerEditText)
                .observeOnStartIn(viewLifecycleOwner)

            TextViewUtils.updateText(viewModel.pollAddOption, moreOptionsEditText)
                .observeOnStartIn(viewLifecycleOwner)
        }
    }

    /**
     * Resets the poll form to its creation layout. It depends on setupPoll for the listeners.
     * showPoll runs before any field is cleared or restyled.
     */
    internal fun setupCreatePoll() {
        binding.pollLayout.apply {
            viewModel.showPoll()
            // The question hint uses gray600 and the add-option hint the lighter gray400.
            questionEditText.setInlineHint(
                getString(R.string.poll_question_placeholder),
                ContextCompat.getColor(requireContext(), R.color.gray600)
            )
            moreOptionsEditText.setInlineHint(
                getString(R.string.add_another_option),
                ContextCompat.getColor(requireContext(), R.color.gray400)
            )
            // The text is nullable, hence ?.clear(). If setupPoll has already attached its
            // watchers, clearing sends blankToNull of the empty text to setQuestion and
            // setAddOption, so the view model is reset through the same path as typing. The option
            // fields are not cleared here.
            questionEditText.requireEditText().text?.clear()
            moreOptionsEditText.requireEditText().text?.clear()
            // Creation mode: dismiss is hidden and the create/cancel container is shown. The
            // static questionText gives way to the editable questionEditText. The maximize icon
            // and divider are hidden, and the add-option field is shown.
            dismissButton.isVisible = false
            creationButtonsContainer.isVisible = true
            questionText.isVisible = false
            questionEditText.isVisible = true
            maximizeIcon.isVisible = false
            divider.isVisible = false
            moreOptionsEditText.isVisible = true
            // Each option gets its own string resource. The flag is true for the first two options
            // and false for the last two.
            setupCreatePollOption(option1, R.string.option_1, true)
            setupCreatePollOption(option2, R.string.option_2, true)
            setupCreatePollOption(option3, R.string.option_3, false)
            setupCreatePollOption(option4, R.string.option_4, false)
            // The question container takes the top-rounded background and the content container
            // the bottom-rounded one.
            questionContainer.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_top_rounded_12dp)
            contentContainer.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_white_bottom_rounded_12dp
                )
        }
    }

    /**
     * Uses binding and viewLifecycleOwner, so it may only run while the fragment's view exists.
     */
    private fun setPreShowBackground(preShowBackground: PreShowBackground) {
        Timber.d("Setting PreShowBackground: $preShowBackground")
        when (preShowBackground) {
            is PreShowBackground.PromoImage -> {
                binding.showCovershot.loadImage(preShowBackground.url)
                binding.showCovershot.visibility = View.VISIBLE
                binding.videoContainer.visibility = View.GONE
                binding.promoVideoSoundIcon.visibility = View.GONE

                // An image replaces the video, so the player is freed here rather than left
                // running behind the hidden container.
                videoMediaPlayer?.release()
                videoMediaPlayer = null
            }

            is PreShowBackground.PromoVideo -> {
                // The placeholder stays visible under the video container, so it shows until
                // playback covers it and is still there if the video later fails.
                binding.showCovershot.loadImage(preShowBackground.loadingPlaceholder)
                binding.showCovershot.visibility = View.VISIBLE

                binding.videoContainer.visibility = View.VISIBLE
                binding.promoVideoSoundIcon.visibility = View.VISIBLE
                binding.promoVideoSoundIcon.setImageResource(
                    if (preShowBackground.isAudioStateMuted)
                        R.drawable.icon_sound_off
                    else
                        R.drawable.icon_sound_on
                )
                // Applies the latest mute state to a player that already exists; a new player gets
                // it in the apply block instead.
                videoMediaPlayer?.setMute(preShowBackground.isAudioStateMuted)

                // A player is built only when none exists, so a later PromoVideo with a different
                // uri does not replace the clip already playing.
                if (videoMediaPlayer == null) {
                    videoMediaPlayer = MediaPlayer(
                        videoSurface = binding.videoSurface,
                        viewScope = viewLifecycleOwner.lifecycleScope,
                        contentUri = preShowBackground.uri,
                        mediaType = MediaType.VIDEO,
                        isConsumption = false,
                        dataSourceFactory = fragmentComponent.dataSourceFactory,
                        callback = { preshowVideoPlayerState ->
                            if (preshowVideoPlayerState is PlayerState.VideoSizeChanged) {
                                // Fits the video inside the container without changing its shape:
                                // for a 1080x1920 container and a 1920x1080 video, scale is
                                // min(0.5625, 1.78) = 0.5625, giving 1080x607.
                                val totalWidth = binding.videoContainer.width.toFloat()
                                val totalHeight = binding.videoContainer.height.toFloat()
                                val videoWidth = preshowVideoPlayerState.width.toFloat()
                                val videoHeight = preshowVideoPlayerState.height.toFloat()
                                val scale = min(totalWidth / videoWidth, totalHeight / videoHeight)
                                val finalWidth = (videoWidth * scale).toInt()
                                val finalHeight = (videoHeight * scale).toInt()
                                binding.videoSurface.setAspectRatio(finalWidth, finalHeight)
                            }
                            if (preshowVideoPlayerState is PlayerState.Error) {
                                // On a playback error only the video parts are hidden; the cover
                                // image stays as the fallback.
                                binding.videoContainer.visibility = View.GONE
                                binding.promoVideoSoundIcon.visibility = View.GONE
                                // Nulling the field lets the next PromoVideo value build a fresh
                                // player instead of reusing the failed one.
                                videoMediaPlayer?.release()
                                videoMediaPlayer = null
                            }
                        }
                    ).apply {
                        setMute(preShowBackground.isAudioStateMuted)
                    }
                    videoMediaPlayer?.start()
                }
            }

            // Only hides the cover image; the video and its player are left as they are.
            PreShowBackground.HidePromoImage -> {
                binding.showCovershot.visibility = View.GONE
            }

            // Hides the video and sound icon and releases the player, while the cover image keeps
            // its state.
            PreShowBackground.HidePromoVideo -> {
                binding.videoContainer.visibility = View.GONE
                binding.promoVideoSoundIcon.visibility = View.GONE

                videoMediaPlayer?.release()
                videoMediaPlayer = null
            }
        }
    }

    /**
     * Builds tracking data from the slot status and post id, then asks the action manager to start
     * the livestream order flow for this listing, size and show.
     */
    internal fun launchCheckoutFlow(
        listingId: String,
        sizeId: String,
        showId: String,
        inventoryStatus: InventoryStatus,
        content: String
    ) {
        val tracking = ExtraTrackingProperties(
            slotStatus = inventoryStatus.toServerString(), interestPostId = content, false, null
        )
        val mode =
            CommerceMode.Order.LivestreamListing(
                listingId, sizeId, showId, tracking, trackingScreenName
            )

        fragmentComponent.actionManager.sendAction(ActionManager.Action.LaunchCommerce(identifier, mode))
    }

    /**
     * The report sheet opens with no payload; its result comes back to this fragment under code
     * 258.
     */
    internal fun launchReportLivestreamActionSheet() {
        parentActivity.launchAsDialog(
            payload = null,
            clazz = ReportLivestreamActionSheet::class.java,
            executionAfterFlow = null,
            parent = this,
            requestCode = 258,
            dialogType = FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    /**
     * Opens the livestream feed filtered by the given tag, through the action manager rather than
     * the parent activity.
     */
    internal fun launchShowTag(tag: String) {
        val payload = bundleOf(
            "KEY_TAG" to tag,
            "KEY_MODE" to LivestreamFeedFragment.Mode.TAG_LIVESTREAM
        )
        fragmentComponent.actionManager.sendAction(
            ActionManager.Action.LaunchFragment( payload, LivestreamFeedFragment::class.java, null)
        )
    }

    /**
     * Starts the show container in LiveShowActivity, keyed by show id and container mode.
     */
    internal fun launchShow(showId: String, mode: LiveShowContainerMode) {
        val payload = bundleOf(
            "KEY_SHOW_ID" to showId,
            "container_mode" to mode
        )
        parentActivity.launchFragmentInActivity(payload, LiveShowContainerFragment::class.java, LiveShowActivity::class.java)
    }

    internal fun launchListingsTray(
         showId: String,
        showHostId: String,
        showDomainName: String,
        featuredPosts: ArrayList<String>,
        mode: Mode,
        isSilentShow: Boolean,
        focusTaggedPostId: String?,
        isPostSubmissionsEnabled: Boolean,
        guestSubmissionsUiData: GuestSubmissionsUiData?,
        isGuestListingSlideShowEnabled: Boolean
    ) {
        // Everything the tray needs goes in one bundle; focusTaggedPostId and
        // guestSubmissionsUiData may be null and are stored as null.
        val arguments = bundleOf(
            "show_id" to showId,
            "show_host_id" to showHostId,
            "SHOW_DOMAIN_ID" to showDomainName,
            "TAGGED_LISTINGS" to featuredPosts,
            "MODE" to mode,
            "IS_SILENT_SHOW" to isSilentShow,
            "TAGGED_POST_ID" to focusTaggedPostId,
            "IS_POST_SUBMISSIONS_ENABLED" to isPostSubmissionsEnabled,
            "LISTING_TRAY_SUBMISSIONS_INFO" to guestSubmissionsUiData,
            "IS_SLIDE_SHOW_ENABLED" to isGuestListingSlideShowEnabled,
        )

        // The last argument is true only when a tagged post id was passed.
        parentActivity.launchAsDialog(
            arguments,
            ListingsTrayActionSheet::class.java,
            null,
            this,
            259,
            FRAGMENT_DIALOG_TYPE_ACTION_SHEET,
            focusTaggedPostId != null
        )
    }

    /**
     * Passes the submission flag and submission data to the add-listing sheet, which reports back
     * under its own result code.
     */
    internal fun launchAddListingSelection(
        isPostSubmissionsEnabled: Boolean,
        guestSubmissionsUiData: GuestSubmissionsUiData?
    ) {
        val arguments = bundleOf(
            "IS_POST_SUBMISSIONS_ENABLED" to isPostSubmissionsEnabled,
            "LISTING_TRAY_SUBMISSIONS_INFO" to guestSubmissionsUiData
        )

        parentActivity.launchAsDialog(
            arguments,
            AddListingActionSheet::class.java,
            null,
            this,
            1664434814,
            FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    /**
     * Opened for a result, so the quick-list outcome comes back to this fragment.
     */
    internal fun launchQuickList(showId: String) {
        val arguments = bundleOf(
            "show_id" to showId
        )
        parentActivity.launchFragmentForResult(arguments, QuickListFragment::class.java, null, this, 1664434822)
    }

    /**
     * Opens bulk tagging in the given mode, with its result delivered to this fragment under code
     * 182.
     */
    internal fun launchTagListings(mode: BulkMode) {
        val arguments = bundleOf(
            "MODE" to mode
        )
        parentActivity.launchFragmentForResult(arguments, BulkTagListingFragment::class.java, null, this, 182)
    }

    /**
     * The caller picks the request code, so one dialog can serve several flows; the size
     * quantities are copied into an ArrayList so they can go in the bundle.
     */
    internal fun launchSizeSelectorDialog(inventory: Inventory, listingId: String, requestCode: Int) {
        val arguments = bundleOf(
            "SIZE_QUANTITIES" to ArrayList(inventory.sizeQuantities),
            "LISTING_ID" to listingId,
            "MODE" to SizeSelectorDialogFragment.Mode.NEW
        )
        parentActivity.launchAsDialog(arguments, SizeSelectorDialogFragment::class.java, null, this, requestCode, FRAGMENT_DIALOG_TYPE_ACTION_SHEET)
    }

    /**
     * Asks the host to confirm ending the show; only the positive button reaches the view model,
     * while the negative button just closes the dialog.
     */
    internal fun showExitConfirmationPrompt() {
        // The same screen object is used for the view event and the click event, so both are
        // logged under one popup name.
        val screenObject = Event.getScreenObject("popup", "end_live_show_confirmation")
        trackDialogView(screenObject)
        showConfirmationMessage(
            getString(R.string.end_posh_show),
            getString(R.string.are_you_sure_end_posh_show)
        ) { dialog, which ->
            trackDialogClick(screenObject, which)
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                DialogInterface.BUTTON_POSITIVE -> viewModel.onHostExit()
            }
        }
    }

    /**
     * Shows the exit choices as a bottom sheet instead of the plain confirmation prompt.
     */
    internal fun showExitOptions() {
        parentActivity.launchAsDialog(
            payload = null,
            clazz = ShowExitBottomSheet::class.java,
            executionAfterFlow = null,
            parent = this,
            requestCode = 1667536521,
            dialogType = FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    /**
     * Confirms sending shoppers to another show, whose title is put into the message text.
     */
    internal fun showSupportShowConfirmationPrompt(supportShowInfo: SupportShowInfo) {
        val screenObject = Event.getScreenObject("popup", "transfer_to_show_confirm")
        trackDialogView(screenObject)
        val message = getString(R.string.you_will_be_sending_shoppers_to, supportShowInfo.title)
        val yes = getString(R.string.yes)
        val no = getString(R.string.cancel)
        showConfirmationMessage(
            getString(R.string.are_you_sure_send_shoppers_to_show),
            message,
            yes,
            no
        ) { _, which ->
            trackDialogClick(screenObject, which, "end_show", "cancel")
            // Only the positive button acts; cancel closes the dialog with no further call.
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> viewModel.onHostConfirmSupport(supportShowInfo)
            }
        }
    }

    /**
     * Plain alert with no title, for a purchase that is not allowed from another country.
     */
    internal fun showBuyNowAlert() {
        showAlertMessage(null, getString(R.string.other_country_purchase_error))
    }

    /**
     * Swiping down or tapping closes the keyboard; swipe up and long press do nothing.
     */
    private fun setupGestureListener() {
        val swipeUpDownGestureListener = object : SwipeUpDownGestureListener() {
            override fun onSwipeUp() {}
            override fun onSwipeDown() {
                closeKeyboard()
            }

            override fun onSingleTap() {
                closeKeyboard()
            }

            override fun onLongPress() {}
        }

        val playerViewGestureListener = PlayerViewGestureListener(swipeUpDownGestureListener)
        val gestureDetector = GestureDetector(requireContext(), playerViewGestureListener)
        // Runs on every touch on the container, and the detector's result becomes the listener's
        // return value.
        binding.containerLayout.setOnTouchListener { _, event ->
            val drawerLayout: PMDrawerLayout = binding.drawerLayout
            // A finger lift while the drawer is open closes it, so a tap outside dismisses the
            // drawer.
            if (event.action == MotionEvent.ACTION_UP && drawerLayout.isDrawerOpen()) {
                drawerLayout.closeDrawer()
            }
            // Checks the drawer again after the possible close, and enables swiping whenever it
            // reports closed.
            if (!binding.drawerLayout.isDrawerOpen()) {
                viewModel.enableSwipe()
            }
            gestureDetector.onTouchEvent(event)
        }
    }

    private fun closeKeyboard() {
        // Clearing focus as well keeps the chat field from holding on to the cursor once the
        // keyboard is gone.
        binding.chatEditText.closeKeyboard()
        binding.chatEditText.clearFocus()
    }

    /** Shows [hint] inside the field, in [color], while it is empty. */
    private fun BaseFormEditText.setInlineHint(hint: CharSequence, @ColorInt color: Int) {
        requireEditText().hint = hint
        requireEditText().setHintTextColor(color)
    }

    fun getLiveShowSharedViewModel(): LiveShowSharedViewModel = liveShowSharedViewModel

    private fun updateFeaturedListing(model: FeaturedListingUiModel?) {
        binding.apply {
            if (model != null) {
                // Skips the load when this cover shot is already shown, so repeated updates for
                // the same listing do not restart the image request.
                if (listingCoverShot.imageURL != model.coverShotUrl)
                    listingCoverShot.loadImage(model.coverShotUrl)
                listingTitle.text = model.title
                listingBrand.isVisible = model.brand != null
                listingBrand.text = model.brand
                listingSize.text = getString(model.sizeFormat)
                model.listingCreator.apply {
                    listingCreatorUsername.text = getString(usernameFormat)
                    // The listener is replaced on every call and captures the username, userId and
                    // image URL of the creator in this model.
                    listingCreatorUsername.setOnClickListener {
                        viewModel.onFeaturedListingCreatorClicked(
                            username,
                            userId,
                            userImageUrl
                        )
                    }
                }
                listingCreatorOnlineIndicator.isVisible = model.isCreatorOnline
                listingPrice.isVisible = model.showListingPrice
                // Falls back to an empty string so that a price from an earlier model does not
                // stay on screen when this model has none.
                listingPrice.text = model.price?.let { listingPrice.context.getString(it) } ?: ""
                if (model.showListingStatus) {
                    listingStatusView.updateInventoryStatusView(
                        model.inventoryStatus, model.makeAvailableAt,
                        true
                    )
                } else {
                    // Only the hidden case is handled here, so the status view's visibility when
                    // shown is left to updateInventoryStatusView.
                    listingStatusView.isVisible = false
                }
                nwtText.isVisible = model.condition != null
                nwtText.text = model.condition?.let { getString(it) }

                primaryCtaButton.apply {
                    isVisible = model.primaryCtaContent != null
                    text = model.primaryCtaContent?.let { context.getString(it) } ?: ""
                }
                primaryCtaButton.isEnabled = model.isPrimaryCtaEnabled

                //SwipeToBid Start
                when (model.swipeToBidUiState) {

                    SwipeToBidUiState.ShowSwipeToBid -> {
                        // Resets the swipe position only when the view goes from hidden to shown,
                        // so an update arriving while the view is already visible does not
                        // interrupt a swipe in progress.
                        if (!binding.swipeToActionView.isVisible) {
                            binding.swipeToActionView.resetSwipePosition()
                            binding.swipeToActionView.isVisible = true
                        }
                    }
                    is SwipeToBidUiState.HideSwipeBid, null -> {
                        binding.swipeToActionView.isVisible = false
                    }
                }

                // This check runs after the swipe-to-bid state, so it decides the final
                // visibility: a non-null label shows the view even for HideSwipeBid, and a null
                // label hides it even for ShowSwipeToBid.
                if (model.swipeToActionLabel != null) {
                    binding.swipeToActionView.isVisible = true
                    binding.swipeToActionView.setActionLabel(model.swipeToActionLabel)
                } else {
                    binding.swipeToActionView.isVisible = false
                }
                // These layout params objects are changed in place below rather than replaced.
                val rawPrimaryCtaParams = primaryCtaButton.layoutParams
                val rawSecondaryCtaParams = secondaryCtaButton.layoutParams

                // Converts dp to pixels with the screen's density and truncates; at density 3.0
                // the four values become 120, 204, 720 and 900 px.
                val initDP =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        40F,
                        requireContext().resources.displayMetrics
                    ).toInt()

                val cta2DP = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    68F,
                    requireContext().resources.displayMetrics
                ).toInt()

                val ctaMinDP = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    240F,
                    requireContext().resources.displayMetrics
                ).toInt()

                val ctaMaxDP = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    300F,
                    requireContext().resources.displayMetrics
                ).toInt()

                // With accidental-bid prevention on, both buttons get a fixed 40dp height and a
                // width that wraps content but is clamped to 240–300dp. Otherwise the height wraps
                // and the width is only held at 68dp or more, with no upper limit.
                if (model.isPreventAccidentalBidEnabled) {
                    rawPrimaryCtaParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rawPrimaryCtaParams.height = initDP

                    rawSecondaryCtaParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rawSecondaryCtaParams.height = initDP

                    primaryCtaButton.minWidth = ctaMinDP
                    secondaryCtaButton.minWidth = ctaMinDP

                    primaryCtaButton.maxWidth = ctaMaxDP
                    secondaryCtaButton.maxWidth = ctaMaxDP

                } else {
                    rawPrimaryCtaParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rawPrimaryCtaParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    rawSecondaryCtaParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rawSecondaryCtaParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    primaryCtaButton.minWidth = cta2DP
                    secondaryCtaButton.minWidth = cta2DP

                    primaryCtaButton.maxWidth = Int.MAX_VALUE
                    secondaryCtaButton.maxWidth = Int.MAX_VALUE
                }


                secondaryCtaButton.apply {
                    isVisible = model.secondaryCtaContent != null
                    text = model.secondaryCtaContent?.let { context.getString(it) } ?: ""
                }
                secondaryCtaButton.isEnabled = model.isSecondaryCtaEnabled

                customBidLink.isVisible = model.isCustomBidVisible
                customBidLink.isEnabled = model.isCustomBidEnabled

                // currentBidStatus is a string resource id, and its presence alone decides whether
                // the auction banner shows.
                if (model.currentBidStatus != null) {
                    auctionStatus.isVisible = true
                    auctionWinnerAvatar.setBorderColor(com.raltetia.roktsdk.R.color.white)
                    auctionWinnerAvatar.setShowBorder(true)
                    // The avatar reloads only when the URL changes; with no winner avatar a local
                    // round drawable is loaded instead.
                    if (model.bidWinnerAvatar != null) {
                        if (model.bidWinnerAvatar != auctionWinnerAvatar.imageURL)
                            auctionWinnerAvatar.loadImage(model.bidWinnerAvatar)
                    } else {
                        auctionWinnerAvatar.loadImage(R.drawable.img_dravador_round)
                    }

                    // Builds "bidder status" with only the status part coloured. For a bidder name
                    // "bidder", index is 7 after the name and the space, so the span covers offset
                    // 7 to the end.
                    val winnerMessage = SpannableStringBuilder()
                    winnerMessage.append(model.bidderName)
                    winnerMessage.append(" ")
                    val colorSpan =
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.light_green
                            )
                        )
                    val index = winnerMessage.length
                    winnerMessage.append(
                        SpannableStringBuilder(
                            requireContext().getString(
                                model.currentBidStatus
                            )
                        )
                    )
                    winnerMessage.setSpan(colorSpan, index, winnerMessage.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // SpannedString takes an immutable copy of the builder, so it can no longer be
                    // modified once set on the view.
                    auctionWinnerMessage.setText(
                        SpannedString(winnerMessage),
                        TextView.BufferType.SPANNABLE
                    )
                } else {
                    auctionStatus.isVisible = false
                }
                featuredListingView.isVisible = true
                shippingAndTax.apply {
                    isVisible = model.shippingAndTaxLabel != null
                    text = model.shippingAndTaxLabel?.let { context.getString(it) } ?: ""
                }
                // OR-ing onto the current flags keeps the existing paint flags, so calling this on
                // every update leaves just the underline added.
                shippingAndTax.setPaintFlags(shippingAndTax.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG);


            } else {
                // Views inside the hidden panel keep their last content until a non-null model
                // arrives.
                binding.featuredListingView.isVisible = false
                binding.auctionStatus.isVisible = false
            }
        }
    }

    private fun handleSuccessAction(successAction: SuccessAction) {
        // ContinueShopping does nothing; ViewOrder opens MappPageFragment with the order detail
        // URL under the "URL" key.
        when (successAction) {
            is SuccessAction.ContinueShopping -> {}
            is SuccessAction.ViewOrder -> {
                val bundle =
                    bundleOf("URL" to successAction.orderDetailUrl)
                parentActivity.launchFragment(bundle, MappPageFragment::class.java, null)
            }
        }
    }
    private fun setPromoVideoUploadUiState(uiState: PromoVideoUploadUiState?) {
        Timber.d("Setting PromoVideoUploadUiState: $uiState")
        if (uiState != null) {
            binding.promoVideoUploadStatusContainer.isVisible = true
            binding.promoVideoUploadStatus.apply {
                root.isVisible = true
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        uiState.bgColor
                    )
                )
                message.text = getString(uiState.message)

                // The error options show for any Error subtype, but listeners are set here only
                // for Action and Worker; any other subtype keeps the listeners from an earlier
                // call.
                errorOptions.isVisible = uiState is PromoVideoUploadUiState.Error

                if (uiState is PromoVideoUploadUiState.Error.Action) {
                    tryAgain.setOnClickListener {
                        // For an Action error, retry hands the state's own retryAction back to the
                        // view model, while a Worker error retries the media upload.
                        viewModel.onPromoVideoAction((uiState as PromoVideoUploadUiState.Error.Action).retryAction)
                    }
                    delete.setOnClickListener { viewModel.onDeletePromoClicked() }
                } else if (uiState is PromoVideoUploadUiState.Error.Worker) {
                    tryAgain.setOnClickListener { viewModel.retryPromoVideoMediaUpload() }
                    delete.setOnClickListener { viewModel.onDeletePromoClicked() }
                }
            }
        } else {
            // Only the container is hidden; the inner root's visibility stays as the last non-null
            // state set it.
            binding.promoVideoUploadStatusContainer.isVisible = false
        }
    }

    override fun getTabBarVisibilityMode(): PMFragment.TAB_BAR_VISIBILITY {
        return PMFragment.TAB_BAR_VISIBILITY.HIDE
    }

    /**
     * Returning true consumes the back press, so an open drawer only closes. Otherwise the Boolean
     * from onExitChannel decides whether back is consumed.
     */
    override fun handleBack(): Boolean {
        return if (binding.drawerLayout.isDrawerOpen()) {
            binding.drawerLayout.closeDrawer()
            true
        } else {
            viewModel.onExitChannel()
        }
    }

    override fun permissionsToAskFor(): List<String> {
        return listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Only the first call builds the handler and the wrapper, so a later call with a different
     * role is ignored. The two fields are set together, so they are either both null or both set.
     */
    internal fun createVideoHandler(role: AgoraVideoHandler.Companion.Role) {
        if (agoraVideoHandler == null) {
            agoraVideoHandler = liveShowSharedViewModel.getVideoHandler(role)
            videoCanvasWrapper = VideoCanvasWrapper(
                requireContext(),
                binding.showFull,
                binding.showSmall,
                ::setCanvas,
            )
        }
    }

    private fun createChatHandler() {
        if (agoraChatHandler == null) {
            // The cast throws if the application context is not a PMApplication.
            agoraChatHandler = AgoraChatHandler(
                fragmentComponent.chatMessageConverter,
                fragmentComponent.channelMetaConverter,
                requireContext().applicationContext as PMApplication,
                fragmentComponent.chatAppId,
            )
        }
    }

    /**
     * Returns null until createVideoHandler has built the wrapper.
     */
    internal fun createViewCanvas(uid: Int): Canvas.ViewCanvas? {
        return videoCanvasWrapper?.getAvailableCanvas(uid)
    }

    /**
     * The flags are negated: a foreground canvas with sound on passes false and false, and a
     * background canvas while muted passes true and true. Nothing happens while
     * liveStreamVideoUseCase is null.
     */
    internal fun setCanvas(viewCanvas: Canvas.ViewCanvas) {
        viewModel.liveStreamVideoUseCase?.setCanvas(
            viewCanvas.textureView,
            viewCanvas.uId,
            !viewCanvas.foreground,
            !viewModel.soundState.value.on,
            requireActivity().isInPictureInPictureMode,
        )
    }

    private fun togglePermissionVisibility(visible: Boolean) {
        with(binding.permissionPrompt) {
            storiesPermissionImage.isVisible = visible
            storiesPermissionTitle.isVisible = visible
            // The root is shown in both branches here, and the hidden branch hides it again
            // further down.
            root.isVisible = true
            // Keeps touches from reaching the views behind the prompt
            root.isClickable = true
            if (visible) {
                storiesPermissionEnableCamera.setOnClickListener {
                    permissionHelper?.requestPermission(Manifest.permission.CAMERA)
                }
                storiesPermissionEnableMic.setOnClickListener {
                    permissionHelper?.requestPermission(Manifest.permission.RECORD_AUDIO)
                }
                // isInvisible keeps these views' layout space while the prompt covers them.
                binding.liveStatusContainer.isInvisible = true
                binding.iconContainer.isInvisible = true
                binding.preShowOverlayContainer.root.isInvisible = true
                with(requireActivity()) {
                    val cameraGranted = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA,
                    ) == PackageManager.PERMISSION_GRANTED
                    // For each permission already granted, the enable button is swapped for its
                    // enabled indicator, and the button keeps its space.
                    storiesPermissionEnableCamera.isInvisible = cameraGranted
                    storiesPermissionCameraEnabled.isVisible = cameraGranted
                    val micGranted = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO,
                    ) == PackageManager.PERMISSION_GRANTED
                    storiesPermissionEnableMic.isInvisible = micGranted
                    storiesPermissionMicEnabled.isVisible = micGranted
                }
            } else {
                // Hiding the prompt removes the root and all four button and indicator views
                // entirely.
                root.isVisible = false
                storiesPermissionEnableCamera.isVisible = false
                storiesPermissionCameraEnabled.isVisible = false
                storiesPermissionEnableMic.isVisible = false
                storiesPermissionMicEnabled.isVisible = false
            }
        }
    }

    private fun handlePermissions() {
        // Does nothing while permissionHelper is null.
        permissionHelper?.let { helper ->
            if (helper.isPermissionsGranted()) {
                togglePermissionVisibility(false)
            } else {
                togglePermissionVisibility(true)
                binding.permissionPrompt.root.isVisible = true
                // The system request runs only if the permissions have not been shown yet, and
                // after that only the per-permission buttons ask again.
                if (!helper.isPermissionsShown()) {
                    helper.requestPermissions()
                }
            }
        }
    }

    /**
     * The suppression covers both this overridden callback and the untyped
     * getParcelableExtra/getSerializable calls used on the pre-33 paths.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class sees every result before the routing below, and this method goes on to
        // handle the result whatever super did with it.
        super.onActivityResult(requestCode, resultCode, data)
        // The when has no else branch, so a request code not listed here is ignored without error.
        when (requestCode) {
            263 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // From API 33 the class-typed getter is used, and below it the older
                        // generic one, whose type is inferred from the declared PurchaseResult?
                        // variable; every branch repeats this split.
                        val purchaseResult: PurchaseResult? = if (Build.VERSION.SDK_INT >= 33) {
                            data?.getParcelableExtra("RETURNED_RESULTS", PurchaseResult::class.java)
                        } else {
                            data?.getParcelableExtra("RETURNED_RESULTS")
                        }
                        // Unlike most branches, nothing here throws: a null Intent, a missing
                        // extra or a null action all end with no call.
                        purchaseResult?.action?.let { handleSuccessAction(it) }
                    }
                }
            }

            1662406555 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A RESULT_OK with no Intent is treated as a broken contract and throws
                        // here rather than being skipped.
                        val intent = requireNotNull(data)
                        val extra = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("PAYMENT_SHIPPING_RESULT", ShippingPaymentResult::class.java)
                        } else {
                            intent.getParcelableExtra<ShippingPaymentResult>("PAYMENT_SHIPPING_RESULT")
                        }
                        // The message names the missing key, so a crash report shows which extra
                        // the caller failed to put.
                        val result = requireNotNull(extra) { "Parcelable for \"PAYMENT_SHIPPING_RESULT\" not found." }
                        viewModel.onShippingPaymentResultReceived(result)
                    }
                }
            }

            // This is the only branch whose else covers every non-OK code, so the view model is
            // always told the outcome.
            229 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val intent = requireNotNull(data)
                        val extra = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("SELECTED_ADDRESS", Address::class.java)
                        } else {
                            intent.getParcelableExtra<Address>("SELECTED_ADDRESS")
                        }
                        val selectedAddress = requireNotNull(extra) { "Parcelable for \"SELECTED_ADDRESS\" not found." }
                        // A non-null Address is only forwarded on RESULT_OK; every other result
                        // code reaches the else below.
                        viewModel.onAddressSelected(selectedAddress)
                    }
                    else -> {
                        // user aborted the address selection flow
                        viewModel.onAddressSelected(null)
                    }
                }
            }

            // Unlike the Intent-extra branches, this one reads the whole extras Bundle of the
            // Intent; a null Intent or null extras both throw with the given message.
            1664434814 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    val extras = requireNotNull(data?.extras) { "We should have a selection type result" }
                    val serializable = if (Build.VERSION.SDK_INT >= 33) {
                        extras.getSerializable("ADD_LISTING_TYPE", AddListingType::class.java)
                    } else {
                        // The cast is to a nullable type, so an absent key yields null and is
                        // caught by the requireNotNull below, while a value of another type would
                        // throw ClassCastException here.
                        extras.getSerializable("ADD_LISTING_TYPE") as AddListingType?
                    }
                    val type = requireNotNull(serializable) { "Serializable for \"ADD_LISTING_TYPE\" not found." }
                    viewModel.onAddListingSelectionResult(type)
                }
            }

            // Only the fact of success matters; the Intent is never read, so a null data is fine.
            182 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.onAddListingResultReceived()
                }
            }

            // Same callback as the request code above, so both flows end in the same refresh of
            // the listing state.
            1664434822 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.onAddListingResultReceived()
                }
            }
            // Two request codes share this branch, and requestCode is passed on so the view model
            // can tell which screen answered.
            245, 1664434923 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A missing "RETURNED_RESULTS" bundle is skipped silently, but a bundle
                        // without "MODEL" throws at the requireNotNull below.
                        val bundle = data?.getBundleExtra("RETURNED_RESULTS")
                        bundle?.let {
                            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                                it.getParcelable("MODEL", SizeQuantity::class.java)
                            } else {
                                it.getParcelable<SizeQuantity>("MODEL")
                            }
                            val quantity = requireNotNull(parcelable) { "Parcelable for \"MODEL\" not found." }
                            viewModel.onSizeItemReceived(quantity, requestCode)
                        }
                    }
                }
            }
            // A non-OK result or a null Intent is ignored, but once data exists both the bundle
            // and the reason string are mandatory.
            258 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = requireNotNull(data.getBundleExtra("RETURNED_RESULTS"))
                    val reason = requireNotNull(bundle.getString("SELECTED_REASON")) {
                        "String for \"SELECTED_REASON\" not found."
                    }
                    viewModel.onReportShowActionReceived(reason)
                }
            }

            // Besides RESULT_OK, RESULT_CANCELED has its own action; any other result code does
            // nothing.
            259 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val intent = requireNotNull(data)
                        val extra = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("RESULT", ListingsTrayActionSheet.ListingTrayResult::class.java)
                        } else {
                            intent.getParcelableExtra<ListingsTrayActionSheet.ListingTrayResult>("RESULT")
                        }
                        val result = requireNotNull(extra) { "Parcelable for \"RESULT\" not found." }
                        viewModel.onListingsTrayResultReceived(result)
                    }

                    // Cancelling the tray sheet stops the slide show rather than leaving it
                    // running.
                    Activity.RESULT_CANCELED -> {
                        viewModel.cancelSlideShow()
                    }
                }
            }

            // Two values come from the same bundle and both are required; MODE is read first, so
            // when both are absent the error names MODE.
            260 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = requireNotNull(data.getBundleExtra("RETURNED_RESULTS"))
                    val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("MODE", ChatMode::class.java)
                    } else {
                        bundle.getParcelable<ChatMode>("MODE")
                    }
                    val mode = requireNotNull(parcelable) { "Parcelable for \"MODE\" not found." }
                    val serializable = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable("ACTION_TYPE", PoshShowCommentActionSheet.UserCommentAction::class.java)
                    } else {
                        // The nullable cast lets an absent ACTION_TYPE reach requireNotNull, while
                        // a wrong type fails with ClassCastException.
                        bundle.getSerializable("ACTION_TYPE") as PoshShowCommentActionSheet.UserCommentAction?
                    }
                    val actionType = requireNotNull(serializable) { "Serializable for \"ACTION_TYPE\" not found." }
                    viewModel.onCommentActionReceived(mode, actionType)
                }
            }
            // Reads MODE as ChatMode.Comment, a narrower type than the ChatMode accepted by the
            // branch above, together with a required reason string.
            261 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = requireNotNull(data.getBundleExtra("RETURNED_RESULTS"))
                    val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("MODE", ChatMode.Comment::class.java)
                    } else {
                        bundle.getParcelable<ChatMode.Comment>("MODE")
                    }
                    val comment = requireNotNull(parcelable) { "Parcelable for \"MODE\" not found." }
                    val reason = requireNotNull(bundle.getString("SELECTED_REASON")) {
                        "String for \"SELECTED_REASON\" not found."
                    }
                    viewModel.onReportCommentActionReceived(comment, reason)
                }
            }
            // Only RESULT_OK is handled; a dismissed info sheet sends nothing to the view model.
            1670402170 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val intent = requireNotNull(data)
                        val extra = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("RESULT", ShowInfoBottomSheet.ShowInfoResult::class.java)
                        } else {
                            intent.getParcelableExtra<ShowInfoBottomSheet.ShowInfoResult>("RESULT")
                        }
                        val showInfoResult = requireNotNull(extra) { "Parcelable for \"RESULT\" not found." }
                        viewModel.onShowInfoResultReceived(showInfoResult)
                    }
                }
            }
            // A RESULT_OK is only acted on when an error model comes back; with no error model
            // this branch does nothing.
            1662406541 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Both values are declared without initialisers and assigned once in
                        // whichever SDK branch runs, which lets them stay vals.
                        val errorModel: ErrorModel?
                        val customBidAmount: Money?
                        if (Build.VERSION.SDK_INT >= 33) {
                            errorModel = data?.getParcelableExtra("LAUNCH_ERROR_MODEL", ErrorModel::class.java)
                            customBidAmount = data?.getParcelableExtra("CUSTOM_BID_AMOUNT", Money::class.java)
                        } else {
                            errorModel = data?.getParcelableExtra("LAUNCH_ERROR_MODEL")
                            customBidAmount = data?.getParcelableExtra("CUSTOM_BID_AMOUNT")
                        }
                        // The bid amount is optional and may be passed as null alongside a
                        // non-null error model.
                        errorModel?.let { viewModel.handleCustomBidErrorModel(it, customBidAmount) }
                    }
                }
            }
            // A non-OK result or a null Intent is ignored; otherwise the bundle and the SELECTION
            // option are both required.
            1667536521 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = requireNotNull(data.getBundleExtra("RETURNED_RESULTS"))
                    val serializable = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable("SELECTION", ShowExitBottomSheet.ExitOption::class.java)
                    } else {
                        bundle.getSerializable("SELECTION") as ShowExitBottomSheet.ExitOption?
                    }
                    val exitOption = requireNotNull(serializable) { "Serializable for \"SELECTION\" not found." }
                    viewModel.handleShowExitResult(exitOption)
                }
            }
            // This branch and the next unpack the same "POPUP_RESULT" key identically; only the
            // request code decides which view-model callback receives it.
            1679506278 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = requireNotNull(data.getBundleExtra("RETURNED_RESULTS"))
                    val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("POPUP_RESULT", GeneralPopupInteraction::class.java)
                    } else {
                        bundle.getParcelable<GeneralPopupInteraction>("POPUP_RESULT")
                    }
                    val result = requireNotNull(parcelable) { "Parcelable for \"POPUP_RESULT\" not found." }
                    viewModel.onInvitationResultReceived(result)
                }
            }
            // Same extraction as the branch above, routed to the update-app callback instead of
            // the invitation one.
            1687295379 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = requireNotNull(data.getBundleExtra("RETURNED_RESULTS"))
                    val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("POPUP_RESULT", GeneralPopupInteraction::class.java)
                    } else {
                        bundle.getParcelable<GeneralPopupInteraction>("POPUP_RESULT")
                    }
                    val result = requireNotNull(parcelable) { "Parcelable for \"POPUP_RESULT\" not found." }
                    viewModel.onUpdateAppResultReceived(result)
                }
            }
            // The explicit empty else documents that every non-OK result from the auction sheet is
            // deliberately dropped.
            1662186266 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    val intent = requireNotNull(data)
                    val extra = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("RESULT", CreateAuctionBottomSheet.PageResult::class.java)
                    } else {
                        intent.getParcelableExtra<CreateAuctionBottomSheet.PageResult>("RESULT")
                    }
                    val result = requireNotNull(extra) { "Parcelable for \"RESULT\" not found." }
                    viewModel.createAuctionResultReceived(result)
                }
                else -> {}
            }

            // RESULT_CANCELED gets its own callback so the view model can leave its capture state;
            // any other result code is ignored.
            1627590622 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // The message distinguishes a missing Intent from the missing-extra failure a
                    // few lines below.
                    val intent = requireNotNull(data) { "We should have a result for media capture" }
                    val extra = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("RESULT", MediaResult::class.java)
                    } else {
                        intent.getParcelableExtra<MediaResult>("RESULT")
                    }
                    val result = requireNotNull(extra) { "Parcelable for \"RESULT\" not found." }
                    viewModel.onCaptureResult(result)
                }
                Activity.RESULT_CANCELED -> viewModel.onCaptureCanceled()
            }

            // Only success is handled; a cancelled preview sends nothing, unlike the capture and
            // edit flows around it.
            1627515352 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    val intent = requireNotNull(data) { "We should have a result for video preview" }
                    val extra = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("RESULT", VideoPreviewResult::class.java)
                    } else {
                        intent.getParcelableExtra<VideoPreviewResult>("RESULT")
                    }
                    val result = requireNotNull(extra) { "Parcelable for \"RESULT\" not found." }
                    viewModel.onVideoPreviewResult(result)
                }
            }

            // The edited video comes back as a bare Uri under "VIDEO_URI", not wrapped in a result
            // model.
            1627518422 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    val intent = requireNotNull(data) { "We should have a result for video edit" }
                    val extra = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("VIDEO_URI", Uri::class.java)
                    } else {
                        intent.getParcelableExtra<Uri>("VIDEO_URI")
                    }
                    val result = requireNotNull(extra) { "Parcelable for \"VIDEO_URI\" not found." }
                    viewModel.onVideoEditResult(result)
                }
                // Cancelling the edit is reported to the view model, so capture and edit both have
                // a cancel path.
                Activity.RESULT_CANCELED -> viewModel.videoEditCanceled()
            }

            // The Intent is never read; only the result code picks between the two calls.
            1621818720 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // On success, handleFollowClicked is called with false.
                    viewModel.handleFollowClicked(false)
                } else {
                    // Any non-OK result, not just RESULT_CANCELED, goes to the shared view model,
                    // which sets the follow prompt flag to false.
                    getLiveShowSharedViewModel().onShowFollowPromptChanged(false)
                }
            }

            // A non-OK result or a null Intent is ignored; otherwise the bundle and
            // SUPPORT_SHOW_INFO are both required.
            1667236521 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = requireNotNull(data.getBundleExtra("RETURNED_RESULTS"))
                    val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("SUPPORT_SHOW_INFO", SupportShowInfo::class.java)
                    } else {
                        bundle.getParcelable<SupportShowInfo>("SUPPORT_SHOW_INFO")
                    }
                    val result = requireNotNull(parcelable) { "Parcelable for \"SUPPORT_SHOW_INFO\" not found." }
                    viewModel.handleSupportShowResult(result)
                }
            }

            // The one Boolean result: no requireNotNull is used.
            1614590655 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A null Intent and a missing "show_deleted" extra both collapse to false, so,
                    // for example, an OK result with no data calls refreshShow(false).
                    val wasDeleted = data?.getBooleanExtra("show_deleted", false) ?: false
                    viewModel.refreshShow(wasDeleted)
                }
            }
        }
    }

    /**
     * Its enterPictureInPicture flow triggers manual picture-in-picture entry on API levels below
     * S.
     */
    private lateinit var pictureInPictureViewModel: PictureInPictureViewModel

    private var fonts: Fonts? = null

    private lateinit var pictureMuteActionBroadcastReceiver: PictureInPictureMuteActionBroadcastReceiver

    private var isPausedInPictureInPicture: Boolean = false

    internal fun setupDrawer() {
        // Drawer fragments are tagged with their position on the child back stack.
        val count = childFragmentManager.backStackEntryCount + 1
        // For example, with two entries on the child back stack the tag is "3", so a drawer added
        // earlier under that tag is found and reused.
        val tag = count.toString()
        val drawerFragment = childFragmentManager.findFragmentByTag(tag)
        Timber.d("drawerId = $tag")
        val drawerFrag = drawerFragment as? PMFragment
        // On a miss a new drawer gets the show id and is added to the back stack; on a hit it is
        // only swapped back into place, with no new back stack entry.
        if (drawerFrag == null) {
            Timber.d("new drawer instance = $tag")
            try {
                val fragmentArg = bundleOf(Pair("show_id", viewModel.showId))
                val fragment = ExploreShowsDrawer::class.java.newInstance()
                fragment.arguments = fragmentArg
                fragment.setPMTargetFragment(this.identifier, Int.MIN_VALUE)
                childFragmentManager.beginTransaction()
                    .replace(R.id.drawer, fragment, tag)
                    .apply {
                        addToBackStack(null)
                    }
                    .commit()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        } else {
            Timber.d("old drawer instance = $tag")
            childFragmentManager.beginTransaction()
                .replace(R.id.drawer, drawerFrag, tag)
                .commit()
        }
        binding.drawerLayout.toggleLockMode(true)
    }

    override fun onResume() {
        super.onResume()
        // Skipped after a pause in picture-in-picture, because onPause kept the resources in that
        // case.
        if (viewModel.containerMode() == LiveShowContainerMode.SCROLLABLE && !isPausedInPictureInPicture) {
            createChatHandler()
            viewModel.refresh(agoraChatHandler!!)
        }

        viewModel.pictureInPictureModeChanged(
            requireActivity().isInPictureInPictureMode
        )
        viewModel.checkCoHostInvitation()

        // If permissions are granted the view model is told; otherwise the permission flow runs
        // again only while the prompt is still visible.
        if (permissionHelper?.isPermissionsGranted() == true) {
            viewModel.handlePermissionGranted()
        } else if (binding.permissionPrompt.root.visibility == View.VISIBLE) {
            handlePermissions()
        }

        // Reset last, so only the first resume after a picture-in-picture pause is affected.
        isPausedInPictureInPicture = false
    }

    override fun onPause() {
        super.onPause()
        // Read before the check below, so that a pause caused by entering picture-in-picture keeps
        // the show running.
        isPausedInPictureInPicture = requireActivity().isInPictureInPictureMode
        if (viewModel.containerMode() == LiveShowContainerMode.SCROLLABLE && !isPausedInPictureInPicture) {
            // Resources stay in place while the permissions dialog state is active.
            if (viewModel.uiData.value !is LiveShowViewModel.UiState.ShowPermissionsDialog) {
                viewModel.releaseResources()
                releaseResources()
            }
        }
        viewModel.resetSlideShow()
    }

    /**
     * Drops the fragment's canvas and handler references and cancels two of the timers;
     * showFollowPromptTimer is cancelled in onDestroyView instead.
     */
    private fun releaseResources() {
        videoCanvasWrapper?.clear()
        videoCanvasWrapper = null

        agoraVideoHandler = null
        agoraChatHandler = null

        countDownTimer?.cancel()
        countDownTimer = null
        audienceWaitTimer?.cancel()
        audienceWaitTimer = null

        binding.nextPoshShowLayout.root.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        triggerVideoStop()
        // The leave event is tracked before stopStreaming runs.
        val trackingData: TrackingData = viewModel.trackLeaveChannel()
        track(eventTrackingManager, trackingData, getEventScreenInfo(), getEventScreenProperties())
        viewModel.stopStreaming()
        // In scrollable mode the view model releases resources; in other modes only the fragment's
        // video handler and canvas are cleared here.
        if (viewModel.containerMode() == LiveShowContainerMode.SCROLLABLE) {
            viewModel.release()
        } else {
            agoraVideoHandler = null
            videoCanvasWrapper?.clear()
            videoCanvasWrapper = null
        }
        videoMediaPlayer?.release()
        videoMediaPlayer = null
        listingVideoMediaPlayer?.release()
        listingVideoMediaPlayer = null
        closeKeyboard()
    }

    private fun triggerVideoStop() {
        // For each video that is on, tracks a copy with videoOn set to false; a videoOn of null or
        // false is skipped, and so is any event for which no tracking data is returned.
        for (videoState in viewModel.currentVideoState) {
            if (videoState.value.videoOn == true) {
                val trackingData = viewModel.trackMediaEvent(
                    LiveStreamHandler.VideoChannelTrackingEvent.VideoStateUpdated(
                        videoState.value.copy(videoOn = false)
                    )
                )
                trackingData ?: continue
                track(
                    eventTrackingManager,
                    trackingData,
                    getEventScreenInfo(),
                    getEventScreenProperties()
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        audienceWaitTimer?.cancel()
        audienceWaitTimer = null
        showFollowPromptTimer?.cancel()
        showFollowPromptTimer = null
        hideActionBar(false)
        // Undoes the full-screen window flag and restores the action bar, since the activity
        // outlives this view.
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().unregisterReceiver(pictureMuteActionBroadcastReceiver)
    }

    /**
     * onDrawerSlide fires on every movement, so while the drawer is not yet open each slide
     * disables swiping and asks for explore data again; closing clears that data and turns swiping
     * back on.
     */
    private val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerClosed(drawerView: View) {
            exploreShowsSharedViewModel.clearExploreData()
            viewModel.enableSwipe()
            super.onDrawerClosed(drawerView)
        }

        override fun onDrawerOpened(drawerView: View) {
            val screen = Event.getScreenObject(
                "drawer", "recommended_shows")
            trackDialogView(screen)
            super.onDrawerOpened(drawerView)
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            if (!binding.drawerLayout.isDrawerOpen()) {
                viewModel.disableSwipe()
                exploreShowsSharedViewModel.loadExploreData()
            }
            super.onDrawerSlide(drawerView, slideOffset)
        }
    }

    /**
     * Shared by the host, co-host and viewer paths. Every call site sets the role through
     * createVideoHandler first and then reads this field with !!, so it must be non-null by then.
     */
    internal var agoraVideoHandler: AgoraVideoHandler? = null

    /**
     * Registered as a field initializer so that it exists before the fragment starts, as the
     * activity result API requires; a null result is ignored, and any result other than an auction
     * payment throws.
     */
    val gPayResultLauncher = registerForActivityResult(CommerceResultContract()) {
        when (it) {
            is AuctionPaymentResultContainer -> viewModel.placeBidWithResult(it.auctionPaymentResult)
            null -> Unit
            else -> error("Unknown commerce result $it")
        }
    }

    /**
     * Unlike the bid launcher, this one passes a null result on to the view model, so the view
     * model hears about an empty selection too.
     */
    val selectPaymentLauncher = registerForActivityResult(CommerceResultContract()) {
        when (it) {
            is SelectedPaymentResult -> viewModel.onSelectedPaymentReceived(it)
            null -> viewModel.onSelectedPaymentReceived(null)
            else -> error("Unknown commerce result $it")
        }
    }

    /**
     * Read only by the error-state retry button, right after createChatHandler.
     */
    private var agoraChatHandler: AgoraChatHandler? = null

    /**
     * Cancelled while the screen is in picture-in-picture and started again when it leaves;
     * CountDownTimer.start() begins the full countdown again rather than resuming.
     */
    internal var showFollowPromptTimer: CountDownTimer? = null

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        viewModel.pictureInPictureModeChanged(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            showFollowPromptTimer?.cancel()
        } else {
            showFollowPromptTimer?.start()
        }
    }

    /**
     * Declared as a member extension, so it can only be called inside this fragment's scope.
     */
    fun PMDrawerLayout.toggleDrawer() {
        if (isDrawerOpen()) {
            closeDrawer()
        } else {
            openDrawer()
        }
    }

    /**
     * Returning false opts this screen out of the base fragment's default back-press handling.
     */
    override fun enableDefaultBackPress(): Boolean = false

    internal var audienceWaitTimer: CountDownTimer? = null

    internal var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // These providers use this fragment as owner and run before super.onCreate.
        liveShowCustomBidViewModel =
            ViewModelProvider(this).get(LiveShowCustomBidSharedViewModel::class.java)

        exploreShowsSharedViewModel =
            ViewModelProvider(this).get(ExploreShowsSharedViewModel::class.java)

        liveShowStateSharedViewModel =
            ViewModelProvider(this).get(LiveShowStateSharedViewModel::class.java)

        super.onCreate(savedInstanceState)

        showsDialog = false

        val activity = requireActivity()
        // Fails fast with an IllegalStateException when any other activity hosts the fragment.
        if ((activity !is LiveShowActivity)) {
            error("LiveShowFragment should be launched only in ${LiveShowActivity::class.java.canonicalName}")
        }

        // When permissionHelper is null this falls back to true; otherwise the granted state of
        // the permissions becomes the initial mute state given to the factory.
        val initialMuteState = permissionHelper?.isPermissionsGranted() ?: true

        // Must come before the factory below, which force-unwraps agoraChatHandler and would throw
        // if it were still null.
        createChatHandler()

        val viewModelFactory = LiveShowViewModelFactory(
            this,
            agoraChatHandler!!,
            initialMuteState
        )

        viewModel = ViewModelProvider(this, viewModelFactory).get(LiveShowViewModel::class.java)

        // Owned by the activity, so picture-in-picture state lives at activity scope rather than
        // fragment scope.
        pictureInPictureViewModel = ViewModelProvider(
            activity as ViewModelStoreOwner).get(
            PictureInPictureViewModel::class.java)

        pictureMuteActionBroadcastReceiver = PictureInPictureMuteActionBroadcastReceiver(this)

        val intentFilter = IntentFilter(
            "com.dravador.setmute")
        // Registered on the activity rather than the fragment, so it receives broadcasts matching
        // the filter's action for as long as the activity keeps it registered.
        activity.registerReceiver(pictureMuteActionBroadcastReceiver, intentFilter)

        // Reads viewModel.showId, so this has to follow the view model's creation.
        setEntity(DeepLinkUtils.DEEPLINK_DESTINATION.SHOW.toString(), viewModel.showId)
        setShowFollowPromptTimer()
        fonts = fragmentComponent.fonts
    }

    private fun setShowFollowPromptTimer() {
        showFollowPromptTimer =
            object : CountDownTimer(viewModel.showFollowPromptTime *1000, 1000) {
                override fun onFinish() {
                    viewModel.showFollowPrompt()
                }
                override fun onTick(millisUntilFinished: Long) {
                    //not needed
                }
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded; the layout is inflated with attachToRoot false, and the
        // framework attaches the returned view.
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_live_show, container, false)
    }

    /**
     * Shared tuning values; MAX_SCALE 1.25 over MIN_SCALE 1.0 means a reaction click grows the
     * view by 25 percent, and a pivot of 0.5 sits halfway along each axis.
     */
    companion object {
        const val FOLLOWING_ANIMATION_START_DELAY = 100L
        const val FOLLOWING_FADE_OUT_DELAY = 1200L
        const val REACTION_CLICK_ANIMATION_MAX_SCALE = 1.25F
        const val REACTION_CLICK_ANIMATION_MIN_SCALE = 1.0F
        const val REACTION_CLICK_ANIMATION_PIVOT_VALUE = 0.5F
        const val SHOW_ENDED_VERTICAL_BIAS = 0.33F
        const val SHOW_ERROR_VERTICAL_BIAS = 0.5F
    }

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
            onUserClicked(suggestedUser, position)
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
            hostAvatar.setShowBorder(true)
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

        // Each emission replaces the adapter's whole list; the newest line (position 0, at the bottom) is
        // scrolled into view unless the user has scrolled up.
        viewModel.userChatMessages.filterNotNull().onEach { chatMessages ->
            chatAdapter.submitList(chatMessages) { if (viewModel.autoScrollEnabled) binding.chatRecyclerView.scrollToPosition(0) }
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
            handleUiEvent(uiEvent, this@LiveShowFragment, promoVideoLaunchHandler, poshStatelessDialog)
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
                promoImage.loadImage(suggestedShow.promoImage.url.toUri())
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
        liveShowSharedViewModel.isKeyboardOpen.onEach {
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
