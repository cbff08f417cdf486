/*
 * The sharing settings that the user settings JSON and the external connection settings JSON both
 * hold: search visibility, implicit shares to Twitter and Tumblr, and the Pinterest boards.
 */
package com.dravador.local.data.store.json

interface IExternalConnectionSettingsJson {
    val searchVisibility: Boolean
    val twitterImplicitShareEnabled: Boolean
    val tumblrImplicitShareEnabled: Boolean
    val pinterestSettings: PinterestSettingsJson?
}
