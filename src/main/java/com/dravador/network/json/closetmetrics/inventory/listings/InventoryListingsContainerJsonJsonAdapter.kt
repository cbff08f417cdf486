/*
 * Reads and writes InventoryListingsContainerJson as a JSON object with a "data" list of
 * InventoryListingsJson and a "meta" MetaJson. fromJson walks the keys, matches each one to an
 * index in the options table and hands its value to a child adapter obtained from Moshi. Unknown
 * keys are skipped. Both fields are required: an explicit null or a missing key throws.
 */
package com.dravador.network.json.closetmetrics.inventory.listings

import com.dravador.network.json.facets.MetaJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InventoryListingsContainerJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InventoryListingsContainerJson>() {
  /**
   * The index order here drives the when branches below: 0 is "data" and 1 is "meta".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

  private val listOfInventoryListingsJsonAdapter: JsonAdapter<List<InventoryListingsJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InventoryListingsJson::class.java),
      emptySet(), "data")

  private val metaJsonAdapter: JsonAdapter<MetaJson> = moshi.adapter(MetaJson::class.java,
      emptySet(), "meta")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("InventoryListingsContainerJson").append(')') }

  override fun fromJson(reader: JsonReader): InventoryListingsContainerJson {
    var data_: List<InventoryListingsJson>? = null
    var meta: MetaJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal JSON null throws at once. If a key appears twice, the later value overwrites
        // the earlier one.
        0 -> data_ = listOfInventoryListingsJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        1 -> meta = metaJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing fields are checked only after the object is closed, so key order does not matter.
    // For example {"meta":{...},"data":[]} parses with an empty list.
    reader.endObject()
    return InventoryListingsContainerJson(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InventoryListingsContainerJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written, data first and then meta. An empty list is written as []
    // rather than left out.
    writer.name("data")
    listOfInventoryListingsJsonAdapter.toJson(writer, value_.data)
    writer.name("meta")
    metaJsonAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
