/*
 * Converts an experience presentation group between its stored JSON form and the model for Moshi.
 * The id, names, image URL and story type are copied unchanged, and the nested content goes
 * through MarketContentAdapter in both directions.
 */
package com.dravador.local.data.store.json.markets

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.markets.ExperiencePresentationGroup
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

class ExperiencePresentationGroupAdapter @Inject constructor(
    private val marketContentAdapter: MarketContentAdapter
) : JsonAdapterMarker {
    /**
     * The generated adapter builds the JSON object before this runs, so a missing or null
     * story_type or content has already failed by then.
     */
    @FromJson
    fun fromJson(json: ExperiencePresentationGroupJson): ExperiencePresentationGroup {
        return ExperiencePresentationGroup(
            id = json.id,
            displayName = json.displayName,
            imgUrl = json.imgUrl,
            storyType = json.storyType,
            content = marketContentAdapter.fromJson(json.content)
        )
    }

    @ToJson
    fun toJson(data: ExperiencePresentationGroup): ExperiencePresentationGroupJson {
        return ExperiencePresentationGroupJson(
            id = data.id,
            displayName = data.displayName,
            imgUrl = data.imgUrl,
            storyType = data.storyType,
            content = marketContentAdapter.toJson(data.content)
        )
    }
}
