/*
 * Ties a view's visibility to an animation's start and end. Showing sets VISIBLE before the first
 * frame; hiding leaves the view drawn until the animation ends, then sets GONE or INVISIBLE per
 * useGone.
 */
package com.dravador.listing.editor.v2.ui.capture

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibilityAnimatorListener3(
    private val toVisible: Boolean,
    private val view: View,
    private val useGone: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (toVisible) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!toVisible) {
            if (useGone) view.visibility = View.GONE else view.visibility = View.INVISIBLE
        }
    }
}
