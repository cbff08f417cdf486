/*
 * The debounced click listener acts on a click only when the interval since the last click it
 * acted on has passed.
 */
package com.dravador.design.helpers

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DebounceClickListenerTest {

    @Test
    fun clicksWithinTheIntervalOfTheLastActedClickAreIgnored() {
        var now = 0L
        var acted = 0
        val listener = DebounceClickListener(500, { now }) { acted++ }
        val view = View(RuntimeEnvironment.getApplication())
        for (at in listOf(1_000L, 1_100L, 1_499L, 1_500L, 1_700L, 2_100L)) {
            now = at
            listener.onClick(view)
        }
        // Acted at 1000, 1500 and 2100; the ignored clicks do not restart the interval.
        assertEquals(3, acted)
    }
}
