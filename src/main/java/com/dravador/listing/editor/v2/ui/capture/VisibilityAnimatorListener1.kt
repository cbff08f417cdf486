/*
 * Sets view visibility around an animation. Showing makes the view VISIBLE at the start so it can
 * be seen while animating; hiding waits for the end, then applies GONE or INVISIBLE depending on
 * useGone.
 */
package com.dravador.listing.editor.v2.ui.capture

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibilityAnimatorListener1(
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
