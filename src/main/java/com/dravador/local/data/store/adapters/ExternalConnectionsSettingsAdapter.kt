/*
 * Converts external-sharing settings between ExternalSettings and ExternalConnectionSettingsJson.
 * The search visibility value and the Twitter, Tumblr and stories sharing flags are copied as they
 * are, and the optional Pinterest settings go through PinterestSettingsAdapter.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.ExternalConnectionSettingsJson
import com.dravador.models.external.ExternalSettings
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@LocalDataScope
class ExternalConnectionsSettingsAdapter @Inject constructor(
        private val pinterestSettingsAdapter: PinterestSettingsAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ExternalConnectionSettingsJson): ExternalSettings =
        ExternalSettings(
                json.searchVisibility,
                json.twitterImplicitShareEnabled,
                json.tumblrImplicitShareEnabled,
                json.storiesAutoShareOptedIn,
                json.pinterestSettings?.let { pinterestSettingsAdapter.fromJson(it) }
        )

    @ToJson
    fun toJson(settings: ExternalSettings): ExternalConnectionSettingsJson =
            ExternalConnectionSettingsJson(
                    settings.searchVisibility,
                    settings.twitterImplicitShareEnabled,
                    settings.tumblrImplicitShareEnabled,
                    settings.storiesAutoShareOptedIn,
                    settings.pinterestSettings?.let { pinterestSettingsAdapter.toJson(it) }
            )
}
