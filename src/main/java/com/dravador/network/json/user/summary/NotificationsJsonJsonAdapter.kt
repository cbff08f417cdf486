/*
 * Moshi adapter for NotificationsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Unlike the other summary adapters, no field here is required on read; an absent count becomes 0.
 */
public class NotificationsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationsJson>() {
  /**
   * Indexes 0 to 4 in this list are the branch numbers in fromJson, so the two must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "follows", "purchases", "likes", "comments")

  /**
   * Built for primitive int, so a JSON null for a present count fails rather than falling back to
   * 0, either inside this adapter or in the unexpectedNull check after it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "total")

  /**
   * 39 is the length of "GeneratedJsonAdapter(NotificationsJson)": 21 + 17 + 1.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NotificationsJson").append(')') }

  public override fun fromJson(reader: JsonReader): NotificationsJson {
    // Null in these holders means the key was absent; the constructor call turns it into 0.
    var total_: Int? = null
    var follows_: Int? = null
    var purchases_: Int? = null
    var likes_: Int? = null
    var comments_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> total_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
            "total", reader)
        1 -> follows_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("follows",
            "follows", reader)
        2 -> purchases_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchases",
            "purchases", reader)
        3 -> likes_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likes",
            "likes", reader)
        4 -> comments_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments",
            "comments", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys, such as a new count type, are dropped without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The fallbacks repeat the zero defaults of NotificationsJson in code, so changing those
    // defaults alone would not change what reading yields. {"total":3,"likes":2,"badges":1} gives
    // total 3, likes 2, follows, purchases and comments 0, and skips badges.
    return NotificationsJson(
        total = total_ ?: 0,
        follows = follows_ ?: 0,
        purchases = purchases_ ?: 0,
        likes = likes_ ?: 0,
        comments = comments_ ?: 0
    )
  }

  /**
   * All five counts are always written, zeros included.
   */
  public override fun toJson(writer: JsonWriter, value_: NotificationsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("follows")
    intAdapter.toJson(writer, value_.follows)
    writer.name("purchases")
    intAdapter.toJson(writer, value_.purchases)
    writer.name("likes")
    intAdapter.toJson(writer, value_.likes)
    writer.name("comments")
    intAdapter.toJson(writer, value_.comments)
    writer.endObject()
  }
}
