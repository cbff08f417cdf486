/*
 * Slides the tab strip so the tab for the given media type sits centered in the root view, and
 * fades the crop overlay in for images and out for video. It first waits for any earlier scroll
 * job and the next layout pass so that widths are measured. It then animates translationX from its
 * current value and suspends until that animation ends; the overlay fade is not awaited.
 */
package com.dravador.listing.editor.v2.ui.capture

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

import com.dravador.data_model.models.story.MediaType
import com.dravador.design.helpers.ViewHelpers

import java.time.Duration

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

internal suspend fun MediaCaptureFragment.scrollToTab(
    oldJob: Job?,
    mediaType: MediaType
) {
    // Joining the previous job keeps two scrolls from animating translationX at the same time.
    oldJob?.join()
    ViewHelpers.awaitNextLayout(binding.root)

    val translationXOrigin = binding.tabContainer.translationX

    // Shift the tab container so the selected tab's center lines up with the center of the root view.
    val destX = when (mediaType) {
        MediaType.IMAGE -> {
            (binding.root.width / 2.0f) - (binding.photoTab.width / 2.0f)
        }

        // Example: root 1000, photoTab 200, videoTab 300 gives 500 - (200 + 150) = 150.
        MediaType.VIDEO -> {
            ((binding.root.width / 2.0f)
                    - ((binding.photoTab.width + binding.videoTab.width / 2.0f)))
        }
    }

    val anim = ValueAnimator.ofFloat(
        translationXOrigin,
        destX
    )

    anim.duration = 200.toLong()
    anim.addListener(scrollEndListener(mediaType))

    anim.addUpdateListener {
        binding.tabContainer.translationX = it.animatedValue as Float
    }

    val animDone = CompletableDeferred<Unit>()
    anim.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            animDone.complete(Unit)
        }
    })

    anim.start()
    val startVisible = mediaType == MediaType.IMAGE
    binding.cropOverlay.animate().alpha(
        when (startVisible) {
            true -> 1.0f
            false -> 0.0f
        }).setDuration(Duration.ofMillis(200).toMillis()).setListener(
            animateVisibilityListener(
                startVisible = startVisible,
                target = binding.cropOverlay
            )
        )
    animDone.await()
}
