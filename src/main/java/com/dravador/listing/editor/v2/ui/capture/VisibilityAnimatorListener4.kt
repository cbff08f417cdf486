/*
 * Updates a view's visibility as an animation runs. A show sets VISIBLE on start so the motion is
 * visible; a hide sets GONE, or INVISIBLE when useGone is false, only once the animation ends.
 */
package com.dravador.listing.editor.v2.ui.capture

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibilityAnimatorListener4(
    private val toVisible: Boolean, private val view: View,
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
