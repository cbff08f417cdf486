/*
 * Moshi adapter for SettingsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user

import com.dravador.local.data.store.json.PinterestSettingsJson
import com.dravador.local.data.store.json.markets.MarketJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Resolves three delegate adapters from Moshi once, at construction. After that, each fromJson or
 * toJson call only dispatches to them.
 */
public class SettingsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SettingsJson>() {
  /**
   * Indexes 0 to 5 follow this key order and must stay in step with the when branches in fromJson;
   * for example, "data_sale_blocked" is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("search_visibility", "twitter_implicit_share_enabled", "tumblr_implicit_share_enabled", "default_exp_obj", "data_sale_blocked", "pins")

  /**
   * javaObjectType asks for the boxed java.lang.Boolean, not the primitive boolean that
   * Boolean::class.java would give, so the adapter reads and writes JSON null. It serves all four
   * flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "searchVisibility")

  /**
   * Whatever adapter the Moshi instance has for MarketJson parses default_exp_obj as a whole
   * nested object, so its inner keys are handled there and not in this loop. The same holds for
   * pins below.
   */
  private val nullableMarketJsonAdapter: JsonAdapter<MarketJson?> = moshi.adapter(MarketJson::class.java, emptySet(),
      "defaultExpObj")

  private val nullablePinterestSettingsJsonAdapter: JsonAdapter<PinterestSettingsJson?> = moshi.adapter(PinterestSettingsJson::class.java, emptySet(),
      "pins")

  /**
   * Capacity 34: 21 for "GeneratedJsonAdapter(", 12 for "SettingsJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SettingsJson").append(')') }

  /**
   * No key is required, and absent keys and JSON nulls both leave the matching field null. So {}
   * gives a SettingsJson with all six fields null, and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): SettingsJson {
    var searchVisibility_: Boolean? = null
    var twitterImplicitShareEnabled_: Boolean? = null
    var tumblrImplicitShareEnabled_: Boolean? = null
    var defaultExpObj_: MarketJson? = null
    var dataSaleBlocked_: Boolean? = null
    var pins_: PinterestSettingsJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> searchVisibility_ = nullableBooleanAdapter.fromJson(reader)
        1 -> twitterImplicitShareEnabled_ = nullableBooleanAdapter.fromJson(reader)
        2 -> tumblrImplicitShareEnabled_ = nullableBooleanAdapter.fromJson(reader)
        3 -> defaultExpObj_ = nullableMarketJsonAdapter.fromJson(reader)
        4 -> dataSaleBlocked_ = nullableBooleanAdapter.fromJson(reader)
        5 -> pins_ = nullablePinterestSettingsJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName left the unknown name in place, so skipName runs first. skipValue then
          // drops the value whole, including nested objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsJson(
        searchVisibility = searchVisibility_,
        twitterImplicitShareEnabled = twitterImplicitShareEnabled_,
        tumblrImplicitShareEnabled = tumblrImplicitShareEnabled_,
        defaultExpObj = defaultExpObj_,
        dataSaleBlocked = dataSaleBlocked_,
        pins = pins_
    )
  }

  /**
   * Writes the six keys in a fixed order. Nested MarketJson and PinterestSettingsJson values go
   * through their own adapters, and a null value becomes a JSON null that the writer omits with
   * its name unless serializeNulls is on.
   */
  public override fun toJson(writer: JsonWriter, value_: SettingsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search_visibility")
    nullableBooleanAdapter.toJson(writer, value_.searchVisibility)
    writer.name("twitter_implicit_share_enabled")
    nullableBooleanAdapter.toJson(writer, value_.twitterImplicitShareEnabled)
    writer.name("tumblr_implicit_share_enabled")
    nullableBooleanAdapter.toJson(writer, value_.tumblrImplicitShareEnabled)
    writer.name("default_exp_obj")
    nullableMarketJsonAdapter.toJson(writer, value_.defaultExpObj)
    writer.name("data_sale_blocked")
    nullableBooleanAdapter.toJson(writer, value_.dataSaleBlocked)
    writer.name("pins")
    nullablePinterestSettingsJsonAdapter.toJson(writer, value_.pins)
    writer.endObject()
  }
}
