/*
 * Converts AutofillListingPayload to and from a JSON object with "title" and "catalog" keys. It
 * reads the nested catalog object by handing it to the adapter Moshi supplies for
 * AutofillListingCatalogPayload. fromJson gathers both values in any key order, skips unknown
 * names, and checks for missing values only after endObject. toJson writes the title first and
 * then the nested catalog object.
 */
package com.dravador.network.payload.listing.autofill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AutofillListingPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<AutofillListingPayload>() {
  private val options: JsonReader.Options
  private val stringAdapter: JsonAdapter<String>
  private val autofillListingCatalogPayloadAdapter: JsonAdapter<AutofillListingCatalogPayload>
  init {
    // Index 0 is "title" and index 1 is "catalog", matching the when branches in fromJson.
    val options = JsonReader.Options.of("title", "catalog")
    this.options = options
    val emptySet = emptySet<Annotation>()
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet , "title")
    this.stringAdapter = stringAdapter
    // Reading and writing the nested object is left to this adapter, so a missing or null
    // "department" inside "catalog" fails there.
    val autofillListingCatalogPayloadAdapter = moshi.adapter<AutofillListingCatalogPayload>(AutofillListingCatalogPayload::class.java, emptySet ,
        "catalogPayload")
    this.autofillListingCatalogPayloadAdapter = autofillListingCatalogPayloadAdapter
  }
  override fun toString() =
      "GeneratedJsonAdapter(AutofillListingPayload)"
  override fun fromJson(reader: JsonReader): AutofillListingPayload {
    var title : String? = null
    var catalogPayload : AutofillListingCatalogPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      val i = reader.selectName(options)
      when (i) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null throws unexpectedNull at once; a repeated key keeps only the last value.
        0 -> title = stringAdapter.fromJson(reader) 
            ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> catalogPayload = autofillListingCatalogPayloadAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("catalogPayload", "catalog", reader)
      }
    }
    reader.endObject()
    // Take {"title":"a"} as an example: title is set, catalogPayload stays null, and the second
    // elvis throws missingProperty naming catalogPayload and "catalog".
    return AutofillListingPayload(title = title ?: throw Util.missingProperty("title", "title",
        reader), catalogPayload = catalogPayload ?: throw Util.missingProperty("catalogPayload",
        "catalog", reader))
  }
  override fun toJson(writer: JsonWriter, value_: AutofillListingPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("catalog")
    autofillListingCatalogPayloadAdapter.toJson(writer, value_.catalogPayload)
    writer.endObject()
  }
}
