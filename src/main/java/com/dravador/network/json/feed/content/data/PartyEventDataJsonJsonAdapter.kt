/*
 * Converts PartyEventDataJson to and from JSON with Moshi. Nested values go to adapters that are
 * looked up once from the Moshi instance. fromJson reads keys in any order into nullable locals
 * and builds the object only after the closing brace. It throws for any required key that is null
 * or absent. toJson writes all twelve keys in one fixed order, and the key spellings here must
 * stay in line with the @Json names on PartyEventDataJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.network.json.user.CoverShotJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class PartyEventDataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PartyEventDataJson>() {
  /**
   * selectName returns a string's index in this list, so this order defines the branches in
   * fromJson. For example, "start_time" is index 4 and lands in startTime; reordering the list
   * without renumbering the branches would misassign values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "hosts",
      "description", "start_time", "duration", "status", "cover_shot", "theme", "collections",
      "aggregates", "reminder")

  /**
   * One String adapter serves id, description, start_time, status and reminder, because the last
   * argument only labels the property in Moshi's error messages. All lookups run in the
   * constructor, so a Moshi instance that cannot supply one of these types fails here rather than
   * mid-parse.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This has the same String type as stringAdapter, but a null result for name is kept instead of
   * becoming an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val listOfHostJsonAdapter: JsonAdapter<List<HostJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HostJson::class.java), emptySet(),
      "hosts")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "duration")

  private val nullableCoverShotJsonAdapter: JsonAdapter<CoverShotJson?> =
      moshi.adapter(CoverShotJson::class.java, emptySet(), "coverShot")

  private val themeJsonAdapter: JsonAdapter<ThemeJson> = moshi.adapter(ThemeJson::class.java,
      emptySet(), "theme")

  private val listOfCollectionDataJsonAdapter: JsonAdapter<List<CollectionDataJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CollectionDataJson::class.java),
      emptySet(), "collections")

  private val eventAggregatesJsonAdapter: JsonAdapter<EventAggregatesJson> =
      moshi.adapter(EventAggregatesJson::class.java, emptySet(), "aggregates")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PartyEventDataJson").append(')') }

  override fun fromJson(reader: JsonReader): PartyEventDataJson {
    // Every local starts null, so after the loop a null means the key never appeared. A key given
    // twice keeps its later value, since each branch simply reassigns.
    var id: String? = null
    var name: String? = null
    var hosts: List<HostJson>? = null
    var description: String? = null
    var startTime: String? = null
    var duration: BigDecimal? = null
    var status: String? = null
    var coverShot: CoverShotJson? = null
    var theme: ThemeJson? = null
    var collections: List<CollectionDataJson>? = null
    var aggregates: EventAggregatesJson? = null
    var reminder: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with an explicit JSON null fails at once via unexpectedNull, which names
        // both the Kotlin property and the JSON key, as in startTime and start_time.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Both "name": null and a missing name leave name null.
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> hosts = listOfHostJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hosts",
            "hosts", reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        4 -> startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "start_time", reader)
        5 -> duration = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        6 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        7 -> coverShot = nullableCoverShotJsonAdapter.fromJson(reader)
        8 -> theme = themeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theme", "theme",
            reader)
        9 -> collections = listOfCollectionDataJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("collections", "collections", reader)
        10 -> aggregates = eventAggregatesJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("aggregates", "aggregates", reader)
        11 -> reminder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminder",
            "reminder", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it fails to match, so both the name and its whole
          // value must be skipped to keep the reader aligned.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace before the missing-property checks leaves the reader positioned
    // after this object.
    reader.endObject()
    // Arguments are checked in the order written, so an empty object {} fails on id first with
    // missingProperty.
    return PartyEventDataJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        hosts = hosts ?: throw Util.missingProperty("hosts", "hosts", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        coverShot = coverShot,
        theme = theme ?: throw Util.missingProperty("theme", "theme", reader),
        collections = collections ?: throw Util.missingProperty("collections", "collections",
            reader),
        aggregates = aggregates ?: throw Util.missingProperty("aggregates", "aggregates", reader),
        reminder = reminder ?: throw Util.missingProperty("reminder", "reminder", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PartyEventDataJson?) {
    if (value_ == null) {
      // A null value is rejected outright; callers needing null support must use the nullSafe
      // wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    // name and cover_shot are always written, and the writer's serializeNulls setting decides
    // whether a null value shows in the output.
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("hosts")
    listOfHostJsonAdapter.toJson(writer, value_.hosts)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("start_time")
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("duration")
    bigDecimalAdapter.toJson(writer, value_.duration)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("cover_shot")
    nullableCoverShotJsonAdapter.toJson(writer, value_.coverShot)
    writer.name("theme")
    themeJsonAdapter.toJson(writer, value_.theme)
    writer.name("collections")
    listOfCollectionDataJsonAdapter.toJson(writer, value_.collections)
    writer.name("aggregates")
    eventAggregatesJsonAdapter.toJson(writer, value_.aggregates)
    writer.name("reminder")
    stringAdapter.toJson(writer, value_.reminder)
    // Keys come out in this fixed order whatever order they were read in, and any keys skipped by
    // fromJson are gone.
    writer.endObject()
  }
}
