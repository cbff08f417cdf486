/*
 * Converts the user's Pinterest boards (own listings and others' listings) to and from their JSON
 * form through the board adapter; an unset board stays null in both directions.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.PinterestSettingsJson
import com.dravador.models.user.session.PinterestSettings
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class PinterestSettingsAdapter @Inject constructor(
    private val pinterestBoardAdapter: PinterestBoardAdapter,
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PinterestSettingsJson): PinterestSettings =
        PinterestSettings(
            selfBoard = json.selfBoard?.let { pinterestBoardAdapter.fromJson(it) },
            othersBoard = json.othersBoard?.let { pinterestBoardAdapter.fromJson(it) },
        )

    @ToJson
    fun toJson(settings: PinterestSettings): PinterestSettingsJson =
        PinterestSettingsJson(
            selfBoard = settings.selfBoard?.let { pinterestBoardAdapter.toJson(it) },
            othersBoard = settings.othersBoard?.let { pinterestBoardAdapter.toJson(it) },
        )
}
