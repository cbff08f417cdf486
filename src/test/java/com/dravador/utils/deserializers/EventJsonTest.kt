/*
 * Tracking events are stored as JSON and read back before they are sent: whole-number
 * properties must come back as whole numbers (not 3.0), nested properties as maps, and the
 * event's objects with their fields.
 */
package com.dravador.utils.deserializers

import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class EventJsonTest {

    private val gson = GsonBuilder()
        .registerTypeAdapter(EventProperties::class.java, EventPropertyMapDeserializer())
        .registerTypeAdapter(Event.EventDetails::class.java, EventDetailsDeserializer())
        .create()

    @Test
    fun storedEventReadsBackWithWholeNumbersAndDetails() {
        val event = Event()
        event.direct_object = Event.getActionObject("button", "follow_user")
        event.on = Event.getScreenObject("view", "closet", "listings")
        event.properties = EventProperties<String, Any>().apply {
            put("count", 3)
            put("price", 12.5)
            put("big", 5_000_000_000L)
            put("nested", EventProperties<String, Any>().apply { put("position", 2) })
        }

        val back = gson.fromJson(gson.toJson(event), Event::class.java)

        assertEquals(3, back.properties["count"])
        assertEquals(12.5, back.properties["price"])
        assertEquals(5_000_000_000L, back.properties["big"])
        assertEquals(2, (back.properties["nested"] as Map<*, *>)["position"])
        assertEquals("follow_user", back.direct_object.name)
        assertEquals("element", back.direct_object.type)
        assertEquals("listings", back.on.tabName)
        assertFalse(back.properties.containsKey("missing"))
    }
}
