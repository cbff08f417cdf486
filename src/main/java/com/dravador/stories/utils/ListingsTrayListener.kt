/*
 * Drives the listings tray animation on the story creation screen: the animation shows two cover
 * shots (its "image_0" and "image_1" assets). When it starts they are the first two tagged
 * listings; with more than two listings every repeat moves on by one listing, so the tray cycles
 * through all of them. Images load on the given scope; a failed load keeps the last images.
 */
package com.dravador.stories.utils

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ListingsTrayListener(
    private val scope: CoroutineScope,
    private val animationView: LottieAnimationView,
    private val thumbnails: List<String>
) : Animator.AnimatorListener {

    private var firstIndex = 0

    override fun onAnimationStart(animation: Animator) {
        firstIndex = 0
        showThumbnails()
    }

    override fun onAnimationRepeat(animation: Animator) {
        if (thumbnails.size > 2) {
            firstIndex = (firstIndex + 1) % thumbnails.size
            showThumbnails()
        }
    }

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    private fun showThumbnails() {
        if (thumbnails.isEmpty()) return
        val foreground = thumbnails[firstIndex]
        val background = thumbnails.getOrNull((firstIndex + 1) % thumbnails.size)?.takeIf { thumbnails.size > 1 }
        scope.launch {
            try {
                val glide = Glide.with(animationView.context)
                animationView.updateBitmap("image_0", glide.getBitmapForAsset(foreground))
                animationView.updateBitmap("image_1", background?.let { glide.getBitmapForAsset(it) })
            } catch (e: Exception) {
                Timber.v(e, "Failed to load listing tray image")
            }
        }
    }
}
