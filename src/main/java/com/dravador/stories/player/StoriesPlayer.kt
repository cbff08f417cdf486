/*
 * Wraps one ExoPlayer instance that draws story media onto a TextureView and reports playback to
 * the callback as PlayerState values. The consumption path joins several stories into one timeline
 * and seeks to a saved window and position, while the creation path plays a single item. The
 * listener turns player events into Buffering, Completed, Paused and item-end states, and it
 * starts a coroutine ticker that sends Playing snapshots every pollTime milliseconds while
 * playing. JPEG stories play as fixed-length single-sample sources, and release stops the ticker
 * and frees the player.
 */
package com.dravador.stories.player

import android.net.Uri
import android.util.Log
import android.view.TextureView
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.dravador.application.PMApplication
import com.dravador.data_model.models.story.StoryContentType
import com.dravador.data_model.models.story.StoryMediaType
import com.dravador.stories.consumption.ui.PlayerInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoriesPlayer(
    videoSurface: TextureView,
    viewScope: CoroutineScope,
    private val callback: (PlayerState) -> Unit = {},
) {
    // Only this format's id and sample MIME type are read, by imageConfiguration, so image items
    // carry the IMAGE media type name as their MIME type.
    private val imageFormat: Format = Format.Builder().setId(IMAGE_FORMAT_ID)
        .setSampleMimeType(StoryMediaType.IMAGE.name).setSubsampleOffsetUs(Long.MAX_VALUE).build()
    private val dataSourceFactory: DataSource.Factory
    private val exoPlayer: SimpleExoPlayer
    // Holds the running ticker coroutine, or null when none runs; at most one is kept so Playing
    // updates are not duplicated.
    private var progressJob: Job? = null

    private val playerListener = object : Player.Listener {
        override fun onPositionDiscontinuity(reason: Int) {
            super.onPositionDiscontinuity(reason)
            when (reason) {
                // Discontinuities with reason 0 or 1 are reported as the end of an item, with the
                // window index the player is on at that moment; any other reason is only logged.
                0,
                1 -> {
                    Log.v(TAG, "Discontinuity Media ended.")
                    callback(PlayerState.ItemEnd(exoPlayer.currentWindowIndex))
                }
                else -> Log.v(TAG, "Unknown change reason.")
            }
        }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    Log.v(TAG, "Player buffering.")
                    callback(PlayerState.Buffering)
                }
                Player.STATE_ENDED -> {
                    Log.v(TAG, "Media completed")
                    callback(PlayerState.Completed)
                    // Stopping the ticker here keeps Playing snapshots from arriving after
                    // Completed.
                    progressJob?.cancel()
                    progressJob = null
                }
                Player.STATE_IDLE -> Log.v(TAG, "Player idle")
                Player.STATE_READY -> {
                    if (playWhenReady) {
                        // Reuses a ticker that is already running instead of launching a second
                        // one when READY is reported again, for example after buffering ends.
                        progressJob = progressJob ?: createTicker(viewScope)
                    } else {
                        progressJob?.cancel()
                        progressJob = null

                        // The snapshot holds the same window and position that
                        // initConsumptionPlayer takes through PlayerInput to seek back to.
                        PlayerState.Paused(
                            exoPlayer.currentWindowIndex,
                            exoPlayer.currentPosition,
                            exoPlayer.duration
                        ).also {
                            Log.v(TAG, "Player paused: $it")
                            callback(it)
                        }
                    }
                }
            }
        }
    }
    // Sets the delay between ticker snapshots; it is read on every loop pass, so the init methods
    // also change the rate of a ticker that is already running.
    private var pollTime: Long = CONSUMPTION_PROGRESS_POLL_TIME_MS

    init {
        val context = videoSurface.context
        dataSourceFactory = PMApplication.getDataSourceFactory(context)
        exoPlayer = SimpleExoPlayer.Builder(context, CustomRendererFactory(context, videoSurface))
            .setTrackSelector(DefaultTrackSelector(context)).build().also {
            it.setVideoTextureView(videoSurface)
            it.addListener(playerListener)
        }
    }

    fun initConsumptionPlayer(playerInput: PlayerInput) {
        // A 16 ms delay gives about 62 Playing snapshots per second.
        pollTime = CONSUMPTION_PROGRESS_POLL_TIME_MS
        // Each story input becomes one child source, in list order, so window index N in the
        // player is the Nth input.
        val source: MediaSource =
            ConcatenatingMediaSource(
                *playerInput.storyPlayerInputs.map { storyPlayerInput ->
                    val uri: Uri = Uri.parse(storyPlayerInput.url)
                    when (storyPlayerInput.storyContentType) {
                        StoryContentType.JPEG -> {
                            // IMAGE_VIDEO_DURATION is passed as the duration in microseconds, so
                            // each image shows for 5,000,000 µs, that is 5 s.
                            SingleSampleMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(imageConfiguration(uri), IMAGE_VIDEO_DURATION)
                        }
                        StoryContentType.MP4 -> {
                            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
                        }
                    }

                }.toTypedArray()
            )

        // Because playWhenReady is set before prepare, playback starts as soon as the source
        // reaches READY, and that also starts the ticker.
        exoPlayer.playWhenReady = true
        exoPlayer.prepare(source)
        // Seeks after prepare to the saved window and position in ms; for example, window 2 with
        // progress 1500 resumes the third story 1.5 s in.
        exoPlayer.seekTo(playerInput.window, playerInput.progress)
    }

    fun initCreationPlayer(input: StoryPlayerInput) {
        // Creation uses slower updates, one snapshot per second.
        pollTime = CREATION_PROGRESS_POLL_TIME_MS
        val uri: Uri = Uri.parse(input.url)
        val source: MediaSource =
            when (input.storyContentType) {
                StoryContentType.JPEG -> {
                    exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
                    SingleSampleMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(imageConfiguration(uri), IMAGE_VIDEO_DURATION)
                }
                StoryContentType.MP4 -> {
                    // Videos loop under REPEAT_MODE_ALL while images play once, so on this path
                    // STATE_ENDED and Completed come only for images.
                    exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
                }
            }

        exoPlayer.playWhenReady = true
        exoPlayer.prepare(source)
    }

    // The single-sample source takes the image format's id and MIME type from this configuration.
    private fun imageConfiguration(uri: Uri) = MediaItem.SubtitleConfiguration.Builder(uri)
        .setId(imageFormat.id).setMimeType(imageFormat.sampleMimeType).build()

    fun pause() {
        exoPlayer.playWhenReady = false
    }

    fun resume() {
        exoPlayer.playWhenReady = true
    }

    // hasNext is read before next() so the result says whether a following item existed; on the
    // last item this returns false.
    fun playNext(): Boolean {
        val hasNext = exoPlayer.hasNext()
        exoPlayer.next()

        return hasNext
    }

    fun playPrevious(): Boolean {
        val hasPrevious = exoPlayer.hasPrevious()
        exoPlayer.previous()

        return hasPrevious
    }

    // Cancelling the ticker first keeps it from reading the player after release, and removing the
    // listener stops any further state callbacks.
    fun release() {
        progressJob?.cancel()
        progressJob = null

        exoPlayer.removeListener(playerListener)
        exoPlayer.release()
    }

    // Runs in viewScope, so it also stops when that scope is cancelled; each pass sends a Playing
    // snapshot at once and then waits pollTime.
    private fun createTicker(viewScope: CoroutineScope): Job {
        return viewScope.launch {
            while (true) {
                PlayerState.Playing(
                    exoPlayer.currentWindowIndex,
                    exoPlayer.currentPosition,
                    exoPlayer.duration
                ).also {
                    Log.v(TAG, "Player playing: $it")
                    callback(it)
                }

                delay(pollTime)
            }
        }
    }

    companion object {
        private const val TAG = "VideoPlayer"
        private const val IMAGE_FORMAT_ID = "1574135785"
        private const val CONSUMPTION_PROGRESS_POLL_TIME_MS = 16L
        private const val CREATION_PROGRESS_POLL_TIME_MS = 1000L
        private const val IMAGE_VIDEO_DURATION = 5_000_000L
    }
}
