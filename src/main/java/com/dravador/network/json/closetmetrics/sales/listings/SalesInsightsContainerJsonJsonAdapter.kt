/*
 * Converts between SalesInsightsContainerJson values and JSON objects that hold a required "data"
 * array of sales insight entries and an optional "meta" object, using Moshi. fromJson walks the
 * object's names, hands each known value to the list or meta adapter and skips unknown ones, then
 * checks that data was present. toJson always writes both keys.
 */
package com.dravador.network.json.closetmetrics.sales.listings

import com.dravador.network.json.facets.MetaJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.NullPointerException

public class SalesInsightsContainerJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SalesInsightsContainerJson>() {
  /**
   * Index order here matches the selectName branches in fromJson: 0 is data and 1 is meta.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

  private val listOfSalesInsightsJsonAdapter: JsonAdapter<List<SalesInsightsJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SalesInsightsJson::class.java),
      emptySet(), "data")

  private val nullableMetaJsonAdapter: JsonAdapter<MetaJson?> =
      moshi.adapter(MetaJson::class.java, emptySet(), "meta")

  public override fun toString(): String = "GeneratedJsonAdapter(SalesInsightsContainerJson)"

  public override fun fromJson(reader: JsonReader): SalesInsightsContainerJson {
    var data_: List<SalesInsightsJson>? = null
    var meta: MetaJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for data fails here at once, while a key that is absent is
          // caught only after the loop.
          data_ = listOfSalesInsightsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        1 -> meta = nullableMetaJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If data never appeared, building fails with a missing-property error. A duplicate key keeps
    // the last value read.
    return SalesInsightsContainerJson(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        meta = meta
        )
  }

  public override fun toJson(writer: JsonWriter, value_: SalesInsightsContainerJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfSalesInsightsJsonAdapter.toJson(writer, value_.data)
    writer.name("meta")
    nullableMetaJsonAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
