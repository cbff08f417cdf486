/*
 * Moshi adapter that converts StyleTags to and from its JSON wrapper, turning each tag into
 * exactly one data entry by name.
 */
package com.dravador.network.tags.style.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.tags.style.StyleTags
import com.dravador.models.tags.style.Tag
import com.dravador.network.json.style.StyleTagsDataJson
import com.dravador.network.json.style.StyleTagsJson
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

class StyleTagsAdapter @Inject constructor() : JsonAdapterMarker {

    @ToJson
    fun toJson(styleTags: StyleTags): StyleTagsJson {
        // Order and duplicates are kept, and an empty tag list gives an empty data list.
        val list = styleTags.tags.map {
            StyleTagsDataJson(it.name)
        }
        return StyleTagsJson(list)
    }

    @FromJson
    fun fromJson(styleTagsJson: StyleTagsJson): StyleTags {
        // Only the name is carried across, and one Tag is built for each entry.
        val list = styleTagsJson.data.map {
            Tag(it.name)
        }
        return StyleTags(list)
    }
}
