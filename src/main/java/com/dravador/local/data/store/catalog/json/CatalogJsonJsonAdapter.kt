/*
 * Converts a catalog JSON object to and from CatalogJson, handling the keys catalog, updated_at,
 * global_features, colors and size_systems with one child adapter each, all taken from Moshi when
 * the adapter is built. fromJson first stores each value in a local variable and records in a bit
 * mask which optional keys appeared. It then calls either the primary constructor or a reflective
 * default-argument constructor, so absent optional properties get their declared defaults. toJson
 * writes all five keys in a fixed order.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier")
internal class CatalogJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CatalogJson>() {

  /**
   * Cached after the first reflective lookup; volatile so a constructor stored by one thread is
   * visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<CatalogJson>? = null

  /**
   * selectName returns an index into this list, or -1 for an unknown name, so this order must
   * match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("catalog", "updated_at",
      "global_features", "colors", "size_systems")

  private val catalogueJsonAdapter: JsonAdapter<CatalogueJson> =
      moshi.adapter(CatalogueJson::class.java, emptySet(), "catalog")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "updatedTimestamp")

  private val nullableGlobalFeaturesJsonAdapter: JsonAdapter<GlobalFeaturesJson?> =
      moshi.adapter(GlobalFeaturesJson::class.java, emptySet(), "globalFeatures")

  private val nullableListOfPoshColorJsonAdapter: JsonAdapter<List<PoshColorJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PoshColorJson::class.java),
      emptySet(), "colors")

  private val listOfSystemInfoJsonAdapter: JsonAdapter<List<SystemInfoJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SystemInfoJson::class.java),
      emptySet(), "sizeSystems")

  /**
   * 33 is exactly the length of "GeneratedJsonAdapter(CatalogJson)".
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CatalogJson").append(')') }

  public override fun fromJson(reader: JsonReader): CatalogJson {
    var catalog: CatalogueJson? = null
    var updatedTimestamp: String? = null
    var globalFeatures: GlobalFeaturesJson? = null
    var colors: List<PoshColorJson>? = null
    var sizeSystems: List<SystemInfoJson>? = null

    reader.beginObject()
    // Bits cleared here mark optional properties that were present in the JSON
    var mask0 = -1
    // A repeated key keeps its last value, since each branch overwrites its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          catalog = catalogueJsonAdapter.fromJson(reader)
          // A JSON null for a required key fails here; a key that is absent fails later as a
          // missing property.
          if (catalog == null) {
            throw Util.unexpectedNull("catalog", "catalog", reader)
          }
        }
        1 -> {
          updatedTimestamp = stringAdapter.fromJson(reader)
          if (updatedTimestamp == null) {
            throw Util.unexpectedNull("updatedTimestamp", "updated_at", reader)
          }
        }
        2 -> {
          globalFeatures = nullableGlobalFeaturesJsonAdapter.fromJson(reader)
          // Bit 2 matches globalFeatures as the third constructor parameter; it is cleared even
          // when the value read is null, so an explicit null is kept instead of the default.
          mask0 = mask0 and (0x00000004.inv())
        }
        3 -> {
          colors = nullableListOfPoshColorJsonAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008.inv())
        }
        4 -> {
          sizeSystems = listOfSystemInfoJsonAdapter.fromJson(reader)
          if (sizeSystems == null) {
            throw Util.unexpectedNull("sizeSystems", "size_systems", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF3 is -1 with bits 2 and 3 cleared. If only colors appeared, mask0 is 0xFFFFFFF7, so
    // this test fails and bit 2 still asks for the globalFeatures default.
    if (mask0 == 0xFFFFFFF3.toInt()) {
      // All optional properties were present, so the primary constructor can be used
      @Suppress("UNCHECKED_CAST")
      return CatalogJson(
        catalog = catalog ?: throw Util.missingProperty("catalog", "catalog", reader),
        updatedTimestamp = updatedTimestamp ?: throw Util.missingProperty("updatedTimestamp",
            "updated_at", reader),
        globalFeatures = globalFeatures,
        colors = colors,
        sizeSystems = sizeSystems ?: throw Util.missingProperty("sizeSystems", "size_systems",
            reader)
      )
    } else {
      // The Int and marker parameters belong to Kotlin's default-argument constructor: each set
      // mask bit makes it use the declared default for that parameter.
      val constructor = this.constructorRef ?:
          CatalogJson::class.java.getDeclaredConstructor(CatalogueJson::class.java,
          String::class.java, GlobalFeaturesJson::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return constructor.newInstance(
        catalog ?: throw Util.missingProperty("catalog", "catalog", reader),
        updatedTimestamp ?: throw Util.missingProperty("updatedTimestamp", "updated_at", reader),
        globalFeatures,
        colors,
        sizeSystems ?: throw Util.missingProperty("sizeSystems", "size_systems", reader),
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CatalogJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("catalog")
    catalogueJsonAdapter.toJson(writer, value_.catalog)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedTimestamp)
    // Null optional values still go through their adapters; the writer's serializeNulls setting
    // decides whether the key appears with null or is dropped.
    writer.name("global_features")
    nullableGlobalFeaturesJsonAdapter.toJson(writer, value_.globalFeatures)
    writer.name("colors")
    nullableListOfPoshColorJsonAdapter.toJson(writer, value_.colors)
    writer.name("size_systems")
    listOfSystemInfoJsonAdapter.toJson(writer, value_.sizeSystems)
    writer.endObject()
  }
}
