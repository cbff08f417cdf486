/*
 * Moshi adapter for QuickListCreationPayload, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.payload.listing

import com.dravador.network.payload.catalog.CatalogPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The CatalogPayload and QuickListInventoryPayload adapters are fetched from Moshi once, when this
 * adapter is built, and then reused for every call.
 */
public class QuickListCreationPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuickListCreationPayload>() {
  /**
   * The list order fixes the selectName result: title is 0, catalog is 1 and inventory is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "catalog", "inventory")

  /**
   * The nullable String adapter lets a JSON null title through as a Kotlin null instead of
   * throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The catalog adapter is nullable, so a JSON null catalog is read as null instead of throwing.
   */
  private val nullableCatalogPayloadAdapter: JsonAdapter<CatalogPayload?> = moshi.adapter(CatalogPayload::class.java, emptySet(),
      "catalog")

  /**
   * The inventory adapter is non-null, and fromJson throws when the inventory value is JSON null.
   */
  private val quickListInventoryPayloadAdapter: JsonAdapter<QuickListInventoryPayload> = moshi.adapter(QuickListInventoryPayload::class.java, emptySet(),
      "inventory")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("QuickListCreationPayload").append(')') }

  public override fun fromJson(reader: JsonReader): QuickListCreationPayload {
    // Title and catalog stay null when their keys are absent, and that is accepted. Inventory
    // starts as null too, but it must be set by the end of the loop.
    var title_: String? = null
    var catalog_: CatalogPayload? = null
    var inventory_: QuickListInventoryPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title_ = nullableStringAdapter.fromJson(reader)
        1 -> catalog_ = nullableCatalogPayloadAdapter.fromJson(reader)
        // An explicit null inventory fails here with unexpectedNull, which is a different error
        // from the missingProperty thrown below when the key never appears.
        2 -> inventory_ = quickListInventoryPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inventory",
            "inventory", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is skipped whole, so nested objects or arrays under an unknown key
          // are passed over too.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only inventory can make this construction throw; a body such as {"inventory":{...}} alone
    // builds a payload with a null title and a null catalog.
    return QuickListCreationPayload(
        title = title_,
        catalog = catalog_,
        inventory = inventory_ ?: throw Util.missingProperty("inventory", "inventory", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QuickListCreationPayload?): Unit {
    if (value_ == null) {
      // The value must not be null; callers that need a JSON null have to use nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null title or catalog is passed to the writer as a null value, and the writer's
    // serializeNulls setting decides whether the key shows up.
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("catalog")
    nullableCatalogPayloadAdapter.toJson(writer, value_.catalog)
    writer.name("inventory")
    // Inventory is always non-null here, so its nested object is always written.
    quickListInventoryPayloadAdapter.toJson(writer, value_.inventory)
    writer.endObject()
  }
}
