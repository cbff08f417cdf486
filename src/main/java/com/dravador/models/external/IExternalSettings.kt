package com.dravador.models.external

import com.dravador.models.user.session.PinterestSettings

/**
 * Pinterest carries a settings object, not a flag; it is null until the user picks boards.
 */
interface IExternalSettings {
    val searchVisibility: Boolean
    val twitterImplicitShareEnabled: Boolean
    val tumblrImplicitShareEnabled: Boolean
    val pinterestSettings: PinterestSettings?
    val storiesAutoShareOptedIn: Boolean
}
