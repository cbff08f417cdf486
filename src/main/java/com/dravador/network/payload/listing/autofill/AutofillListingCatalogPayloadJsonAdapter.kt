/*
 * Converts AutofillListingCatalogPayload to and from a JSON object holding one key, "department".
 * The init block builds the name options and a String adapter once, and both fromJson and toJson
 * reuse them. fromJson walks the whole object and builds the payload only after endObject, while
 * toJson writes the single key back.
 */
package com.dravador.network.payload.listing.autofill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutofillListingCatalogPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<AutofillListingCatalogPayload>() {
  private val options: JsonReader.Options
  private val stringAdapter: JsonAdapter<String>
  init {
    // selectName returns each name's index in this list, so "department" yields 0 and the when
    // branches in fromJson depend on that order.
    val options = JsonReader.Options.of("department")
    this.options = options
    val emptySet = emptySet<Annotation>()
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet , "departmentId")
    this.stringAdapter = stringAdapter
  }
  override fun toString() =
      "GeneratedJsonAdapter(AutofillListingCatalogPayload)"
  override fun fromJson(reader: JsonReader): AutofillListingCatalogPayload {
    var departmentId_ : String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      val i = reader.selectName(options)
      when (i) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null fails here at once; if the key appears twice, the last value wins.
        0 -> departmentId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departmentId", "department", reader)
      }
    }
    reader.endObject()
    // For {"extra":1}, the unknown key is skipped, departmentId_ stays null, and missingProperty
    // is thrown.
    return AutofillListingCatalogPayload(
        departmentId_ ?: throw Util.missingProperty("departmentId", "department", reader)
        )
  }
  override fun toJson(writer: JsonWriter, value_: AutofillListingCatalogPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("department")
    stringAdapter.toJson(writer, value_.departmentId)
    writer.endObject()
  }
}
