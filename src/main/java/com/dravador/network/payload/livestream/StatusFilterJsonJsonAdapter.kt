/*
 * Converts StatusFilterJson to and from JSON with Moshi, in Moshi's generated shape: fromJson reads
 * each key with that field's adapter and clears the field's bit in mask0, skipping unknown keys;
 * when all four keys were read it calls the normal constructor, otherwise the Kotlin defaults
 * constructor, so missing fields get their declared defaults. toJson writes the four fields in a
 * fixed order.
 */
package com.dravador.network.payload.livestream

import com.dravador.network.json.livestream.ShowStatusJson
import com.dravador.network.json.livestream.ShowTypeJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each field reads through its own adapter. Only status uses a non-null list adapter, so it alone
 * rejects an explicit JSON null.
 */
class StatusFilterJsonJsonAdapter(moshi: Moshi) : JsonAdapter<StatusFilterJson>() {
  /**
   * The index of each name is both its branch number in fromJson and the mask bit that branch
   * clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "show_type",
      "show_tags", "post_submissions_enabled")

  private val listOfShowStatusJsonAdapter: JsonAdapter<List<ShowStatusJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShowStatusJson::class.java),
      emptySet(), "status")

  private val nullableListOfShowTypeJsonAdapter: JsonAdapter<List<ShowTypeJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShowTypeJson::class.java),
      emptySet(), "showType")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "showTags")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null decodes to null instead of failing
   * as a primitive would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "postSubmissionEnabled")

  /**
   * Filled on the first read that lacks at least one key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<StatusFilterJson>? = null

  /**
   * Capacity 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("StatusFilterJson").append(')') }

  override fun fromJson(reader: JsonReader): StatusFilterJson {
    reader.beginObject()
    var status: List<ShowStatusJson>? = null
    var showType: List<ShowTypeJson>? = null
    var showTags: List<String>? = null
    var postSubmissionEnabled: Boolean? = null
    // Bits 0 to 3 stand for status, show_type, show_tags and post_submissions_enabled. A bit left
    // set makes the defaults constructor use that parameter's declared default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = listOfShowStatusJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "status", "status", reader)
          // The bit is cleared only after a non-null read, so a cleared bit 0 means status holds a
          // list.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // An explicit null still clears bit 1, so showType becomes null rather than its default.
          // Bits 2 and 3 below work the same way.
          showType = nullableListOfShowTypeJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          showTags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          postSubmissionEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 the unknown name is still unread, so it is skipped before its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is -1 with the low four bits cleared, which happens only when all four keys were
    // present. Example: a body holding only "status" leaves 0xfffffffe and goes to the reflective
    // path.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StatusFilterJson(
          status = status as List<ShowStatusJson>,
          showType = showType,
          showTags = showTags,
          postSubmissionEnabled = postSubmissionEnabled
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<StatusFilterJson> = this.constructorRef ?:
        StatusFilterJson::class.java.getDeclaredConstructor(List::class.java, List::class.java,
        List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // status is null here when its key was absent. Its bit is still set then, so the constructor
    // replaces the null with the declared default.
    return localConstructor.newInstance(
        status,
        showType,
        showTags,
        postSubmissionEnabled,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Passing null throws; wrap the adapter with nullSafe() to accept it.
   */
  override fun toJson(writer: JsonWriter, value_: StatusFilterJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    listOfShowStatusJsonAdapter.toJson(writer, value_.status)
    writer.name("show_type")
    nullableListOfShowTypeJsonAdapter.toJson(writer, value_.showType)
    writer.name("show_tags")
    nullableListOfStringAdapter.toJson(writer, value_.showTags)
    writer.name("post_submissions_enabled")
    // Null fields go out as a JSON null, which the writer drops along with the name when
    // serializeNulls is off.
    nullableBooleanAdapter.toJson(writer, value_.postSubmissionEnabled)
    writer.endObject()
  }
}
