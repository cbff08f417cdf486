/*
 * Moshi adapter for SearchShowRequestFilters, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value; absent keys with a default keep it. toJson writes every key.
 */
package com.dravador.network.payload.livestream

import com.dravador.models.livestream.ShowStatus
import com.dravador.models.livestream.ShowType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchShowRequestFiltersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchShowRequestFilters>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "show_type", "show_tags", "post_submissions_enabled")

  private val listOfShowStatusAdapter: JsonAdapter<List<ShowStatus>> = moshi.adapter(Types.newParameterizedType(List::class.java, ShowStatus::class.java), emptySet(),
      "status")

  private val nullableListOfShowTypeAdapter: JsonAdapter<List<ShowType>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ShowType::class.java), emptySet(),
      "showType")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "showTags")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "postSubmissionEnabled")

  @Volatile
  private var constructorRef: Constructor<SearchShowRequestFilters>? = null

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SearchShowRequestFilters").append(')') }

  public override fun fromJson(reader: JsonReader): SearchShowRequestFilters {
    var status_: List<ShowStatus>? = null
    var showType_: List<ShowType>? = null
    var showTags_: List<String>? = null
    var postSubmissionEnabled_: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status_ = listOfShowStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
          // status has a default, so the mask records that it was read.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          showType_ = nullableListOfShowTypeAdapter.fromJson(reader)
          // showType has a default, so the mask records that it was read.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          showTags_ = nullableListOfStringAdapter.fromJson(reader)
          // showTags has a default, so the mask records that it was read.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          postSubmissionEnabled_ = nullableBooleanAdapter.fromJson(reader)
          // postSubmissionEnabled has a default, so the mask records that it was read.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff0.toInt()) {
      // Every defaulted key was read, so the primary constructor can be called.
      return SearchShowRequestFilters(
          status = status_!!,
          showType = showType_,
          showTags = showTags_,
          postSubmissionEnabled = postSubmissionEnabled_
      )
    } else {
      // Missing defaulted keys: the synthetic constructor fills them in from the mask.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SearchShowRequestFilters> = this.constructorRef ?: SearchShowRequestFilters::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          status_,
          showType_,
          showTags_,
          postSubmissionEnabled_,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SearchShowRequestFilters?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    listOfShowStatusAdapter.toJson(writer, value_.status)
    writer.name("show_type")
    nullableListOfShowTypeAdapter.toJson(writer, value_.showType)
    writer.name("show_tags")
    nullableListOfStringAdapter.toJson(writer, value_.showTags)
    writer.name("post_submissions_enabled")
    nullableBooleanAdapter.toJson(writer, value_.postSubmissionEnabled)
    writer.endObject()
  }
}
