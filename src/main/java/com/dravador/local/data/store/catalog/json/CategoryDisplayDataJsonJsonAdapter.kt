/*
 * Maps CategoryDisplayDataJson to a JSON object whose only key, catalog_display, fills the Kotlin
 * property categoryDomainDisplay through a CategoryDisplayJson adapter taken from Moshi at
 * construction. Other keys are skipped on read. A missing key or a null value ends parsing with an
 * exception, so every object returned holds a non-null display.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier")
internal class CategoryDisplayDataJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoryDisplayDataJson>() {

  private val options: JsonReader.Options = JsonReader.Options.of("catalog_display")

  private val categoryDisplayJsonAdapter: JsonAdapter<CategoryDisplayJson> =
      moshi.adapter(CategoryDisplayJson::class.java, emptySet(), "categoryDomainDisplay")

  /**
   * 45 is the length of "GeneratedJsonAdapter(CategoryDisplayDataJson)".
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CategoryDisplayDataJson").append(')')
      }

  public override fun fromJson(reader: JsonReader): CategoryDisplayDataJson {
    var categoryDomainDisplay: CategoryDisplayJson? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categoryDomainDisplay = categoryDisplayJsonAdapter.fromJson(reader)
          // Null here means the key held JSON null; the error names both the Kotlin property and
          // the JSON key.
          if (categoryDomainDisplay == null) {
            throw Util.unexpectedNull("categoryDomainDisplay", "catalog_display", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoryDisplayDataJson(
      categoryDomainDisplay = categoryDomainDisplay ?: throw
          Util.missingProperty("categoryDomainDisplay", "catalog_display", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CategoryDisplayDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writing under the same JSON name that fromJson reads lets a written object be read back.
    writer.name("catalog_display")
    categoryDisplayJsonAdapter.toJson(writer, value_.categoryDomainDisplay)
    writer.endObject()
  }
}
