/*
 * Plays one image or video from a Uri onto a TextureView through an ExoPlayer and turns the
 * player's state changes into PlayerState values passed to callback. Construction builds the
 * player and picks auto-play and the progress poll interval from isConsumption, and init prepares
 * the media source. Three flags, sendStart, isBuffering and hasCompleted, are shared by the
 * listener and by start and stop, and they decide whether Started, Resumed, Buffering, Paused,
 * Stopped or Completed is emitted. While media plays, a coroutine ticker in viewScope posts
 * Playing progress. It is created at most once and is cancelled on pause, end, stop and release.
 */
package com.dravador.video.player

import android.media.AudioManager
import android.net.Uri
import android.view.TextureView
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.video.VideoSize
import com.dravador.data_model.models.story.MediaType
import com.dravador.stories.player.CustomRendererFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The default repeatMode plays consumption media once and loops creation media forever.
 */
class MediaPlayer(
    videoSurface: TextureView,
    viewScope: CoroutineScope,
    contentUri: Uri,
    mediaType: MediaType,
    isConsumption: Boolean,
    dataSourceFactory: DataSource.Factory,
    repeatMode: Int = if (isConsumption) Player.REPEAT_MODE_OFF else Player.REPEAT_MODE_ALL,
    private val callback: (PlayerState) -> Unit
) {
    companion object {
        private const val IMAGE_FORMAT_ID = "1574135785"
        /**
         * 5 seconds gives 5,000,000 microseconds, the length of the single sample an image is
         * played as.
         */
        private val IMAGE_VIDEO_DURATION_MICRO = TimeUnit.SECONDS.toMicros(5)
        /**
         * Consumption posts progress every 16 ms and creation every 1000 ms.
         */
        private val CONSUMPTION_PROGRESS_POLL_TIME_MS = TimeUnit.MILLISECONDS.toMillis(16)
        private val CREATION_PROGRESS_POLL_TIME_MS = TimeUnit.SECONDS.toMillis(1)
    }

    private val playerListener = object : Player.Listener {
        // When start() is followed by buffering, the first BUFFERING with playWhenReady emits
        // Started and then Buffering(true). The next READY finds isBuffering true, so it skips
        // Resumed, emits Buffering(false) and starts the ticker.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    val progress = progressMs
                    val duration = durationMs
                    if (playWhenReady) {
                        hasCompleted = false
                        // Resumed is emitted only when no start or buffering end is pending, so a
                        // plain pause followed by resume() reports Resumed.
                        if (!isBuffering && !sendStart) {
                            PlayerState.Resumed(progress, duration).let {
                                Timber.v("Player resumed: $it")
                                callback(it)
                            }
                            // The elvis keeps a single ticker running even when several READY
                            // events arrive.
                            progressJob = progressJob ?: createTicker(viewScope)
                        }

                        if (sendStart) {
                            Timber.v("Player start")
                            sendStart = false
                            callback(PlayerState.Started(progress, duration))
                            if (!isBuffering) {
                                Timber.v("Player start playing")
                                progressJob = progressJob ?: createTicker(viewScope)
                            }
                        }

                        if (isBuffering) {
                            Timber.v("Player buffering end, start playing")
                            isBuffering = false
                            callback(PlayerState.Buffering(false))
                            progressJob = progressJob ?: createTicker(viewScope)
                        }
                    } else if (!sendStart && !hasCompleted) {
                        progressJob?.cancel()
                        progressJob = null
                        if (isBuffering) {
                            isBuffering = false
                            callback(PlayerState.Buffering(false))
                        }
                        PlayerState.Paused(progress, duration).let {
                            Timber.v("Player paused: $it")
                            callback(it)
                        }
                    }
                }

                Player.STATE_IDLE -> {
                    Timber.v("Player idle")
                }
                Player.STATE_BUFFERING -> {
                    if (playWhenReady) {
                        if (sendStart) {
                            Timber.v("Player start")
                            sendStart = false
                            callback(PlayerState.Started(progressMs, durationMs))
                        }
                        Timber.v("Player buffering start")
                        isBuffering = true
                        callback(PlayerState.Buffering(true))
                    }
                }
                Player.STATE_ENDED -> {
                    // Stopped reports the duration as progress, then Completed follows. The ticker
                    // is cancelled even when playWhenReady is false.
                    if (playWhenReady) {
                        Timber.v("Media completed")
                        hasCompleted = true
                        callback(PlayerState.Stopped(durationMs, durationMs))
                        callback(PlayerState.Completed)
                    }
                    progressJob?.cancel()
                    progressJob = null
                }
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            callback(
                PlayerState.VideoSizeChanged(
                    videoSize.width,
                    videoSize.height,
                    videoSize.unappliedRotationDegrees,
                    videoSize.pixelWidthHeightRatio
                )
            )
        }

        override fun onPlayerError(error: PlaybackException) {
            // The window index is read when the error arrives and passed along in Error.
            val currentWindowIndex = exoPlayer.currentWindowIndex
            Timber.v(error, "onPlayerError : Error while playing")
            callback(
                PlayerState.Error(currentWindowIndex, error)
            )
        }
    }

    /**
     * Of this format, only sampleMimeType, which is the enum name of MediaType.IMAGE, language and
     * selectionFlags are read, when init builds the image source.
     */
    private val imageFormat = Format.Builder().apply {
        setId(IMAGE_FORMAT_ID)
        setSampleMimeType(MediaType.IMAGE.name)
    }.build()
    /**
     * This may be null, and setMute then falls back to full volume.
     */
    private val audioManager = ContextCompat.getSystemService(videoSurface.context, AudioManager::class.java)
    private var isBuffering = false
    private var sendStart = false
    private var hasCompleted = false
    val exoPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(
        videoSurface.context,
        CustomRendererFactory(videoSurface.context, videoSurface)
    )
        .build().apply {
            setVideoTextureView(videoSurface)
            addListener(playerListener)
        }
    /**
     * The initializer also sets playWhenReady before init prepares the media, because Kotlin runs
     * property initializers and init blocks in declaration order. Consumption media waits for
     * start() or resume(), while creation media plays as soon as it is ready.
     */
    private val progressPollTimeMs = if (isConsumption) {
        exoPlayer.playWhenReady = false
        CONSUMPTION_PROGRESS_POLL_TIME_MS
    } else {
        exoPlayer.playWhenReady = true
        CREATION_PROGRESS_POLL_TIME_MS
    }
    private var progressJob: Job? = null

    /**
     * An unknown duration reads as 0, so callbacks sent before the media loads carry 0 rather than
     * a sentinel.
     */
    val durationMs: Long
        get() {
            val duration = exoPlayer.duration
            return if (duration == C.TIME_UNSET || duration == Long.MIN_VALUE) 0 else duration
        }
    /**
     * An unset position reads as 0 in the same way as durationMs.
     */
    val progressMs: Long
        get() {
            val progress = exoPlayer.currentPosition
            return if (progress == C.TIME_UNSET || progress == Long.MIN_VALUE) 0 else progress
        }

    init {
        val mediaSource = when (mediaType) {
            // Images are played as a single sample lasting IMAGE_VIDEO_DURATION_MICRO
            MediaType.IMAGE -> {
                exoPlayer.repeatMode = repeatMode
                SingleSampleMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(
                        MediaItem.Subtitle(
                            contentUri,
                            checkNotNull(imageFormat.sampleMimeType),
                            imageFormat.language,
                            imageFormat.selectionFlags
                        ),
                        IMAGE_VIDEO_DURATION_MICRO
                    )
            }
            MediaType.VIDEO -> {
                exoPlayer.repeatMode = repeatMode
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.Builder().setUri(contentUri).build())
            }
        }
        // The source must be set before prepare() so that loading begins for this media.
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
    }

    fun resume() {
        exoPlayer.playWhenReady = true
    }

    fun pause() {
        exoPlayer.playWhenReady = false
    }

    /**
     * sendStart makes the next BUFFERING or READY emit Started instead of Resumed. Clearing
     * hasCompleted lets pauses be reported again after an earlier stop or completion.
     */
    fun start(loadPositionMs: Long = TimeUnit.SECONDS.toMillis(0)) {
        hasCompleted = false
        sendStart = true
        exoPlayer.seekTo(loadPositionMs)
        exoPlayer.playWhenReady = true
    }

    /**
     * Stopped is emitted once, using the current progress, until start() clears hasCompleted. The
     * rewind to 0 and the pause always run.
     */
    fun stop() {
        if (!hasCompleted) {
            Timber.v("Player Stop")
            hasCompleted = true
            progressJob?.cancel()
            progressJob = null
            callback(PlayerState.Stopped(progressMs, durationMs))
        }
        exoPlayer.seekTo(TimeUnit.SECONDS.toMillis(0))
        exoPlayer.playWhenReady = false
    }

    /**
     * When unmuted, the volume matches the device music stream level, so a stream at 6 of 15 gives
     * 0.4.
     */
    fun setMute(isMute: Boolean) {
        val volume = if (isMute) {
            0f
        } else {
            audioManager?.run {
                getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / getStreamMaxVolume(
                    AudioManager.STREAM_MUSIC
                )
            } ?: 1f
        }
        exoPlayer.volume = volume
    }

    /**
     * The listener is removed before release, so no further PlayerState reaches callback from the
     * player.
     */
    fun release() {
        progressJob?.cancel()
        progressJob = null
        exoPlayer.removeListener(playerListener)
        exoPlayer.release()
    }

    fun isPlaying() = exoPlayer.isPlaying

    /**
     * The ticker emits Playing at once and then after each poll delay, until cancellation ends the
     * loop.
     */
    private fun createTicker(viewScope: CoroutineScope) = viewScope.launch {
        while (isActive) {
            PlayerState.Playing(progressMs, durationMs).let {
                Timber.v("Player playing: $it")
                callback(it)
            }
            delay(progressPollTimeMs)
        }
    }
}
