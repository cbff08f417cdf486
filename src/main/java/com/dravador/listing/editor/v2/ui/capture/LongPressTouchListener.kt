/*
 * Turns a press on a view into a click or a long press: ACTION_DOWN schedules a long press in the
 * view lifecycle scope, and release either ends it or clicks. The two jobs and isLongPressing
 * carry state between down, up and the timed auto-stop.
 */
package com.dravador.listing.editor.v2.ui.capture

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LongPressTouchListener(
    private val fragment: MediaCaptureFragment
): View.OnTouchListener {
    private var isLongPressing = false
    private var longPressJob: Job? = null
    private var tickerJob: Job? = null
    
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                longPressJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // Holding longer than 300 ms starts a long press
                    delay(300)
                    isLongPressing = true
                    // The press counts as started only when the helper returns true; with null or
                    // false, the UI stays unchanged and no auto-stop is scheduled.
                    if (fragment.captureHelper?.longPressStart(fragment.flashState) == true) {
                        fragment.binding.holdForVideo.visibility = View.GONE
                        fragment.binding.capture.playAnimation()
                        tickerJob = launch {
                            // End the long press automatically after 14.5 s
                            delay(14500)
                            isLongPressing = false
                            onLongPressEnd()
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Read before cancelling: a completed ticker means the auto-stop already ended the
                // press, so the release neither ends it again nor clicks.
                val tickerNotCompleted = tickerJob?.isCompleted != true
                tickerJob?.cancel()
                tickerJob = null
                longPressJob?.cancel()
                longPressJob = null
                if (tickerNotCompleted) {
                    if (isLongPressing) {
                        isLongPressing = false
                        onLongPressEnd()
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        // A short press that lifts normally counts as a click, but ACTION_CANCEL
                        // never does.
                        view.performClick()
                    }
                }
            }
        }
        // Consuming every event keeps the rest of the gesture coming here after ACTION_DOWN.
        return true
    }
    
    private fun onLongPressEnd() {
        if (fragment.captureHelper?.longPressEnd() == true) {
            fragment.binding.holdForVideo.visibility = View.VISIBLE
            fragment.binding.capture.pauseAnimation()
            fragment.binding.capture.progress = 0f
        }
    }
}
