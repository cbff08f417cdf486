/*
 * Converts ExternalConnectionSettingsJson to and from a JSON object; the four flags are required,
 * pins may be absent or null.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The four flags are required and must be true or false; they are never defaulted. Only pins may
 * be missing or null.
 */
class ExternalConnectionSettingsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalConnectionSettingsJson>() {
    /**
     * The order fixes the indexes used in fromJson: search_visibility is 0,
     * stories_auto_share_opted_in is 3 and pins is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("search_visibility", "twitter_implicit_share_enabled", "tumblr_implicit_share_enabled", "stories_auto_share_opted_in", "pins")

    /**
     * One Boolean adapter serves all four flags; its field-name argument names only the first of
     * them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "searchVisibility")

    private val nullablePinterestSettingsJsonAdapter: JsonAdapter<PinterestSettingsJson?> = moshi.adapter(PinterestSettingsJson::class.java, emptySet(), "pinterestSettings")

    /**
     * 52 is the exact length: 21 for the prefix, 30 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ExternalConnectionSettingsJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ExternalConnectionSettingsJson {
        // The flags are held as Boolean? so that "not seen yet" can be told apart from false.
        // Defaulting them to false would hide a missing key.
        var searchVisibility: Boolean? = null
        var twitterImplicitShareEnabled: Boolean? = null
        var tumblrImplicitShareEnabled: Boolean? = null
        var storiesAutoShareOptedIn: Boolean? = null
        var pinterestSettings: PinterestSettingsJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a flag ends in an exception, from the adapter or from this
                // elvis, and never becomes false. The message gives both the Kotlin name and the
                // JSON name.
                0 -> searchVisibility = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchVisibility", "search_visibility", reader)
                1 -> twitterImplicitShareEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("twitterImplicitShareEnabled", "twitter_implicit_share_enabled", reader)
                2 -> tumblrImplicitShareEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tumblrImplicitShareEnabled", "tumblr_implicit_share_enabled", reader)
                3 -> storiesAutoShareOptedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storiesAutoShareOptedIn", "stories_auto_share_opted_in", reader)
                // pins has no null check, so a null or absent value leaves pinterestSettings null.
                4 -> pinterestSettings = nullablePinterestSettingsJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing flags are checked only after endObject, in argument order. An object that lacks
        // both the twitter and the tumblr flag therefore reports the twitter one.
        return ExternalConnectionSettingsJson(
            searchVisibility = searchVisibility ?: throw Util.missingProperty("searchVisibility", "search_visibility", reader),
            twitterImplicitShareEnabled = twitterImplicitShareEnabled ?: throw Util.missingProperty("twitterImplicitShareEnabled", "twitter_implicit_share_enabled", reader),
            tumblrImplicitShareEnabled = tumblrImplicitShareEnabled ?: throw Util.missingProperty("tumblrImplicitShareEnabled", "tumblr_implicit_share_enabled", reader),
            storiesAutoShareOptedIn = storiesAutoShareOptedIn ?: throw Util.missingProperty("storiesAutoShareOptedIn", "stories_auto_share_opted_in", reader),
            pinterestSettings = pinterestSettings
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExternalConnectionSettingsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in a fixed order. The four flags are never null, so only pins can
        // come out null.
        writer.beginObject()
        writer.name("search_visibility")
        booleanAdapter.toJson(writer, value_.searchVisibility)
        writer.name("twitter_implicit_share_enabled")
        booleanAdapter.toJson(writer, value_.twitterImplicitShareEnabled)
        writer.name("tumblr_implicit_share_enabled")
        booleanAdapter.toJson(writer, value_.tumblrImplicitShareEnabled)
        writer.name("stories_auto_share_opted_in")
        booleanAdapter.toJson(writer, value_.storiesAutoShareOptedIn)
        writer.name("pins")
        nullablePinterestSettingsJsonAdapter.toJson(writer, value_.pinterestSettings)
        writer.endObject()
    }
}
