/*
 * The older (Gson) models that feeds, user lists and checkout read: a user with the feed context it
 * came with, an address and its completeness rules, facets, a page of users appended without
 * repeats and laid into a cursor, story types, the selling fee and price floors of the listing
 * settings, and recent searches kept once, latest first.
 */
package com.dravador.data_model.models

import com.dravador.data_model.customcursors.CustomMatrixCursor
import com.dravador.data_model.models.inner_models.Address
import com.dravador.data_model.models.inner_models.FeedItemStoryType
import com.dravador.data_model.models.inner_models.ListingFeature
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.models.story.StoryCollectionStatus
import com.dravador.utils.serializers.StoryCollectionStatusSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric gives these model tests an Android runtime.
 */
@RunWith(RobolectricTestRunner::class)
class OlderModelsJsonTest {
    /**
     * The serializer is registered so that "caller_story_status":"unseen" can be read as
     * StoryCollectionStatus.UNSEEN, which the first test checks.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(StoryCollectionStatus::class.java, StoryCollectionStatusSerializer)
        .create()

    @Test
    fun userReferenceReadsItsFeedContext() {
        // JSON names differ from the properties read below: "id" becomes userId, "display_handle"
        // becomes displayHandle, and "picture_url" becomes avatar.
        val json = """{"id":"u2","username":"ben","display_handle":"ben_k","full_name":"Ben Kim",
            "picture_url":"https://img/u2.jpg","caller_is_following":true,
            "feed_context":{"target_url":"app://closet/u2","caller_just_in_visit_at":"2024-04-01T10:00:00Z",
            "caller_story_status":"unseen"}}"""
        val user = gson.fromJson(json, UserReference::class.java)
        assertEquals("u2", user.userId)
        assertEquals("ben_k", user.displayHandle)
        assertEquals("https://img/u2.jpg", user.avatar)
        assertTrue(user.isCallerFollowing)
        // A target_url in the feed context makes hasDeeplink true, and a caller_just_in_visit_at
        // value makes isJustInVisit true.
        assertTrue(user.hasDeeplink())
        assertTrue(user.isJustInVisit)
        assertEquals(StoryCollectionStatus.UNSEEN, user.feedContext.storyCollectionStatus)

        // A user with no feed context reports neither flag, and a missing full_name comes back as
        // an empty string rather than null.
        val plain = gson.fromJson("""{"id":"u3","username":"cy"}""", UserReference::class.java)
        assertFalse(plain.hasDeeplink())
        assertFalse(plain.isJustInVisit)
        assertEquals("", plain.fullName)
    }

    @Test
    fun addressCompletenessAndJsonRoundTrip() {
        val address = gson.fromJson(
            """{"id":"a1","name":"Ava Reyes","street":"12 Market St","city":"Springfield","zip":"62701","country":"US"}""",
            Address::class.java
        )
        // Both availability checks pass without a state, while isValid below needs one.
        assertTrue(address.isDataAvailable)
        assertTrue(address.isDataAvailableCheckoutV2)
        // Without a state the address is shown but must be edited before it is used.
        assertFalse(address.isValid)
        address.state = "IL"
        assertTrue(address.isValid)

        // A new Address reports no data until copy() fills it from an instance parsed back from
        // jsonString, so this round trip also shows that jsonString keeps the id and state.
        val copy = Address()
        assertFalse(copy.isDataAvailable)
        copy.copy(gson.fromJson(address.jsonString, Address::class.java))
        assertEquals("a1", copy.id)
        assertEquals("IL", copy.state)
        assertEquals(address.jsonString, copy.jsonString)
        // Street, city and zip alone, with no id, name or country, do not satisfy the checkout
        // check.
        assertFalse(Address(street = "1 Main", city = "Austin", zip = "78701").isDataAvailableCheckoutV2)
    }

    @Test
    fun facetsGiveTheirTermsOrAnEmptyList() {
        // The department facet has a "_type" key and the brand facet has "too_many", while size
        // and category facets are absent.
        val facets = gson.fromJson(
            """{"department":{"_type":"terms","total":3,"terms":[{"count":2,"term":"Women"},{"count":1,"term":"Men"}]},
               "brand":{"total":1,"too_many":true,"terms":[{"count":1,"term":"Acme"}]}}""",
            Facets::class.java
        )
        assertEquals(listOf("Women", "Men"), facets.departmentFacets.map { it.term })
        assertTrue(facets.brand.too_many)
        // Facets the server leaves out are expected to give empty lists, not null.
        assertTrue(facets.sizeFacets.isEmpty())
        assertTrue(facets.categoryFacets.isEmpty())
    }

    @Test
    fun userPagesAppendWithoutRepeatsAndFillACursor() {
        // The page repeats u1 and nests its next page marker under "more".
        val first = gson.fromJson(
            """{"data":[{"id":"u1"},{"id":"u2"},{"id":"u1"}],"more":{"next_max_id":"p2"}}""",
            UserReferenceList::class.java
        )
        // The dedup keeps the first u1 and the original order, giving u1 then u2.
        first.createHashAndRemoveDups()
        assertEquals(listOf("u1", "u2"), first.data.map { it.userId })
        assertEquals("p2", first.nextPageMaxValue)

        val second = gson.fromJson("""{"data":[{"id":"u3"}]}""", UserReferenceList::class.java)
        // The second page has no "more" block, so after appending, nextPageMaxValue follows that
        // page and becomes null.
        first.append(second)
        assertEquals(listOf("u1", "u2", "u3"), first.data.map { it.userId })
        assertNull(first.nextPageMaxValue)

        // fillCursor writes one row per user and puts the whole UserReference object in the DATA
        // column, so row 2 holds u3.
        val cursor = CustomMatrixCursor(arrayOf(PMData.ID_COL, PMData.DATA_COL))
        first.fillCursor(cursor)
        assertEquals(3, cursor.count)
        cursor.moveToPosition(2)
        assertEquals("u3", (cursor.get(cursor.getColumnIndex(PMData.DATA_COL)) as UserReference).userId)
        cursor.close()
    }

    @Test
    fun storyTypesMatchWithoutCase() {
        // The mixed-case "posh_stories_MIFU" still matches POSH_STORIES_MIFU, storyType keeps the
        // raw string, "shop_likes" counts as a shop unit, and a null type maps to UNKNOWN.
        val stories = FeedItemStoryType("posh_stories_MIFU")
        assertTrue(stories.isStoryOfType(FeedItemStoryType.StoryType.POSH_STORIES_MIFU))
        assertFalse(stories.isShopUnit())
        assertEquals("posh_stories_MIFU", stories.storyType)
        assertTrue(FeedItemStoryType("shop_likes").isShopUnit())
        assertTrue(FeedItemStoryType(null).isStoryOfType(FeedItemStoryType.StoryType.UNKNOWN))
    }

    @Test
    fun listingSettingsTakeTheirFeeAndFloorsFromTheServer() {
        val feature = gson.fromJson(
            """{"minimum_selling_price":5,"flat_fee":"2.95","flat_fee_price_limit":15,"fee_percentage":20}""",
            ListingFeature::class.java
        )
        // For a price of 10, which is at or under flat_fee_price_limit 15, the flat 2.95 applies.
        // For 25.50, above the limit, the fee is 20% of the price, 25.50 × 0.20 = 5.10, compared
        // at two decimal places.
        assertEquals(BigDecimal("2.95"), feature.getFeeForListingPrice(BigDecimal("10")))
        assertEquals(BigDecimal("5.10"), feature.getFeeForListingPrice(BigDecimal("25.50")))
        // The 5 minimum selling price is inclusive, so 4.99 fails and 5 passes.
        assertFalse(feature.isValidSellingPrice(BigDecimal("4.99")))
        assertTrue(feature.isValidSellingPrice(BigDecimal("5")))
        // Settings the server leaves out keep their defaults.
        assertTrue(feature.isValidListingPrice(BigDecimal("3")))
        // A default ListingFeature charges 2.00 on a price of 10.
        assertEquals(BigDecimal("2.00"), ListingFeature().getFeeForListingPrice(BigDecimal("10")))
    }

    @Test
    fun recentSearchesRepeatNoKeywordAndSortLatestFirst() {
        // The helper builds a search item from a keyword, a type and an insert time, which may be
        // null.
        fun item(kw: String, type: String, at: String?) = ListingsSuggestedSearchItem().apply {
            this.kw = kw
            this.type = type
            insertDtm = at
        }
        val shown = mutableListOf(item("Red Dress", "kw", "2024-03-01 10:00:00"))
        // contains() treats "red dress" as the "Red Dress" already shown, so it is not added and
        // the kept entry keeps its older 2024-03-01 time.
        listOf(item("red dress", "kw", "2024-04-01 10:00:00"), item("Acme", "brand", "2024-05-01 10:00:00"),
            item("boots", "kw", null)).forEach { if (!shown.contains(it)) shown.add(it) }
        // The order is newest first and the null-time item last: Acme (May), Red Dress (March),
        // then boots.
        shown.sortWith(ListingsSuggestedSearchItem.listingsSuggestedSearchItemComparator)
        assertEquals(listOf("Acme", "Red Dress", "boots"), shown.map { it.kw })
        // The "brand" type is what makes isBrand true.
        assertTrue(shown[0].isBrand)
    }
}
