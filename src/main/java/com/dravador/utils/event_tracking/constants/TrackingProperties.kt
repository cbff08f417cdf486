/*
 * Declares compile-time string constants in one object, so callers share a single spelling for
 * each tracking value: who triggered an action, which share or listing action was taken, media
 * upload and playback failure states, and outcomes of a similar-listing lookup.
 */
package com.dravador.utils.event_tracking.constants

object TrackingProperties {
    const val SYSTEM = "system"
    const val USER = "user"
    const val FOLLOW_USER = "follow_user"
    const val USER_INTENDED = "user_intended"
    const val ORIGINAL = "original"
    const val EDIT_LIST_PRICE = "edit_listing_price"
    const val SHARE_FOLLOWERS = "share_followers"
    const val SHOP_CLOSET = "shop_closet"
    const val MAKE_OTL = "make_otl"
    const val MENTION = "mention"
    const val SHARE_PARTY = "share_party"
    const val SHARE = "share"
    /**
     * The values from here down name error or empty states rather than actors or actions.
     */
    const val UNSUPPORTED_VERSION = "unsupported_version"
    const val UPLOAD_ERROR = "upload_error"
    const val TRANSCODE_ERROR = "transcode_error"
    const val UNPUBLISHED = "unpublished"
    const val EMPTY = "empty"
    const val BUFFER = "buffer"
    const val FAILED_TO_LOAD = "failed_to_load"
    const val FAILED_TO_PLAY = "failed_to_play"
    const val UNAVAILABLE = "unavailable"
    const val ERROR_FETCHING_SIMILAR_LISTING = "error_fetching_similar_listing"
    const val NO_SIMILAR_SOLD_LISTING_FOUND = "no_similar_sold_listing_found"
}
