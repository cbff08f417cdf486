/*
 * Drives the live show screen's poll panel, the swappable video and slide-show canvases, the
 * featured listing media, and how the screen reacts to picture-in-picture. Poll helpers switch
 * shared option rows between an editable creation form and a read-only results view. Featured
 * media is either shown in a fixed background layout for silent shows or routed into whichever
 * canvas the canvas wrapper hands back. Every media load goes through one routine that releases
 * the previous player first, so at most one listing video player is held in the field at a time.
 */
package com.dravador.ui.fragments.livestream

import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dravador.app.databinding.PollOptionLayoutBinding
import com.dravador.design.view.text.edit.FormEditText
import com.dravador.models.livestream.chat.ContentType
import com.dravador.models.livestream.chat.FeaturedMediaModel
import com.dravador.resources.R
import com.dravador.ui.customviews.AutoFitTextureView
import com.dravador.ui.customviews.PMDrawerLayout
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.models.Canvas
import com.dravador.ui.fragments.livestream.polls.OptionModel
import com.dravador.ui.fragments.livestream.polls.PollFormModel
import com.dravador.ui.fragments.livestream.polls.PollModel
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel
import com.dravador.utils.view.getString
import com.dravador.video.player.MediaPlayer

class LiveShowFragment : PMFragment() {
    internal lateinit var viewModel: LiveShowViewModel

    internal var videoCanvasWrapper: VideoCanvasWrapper? = null
    /**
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

        optionBinding.selectedOutline.isVisible = optionModel.voted
        optionBinding.voteCount.isVisible = optionModel.voteCountText != null
        optionBinding.root.setOnClickListener {
            viewModel.onPollOptionClicked(optionModel.id, optionModel.trackingName)
        }

        optionBinding.answerText.text = optionModel.text
        optionBinding.progressBar.progress = optionModel.percentage
        optionModel.voteCountText?.also { voteCountText ->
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
                    if (media.isNewSlideShow) {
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
                val slideShowCanvas =
                    canvases.firstOrNull {
                        it.first == -1683775542
                    }?.second as? Canvas.SlideShow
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

    companion object
}
