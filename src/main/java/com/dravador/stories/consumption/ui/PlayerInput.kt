/*
 * Bundles the story media list with the playback window, position and duration, which callers
 * change in place.
 */
package com.dravador.stories.consumption.ui

import com.google.android.exoplayer2.C
import com.dravador.stories.player.StoryPlayerInput

data class PlayerInput(
    val storyPlayerInputs: List<StoryPlayerInput>,
    var window: Int = 0,
    var progress: Long = C.TIME_UNSET,
    var duration: Long = C.TIME_UNSET
)
