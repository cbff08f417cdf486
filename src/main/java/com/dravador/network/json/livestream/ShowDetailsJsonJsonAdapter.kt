/*
 * Converts show details between JSON objects and ShowDetailsJson with Moshi, mapping snake_case
 * keys to camelCase properties. The constructor asks the given Moshi for one delegate adapter per
 * value type, and several fields share one delegate. fromJson matches each key against options by
 * index, parses its value with the matching delegate, and holds it in a local nullable variable
 * until the object ends. Only then is ShowDetailsJson built: required fields throw if their value
 * is null or the key never appeared, and optional fields stay null. toJson writes all 22 keys back
 * in a fixed order through the same delegates.
 */
package com.dravador.network.json.livestream

import com.dravador.network.json.listing.closet.ClosetListingSummaryJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.video.ListingVideoJson
import com.dravador.network.json.style.StyleTagsDataJson
import com.dravador.network.json.user.UserReferenceJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

public class ShowDetailsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ShowDetailsJson>() {
  /**
   * The position of each name is the index that selectName returns, and it must match the numbered
   * branches in fromJson. For example, "status" is index 11 and "promo_videos" is index 16. A new
   * key has to be appended here and given a branch with that number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "creator", "hosts",
      "scheduled_start_at", "scheduled_end_at", "start_at", "end_at", "tagged_posts",
      "featured_post_ids", "cover_shot", "status", "live_viewer_count", "origin_domain",
      "caller_has_bookmarked", "show_tags", "promo_videos", "type", "settings",
      "post_submissions_count", "stream_provider", "chat_provider")

  /**
   * Shared by id, title and origin_domain, which are all required strings. The last argument names
   * only the first property that uses this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val userReferenceJsonAdapter: JsonAdapter<UserReferenceJson> =
      moshi.adapter(UserReferenceJson::class.java, emptySet(), "creator")

  private val listOfUserReferenceJsonAdapter: JsonAdapter<List<UserReferenceJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserReferenceJson::class.java),
      emptySet(), "hosts")

  /**
   * Both ZonedDateTime adapters come from the same request. Whether null is accepted is enforced
   * in fromJson, which throws for scheduled_start_at but not for the three nullable timestamps.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "scheduledStartAt")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "scheduledEndAt")

  private val nullableListOfClosetListingSummaryJsonAdapter:
      JsonAdapter<List<ClosetListingSummaryJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClosetListingSummaryJson::class.java),
      emptySet(), "taggedPosts")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "featuredPostIds")

  private val listingImageJsonAdapter: JsonAdapter<ListingImageJson> =
      moshi.adapter(ListingImageJson::class.java, emptySet(), "coverShot")

  private val showStatusJsonAdapter: JsonAdapter<ShowStatusJson> =
      moshi.adapter(ShowStatusJson::class.java, emptySet(), "status")

  /**
   * Uses the boxed Integer type so a JSON null can come back as null. Shared by live_viewer_count
   * and post_submissions_count.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "liveViewerCount")

  /**
   * Uses the primitive boolean type. fromJson also treats a null result for caller_has_bookmarked
   * as an unexpected null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "callerHasBookmarked")

  private val nullableListOfStyleTagsDataJsonAdapter: JsonAdapter<List<StyleTagsDataJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StyleTagsDataJson::class.java),
      emptySet(), "showTags")

  /**
   * Serves the property videos, whose JSON key is "promo_videos" and not "videos".
   */
  private val nullableListOfListingVideoJsonAdapter: JsonAdapter<List<ListingVideoJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingVideoJson::class.java),
      emptySet(), "videos")

  private val showTypeJsonAdapter: JsonAdapter<ShowTypeJson> =
      moshi.adapter(ShowTypeJson::class.java, emptySet(), "type")

  private val showSettingsJsonAdapter: JsonAdapter<ShowSettingsJson> =
      moshi.adapter(ShowSettingsJson::class.java, emptySet(), "settings")

  /**
   * Shared by the optional stream_provider and chat_provider strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "streamProvider")

  /**
   * The capacity 37 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 15 for "ShowDetailsJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ShowDetailsJson").append(')') }

  public override fun fromJson(reader: JsonReader): ShowDetailsJson {
    // Every local starts as null so that after the loop a missing required key can be told apart
    // from a parsed one. If a key appears twice, the later value overwrites the earlier one.
    var id: String? = null
    var title: String? = null
    var creator: UserReferenceJson? = null
    var hosts: List<UserReferenceJson>? = null
    var scheduledStartAt: ZonedDateTime? = null
    var scheduledEndAt: ZonedDateTime? = null
    var startAt: ZonedDateTime? = null
    var endAt: ZonedDateTime? = null
    var taggedPosts: List<ClosetListingSummaryJson>? = null
    var featuredPostIds: List<String>? = null
    var coverShot: ListingImageJson? = null
    var status: ShowStatusJson? = null
    var liveViewerCount: Int? = null
    var originDomain: String? = null
    var callerHasBookmarked: Boolean? = null
    var showTags: List<StyleTagsDataJson>? = null
    var videos: List<ListingVideoJson>? = null
    var type: ShowTypeJson? = null
    var settings: ShowSettingsJson? = null
    var postSubmissionsCount: Int? = null
    var streamProvider: String? = null
    var chatProvider: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the key in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value must also be consumed. Otherwise the next hasNext or selectName call
          // would land on that value instead of the next name.
          reader.skipValue()
        }
        // A required key that is present with a JSON null fails at once, before the rest of the
        // object is read. For example, {"id": null} throws and names both the property and the
        // JSON key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> creator = userReferenceJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("creator", "creator", reader)
        3 -> hosts = listOfUserReferenceJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hosts", "hosts", reader)
        4 -> scheduledStartAt = zonedDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("scheduledStartAt", "scheduled_start_at", reader)
        // For optional fields, a JSON null and an absent key both leave the property null, so the
        // result cannot tell the two cases apart.
        5 -> scheduledEndAt = nullableZonedDateTimeAdapter.fromJson(reader)
        6 -> startAt = nullableZonedDateTimeAdapter.fromJson(reader)
        7 -> endAt = nullableZonedDateTimeAdapter.fromJson(reader)
        8 -> taggedPosts = nullableListOfClosetListingSummaryJsonAdapter.fromJson(reader)
        9 -> featuredPostIds = nullableListOfStringAdapter.fromJson(reader)
        10 -> coverShot = listingImageJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("coverShot", "cover_shot", reader)
        11 -> status = showStatusJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        12 -> liveViewerCount = nullableIntAdapter.fromJson(reader)
        // origin_domain is required like id and title, even though it comes later in the object.
        13 -> originDomain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originDomain",
            "origin_domain", reader)
        14 -> callerHasBookmarked = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("callerHasBookmarked", "caller_has_bookmarked", reader)
        15 -> showTags = nullableListOfStyleTagsDataJsonAdapter.fromJson(reader)
        16 -> videos = nullableListOfListingVideoJsonAdapter.fromJson(reader)
        17 -> type = showTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        18 -> settings = showSettingsJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("settings", "settings", reader)
        19 -> postSubmissionsCount = nullableIntAdapter.fromJson(reader)
        20 -> streamProvider = nullableStringAdapter.fromJson(reader)
        21 -> chatProvider = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    // Consumes the closing brace so the reader sits just past this object. Callers reading an
    // enclosing array or object rely on that position.
    reader.endObject()
    // Required keys that never appeared are reported only here, after the whole object has been
    // read. For example, an object that lacks "type" but has every other required key parses fully
    // and then throws missingProperty for type. The checks run in argument order, so the first
    // missing required property is the one reported.
    return ShowDetailsJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        creator = creator ?: throw Util.missingProperty("creator", "creator", reader),
        hosts = hosts ?: throw Util.missingProperty("hosts", "hosts", reader),
        scheduledStartAt = scheduledStartAt ?: throw Util.missingProperty("scheduledStartAt",
            "scheduled_start_at", reader),
        scheduledEndAt = scheduledEndAt,
        startAt = startAt,
        endAt = endAt,
        taggedPosts = taggedPosts,
        featuredPostIds = featuredPostIds,
        coverShot = coverShot ?: throw Util.missingProperty("coverShot", "cover_shot", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        liveViewerCount = liveViewerCount,
        originDomain = originDomain ?: throw Util.missingProperty("originDomain", "origin_domain",
            reader),
        callerHasBookmarked = callerHasBookmarked ?: throw
            Util.missingProperty("callerHasBookmarked", "caller_has_bookmarked", reader),
        showTags = showTags,
        videos = videos,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        settings = settings ?: throw Util.missingProperty("settings", "settings", reader),
        postSubmissionsCount = postSubmissionsCount,
        streamProvider = streamProvider,
        chatProvider = chatProvider
    )
  }

  /**
   * A null ShowDetailsJson is rejected here. Callers that need to write null must wrap the adapter
   * with nullSafe, as the message says.
   */
  public override fun toJson(writer: JsonWriter, value_: ShowDetailsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All keys are written in the same order as options. Nullable properties are passed to their
    // nullable adapters, so whether a null shows up as a JSON null or is dropped depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("creator")
    userReferenceJsonAdapter.toJson(writer, value_.creator)
    writer.name("hosts")
    listOfUserReferenceJsonAdapter.toJson(writer, value_.hosts)
    writer.name("scheduled_start_at")
    zonedDateTimeAdapter.toJson(writer, value_.scheduledStartAt)
    writer.name("scheduled_end_at")
    nullableZonedDateTimeAdapter.toJson(writer, value_.scheduledEndAt)
    writer.name("start_at")
    nullableZonedDateTimeAdapter.toJson(writer, value_.startAt)
    writer.name("end_at")
    nullableZonedDateTimeAdapter.toJson(writer, value_.endAt)
    writer.name("tagged_posts")
    nullableListOfClosetListingSummaryJsonAdapter.toJson(writer, value_.taggedPosts)
    writer.name("featured_post_ids")
    nullableListOfStringAdapter.toJson(writer, value_.featuredPostIds)
    writer.name("cover_shot")
    listingImageJsonAdapter.toJson(writer, value_.coverShot)
    writer.name("status")
    showStatusJsonAdapter.toJson(writer, value_.status)
    writer.name("live_viewer_count")
    nullableIntAdapter.toJson(writer, value_.liveViewerCount)
    writer.name("origin_domain")
    stringAdapter.toJson(writer, value_.originDomain)
    writer.name("caller_has_bookmarked")
    booleanAdapter.toJson(writer, value_.callerHasBookmarked)
    writer.name("show_tags")
    nullableListOfStyleTagsDataJsonAdapter.toJson(writer, value_.showTags)
    // Writes the videos property under "promo_videos", matching index 16 in options so that the
    // output of toJson can be read back by fromJson.
    writer.name("promo_videos")
    nullableListOfListingVideoJsonAdapter.toJson(writer, value_.videos)
    writer.name("type")
    showTypeJsonAdapter.toJson(writer, value_.type)
    writer.name("settings")
    showSettingsJsonAdapter.toJson(writer, value_.settings)
    writer.name("post_submissions_count")
    nullableIntAdapter.toJson(writer, value_.postSubmissionsCount)
    writer.name("stream_provider")
    nullableStringAdapter.toJson(writer, value_.streamProvider)
    writer.name("chat_provider")
    nullableStringAdapter.toJson(writer, value_.chatProvider)
    // Closes the object opened by beginObject. Every name written above must have exactly one
    // value before this call.
    writer.endObject()
  }
}
