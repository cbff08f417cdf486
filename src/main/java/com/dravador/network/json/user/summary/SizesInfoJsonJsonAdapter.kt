/*
 * Moshi adapter for SizesInfoJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * No field is required and none has a default, so a missing or null key never makes reading fail;
 * it fails only on a malformed value, such as one that is not a JSON array.
 */
public class SizesInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SizesInfoJson>() {
  /**
   * The thirteen names follow the same order as the when branches 0 to 12; reordering one side
   * alone would put lists into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dresses", "sweaters", "denim", "pants", "shoes", "men_shirts", "men_suits_blazers", "men_sweaters", "men_pants", "men_shoes", "kids_shirts_tops", "kids_bottoms", "kids_shoes")

  /**
   * Types.newParameterizedType carries the String element type that a plain class literal for List
   * cannot. Moshi's collection adapter returns null for JSON null, and the branches below store
   * that null without a check.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "dresses")

  /**
   * 35 is the length of "GeneratedJsonAdapter(SizesInfoJson)": 21 + 13 + 1.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SizesInfoJson").append(')') }

  public override fun fromJson(reader: JsonReader): SizesInfoJson {
    // Each holder starts null and stays null unless its key appears.
    var dresses_: List<String>? = null
    var sweaters_: List<String>? = null
    var denim_: List<String>? = null
    var pants_: List<String>? = null
    var shoes_: List<String>? = null
    var menShirts_: List<String>? = null
    var menSuitsBlazers_: List<String>? = null
    var menSweaters_: List<String>? = null
    var menPants_: List<String>? = null
    var menShoes_: List<String>? = null
    var kidsShirtsTops_: List<String>? = null
    var kidsBottoms_: List<String>? = null
    var kidsShoes_: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check here, unlike the required fields in the other adapters; a repeated key
        // overwrites the earlier list.
        0 -> dresses_ = nullableListOfStringAdapter.fromJson(reader)
        1 -> sweaters_ = nullableListOfStringAdapter.fromJson(reader)
        2 -> denim_ = nullableListOfStringAdapter.fromJson(reader)
        3 -> pants_ = nullableListOfStringAdapter.fromJson(reader)
        4 -> shoes_ = nullableListOfStringAdapter.fromJson(reader)
        5 -> menShirts_ = nullableListOfStringAdapter.fromJson(reader)
        6 -> menSuitsBlazers_ = nullableListOfStringAdapter.fromJson(reader)
        7 -> menSweaters_ = nullableListOfStringAdapter.fromJson(reader)
        8 -> menPants_ = nullableListOfStringAdapter.fromJson(reader)
        9 -> menShoes_ = nullableListOfStringAdapter.fromJson(reader)
        10 -> kidsShirtsTops_ = nullableListOfStringAdapter.fromJson(reader)
        11 -> kidsBottoms_ = nullableListOfStringAdapter.fromJson(reader)
        12 -> kidsShoes_ = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys, such as a size category not in the list, are dropped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"dresses":null,"shoes":["8","9"],"hats":[]} gives shoes with two sizes, leaves every other
    // field null, dresses included, and skips hats.
    return SizesInfoJson(
        dresses = dresses_,
        sweaters = sweaters_,
        denim = denim_,
        pants = pants_,
        shoes = shoes_,
        menShirts = menShirts_,
        menSuitsBlazers = menSuitsBlazers_,
        menSweaters = menSweaters_,
        menPants = menPants_,
        menShoes = menShoes_,
        kidsShirtsTops = kidsShirtsTops_,
        kidsBottoms = kidsBottoms_,
        kidsShoes = kidsShoes_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SizesInfoJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written, null lists as JSON null; whether those null keys appear depends on the
    // writer's serializeNulls setting.
    writer.name("dresses")
    nullableListOfStringAdapter.toJson(writer, value_.dresses)
    writer.name("sweaters")
    nullableListOfStringAdapter.toJson(writer, value_.sweaters)
    writer.name("denim")
    nullableListOfStringAdapter.toJson(writer, value_.denim)
    writer.name("pants")
    nullableListOfStringAdapter.toJson(writer, value_.pants)
    writer.name("shoes")
    nullableListOfStringAdapter.toJson(writer, value_.shoes)
    writer.name("men_shirts")
    nullableListOfStringAdapter.toJson(writer, value_.menShirts)
    writer.name("men_suits_blazers")
    nullableListOfStringAdapter.toJson(writer, value_.menSuitsBlazers)
    writer.name("men_sweaters")
    nullableListOfStringAdapter.toJson(writer, value_.menSweaters)
    writer.name("men_pants")
    nullableListOfStringAdapter.toJson(writer, value_.menPants)
    writer.name("men_shoes")
    nullableListOfStringAdapter.toJson(writer, value_.menShoes)
    writer.name("kids_shirts_tops")
    nullableListOfStringAdapter.toJson(writer, value_.kidsShirtsTops)
    writer.name("kids_bottoms")
    nullableListOfStringAdapter.toJson(writer, value_.kidsBottoms)
    writer.name("kids_shoes")
    nullableListOfStringAdapter.toJson(writer, value_.kidsShoes)
    writer.endObject()
  }
}
