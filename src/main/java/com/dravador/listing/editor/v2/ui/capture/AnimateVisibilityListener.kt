/*
 * Ties a view's visibility to an animation: revealing sets VISIBLE when it starts and hiding waits
 * until it ends, so the animation stays on screen.
 */
package com.dravador.listing.editor.v2.ui.capture

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AnimateVisibilityListener(
    private val toVisibleCache: Boolean,
    private val targetView: View,
    private val useGone: Boolean
): AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (toVisibleCache) {
            targetView.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!toVisibleCache) {
            // GONE also frees the view's layout space, while INVISIBLE keeps it.
            if (useGone) {
                targetView.visibility = View.GONE
            } else {
                targetView.visibility = View.INVISIBLE
            }
        }
    }
}
