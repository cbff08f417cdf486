/*
 * Moshi adapter between StyleSearchTags and its search JSON wrapper, turning tags into entries
 * one-to-one by name in both directions.
 */
package com.dravador.network.tags.style.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.tags.style.StyleSearchTags
import com.dravador.models.tags.style.Tag
import com.dravador.network.json.style.StyleTagsSearchDataJson
import com.dravador.network.json.style.StyleTagsSearchJson
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

class StyleTagsSearchAdapter @Inject constructor() : JsonAdapterMarker {

    @ToJson
    fun toJson(styleTags: StyleSearchTags): StyleTagsSearchJson {
        val list = styleTags.tags.map {
            // Every entry written gets the same fixed second value, "style_tags", whatever the
            // tag.
            StyleTagsSearchDataJson(it.name, "style_tags")
        }
        return StyleTagsSearchJson(list)
    }

    @FromJson
    fun fromJson(styleTagsJson: StyleTagsSearchJson): StyleSearchTags {
        // Reading keeps only each entry's name, so the second value is not carried into Tag.
        val list = styleTagsJson.data.map {
            Tag(it.name)
        }
        return StyleSearchTags(list)
    }
}
