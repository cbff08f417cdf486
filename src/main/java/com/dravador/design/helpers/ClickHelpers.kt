/*
 * A click listener that ignores clicks arriving too soon after the one it acted on, so that a
 * double tap does not run an action (a selection, a navigation) twice.
 */
package com.dravador.design.helpers

import android.os.SystemClock
import android.view.View

const val DEFAULT_DEBOUNCE_MILLIS = 500L

fun View.setDebounceOnClickListener(
    debounceMillis: Long = DEFAULT_DEBOUNCE_MILLIS,
    action: (View) -> Unit
) {
    setOnClickListener(DebounceClickListener(debounceMillis, SystemClock::elapsedRealtime, action))
}

/** Acts on a click only when at least debounceMillis have passed since the last click it acted on. */
internal class DebounceClickListener(
    private val debounceMillis: Long,
    private val clock: () -> Long,
    private val action: (View) -> Unit
) : View.OnClickListener {
    private var lastClickAt: Long? = null

    override fun onClick(v: View) {
        val now = clock()
        val last = lastClickAt
        if (last == null || now - last >= debounceMillis) {
            lastClickAt = now
            action(v)
        }
    }
}
