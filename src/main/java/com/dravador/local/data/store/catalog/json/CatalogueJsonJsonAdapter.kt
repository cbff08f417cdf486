/*
 * Reads and writes CatalogueJson as a JSON object with one required key, departments, and hands
 * the list to a List<EntryJson> adapter taken from Moshi once. Unknown keys are skipped. A missing
 * or null departments value throws instead of producing an object.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier")
internal class CatalogueJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CatalogueJson>() {

  private val options: JsonReader.Options = JsonReader.Options.of("departments")

  private val listOfEntryJsonAdapter: JsonAdapter<List<EntryJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EntryJson::class.java),
      emptySet(), "departments")

  /**
   * 35 is the length of "GeneratedJsonAdapter(CatalogueJson)".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CatalogueJson").append(')') }

  public override fun fromJson(reader: JsonReader): CatalogueJson {
    var departments: List<EntryJson>? = null

    reader.beginObject()
    // If departments appears more than once, the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          departments = listOfEntryJsonAdapter.fromJson(reader)
          if (departments == null) {
            throw Util.unexpectedNull("departments", "departments", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis throws only when the key was absent, because an explicit null already failed as
    // unexpectedNull above.
    return CatalogueJson(
      departments = departments ?: throw Util.missingProperty("departments", "departments",
          reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CatalogueJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("departments")
    listOfEntryJsonAdapter.toJson(writer, value_.departments)
    writer.endObject()
  }
}
