package com.dravador.stories.creation.ui

import com.dravador.video.player.PlayerState

class VideoSizeObserver(val fragment: StoriesCreationFragment) : (PlayerState) -> Unit {
    override operator fun invoke(
        state: PlayerState
    ) {
        // Only size changes matter here; every other player state is ignored.
        if (state is PlayerState.VideoSizeChanged) {
            val containerWidth = fragment.storyContainer.width.toFloat()
            val containerHeight = fragment.storyContainer.height.toFloat()
            val videoWidth = state.width.toFloat()
            val videoHeight = state.height.toFloat()
            // Fit the video into the container while keeping its aspect ratio.
            val scale = Math.min(containerWidth / videoWidth, containerHeight / videoHeight)
            // Calculate the new size of the view.
            val finalW = (videoWidth * scale).toInt()
            // For example, a 1080x1920 container and a 1920x1080 video give a scale of 0.5625 and
            // a size of 1080x607 after truncation.
            val finalH = (videoHeight * scale).toInt()
            fragment.videoSurface.setAspectRatio(finalW, finalH)
        }
    }

}
