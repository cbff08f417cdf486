/*
 * Moshi-generated reader and writer for BankContainerJson. It walks one JSON object, hands the
 * data array to a list adapter obtained from Moshi, and skips every other key.
 */
package com.dravador.network.json.v2.payment.bank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BankContainerJsonJsonAdapter(moshi: Moshi) : JsonAdapter<BankContainerJson>() {
  /**
   * Options lets selectName match keys by index: 0 is data, and -1 means any unknown name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfBankJsonAdapter: JsonAdapter<List<BankJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BankJson::class.java), emptySet(),
      "data")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BankContainerJson").append(')') }

  override fun fromJson(reader: JsonReader): BankContainerJson {
    var data_: List<BankJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for data throws at once; if data appears twice, the last value wins.
        0 -> data_ = listOfBankJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no data key fails here, only after the whole object has been consumed.
    return BankContainerJson(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BankContainerJson?) {
    // Writing a null container throws, so callers must wrap this adapter with nullSafe to allow
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfBankJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
