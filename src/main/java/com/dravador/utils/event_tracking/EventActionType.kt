/*
 * Fixed action names, as lowercase strings, for event tracking: views and clicks, touch gestures,
 * playback changes, receiving, removing and external sharing.
 */
package com.dravador.utils.event_tracking

object EventActionType {
    const val VIEW: String = "view"
    const val CLICK: String = "click"
    /**
     * Scrolling has three names: one for a scroll starting, and one each for reaching the left end
     * and the right end.
     */
    const val SCROLL_INIT: String = "scroll_init"
    const val SCROLL_LEFT_END: String = "scroll_left_end"
    const val SCROLL_RIGHT_END: String = "scroll_right_end"
    const val HOLD: String = "hold"
    const val RELEASE: String = "release"
    const val LONG_PRESS: String = "long_press"
    const val PINCH: String = "pinch"
    const val PULL: String = "pull"
    const val DOUBLE_TAP: String = "double_tap"
    const val DRAG: String = "drag"
    const val DROP: String = "drop"
    const val PAUSE: String = "pause"
    const val RESUME: String = "resume"
    const val STOP: String = "stop"
    const val START: String = "start"
    const val RECEIVED: String = "received"
    const val REMOVE: String = "remove"
    const val EXTERNAL_SHARE: String = "external_share"
}
