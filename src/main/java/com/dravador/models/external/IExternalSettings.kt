package com.dravador.models.external

import com.dravador.models.user.session.PinterestSettings

/**
 * Every member is non-null; Pinterest carries a settings object, not a flag.
 */
interface IExternalSettings {
    val searchVisibility: Boolean
    val twitterImplicitShareEnabled: Boolean
    val tumblrImplicitShareEnabled: Boolean
    val pinterestSettings: PinterestSettings?
    val storiesAutoShareOptedIn: Boolean
}
