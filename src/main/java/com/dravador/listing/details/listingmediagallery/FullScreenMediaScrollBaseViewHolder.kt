/*
 * Binds the rows of a full-screen media pager, with one holder for images, one for playable videos
 * and one for videos still uploading or failed. The holders do not navigate or change state
 * themselves: they turn gestures into `PlayerViewActions`, swipe directions or player-state
 * callbacks, and the owner acts on them. `VideoPlayerViewHolder` owns a `MediaPlayer` that exists
 * only between `loadMediaPlayer` and `releaseMedia`. `bind` wires its touch handling once, while
 * `loadMediaPlayer` can be called again to restart playback.
 */
package com.dravador.listing.details.listingmediagallery

import android.graphics.Paint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.upstream.DataSource
import com.dravador.app.R
import com.dravador.app.databinding.FullScreenImageViewBinding
import com.dravador.app.databinding.FullScreenScrollVideoContainerBinding
import com.dravador.app.databinding.FullScreenVideoPlayerAutoPlayBinding
import com.dravador.data_model.models.story.MediaType
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.listing.editor.video.player.utils.PlayerViewGestureListener
import com.dravador.listing.editor.video.player.utils.SwipeUpDownGestureListener
import com.dravador.video.player.MediaPlayer
import com.dravador.video.player.PlayerState
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

/**
 * The private constructor means only the nested holders below can extend this class, and each
 * passes its binding root to `RecyclerView.ViewHolder`.
 */
