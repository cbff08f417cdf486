/*
 * Feed, trend and tracking JSON read and written through their mapping adapters: feed units keep
 * their nested images and texts, trend conditions travel as server strings, and a tracked event's
 * action string travels as its action type.
 */
package com.dravador.network.json

import com.dravador.models.feed.content.data.NavButtonData
import com.dravador.models.trends.theme.Theme
import com.dravador.models.target.Target
import com.dravador.models.tracking.Event
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.network.json.feed.content.data.BadgeAdapter
import com.dravador.network.json.feed.content.data.FeedImageAdapter
import com.dravador.network.json.feed.content.data.FeedTextAdapter
import com.dravador.network.json.feed.content.data.NavButtonDataAdapter
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.target.TargetAdapter
import com.dravador.network.json.tracking.ElementTypeAdapter
import com.dravador.network.json.tracking.EventActionTypeAdapter
import com.dravador.network.json.tracking.EventAdapter
import com.dravador.network.json.tracking.EventDetailAdapter
import com.dravador.network.json.trends.ThemeAdapter
import com.dravador.network.json.trends.ThemeCatalogAdapter
import com.dravador.network.json.trends.ThemeCategoryAdapter
import com.dravador.network.json.trends.ThemeCategoryFeatureAdapter
import com.dravador.network.json.trends.ThemeDepartmentAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric; the adapters are plain Moshi adapters that the test builds by hand, each
 * wrapping the adapters of its nested objects.
 */
@RunWith(RobolectricTestRunner::class)
class FeedTrackingJsonTest {
    /**
     * Held in a field and handed to EventDetailAdapter, which reads a direct object's element_type
     * through it.
     */
    private val elementTypeAdapter = ElementTypeAdapter()
    /**
     * Target is registered by class, so a nav button's nested target object is read by
     * TargetAdapter; the theme adapter wraps catalog, department, category and feature adapters in
     * their nesting order.
     */
    private val moshi = Moshi.Builder()
        .add(Target::class.java, TargetAdapter())
        .add(NavButtonDataAdapter(FeedImageAdapter(), FeedTextAdapter()))
        .add(ThemeAdapter(ListingColorAdapter(), ListingBrandAdapter(),
            ThemeCatalogAdapter(ThemeDepartmentAdapter(ThemeCategoryAdapter(ThemeCategoryFeatureAdapter())))))
        .add(EventAdapter(EventDetailAdapter(elementTypeAdapter), EventActionTypeAdapter()))
        .build()

    @Test
    fun navButtonReadsItsTargetImageAndTextAndLeavesAnAbsentImageNull() {
        val adapter = moshi.adapter(NavButtonData::class.java)
        // The image has only url and width, the target is a nested object with a url, and the text
        // keeps its color.
        val button = adapter.fromJson("""{"image":{"url":"http://x/i.png","width":40},
            "target":{"url":"/closet/ann"},"text":{"text":"Shop now","color":"#fff"}}""")!!
        assertEquals("http://x/i.png", button.image!!.url)
        assertEquals(40, button.image!!.width)
        assertEquals("Shop now", button.text!!.text)
        // A write followed by a read must give an equal button, so every field that is read is
        // also written, nested objects included.
        assertEquals(button, adapter.fromJson(adapter.toJson(button)))
        // An absent image key and an explicit null text are both accepted; the image comes back
        // null.
        assertNull(adapter.fromJson("""{"target":{"url":"/closet/ann"},"text":null}""")!!.image)
    }

    @Test
    fun themeConditionsTravelAsServerStringsAndUnknownOnesAreDropped() {
        val adapter = moshi.adapter(Theme::class.java)
        // The department's categories is null, so the catalog adapters must accept a null list.
        val theme = adapter.fromJson("""{"conditions":["nwt","worn_once"],"keyword":"denim",
            "catalog":{"departments":[{"id":"d1","display":"Women","categories":null}]}}""")!!
        // "worn_once" has no ListingCondition, so it is dropped and only the known condition
        // remains.
        assertEquals(listOf(ListingCondition.NEW_WITH_TAGS), theme.conditions)
        assertEquals("Women", theme.catalog!!.departments!![0].display)
        // Writing gives the server string "nwt" back, not the enum constant's name.
        assertTrue(adapter.toJson(theme).contains("\"conditions\":[\"nwt\"]"))
    }

    @Test
    fun eventActionIsReadAsItsValueAndWrittenBackAsTheActionType() {
        val adapter = moshi.adapter(Event::class.java)
        // "at" is a fractional number, and direct_object is a nested object with its own
        // element_type.
        val event = adapter.fromJson("""{"at":1.5,"visitor":"v1","action":"long_press",
            "direct_object":{"type":"page_element","name":"buy","element_type":"button"}}""")!!
        // The action is kept as the plain string from the JSON.
        assertEquals("long_press", event.action)
        assertEquals("buy", event.directObject.name)
        // A known action string writes back unchanged.
        assertTrue(adapter.toJson(event).contains("\"action\":\"long_press\""))
        // "swipe" has no matching action type, so writing fails; runCatching captures the failure
        // so that its type and its cause can both be checked.
        val unknown = runCatching { adapter.toJson(event.copy(action = "swipe")) }.exceptionOrNull()
        // The failure must be Moshi's JsonDataException with a NoSuchElementException as its
        // cause; any other kind of failure fails the test.
        assertTrue(unknown is JsonDataException && unknown.cause is NoSuchElementException)
    }
}
