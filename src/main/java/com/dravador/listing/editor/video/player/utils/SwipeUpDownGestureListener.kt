/*
 * The gestures a video player view reacts to: a vertical swipe either way, a single tap and a
 * long press. PlayerViewGestureListener turns raw touch gestures into these calls.
 */
package com.dravador.listing.editor.video.player.utils

abstract class SwipeUpDownGestureListener {
    abstract fun onSwipeUp()

    abstract fun onSwipeDown()

    abstract fun onSingleTap()

    abstract fun onLongPress()
}
