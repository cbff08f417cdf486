/*
 * Drives the live show screen by passing chat, reaction and video events between the layout
 * bindings and LiveShowViewModel. Chat taps, comment sheets and mention edits go to the view model
 * or rewrite the chat input text. Reactions are emoji views animated along a caller-supplied path,
 * and the view model drops each one when its animation ends. Tracking screen names and properties
 * come from the view model's current UI state and show data. Picture-in-picture parameters carry a
 * single mute broadcast action, and listing videos play muted through a MediaPlayer this fragment
 * owns.
 */
package com.dravador.ui.fragments.livestream

import android.annotation.TargetApi
import android.animation.ObjectAnimator
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Path
import android.graphics.drawable.Icon
import android.os.Build
import android.util.Rational
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.dravador.data.models.story.MediaType
import com.dravador.ui.customviews.AutoFitTextureView
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.chat.BaseChatInteraction
import com.dravador.ui.fragments.livestream.moderation.ChatMode
import com.dravador.ui.fragments.livestream.moderation.PoshShowCommentActionSheet
import com.dravador.ui.fragments.livestream.moderation.ReportPoshShowCommentActionSheet
import com.dravador.ui.fragments.livestream.suggestedusers.SuggestedUserModel
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel
import com.dravador.utils.ActionManager
import com.dravador.utils.tracking.Event
import com.dravador.utils.tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.video.player.MediaPlayer
import com.dravador.video.player.PlayerState
import kotlin.math.min

class LiveShowFragment : PMFragment() {
    /**
     * Must be assigned before any method here reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LiveShowViewModel

    /**
     * Null until playVideo builds a player, and reset to null after a playback error releases it.
     */
    private var listingVideoMediaPlayer: MediaPlayer? = null

    private fun launchMappPage(url: String) {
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

    private fun launchCommentActionSheet(mode: ChatMode) {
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

    private fun launchReportCommentActionSheet(mode: ChatMode) {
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
    private fun appendMentionToChat(username: String) {
        // lastIndex is null only when the text is null, and then nothing is written and only the
        // cursor moves; -1 means the input is empty.
        val lastIndex = binding.chatEditText.text?.lastIndex
        if (lastIndex != null) {
            if (lastIndex == -1)
                binding.chatEditText.setText("$username ")
            else {
                val text = binding.chatEditText.requireEditText().text
                // The text is non-empty here, so last() cannot throw. A separating space is added
                // only when the text does not already end in one. For example, "hi" with "bob"
                // becomes "hi bob ", and "hi " becomes "hi bob ".
                val initialSpaceCharacter = if (text?.last() == ' ') "" else " "
                binding.chatEditText.setText(text?.replace(
                    lastIndex + 1,
                    requireNotNull(binding.chatEditText.requireEditText().text?.length), "$initialSpaceCharacter$username ")
                    .toString()
                )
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
            binding.chatEditText.setText(binding.chatEditText.requireEditText()
                .text?.replace(startIndex, requireNotNull(binding.chatEditText.requireEditText().text?.length)
                , "@${suggestedUserModel.username} ").toString())
        }
        binding.chatEditText.moveCursorToEnd()
    }

    /**
     * Each call adds one view to reactionLayout and relies on the view model to remove it by id
     * once the path animation finishes.
     */
    private fun emitReaction(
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

    private fun trackDialogView(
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
    private fun getPictureInPictureParams(isAutoEnterEnabled: Boolean = true): PictureInPictureParams? {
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
                binding.listingVideoSurface.setAspectRatio(scaledVideoWidth, scaledVideoHeight)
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
}
