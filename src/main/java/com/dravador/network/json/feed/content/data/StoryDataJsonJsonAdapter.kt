/*
 * Converts story JSON objects to and from StoryDataJson with Moshi, and is registered for that
 * class under the name StoryDataJsonJsonAdapter. The constructor resolves one delegate adapter per
 * field type from the given Moshi instance, once. fromJson matches each key against a fixed option
 * table, stores decoded values in nullable locals and then builds the object, checking required
 * fields at that point. toJson writes all seventeen keys in a fixed order through the same
 * delegates, so its output can be read back by fromJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.summary.ListingSummaryJsonImpl
import com.dravador.network.json.media.MediaContentJson
import com.dravador.network.json.media.overlay.OverlayJson
import com.dravador.network.json.user.UserReferenceJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * All delegate adapters are fetched in the constructor, so a missing adapter for any field type
 * fails when this adapter is created, not on first use.
 */
@Suppress("unused")
class StoryDataJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoryDataJson>() {
    /**
     * The position of each name here is the index that reader.selectName returns and that the when
     * in fromJson switches on. For example, "story_type" is at index 2, and a key not in the list
     * gives -1. Inserting or reordering a name means renumbering every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "status", "story_type", "activity_at", "media", "caller_story_viewed",
            "creator", "overlay_baked", "overlay_media", "overlay", "tagged_users",
            "tagged_posts", "tagged_brands", "schema_version", "like_count",
            "caller_has_liked", "feed_context")

    /**
     * Shared by both String fields, id and activityAt. The last argument only names the field for
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "id")

    private val storyServerStatusJsonAdapter: JsonAdapter<StoryServerStatusJson> =
            moshi.adapter(StoryServerStatusJson::class.java, setOf(), "status")

    private val storyTypeJsonAdapter: JsonAdapter<StoryTypeJson> =
            moshi.adapter(StoryTypeJson::class.java, setOf(), "storyType")

    private val mediaContentJsonAdapter: JsonAdapter<MediaContentJson> =
            moshi.adapter(MediaContentJson::class.java, setOf(), "media")

    /**
     * Uses the boxed Boolean type so that a JSON null decodes to null for caller_story_viewed.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, setOf(), "storyViewed")

    private val userReferenceJsonAdapter: JsonAdapter<UserReferenceJson> =
            moshi.adapter(UserReferenceJson::class.java, setOf(), "creator")

    /**
     * Primitive boolean adapter shared by overlayBaked and callerHasLiked. When it meets a null,
     * fromJson turns that into an unexpectedNull error instead of storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            setOf(), "overlayBaked")

    private val nullableOverlayMediaContentJsonAdapter: JsonAdapter<OverlayMediaContentJson?> =
            moshi.adapter(OverlayMediaContentJson::class.java, setOf(),
            "overlayMediaContent")

    /**
     * Types.newParameterizedType builds List<OverlayJson> so that Moshi knows the element type at
     * runtime. The same pattern is used for the other list fields below.
     */
    private val nullableListOfOverlayJsonAdapter: JsonAdapter<List<OverlayJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OverlayJson::class.java),
            setOf(), "overlays")

    private val nullableListOfUserReferenceJsonAdapter: JsonAdapter<List<UserReferenceJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            UserReferenceJson::class.java), setOf(), "taggedUsers")

    private val nullableListOfListingSummaryJsonImplAdapter: JsonAdapter<List<ListingSummaryJsonImpl>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ListingSummaryJsonImpl::class.java), setOf(), "taggedPosts")

    private val nullableListOfListingBrandJsonAdapter: JsonAdapter<List<ListingBrandJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ListingBrandJson::class.java),
            setOf(), "taggedBrands")

    /**
     * Shared by schemaVersion and likeCount, which are both required ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
            "schemaVersion")

    private val nullableStoryFeedContextJsonAdapter: JsonAdapter<StoryFeedContextJson?> =
            moshi.adapter(StoryFeedContextJson::class.java, setOf(), "feedContext")

    /**
     * The capacity 35 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
     * "StoryDataJson" is 13 and ")" is 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("StoryDataJson").append(')')
    }

    /**
     * Every local starts as null so that a key absent from the JSON can be told apart from one
     * that is present. A key that appears twice keeps its last value, because each branch simply
     * reassigns.
     */
    override fun fromJson(reader: JsonReader): StoryDataJson {
        var id: String? = null
        var status: StoryServerStatusJson? = null
        var storyType: StoryTypeJson? = null
        var activityAt: String? = null
        var media: MediaContentJson? = null
        var storyViewed: Boolean? = null
        var creator: UserReferenceJson? = null
        var overlayBaked: Boolean? = null
        var overlayMediaContent: OverlayMediaContentJson? = null
        var overlays: List<OverlayJson>? = null
        var taggedUsers: List<UserReferenceJson>? = null
        var taggedPosts: List<ListingSummaryJsonImpl>? = null
        var taggedBrands: List<ListingBrandJson>? = null
        var schemaVersion: Int? = null
        var likeCount: Int? = null
        var callerHasLiked: Boolean? = null
        var feedContext: StoryFeedContextJson? = null
        // Fails if the next token is not an object start, so a bare value or an array at this
        // position is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws at once, with both the Kotlin
                // property name and the JSON key in the message.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> status = storyServerStatusJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> storyType = storyTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyType", "story_type",
                            reader)
                3 -> activityAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityAt", "activity_at", reader)
                4 -> media = mediaContentJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
                // For nullable fields, a JSON null and a missing key both leave the local as null,
                // so the built object cannot tell the two cases apart.
                5 -> storyViewed = nullableBooleanAdapter.fromJson(reader)
                6 -> creator = userReferenceJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creator", "creator", reader)
                7 -> overlayBaked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overlayBaked", "overlay_baked", reader)
                8 -> overlayMediaContent = nullableOverlayMediaContentJsonAdapter.fromJson(reader)
                9 -> overlays = nullableListOfOverlayJsonAdapter.fromJson(reader)
                10 -> taggedUsers = nullableListOfUserReferenceJsonAdapter.fromJson(reader)
                11 -> taggedPosts = nullableListOfListingSummaryJsonImplAdapter.fromJson(reader)
                12 -> taggedBrands = nullableListOfListingBrandJsonAdapter.fromJson(reader)
                13 -> schemaVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schemaVersion", "schema_version",
                        reader)
                14 -> likeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount", "like_count", reader)
                15 -> callerHasLiked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callerHasLiked", "caller_has_liked", reader)
                16 -> feedContext = nullableStoryFeedContextJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys have both their name and their whole value consumed, nested
                    // content included, so extra server fields are ignored and the loop stays
                    // aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // Must run before the object is built so that the reader has consumed the closing brace
        // and its caller can carry on with the next token.
        reader.endObject()
        // A required field that never appeared throws missingProperty here. The checks run in
        // argument order, so if both id and media are absent the error names id.
        return StoryDataJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            storyType = storyType ?: throw Util.missingProperty("storyType", "story_type", reader),
            activityAt = activityAt ?: throw Util.missingProperty("activityAt", "activity_at", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader),
            storyViewed = storyViewed,
            creator = creator ?: throw Util.missingProperty("creator", "creator", reader),
            overlayBaked = overlayBaked ?: throw Util.missingProperty("overlayBaked", "overlay_baked", reader),
            overlayMediaContent = overlayMediaContent,
            overlays = overlays,
            taggedUsers = taggedUsers,
            taggedPosts = taggedPosts,
            taggedBrands = taggedBrands,
            schemaVersion = schemaVersion ?: throw Util.missingProperty("schemaVersion", "schema_version", reader),
            likeCount = likeCount ?: throw Util.missingProperty("likeCount", "like_count", reader),
            callerHasLiked = callerHasLiked ?: throw Util.missingProperty("callerHasLiked", "caller_has_liked", reader),
            feedContext = feedContext
        )
    }

    /**
     * Every field is always written, nullable ones included, in the same order as the options
     * table in fromJson.
     */
    override fun toJson(writer: JsonWriter, value: StoryDataJson?) {
        if (value == null) {
            // The message points callers to nullSafe(), which wraps this adapter so that a null
            // value can be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key strings must match the options names exactly, or a written object cannot be read
        // back by fromJson.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("status")
        storyServerStatusJsonAdapter.toJson(writer, value.status)
        writer.name("story_type")
        storyTypeJsonAdapter.toJson(writer, value.storyType)
        writer.name("activity_at")
        stringAdapter.toJson(writer, value.activityAt)
        writer.name("media")
        mediaContentJsonAdapter.toJson(writer, value.media)
        writer.name("caller_story_viewed")
        // storyViewed may be null. Whether a null value appears in the output is left to this
        // delegate and the writer.
        nullableBooleanAdapter.toJson(writer, value.storyViewed)
        writer.name("creator")
        userReferenceJsonAdapter.toJson(writer, value.creator)
        writer.name("overlay_baked")
        booleanAdapter.toJson(writer, value.overlayBaked)
        writer.name("overlay_media")
        nullableOverlayMediaContentJsonAdapter.toJson(writer, value.overlayMediaContent)
        writer.name("overlay")
        nullableListOfOverlayJsonAdapter.toJson(writer, value.overlays)
        writer.name("tagged_users")
        nullableListOfUserReferenceJsonAdapter.toJson(writer, value.taggedUsers)
        writer.name("tagged_posts")
        nullableListOfListingSummaryJsonImplAdapter.toJson(writer, value.taggedPosts)
        writer.name("tagged_brands")
        nullableListOfListingBrandJsonAdapter.toJson(writer, value.taggedBrands)
        writer.name("schema_version")
        // The same intAdapter writes both schema_version and like_count, just as it reads both.
        intAdapter.toJson(writer, value.schemaVersion)
        writer.name("like_count")
        intAdapter.toJson(writer, value.likeCount)
        writer.name("caller_has_liked")
        booleanAdapter.toJson(writer, value.callerHasLiked)
        writer.name("feed_context")
        nullableStoryFeedContextJsonAdapter.toJson(writer, value.feedContext)
        // Closes the object opened by beginObject above. The two calls must stay paired for the
        // writer to produce well-formed JSON.
        writer.endObject()
    }
}
