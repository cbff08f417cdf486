/*
 * The user's sharing settings for outside networks: whether others can find the user, which
 * networks get the user's shares implicitly, story auto-sharing, and the Pinterest settings.
 */
package com.dravador.models.external

import com.dravador.models.user.session.PinterestSettings

data class ExternalSettings(
    val searchVisibility: Boolean,
    val twitterImplicitShareEnabled: Boolean,
    val tumblrImplicitShareEnabled: Boolean,
    val storiesAutoShareOptedIn: Boolean,
    val pinterestSettings: PinterestSettings?
)
