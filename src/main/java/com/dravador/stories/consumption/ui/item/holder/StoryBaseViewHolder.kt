/*
 * Base of every page in the stories pager. It plays the page's story (image or video) on the
 * page's surface with its overlay image on top, obeys the play commands the adapter hands it
 * (start, play, pause, stop, loading), reports each player state with the story and its position,
 * and turns the page's own gestures into interactions: a tap, a long press and its release, and
 * the close button. Pages without content (loading, error) get no player.
 */
package com.dravador.stories.consumption.ui.item.holder

import android.annotation.SuppressLint
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R as AppR
import com.dravador.application.PMApplication
import com.dravador.stories.consumption.model.StoryUiModel
import com.dravador.stories.consumption.ui.item.PlayCommand
import com.dravador.stories.consumption.ui.item.StoryInteraction
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.video.player.MediaPlayer
import com.dravador.video.player.PlayerState
import kotlinx.coroutines.CoroutineScope

abstract class StoryBaseViewHolder<T : StoryUiModel>(
    itemView: View,
    private val viewScope: CoroutineScope,
    private val playerCallback: (StoryUiModel, PlayerState, Int) -> Unit,
    private val interactionCallback: (StoryInteraction) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val playerSurface: TextureView? = itemView.findViewById(AppR.id.story_player_surface)
    private val overlayImage: PMGlideImageView? = itemView.findViewById(AppR.id.story_overlay_image)
    private val storyContainer: View? = itemView.findViewById(AppR.id.story_container)
    private val closeButton: View? = itemView.findViewById(AppR.id.story_close)
    private val loadingView: View? = itemView.findViewById(AppR.id.storyLoading)

    /** The model and position of the last bind; null before the first one. */
    protected var boundModel: T? = null
        private set
    protected var boundPosition: Int = RecyclerView.NO_POSITION
        private set

    private var player: MediaPlayer? = null
    private var lastProgressMs = 0L
    private var lastDurationMs = 0L
    private var isHolding = false

    private val gestureDetector = GestureDetector(itemView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val model = boundModel ?: return false
            val width = storyContainer?.width?.takeIf { it > 0 } ?: return false
            val height = storyContainer?.height?.takeIf { it > 0 } ?: return false
            interactionCallback(tapInteraction(model, boundPosition, e.x / width, e.y / height))
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val model = boundModel ?: return
            isHolding = true
            interactionCallback(StoryInteraction.Hold(model, boundPosition))
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    open fun onBind(storyUiModel: T, position: Int) {
        boundModel = storyUiModel
        boundPosition = position
        toggleLoading(false)
        releasePlayer()
        lastProgressMs = 0L
        lastDurationMs = 0L

        overlayImage?.let { overlay ->
            val overlayUrl = storyUiModel.overlayUrl
            overlay.isVisible = overlayUrl != null
            if (overlayUrl != null) overlay.loadImage(overlayUrl) else overlay.resetImageUrl()
        }

        closeButton?.setOnClickListener {
            interactionCallback(StoryInteraction.Close(storyUiModel, position, lastProgressMs, lastDurationMs))
        }

        // A long press holds the story; lifting the finger afterwards releases it.
        storyContainer?.setOnTouchListener { _, event ->
            val handled = gestureDetector.onTouchEvent(event)
            if (isHolding && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
                isHolding = false
                interactionCallback(StoryInteraction.Release(storyUiModel, position))
            }
            handled
        }

        val contentUrl = storyUiModel.contentUrl
        val surface = playerSurface
        if (contentUrl != null && surface != null) {
            val applicationComponent = (itemView.context.applicationContext as PMApplication).applicationComponent
            player = MediaPlayer(
                videoSurface = surface,
                viewScope = viewScope,
                contentUri = Uri.parse(contentUrl),
                mediaType = storyUiModel.mediaType,
                isConsumption = true,
                dataSourceFactory = applicationComponent.dataSourceFactory,
                callback = ::onPlayerState
            ).also { it.setMute(!storyUiModel.soundOn) }
        }
    }

    private fun onPlayerState(playerState: PlayerState) {
        when (playerState) {
            is PlayerState.Started -> rememberProgress(playerState.progressMs, playerState.durationMs)
            is PlayerState.Playing -> rememberProgress(playerState.progressMs, playerState.durationMs)
            is PlayerState.Paused -> rememberProgress(playerState.progressMs, playerState.durationMs)
            is PlayerState.Resumed -> rememberProgress(playerState.progressMs, playerState.durationMs)
            is PlayerState.Stopped -> rememberProgress(playerState.progressMs, playerState.durationMs)
            else -> Unit
        }
        val model = boundModel ?: return
        playerCallback(model, playerState, boundPosition)
    }

    private fun rememberProgress(progressMs: Long, durationMs: Long) {
        lastProgressMs = progressMs
        lastDurationMs = durationMs
    }

    /** What a tap at the given point (fractions of the page's width and height) means on this page. */
    protected open fun tapInteraction(storyUiModel: T, position: Int, xFraction: Float, yFraction: Float): StoryInteraction =
        StoryInteraction.ScreenTap(storyUiModel, position)

    /** Applies a command that the adapter passed to this page as a payload. */
    open fun onPlayCommand(command: PlayCommand) {
        when (command) {
            is PlayCommand.Start -> player?.start()
            is PlayCommand.Play -> player?.resume()
            is PlayCommand.Pause -> player?.pause()
            is PlayCommand.Stop -> player?.stop()
            is PlayCommand.Loading -> toggleLoading(command.isLoading)
        }
    }

    /** Shows the result of an interaction the view model has applied to this page's story. */
    open fun onInteraction(interaction: StoryInteraction) {
        if (interaction is StoryInteraction.Sound) {
            player?.setMute(!interaction.storyUiModel.soundOn)
        }
    }

    protected fun toggleLoading(isLoading: Boolean) {
        loadingView?.isVisible = isLoading
    }

    /** Frees the page's player; called when the page is recycled or rebound. */
    fun releasePlayer() {
        player?.release()
        player = null
    }
}
