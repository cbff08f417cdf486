/*
 * A screen's tracker sends each action as happening on its screen, with the screen's properties
 * (as last updated, a key replaced by its new value) followed by the action's own.
 */
package com.dravador.tracking

import com.dravador.models.tracking.ElementType
import com.dravador.models.tracking.EventDetail
import com.dravador.models.tracking.EventProperty
import com.dravador.tracking.model.ScreenTrackingData
import com.dravador.tracking.model.TrackingInput
import com.dravador.tracking.model.createClickActionData
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultScreenTrackerTest {

    /**
     * Every input the fake tracker receives lands here, so each test can use single() to check
     * that exactly one input was sent.
     */
    private val sent = mutableListOf<TrackingInput>()
    private val tracker = object : Tracker {
        override fun track(trackingInput: TrackingInput) {
            sent += trackingInput
        }

        override fun flush() {}
    }

    @Test
    fun actionsAreSentOnTheScreenWithItsUpdatedProperties() {
        // Dispatchers.Unconfined starts coroutines on the calling thread, so work the screen
        // tracker launches runs before its call returns unless it suspends, and sent can be read
        // right away.
        val screenTracker = DefaultScreenTracker(tracker, Dispatchers.Unconfined)
        val screen = EventDetail.Screen(ElementType.Page, "search_results")
        screenTracker.setScreenData(ScreenTrackingData(screen, listOf(EventProperty.ActionName("first"))))
        // Worked example: ActionName "first" is replaced by "second", and Brand "acme" is added
        // after it. The click's ListingId "42" then comes last, giving [second, acme, 42].
        screenTracker.updateProperties(listOf(EventProperty.ActionName("second"), EventProperty.Brand("acme")))

        screenTracker.trackAction(createClickActionData("share", listOf(EventProperty.ListingId("42"))))

        // createClickActionData gives the action "click" and a Button direct object named after
        // its argument.
        val input = sent.single() as TrackingInput.Event
        assertEquals("click", input.action)
        assertEquals(EventDetail.Action(ElementType.Button, "share"), input.directObject)
        assertEquals(screen, input.on)
        assertEquals(
            listOf(EventProperty.ActionName("second"), EventProperty.Brand("acme"), EventProperty.ListingId("42")),
            input.properties
        )
    }

    @Test
    fun anActionBeforeAnyScreenDataIsSentWithoutAScreen() {
        val screenTracker = DefaultScreenTracker(tracker, Dispatchers.Unconfined)
        // No screen has been set yet, so this update leaves no trace: the event goes out with both
        // on and properties null.
        screenTracker.updateProperties(listOf(EventProperty.Brand("ignored")))

        screenTracker.trackAction(createClickActionData("like"))

        val input = sent.single()
        assertEquals(null, input.on)
        assertEquals(null, input.properties)
    }
}
