/*
 * Detects a drag: from the first finger down to the last finger up it reports, per move, how far
 * the focus (the mean position of the pointers) moved since the last reported event.
 */
package com.dravador.stories.overlay.utils.gesture

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent

class MoveGestureDetector(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val listener: OnMoveGestureListener
) {
    interface OnMoveGestureListener {
        fun onMoveBegin(event: MotionEvent): Boolean
        fun onMove(detector: MoveGestureDetector): Boolean
        fun onMoveEnd(event: MotionEvent)
    }

    open class SimpleOnMoveGestureListener : OnMoveGestureListener {
        override fun onMoveBegin(event: MotionEvent): Boolean = true
        override fun onMove(detector: MoveGestureDetector): Boolean = false
        override fun onMoveEnd(event: MotionEvent) {}
    }

    var isInProgress: Boolean = false
        private set

    private var currEvent: MotionEvent? = null
    private val previousFocus = PointF()

    /** Focus movement, in pixels, since the last event the listener consumed. */
    val focusDelta = PointF()

    /** The event being handled; only valid inside a listener call. */
    fun getmCurrEvent(): MotionEvent = requireNotNull(currEvent)

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                setCurrent(event)
                focusOf(event, previousFocus)
                focusDelta.set(0f, 0f)
                isInProgress = listener.onMoveBegin(event)
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> if (isInProgress) {
                // The focus jumps when a pointer joins or leaves; start measuring again from the
                // pointers that stay
                setCurrent(event)
                focusOf(event, previousFocus, skipIndex = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1)
            }
            MotionEvent.ACTION_MOVE -> if (isInProgress) {
                setCurrent(event)
                val focus = PointF()
                focusOf(event, focus)
                focusDelta.set(focus.x - previousFocus.x, focus.y - previousFocus.y)
                if (listener.onMove(this)) previousFocus.set(focus)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isInProgress) {
                setCurrent(event)
                listener.onMoveEnd(event)
                currEvent?.recycle()
                currEvent = null
                isInProgress = false
            }
        }
        return true
    }

    private fun focusOf(event: MotionEvent, out: PointF, skipIndex: Int = -1) {
        var sumX = 0f
        var sumY = 0f
        var count = 0
        for (i in 0 until event.pointerCount) {
            if (i == skipIndex) continue
            sumX += event.getX(i)
            sumY += event.getY(i)
            count++
        }
        if (count > 0) out.set(sumX / count, sumY / count)
    }

    private fun setCurrent(event: MotionEvent) {
        currEvent?.recycle()
        currEvent = MotionEvent.obtain(event)
    }
}
