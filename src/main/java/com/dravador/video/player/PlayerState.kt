/*
 * Represents video playback events as a closed set of immutable values, so a consumer's when
 * expression can cover every case without an else branch.
 */
package com.dravador.video.player

import com.google.android.exoplayer2.PlaybackException

sealed class PlayerState {
    data class Buffering(val isBuffering: Boolean) : PlayerState()

    /**
     * Wraps the ExoPlayer PlaybackException together with an integer errorWindow.
     */
    data class Error(val errorWindow: Int, val exception: PlaybackException) : PlayerState()

    data class VideoSizeChanged(
        val width: Int,
        val height: Int,
        val unappliedRotationDegrees: Int,
        val pixelWidthHeightRatio: Float
    ) : PlayerState()

    data class Started(val progressMs: Long, val durationMs: Long) : PlayerState()
    /**
     * A singleton with no position or duration, so every completion compares equal.
     */
    object Completed : PlayerState()
    data class Stopped(val progressMs: Long, val durationMs: Long) : PlayerState()
    data class Resumed(val progressMs: Long, val durationMs: Long) : PlayerState()
    data class Paused(val progressMs: Long, val durationMs: Long) : PlayerState()
    data class Playing(val progressMs: Long, val durationMs: Long) : PlayerState()
}
