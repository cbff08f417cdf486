/*
 * Feeds a GestureDetector on a player view: a fling that moves more vertically than sideways, over
 * a minimum distance and speed, is a swipe up or down; a confirmed single tap and a long press are
 * passed on as they are.
 */
package com.dravador.listing.editor.video.player.utils

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class PlayerViewGestureListener(
    private val listener: SwipeUpDownGestureListener
) : GestureDetector.SimpleOnGestureListener() {

    // Consumes the down event, or the detector never sees the rest of the gesture.
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        listener.onSingleTap()
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        listener.onLongPress()
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val start = e1 ?: return false
        val dy = e2.y - start.y
        val dx = e2.x - start.x
        if (abs(dy) <= abs(dx) || abs(dy) < SWIPE_MIN_DISTANCE || abs(velocityY) < SWIPE_MIN_VELOCITY) {
            return false
        }
        // Screen y grows downwards, so a negative distance is a swipe up.
        if (dy < 0) listener.onSwipeUp() else listener.onSwipeDown()
        return true
    }

    private companion object {
        const val SWIPE_MIN_DISTANCE = 100
        const val SWIPE_MIN_VELOCITY = 100
    }
}
