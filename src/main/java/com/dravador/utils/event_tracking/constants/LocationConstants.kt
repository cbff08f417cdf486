/*
 * Holds a handful of location name strings such as "header" and "nav_bar"; the first five are
 * @JvmField fields and the last four are const values.
 */
package com.dravador.utils.event_tracking.constants

object LocationConstants {

    @JvmField
    val BODY = "body"

    @JvmField
    val CONTENT = "content"

    @JvmField
    val HEADER = "header"

    @JvmField
    val NAV_BAR = "nav_bar"

    @JvmField
    val TAGS = "tags"

    const val SIMILAR_LISTING_GRID = "similar_listing_grid"

    const val POSH_PROTECT = "posh_protect"

    const val CLOSET_WIDGET = "closet_widget"

    const val MY_RECENT_VIEWS_GRID = "my_recent_views_grid"

}
