/*
 * Sets a view's visibility at the edges of an animation. When showing, the view becomes VISIBLE as
 * it starts; when hiding, it stays visible until the end, then becomes GONE if useGone is set,
 * else INVISIBLE.
 */
package com.dravador.listing.editor.v2.ui.capture

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibilityAnimatorListener2(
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
