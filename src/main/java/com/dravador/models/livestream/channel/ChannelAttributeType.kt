/*
 * The kind of a live show channel attribute, named by the attribute's key in the channel's metadata.
 */
package com.dravador.models.livestream.channel

enum class ChannelAttributeType(val key: String) {
    AUCTION("auction"),
    POLL("poll"),
    HOST_INVITATIONS("host_invitations"),
    FEATURED_HOSTS("featured_hosts"),
    FEATURED_LISTINGS("featured_listings"),
    HOST_SUGGESTED_SHOW("host_suggested_show"),
    SHOW_SETTINGS("show_settings"),
    TAGGED_LISTING_COUNT("tagged_listing_count"),
    SHOW_STATUS_MESSAGE("show_status_message"),
    VIEWER_POST_SUBMISSIONS("viewer_post_submissions"),
    MUTED_USERS("muted_users")
}