abstract class FullScreenMediaScrollBaseViewHolder private constructor(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    class ImageViewHolder(
        private val binding: FullScreenImageViewBinding,
        private val playerViewClickActions: (FullScreenViewModel.PlayerViewActions) -> Unit,
        private val zoomSwipingCallBack: (Int) -> Unit
    ) : FullScreenMediaScrollBaseViewHolder(binding) {

        /**
         * Vertical flings are checked first, so a fling that passes the thresholds on both axes is
         * treated as vertical and never moves to another item.
         */
        fun bind(imageUiModel: FullScreenViewModel.MediaDataModel.ImageUiModel) {
            binding.fullImageView.loadBitmap(imageUiModel.largeUrl)
            binding.fullImageView.setSimpleGestureListener(GestureDetector(binding.fullImageView.context,object :
                GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // Both distances are end minus start, so positive y is downward and positive x
                    // is rightward. For example, a fling from y=100 to y=500 gives 400, which
                    // passes the 300 threshold if the velocity does too.
                    val yDistance: Float = e2.y - e1.y
                    val xDistance: Float = e2.x - e1.x
                    if (abs(yDistance) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        // a downward fling exits unless the image can still be moved
                        if (yDistance > 0) {
                            if (!binding.fullImageView.allowTranslate()) {
                                playerViewClickActions.invoke(
                                    FullScreenViewModel.PlayerViewActions.Exit(
                                        id = bindingAdapterPosition,
                                        mediaPos = 0L
                                    )
                                )
                            }
                        }
                        // A vertical fling is reported as consumed even when no exit was sent
                        // because the zoomed image could still move.
                        return true
                    } else if (abs(xDistance) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        // check if extreme left or right side of the screen
                        if (binding.fullImageView.x == 0.0f)
                            if (xDistance > 0) {
                                zoomSwipingCallBack.invoke(-1) //left
                            } else {
                                zoomSwipingCallBack.invoke(1) // right
                            }
                    } else {
                        super.onFling(e1, e2, velocityX, velocityY)
                    }

                    // Horizontal and short flings return the default `SimpleOnGestureListener`
                    // result, which is false, instead of true.
                    return super.onFling(e1, e2, velocityX, velocityY)
                }
            }))

        }

        fun resetToCenter() {
            binding.fullImageView.reset()
        }

        companion object {
            /**
             * Both limits are in pixels: distance in pixels and velocity in pixels per second, as
             * `GestureDetector` reports them.
             */
            const val SWIPE_THRESHOLD = 300.0f
            const val SWIPE_VELOCITY_THRESHOLD = 300.0f
        }
    }

    class VideoPlayerViewHolder(
        private val binding: FullScreenVideoPlayerAutoPlayBinding,
        private val viewScope: CoroutineScope,
        private val dataSourceFactory: DataSource.Factory,
        private val playerCallback: (Int, ListingVideoUiModel.PlayListingVideoUiModel, PlayerState) -> Unit,
        private val playerViewClickActions: (FullScreenViewModel.PlayerViewActions) -> Unit,
        private val mediaPos:() -> Long

    ) : FullScreenMediaScrollBaseViewHolder(binding) {

        /**
         * Stays null until `loadMediaPlayer` runs and becomes null again after `releaseMedia`.
         * Every other call uses `?.`, so those calls do nothing while no player exists.
         */
        private var player: MediaPlayer? = null
        var userPaused: Boolean = false
        /**
         * Frees the player and then asks the owner to show the thumbnail again in place of the
         * empty video surface.
         */
        fun unloadMediaPlayer() {
            releaseMedia()
            playerViewClickActions.invoke(
                FullScreenViewModel.PlayerViewActions.ShowOrHideThumbNailView(
                    true
                )
            )
        }

        /**
         * A player is built only when none exists, so `model.videoUrl` takes effect only on that
         * first load. A reused player keeps its earlier source but is still muted as given and
         * restarted at `mediaPos`.
         */
        fun loadMediaPlayer(model: ListingVideoUiModel.PlayListingVideoUiModel) {
            if (player == null) {
                // The state callback reads `bindingAdapterPosition` each time it fires, so it
                // reports the holder's current position rather than the one at creation.
                player =
                    MediaPlayer(
                        binding.playerView.videoSurfaceView as TextureView,
                        viewScope,
                        model.videoUrl.toUri(),
                        MediaType.VIDEO,
                        true,
                        dataSourceFactory,
                        2,
                        { playerState ->
                            playerCallback.invoke(
                                bindingAdapterPosition,
                                model,
                                playerState
                            )
                        })
                // The controller is kept hidden and never auto-shown, so in this holder it is only
                // shown explicitly from a long press.
                binding.playerView.setControllerAutoShow(false)
                binding.playerView.hideController()
                binding.playerView.setPlayer(player?.exoPlayer)
            }
            updateMuteState(model.mute)
            player?.setMute(model.mute)

            // `mediaPos` is evaluated at this moment, so the owner decides the start offset for
            // each load.
            player?.start(mediaPos.invoke())
            resumeMedia()
        }

        /**
         * Keeps the player's mute state and the button's icon and accessibility text in step. A
         * null player leaves only the button changed.
         */
        fun updateMuteState(mute: Boolean) {
            player?.setMute(mute)
            val muteButton: ImageView =
                binding.playerView.findViewById(R.id.sound_control)
            if (mute) {
                muteButton.setImageResource(com.dravador.resources.R.drawable.icon_muted_outline_white)
                muteButton.contentDescription =
                    muteButton.context.getString(com.dravador.resources.R.string.sound_off)
            } else {
                muteButton.setImageResource(com.dravador.resources.R.drawable.icon_mute_outline_white)
                muteButton.contentDescription =
                    muteButton.context.getString(com.dravador.resources.R.string.sound_on)
            }
        }

        fun bind() {
            val context = binding.root.context
            // The button does not flip the mute state itself. It only reports `UpdateMute` to the
            // owner.
            binding.playerView.findViewById<View>(R.id.sound_control).setOnClickListener {
                playerViewClickActions.invoke(
                    FullScreenViewModel.PlayerViewActions.UpdateMute
                )
            }
            // Swipes in either direction exit with the current progress, or 0 when no player is
            // loaded, so the owner can resume from that point.
            val gestureListener = PlayerViewGestureListener(object : SwipeUpDownGestureListener() {
                override fun onSwipeUp() {
                    playerViewClickActions.invoke(
                        FullScreenViewModel.PlayerViewActions.Exit(
                            id = bindingAdapterPosition,
                            mediaPos = player?.progressMs ?: 0L
                        )
                    )
                }

                override fun onSwipeDown() {
                    playerViewClickActions.invoke(
                        FullScreenViewModel.PlayerViewActions.Exit(
                            id = bindingAdapterPosition,
                            mediaPos = player?.progressMs ?: 0L
                        )
                    )
                }

                override fun onSingleTap() {
                    binding.playerView.performClick()
                    playerViewClickActions.invoke(FullScreenViewModel.PlayerViewActions.ShowOrHideThumbNailView(true))
                }

                // Acts only while playing. It reveals the controller (and the thumbnail request)
                // if hidden, and always pauses.
                override fun onLongPress() {
                    if (player?.isPlaying() == true) {
                        if (!binding.playerView.isControllerVisible) {
                            binding.playerView.showController()
                            playerViewClickActions.invoke(
                                FullScreenViewModel.PlayerViewActions.ShowOrHideThumbNailView(
                                    true
                                )
                            )
                        }
                        player?.pause()
                    }
                }
            })
            val gestureDetector = GestureDetector(context, gestureListener)
            // The listener returns the detector's result, so touches the detector does not consume
            // go unhandled here.
            binding.playerView.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
            }
        }


        fun pauseVideo() {
            player?.pause()
        }


        fun resumeMedia() {
            player?.resume()
        }


        /**
         * Stops and releases in that order, then drops the reference so the next `loadMediaPlayer`
         * builds a fresh player.
         */
        fun releaseMedia() {
            player?.stop()
            player?.release()
            player = null

        }
    }

    class VideoViewHolder(
        private val binding: FullScreenScrollVideoContainerBinding
    ) : FullScreenMediaScrollBaseViewHolder(binding) {
        /**
         * This holder renders only the uploading and failed states. Any other video model reaches
         * `error` and throws `IllegalStateException`.
         */
        fun bind(videoUiModel: FullScreenViewModel.MediaDataModel.VideoUiModel) {

            val videoModel = videoUiModel.videoModel
            binding.videoContainerBg.setBackgroundResource(videoModel.backgroundColor)
            // Assigning the flags replaces any paint flags already on the view rather than adding
            // to them.
            binding.tryAgain.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            when (videoModel) {
                is ListingVideoUiModel.VideoUploadingUiModel -> {
                    binding.videoThumbnail.visibility = View.GONE
                    binding.uploadingGroup.visibility = View.VISIBLE
                    binding.videoThumbnailGroup.visibility = View.GONE
                    binding.uploadFailedGroup.visibility = View.GONE
                }
                is ListingVideoUiModel.VideoFailedUiModel -> {
                    binding.videoThumbnail.visibility = View.GONE
                    binding.uploadFailedGroup.visibility = View.VISIBLE
                    binding.videoThumbnailGroup.visibility = View.GONE
                    binding.uploadingGroup.visibility = View.GONE
                    // The retry passes the position at click time together with the failed model
                    // to the item's own `onRetryAction`.
                    binding.tryAgain.setOnClickListener {
                        videoUiModel.onRetryAction.invoke(
                            bindingAdapterPosition,
                            videoModel
                        )
                    }
                }
                else -> {
                    error("invalid state")
                }
            }
        }
    }
}
