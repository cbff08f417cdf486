/*
 * Moshi adapter for EventJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class EventJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventJson>() {
  /**
   * Eleven keys map to indices 0 to 10, in the order of the when branches in fromJson. Reordering
   * them needs those branches renumbered.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("at", "visitor", "user", "action", "global_market", "local_market", "domain", "direct_object", "on", "with", "properties")

  /**
   * The timestamp is read as a JSON number into a boxed Double, so absence can be told apart from
   * any real value, including 0.0.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "visitor")

  /**
   * This is the same lookup as stringAdapter. The difference lies in the caller: results from this
   * adapter are stored as they are, so a JSON null is accepted for user, global_market,
   * local_market and domain.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "user")

  private val eventActionTypeJsonAdapter: JsonAdapter<EventActionTypeJson> = moshi.adapter(EventActionTypeJson::class.java, emptySet(),
      "action")

  private val eventDetailJsonAdapter: JsonAdapter<EventDetailJson> = moshi.adapter(EventDetailJson::class.java, emptySet(),
      "directObject")

  /**
   * The same type as direct_object, but on is optional, so its result is never checked for null.
   */
  private val nullableEventDetailJsonAdapter: JsonAdapter<EventDetailJson?> = moshi.adapter(EventDetailJson::class.java, emptySet(),
      "on")

  private val nullableListOfEventDetailJsonAdapter: JsonAdapter<List<EventDetailJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, EventDetailJson::class.java), emptySet(),
      "with")

  /**
   * Values typed Any go through Moshi's untyped object adapter, which reads every JSON number as a
   * Double, so {"count": 3} becomes the map entry count to 3.0.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "properties")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EventJson").append(')') }

  public override fun fromJson(reader: JsonReader): EventJson {
    var at_: Double? = null
    var visitor_: String? = null
    var user_: String? = null
    var action_: EventActionTypeJson? = null
    var globalMarket_: String? = null
    var localMarket_: String? = null
    var domain_: String? = null
    var directObject_: EventDetailJson? = null
    var on_: EventDetailJson? = null
    var with_: List<EventDetailJson>? = null
    var properties_: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> at_ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("at", "at", reader)
        1 -> visitor_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visitor", "visitor", reader)
        // A JSON null and an absent key both leave user_ null, and the resulting EventJson cannot
        // tell them apart.
        2 -> user_ = nullableStringAdapter.fromJson(reader)
        3 -> action_ = eventActionTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
        4 -> globalMarket_ = nullableStringAdapter.fromJson(reader)
        5 -> localMarket_ = nullableStringAdapter.fromJson(reader)
        6 -> domain_ = nullableStringAdapter.fromJson(reader)
        // The error carries the property name directObject and the JSON key direct_object, so
        // either can be searched for when a payload fails.
        7 -> directObject_ = eventDetailJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("directObject", "direct_object", reader)
        8 -> on_ = nullableEventDetailJsonAdapter.fromJson(reader)
        9 -> with_ = nullableListOfEventDetailJsonAdapter.fromJson(reader)
        // Whatever the properties object holds is accepted, nested objects and arrays included. A
        // JSON null leaves the field null.
        10 -> properties_ = nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only at, visitor, action and directObject can throw here. The seven optional fields pass
    // through as they are, null or not.
    return EventJson(
        at = at_ ?: throw Util.missingProperty("at", "at", reader),
        visitor = visitor_ ?: throw Util.missingProperty("visitor", "visitor", reader),
        user = user_,
        action = action_ ?: throw Util.missingProperty("action", "action", reader),
        globalMarket = globalMarket_,
        localMarket = localMarket_,
        domain = domain_,
        directObject = directObject_ ?: throw Util.missingProperty("directObject", "direct_object", reader),
        on = on_,
        with = with_,
        properties = properties_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EventJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named, in declaration order. For a null optional field, the writer's
    // serializeNulls setting decides whether the key appears with null or is dropped.
    writer.beginObject()
    writer.name("at")
    doubleAdapter.toJson(writer, value_.at)
    writer.name("visitor")
    stringAdapter.toJson(writer, value_.visitor)
    writer.name("user")
    nullableStringAdapter.toJson(writer, value_.user)
    writer.name("action")
    eventActionTypeJsonAdapter.toJson(writer, value_.action)
    writer.name("global_market")
    nullableStringAdapter.toJson(writer, value_.globalMarket)
    writer.name("local_market")
    nullableStringAdapter.toJson(writer, value_.localMarket)
    writer.name("domain")
    nullableStringAdapter.toJson(writer, value_.domain)
    writer.name("direct_object")
    // direct_object always carries a value, since the field is non-null and the adapter writes it
    // as a nested object.
    eventDetailJsonAdapter.toJson(writer, value_.directObject)
    writer.name("on")
    nullableEventDetailJsonAdapter.toJson(writer, value_.on)
    writer.name("with")
    nullableListOfEventDetailJsonAdapter.toJson(writer, value_.with)
    writer.name("properties")
    // Map values are written by their runtime type through Moshi's object adapter, so a map read
    // from JSON writes back its numbers as doubles.
    nullableMapOfStringAnyAdapter.toJson(writer, value_.properties)
    writer.endObject()
  }
}
