/*
 * Binds the items of a horizontally scrolling listing media strip: pictures, and videos that can
 * be uploading, failed, shown as a tappable thumbnail, or playing inline. Each holder reports
 * taps, long presses, mute toggles and upload retries through the shared listingInteraction
 * callback instead of acting on them itself. A video holder owns at most one MediaPlayer. bind
 * creates the player on demand, the lifecycle's stop event releases it, and updateMuteState and
 * updatePlayState let the adapter steer an already bound player.
 */
package com.dravador.listing.details

import android.graphics.Paint
import android.net.Uri
import android.view.TextureView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.upstream.DataSource
import com.dravador.app.databinding.ListingDetailsHorizontalScrollImageContainerBinding
import com.dravador.app.databinding.ListingDetailsHorizontalScrollVideoContainerBinding
import com.dravador.data_model.models.story.MediaType
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.resources.R
import com.dravador.utils.AudioState
import com.dravador.video.player.MediaPlayer
import com.dravador.video.player.PlayerState

/**
 * Sealed so the adapter can switch over exactly these two holder kinds when binding.
 */
sealed class HorizontalMediaScrollBaseViewHolder(viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * mediaCount is fixed when the holder is built, while the position is read only when a click
     * happens.
     */
    class ImageViewHolder(
        private val binding: ListingDetailsHorizontalScrollImageContainerBinding,
        private val listingInteraction: (ListingInteraction) -> Unit,
        private val mediaCount: Int,
    ) : HorizontalMediaScrollBaseViewHolder(binding) {

        fun bind(listingDetailsImageData: ListingDetailsFragment.ListingDetailsImageData) {
            val context = binding.root.context
            binding.imageView.loadImage(listingDetailsImageData.pictureUrl)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            binding.imageView.setOnLongClickListener {
                listingInteraction(ListingInteraction.LongPressListing(listingDetailsImageData.listingDetails))
                true
            }
            // The creator caption and its overlay are shown together only for a non-null,
            // non-empty name, and both are hidden otherwise because recycled holders keep their
            // old visibility.
            if (!listingDetailsImageData.creatorUserName.isNullOrEmpty()) {
                binding.imgCreatorUserName.text =
                    context.getString(R.string.reposhed_from_format, listingDetailsImageData.creatorUserName)
                binding.imgCreatorUserName.isVisible = true
                binding.overlayListingImage.isVisible = true
            } else {
                binding.imgCreatorUserName.isVisible = false
                binding.overlayListingImage.isVisible = false
            }
            binding.imageView.setOnClickListener {
                listingInteraction(
                    ListingInteraction.HorizontalMediaClicked(
                        count = mediaCount,
                        contentType = "image",
                        adapterIndex = bindingAdapterPosition
                    )
                )
            }
        }
    }

    class VideoViewHolder(
        private val binding: ListingDetailsHorizontalScrollVideoContainerBinding,
        private val lifecycleOwner: LifecycleOwner,
        private val dataSourceFactory: DataSource.Factory,
        private val playerCallback: (ListingVideoUiModel.PlayListingVideoUiModel, PlayerState) -> Unit,
        private val listingInteraction: (ListingInteraction) -> Unit,
        private val mediaPosition: Int,
        private val mediaCount: Int,
        private val audioState: AudioState,
    ) : HorizontalMediaScrollBaseViewHolder(binding) {
        /**
         * This is null until a playable model is bound, and again after unloadMediaPlayer, so
         * every use goes through a safe call.
         */
        private var player: MediaPlayer? = null
        private var playerModel: ListingVideoUiModel.PlayListingVideoUiModel? = null
        private val context = binding.root.context

        @Suppress("MagicNumber")
        fun bind(model: ListingVideoUiModel) {
            binding.videoContainerBg.setBackgroundResource(model.backgroundColor)
            binding.tryAgain.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // Each branch resets the views the other states may have left visible, because holders
            // are recycled across models of different kinds.
            if (model is ListingVideoUiModel.UploadedListingVideoUiModel) {
                binding.uploadFailedGroup.isGone = true
                binding.uploadingGroup.isGone = true
                // The retry listener is cleared so that a holder last bound to a failed upload
                // does not send a retry for this model.
                binding.tryAgain.setOnClickListener(null)
                binding.playerView.isGone = true
                binding.videoThumbnailGroup.isGone = false
                binding.videoThumbnail.loadImage(model.thumbnailUrl)
                // An uploaded video only shows its thumbnail here, and tapping asks the handler to
                // start playback rather than playing inline.
                binding.overlay.setOnClickListener {
                    listingInteraction(
                        ListingInteraction.PlayListingVideo(
                            model.videoUrl,
                            model.listingId,
                            model.listingVideoId,
                            model.listerId
                        )
                    )
                }
            } else if (model is ListingVideoUiModel.PlayListingVideoUiModel) {
                binding.uploadFailedGroup.isGone = true
                binding.uploadingGroup.isGone = true
                binding.tryAgain.setOnClickListener(null)
                binding.playerView.isVisible = true
                binding.videoThumbnailGroup.isGone = true
                val muteIcon = binding.muteVideo
                // This is a no-op on the first bind because the player does not exist yet.
                // loadMediaPlayer applies the model's mute flag when it creates one.
                player?.setMute(model.mute)
                if (model.mute) {
                    muteIcon.setImageResource(R.drawable.icon_muted_outline_white)
                } else {
                    muteIcon.setImageResource(R.drawable.icon_mute_outline_white)
                }
                muteIcon.setOnClickListener {
                    listingInteraction(
                        ListingInteraction.MuteClicked(
                            model.listingVideoId,
                            mediaPosition,
                            bindingAdapterPosition
                        )
                    )
                }
                loadMediaPlayer(model)
                // When the model's mute flag disagrees with the shared AudioState, the same
                // MuteClicked event a tap would send is dispatched, letting the handler bring this
                // item in line. For example, a model with mute true while muteState is false
                // triggers one event.
                if (model.mute != audioState.muteState) {
                    listingInteraction(
                        ListingInteraction.MuteClicked(
                            model.listingVideoId,
                            mediaPosition,
                            bindingAdapterPosition
                        )
                    )
                }
                muteIcon.isVisible = true
            } else if (model is ListingVideoUiModel.VideoUploadingUiModel) {
                binding.playerView.isVisible = false
                binding.videoThumbnail.isVisible = false
                binding.uploadingGroup.isVisible = true
                binding.videoThumbnailGroup.isGone = true
                binding.uploadFailedGroup.isGone = true
                binding.tryAgain.setOnClickListener(null)
            } else if (model is ListingVideoUiModel.VideoFailedUiModel) {
                binding.playerView.isVisible = false
                binding.videoThumbnail.isVisible = false
                binding.uploadFailedGroup.isVisible = true
                binding.videoThumbnailGroup.isGone = true
                binding.uploadingGroup.isGone = true
                // Only the failed state wires the retry link, passing the listing and video ids
                // needed to restart that upload.
                binding.tryAgain.setOnClickListener {
                    listingInteraction(
                        ListingInteraction.RetryListingVideoUpload(
                            model.listingId,
                            model.listingVideoId
                        )
                    )
                }
            }
            binding.videoContainerBg.setOnClickListener {
                listingInteraction(
                    ListingInteraction.HorizontalMediaClicked(
                        count = mediaCount,
                        contentType = "video",
                        adapterIndex = bindingAdapterPosition,
                        videoOffset = player?.progressMs ?: 0L
                    )
                )
            }
        }

        /**
         * The adapter calls this to change mute without a full rebind. It updates the live player
         * if present, and the icon and its accessibility label either way.
         */
        fun updateMuteState(mute: Boolean) {
            player?.setMute(mute)
            val muteIcon = binding.muteVideo
            if (mute) {
                muteIcon.setImageResource(R.drawable.icon_muted_outline_white)
                muteIcon.contentDescription = context.getString((R.string.sound_off))
            } else {
                muteIcon.setImageResource(R.drawable.icon_mute_outline_white)
                muteIcon.contentDescription = context.getString((R.string.sound_on))
            }
        }

        /**
         * Both calls do nothing when no player is loaded.
         */
        fun updatePlayState(play: Boolean) {
            if (play) {
                player?.resume()
            } else {
                player?.pause()
            }
        }

        @Suppress("DEPRECATION")
        fun loadMediaPlayer(uiModel: ListingVideoUiModel.PlayListingVideoUiModel) {
            val playerObserver = PlayerObserver()
            // PlayerObserver instances of the same holder compare equal, so removing the new
            // instance drops this holder's earlier registration and repeated binds leave a single
            // observer.
            lifecycleOwner.lifecycle.removeObserver(playerObserver)
            lifecycleOwner.lifecycle.addObserver(playerObserver)
            // The player is reused while the bound video URL stays the same, and its callback
            // reports for the most recently bound model.
            if (player != null && playerModel?.videoUrl != uiModel.videoUrl) {
                unloadMediaPlayer()
            }
            playerModel = uiModel
            if (player == null) {
                player = MediaPlayer(
                    binding.playerView.videoSurfaceView as TextureView,
                    lifecycleOwner.lifecycleScope,
                    Uri.parse(uiModel.videoUrl),
                    MediaType.VIDEO,
                    true,
                    dataSourceFactory,
                    2,
                    { playerState ->
                        playerCallback(playerModel ?: uiModel, playerState)
                    }
                )
                binding.playerView.player = player?.exoPlayer
                player?.setMute(uiModel.mute)
            }
            // This runs on every bind, so each rebind restarts playback from the model's
            // seekPosition.
            player?.start(uiModel.seekPosition)
        }

        private inner class PlayerObserver : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                // Stopping the lifecycle releases the player, and the next bind of a playable
                // model creates a fresh one.
                unloadMediaPlayer()
            }

            val holder: VideoViewHolder get() = this@VideoViewHolder

            // Instances of the same holder compare equal so a new observer replaces that holder's
            // earlier registration.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is PlayerObserver && other.holder === holder
            }

            override fun hashCode(): Int = System.identityHashCode(holder)
        }

        fun unloadMediaPlayer() {
            // Stop and release happen before nulling, so later calls through player become no-ops
            // until loadMediaPlayer runs again.
            player?.stop()
            player?.release()
            player = null
        }
    }
}
