/*
 * What a user list shows; the user list screen maps it to its own mode by name.
 */
package com.dravador.navigation.pages

enum class UserListMode {
    SUGGESTED_USERS_MODE,
    SECONDARY_SUGGESTED_USERS_MODE,
    FB_FRIENDS_MODE,
    TWITTER_FRIENDS_MODE,
    PM_FOLLOWERS_MODE,
    PM_FOLLOWING_MODE,
    CLOSETS_SHARED_FIRST,
    NEWL_CLOSETS,
    LIKES_MODE,
    PEOPLE_SEARCH_MODE,
    DIRECT_SHARE_MODE,
    FILTER_MODE,
    ADD_TO_BUNDLE_MODE,
    ADD_TO_STORY_MODE,
}
