/*
 * Reads and writes SalesBrandsContainerJson as a JSON object with one required "data" array. Each
 * element of that array goes through the list adapter that Moshi resolves once in the constructor.
 */
package com.dravador.network.json.closetmetrics.sales.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SalesBrandsContainerJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<SalesBrandsContainerJson>() {
  /**
   * selectName returns index 0 for the "data" key and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfSalesBrandJsonAdapter: JsonAdapter<List<SalesBrandJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SalesBrandJson::class.java), emptySet(), "data")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SalesBrandsContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): SalesBrandsContainerJson {
    var data_: List<SalesBrandJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null under "data" throws here at once rather than being treated as
        // absent.
        0 -> data_ = listOfSalesBrandJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are skipped, so extra fields in the object do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "data" never appeared, data_ is still null and missingProperty throws, so the key is
    // required even though the list itself may be empty.
    return SalesBrandsContainerJson(
        data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SalesBrandsContainerJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfSalesBrandJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
