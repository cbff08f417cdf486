/*
 * Applies the fragment's tab font for the held media type when the animation ends, which Android
 * also reports after a cancel.
 */
package com.dravador.listing.editor.v2.ui.capture

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.dravador.data_model.models.story.MediaType

class ScrollTabFontListener(
    private val fragment: MediaCaptureFragment,
    private val mediaType: MediaType
): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        fragment.setTabFont(mediaType)
    }
}
