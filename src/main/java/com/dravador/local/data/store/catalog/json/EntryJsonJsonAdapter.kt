/*
 * Converts EntryJson to and from JSON. fromJson reads each known name into a local, records in a
 * bit mask which defaulted properties appeared, then builds the object with the plain constructor
 * or, if any were absent, a reflectively found defaults constructor that fills them in. Nested
 * lists go to adapters taken from the supplied Moshi instance, and toJson writes all nine
 * properties back under their JSON names.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
public class EntryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EntryJson>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson (0 is id, 8 is size_sets).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display",
      "listing_flow_enabled", "use_sizes_for_my_size", "child_entries", "categories",
      "category_features", "sizes", "size_sets")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "display")

  /**
   * One adapter serves both Boolean flags; likewise the List<EntryJson> adapter below serves
   * child_entries, categories and category_features.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isListingFlowEnabled")

  private val nullableListOfEntryJsonAdapter: JsonAdapter<List<EntryJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EntryJson::class.java),
      emptySet(), "childEntries")

  private val nullableListOfSizeJsonAdapter: JsonAdapter<List<SizeJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SizeJson::class.java), emptySet(),
      "sizes")

  private val nullableListOfSizeSetJsonAdapter: JsonAdapter<List<SizeSetJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SizeSetJson::class.java),
      emptySet(), "sizeSets")

  @Volatile
  private var constructorRef: Constructor<EntryJson>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EntryJson").append(')') }

  override fun fromJson(reader: JsonReader): EntryJson {
    var id: String? = null
    var display: String? = null
    // These start at the declared defaults, but on the partial path it is the mask, not these
    // values, that makes the constructor apply defaults.
    var isListingFlowEnabled: Boolean? = false
    var useSizesForMySize: Boolean? = false
    var childEntries: List<EntryJson>? = null
    var categories: List<EntryJson>? = null
    var categoryFeatures: List<EntryJson>? = null
    var sizes: List<SizeJson>? = null
    var sizeSets: List<SizeSetJson>? = null
    // Every bit starts set; reading a defaulted property clears its own bit (display is bit 1
    // through size_sets at bit 8), while bit 0 for id is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays or objects included, so the next
          // selectName starts at the following name.
          reader.skipValue()
        }
        // id has no default: an explicit JSON null throws here, and an absent id throws
        // missingProperty when the object is built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          display = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null for a flag is rejected rather than falling back to false.
          isListingFlowEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isListingFlowEnabled", "listing_flow_enabled", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          useSizesForMySize = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("useSizesForMySize", "use_sizes_for_my_size", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          childEntries = nullableListOfEntryJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          categories = nullableListOfEntryJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          categoryFeatures = nullableListOfEntryJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          sizes = nullableListOfSizeJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          sizeSets = nullableListOfSizeSetJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        else -> { }
      }
    }
    reader.endObject()
    // Equal only when bits 1 to 8 are all cleared, meaning every defaulted property was present.
    // Example: JSON with just id and sizes leaves mask 0xffffff7f, so the reflective branch runs
    // and the other seven properties take their defaults.
    if (mask0 == 0xfffffe01.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EntryJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        display = display,
        isListingFlowEnabled = isListingFlowEnabled!!,
        useSizesForMySize = useSizesForMySize!!,
        childEntries = childEntries,
        categories = categories,
        categoryFeatures = categoryFeatures,
        sizes = sizes,
        sizeSets = sizeSets
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes kotlin DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: EntryJson::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.java, Boolean::class.java,
          List::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Passing the mask makes each still-set bit select that parameter's declared default; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          display,
          isListingFlowEnabled,
          useSizesForMySize,
          childEntries,
          categories,
          categoryFeatures,
          sizes,
          sizeSets,
      mask0,
      null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: EntryJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine names are written in fixed order; whether null values appear depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("display")
    nullableStringAdapter.toJson(writer, value_.display)
    writer.name("listing_flow_enabled")
    booleanAdapter.toJson(writer, value_.isListingFlowEnabled)
    writer.name("use_sizes_for_my_size")
    booleanAdapter.toJson(writer, value_.useSizesForMySize)
    writer.name("child_entries")
    nullableListOfEntryJsonAdapter.toJson(writer, value_.childEntries)
    writer.name("categories")
    nullableListOfEntryJsonAdapter.toJson(writer, value_.categories)
    writer.name("category_features")
    nullableListOfEntryJsonAdapter.toJson(writer, value_.categoryFeatures)
    writer.name("sizes")
    nullableListOfSizeJsonAdapter.toJson(writer, value_.sizes)
    writer.name("size_sets")
    nullableListOfSizeSetJsonAdapter.toJson(writer, value_.sizeSets)
    writer.endObject()
  }
}
