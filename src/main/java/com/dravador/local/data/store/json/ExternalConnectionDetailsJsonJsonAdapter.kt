/*
 * Converts ExternalConnectionDetailsJson to and from a JSON object; each network's key may be
 * absent or null.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * All five networks are optional. Any key may be missing or null, and the matching property is
 * then null, so an empty object yields five nulls.
 */
class ExternalConnectionDetailsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalConnectionDetailsJson>() {
    /**
     * Indexes 0 to 4 here must match the branches in fromJson: fb_info is 0, pn_v2_info is 3 and
     * ig_info is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fb_info", "tw_info", "tm_info", "pn_v2_info", "ig_info")

    /**
     * Each nested adapter is looked up once, at construction, and reused for every read. Its
     * nullable type means a null result is stored as is, with no unexpectedNull check.
     */
    private val nullableFaceBookInfoJsonAdapter: JsonAdapter<FaceBookInfoJson?> = moshi.adapter(FaceBookInfoJson::class.java, emptySet(), "faceBookInfoJson")

    private val nullableTwitterInfoJsonAdapter: JsonAdapter<TwitterInfoJson?> = moshi.adapter(TwitterInfoJson::class.java, emptySet(), "twitterInfoJson")

    private val nullableTumblrInfoJsonAdapter: JsonAdapter<TumblrInfoJson?> = moshi.adapter(TumblrInfoJson::class.java, emptySet(), "tumblrInfoJson")

    private val nullablePinterestInfoJsonAdapter: JsonAdapter<PinterestInfoJson?> = moshi.adapter(PinterestInfoJson::class.java, emptySet(), "pinterestInfoJson")

    private val nullableInstagramInfoJsonAdapter: JsonAdapter<InstagramInfoJson?> = moshi.adapter(InstagramInfoJson::class.java, emptySet(), "instagramInfoJson")

    /**
     * 51 is the exact length: 21 for the prefix, 29 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ExternalConnectionDetailsJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ExternalConnectionDetailsJson {
        var faceBookInfoJson: FaceBookInfoJson? = null
        var twitterInfoJson: TwitterInfoJson? = null
        var tumblrInfoJson: TumblrInfoJson? = null
        var pinterestInfoJson: PinterestInfoJson? = null
        var instagramInfoJson: InstagramInfoJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a network key appears twice, the later object replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> faceBookInfoJson = nullableFaceBookInfoJsonAdapter.fromJson(reader)
                1 -> twitterInfoJson = nullableTwitterInfoJsonAdapter.fromJson(reader)
                2 -> tumblrInfoJson = nullableTumblrInfoJsonAdapter.fromJson(reader)
                3 -> pinterestInfoJson = nullablePinterestInfoJsonAdapter.fromJson(reader)
                4 -> instagramInfoJson = nullableInstagramInfoJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value are both skipped, so unknown networks are ignored
                    // rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only ig_info gives four null properties and one
        // InstagramInfoJson.
        return ExternalConnectionDetailsJson(
            faceBookInfoJson = faceBookInfoJson,
            twitterInfoJson = twitterInfoJson,
            tumblrInfoJson = tumblrInfoJson,
            pinterestInfoJson = pinterestInfoJson,
            instagramInfoJson = instagramInfoJson
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExternalConnectionDetailsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written in the fixed order fb, tw, tm, pn_v2, ig, even when a value is
        // null. Whether null pairs appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("fb_info")
        nullableFaceBookInfoJsonAdapter.toJson(writer, value_.faceBookInfoJson)
        writer.name("tw_info")
        nullableTwitterInfoJsonAdapter.toJson(writer, value_.twitterInfoJson)
        writer.name("tm_info")
        nullableTumblrInfoJsonAdapter.toJson(writer, value_.tumblrInfoJson)
        writer.name("pn_v2_info")
        nullablePinterestInfoJsonAdapter.toJson(writer, value_.pinterestInfoJson)
        writer.name("ig_info")
        nullableInstagramInfoJsonAdapter.toJson(writer, value_.instagramInfoJson)
        writer.endObject()
    }
}
