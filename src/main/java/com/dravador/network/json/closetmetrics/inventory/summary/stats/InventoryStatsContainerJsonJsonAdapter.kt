/*
 * Reads and writes InventoryStatsContainerJson as a JSON object whose only recognized key is data,
 * which holds an array of InventoryStatsJson. The list adapter is requested from Moshi with a
 * parameterized List type, so each element is converted by whatever adapter Moshi resolves for
 * InventoryStatsJson. Unknown keys are skipped while reading.
 */
package com.dravador.network.json.closetmetrics.inventory.summary.stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InventoryStatsContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InventoryStatsContainerJson>() {
  private val options: Options = Options.of("data")

  private val listOfInventoryStatsJsonAdapter: JsonAdapter<List<InventoryStatsJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InventoryStatsJson::class.java),
      emptySet(), "data")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("InventoryStatsContainerJson").append(')') }

  override fun fromJson(reader: JsonReader): InventoryStatsContainerJson {
    var data_: List<InventoryStatsJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for data fails at once, but an empty array is accepted and yields an empty
        // list.
        0 -> data_ = listOfInventoryStatsJsonAdapter.fromJson(reader) ?:
            throw unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If data never appeared, construction is refused with missingProperty instead of defaulting
    // to an empty list.
    return InventoryStatsContainerJson(
        data = data_ ?: throw missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InventoryStatsContainerJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // The data key is written even when the list is empty, which produces an empty array.
    listOfInventoryStatsJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
