/*
 * Common shape of every feed content section: a count, a data list that each implementation
 * narrows to its own element type (allowed because List is covariant), an optional more link and a
 * type tag; being sealed, a when over it can be exhaustive.
 */
package com.dravador.models.feed.content

sealed interface FeedContent {
    val count: Int
    val data: List<Any>
    /**
     * Null when the section has no follow-up link.
     */
    val more: FeedMore?
    val type: String

    /**
     * Known type tag strings, compile-time constants so they can serve as when branches and
     * annotation arguments.
     */
    companion object {
        const val FEED_UNIT = "feed_unit"
        const val BRAND = "brand"
        const val POST = "post"
        const val EVENT = "event"
        const val SHOW = "show"
        const val INFO_MESSAGE = "info_message"
        const val CPU_MESSAGE = "cpu_message"
        const val BUNDLE_SUMMARY = "bundle_summary"
        const val ORDER_SUMMARY = "order_summary"
        const val OFFER_SUMMARY = "offer_summary"
        const val EMPTY = "empty"
        const val USER = "user"
        const val NEWS_ITEM = "news_item"
        const val BANNER_ITEM = "banner_item"
        const val NAV_BUTTON = "nav_button"
        const val NAV_TEXT = "nav_text"
        const val STORY = "story"
        const val USER_PROFILE = "user_profile"
    }
}
