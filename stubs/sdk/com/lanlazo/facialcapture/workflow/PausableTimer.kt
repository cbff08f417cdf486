/*
 * Stand-in for the facial-capture workflow's session timer (the SDK is not served): runs a task
 * after a delay on the main thread; pausing keeps the time left, resuming waits only for that.
 */
package com.lanlazo.facialcapture.workflow

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class PausableTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var remainingMillis = 0L
    private var startedAt = 0L
    private var running = false

    fun start(task: Runnable, delayMillis: Long) {
        handler.removeCallbacks(task)
        remainingMillis = delayMillis
        startedAt = SystemClock.uptimeMillis()
        running = true
        handler.postDelayed(task, delayMillis)
    }

    fun pause(task: Runnable) {
        if (!running) return
        handler.removeCallbacks(task)
        remainingMillis = (remainingMillis - (SystemClock.uptimeMillis() - startedAt)).coerceAtLeast(0L)
        running = false
    }

    fun resume(task: Runnable) {
        if (running) return
        startedAt = SystemClock.uptimeMillis()
        running = true
        handler.postDelayed(task, remainingMillis)
    }

    fun cancel(task: Runnable) {
        handler.removeCallbacks(task)
        running = false
    }
}
