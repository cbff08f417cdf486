/*
 * States a story player reports: buffering, per-window playing or paused with progress and
 * duration, a window's end, and completion.
 */
package com.dravador.stories.player

sealed class PlayerState {
    object Buffering : PlayerState()
    data class Playing(val window: Int, val currentProgress: Long, val duration: Long) : PlayerState()
    data class Paused(val window: Int, val currentProgress: Long, val duration: Long) : PlayerState()

    data class ItemEnd(val window: Int) : PlayerState()

    object Completed : PlayerState()
}
