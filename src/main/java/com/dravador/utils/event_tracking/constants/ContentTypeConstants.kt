/*
 * Lowercase string labels for kinds of content, such as listings, news or system, among the event
 * tracking constants.
 */
package com.dravador.utils.event_tracking.constants

object ContentTypeConstants {
    const val LISTINGS = "listings"
    const val NEWS = "news"
    const val SIMILAR_LISTINGS = "similar_listings"
    const val EXTRA_TEXT = "extra_text"
    const val MY_RECENT_VIEWS = "my_recent_views"
    const val STATIC_INFO = "static_info"
    const val SYSTEM = "system"
}
