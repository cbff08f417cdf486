/*
 * Converts between a JSON object with the keys id, display_name and three image URL keys and a
 * SystemInfoJson, using Moshi adapters for strings. fromJson reads keys in any order through a
 * fixed options table and rejects a null or missing id or display name. It records in a bitmask
 * which of the three optional icon keys appeared, and that mask decides whether the plain
 * constructor or a cached reflective defaults constructor builds the result. toJson always writes
 * all five keys in one fixed order.
 */
package com.dravador.local.data.store.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class SystemInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SystemInfoJson>() {
  /**
   * Looked up only the first time an object lacks an icon key, then reused; volatile so other
   * threads see the cached value, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SystemInfoJson>? = null

  /**
   * Order matters: selectName returns the index of the matched key, and the when branches 0 to 4
   * in fromJson depend on these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name",
      "image_url_small", "image_url_large", "image_url_medium")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "smallIcon")

  public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("SystemInfoJson").append(')') }

  public override fun fromJson(reader: JsonReader): SystemInfoJson {
    var id: String? = null
    var systemDisplay: String? = null
    var smallIcon: String? = null
    var largeIcon: String? = null
    var mediumIcon: String? = null
    // Starts with every bit set; bits 2, 3 and 4 stand for constructor parameters smallIcon,
    // largeIcon and mediumIcon. A set bit means that parameter takes its declared default.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here at once, while an absent key is caught later by
          // missingProperty.
          if (id == null) {
            throw unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          // systemDisplay
          systemDisplay = stringAdapter.fromJson(reader)
          if (systemDisplay == null) {
            throw unexpectedNull("systemDisplay", "display_name", reader)
          }
        }
        2 -> {
          // smallIcon
          smallIcon = nullableStringAdapter.fromJson(reader)
          // This is primitive impl of `inline fun <T> T.apply(block: T.() -> Unit): T`
          0.let {
            // The bit is cleared even when the value read is null, so an explicit null replaces
            // the default rather than falling back to it.
            _mask0 = _mask0 and 0x4.inv()
          }
        }
        3 -> {
          // largeIcon
          largeIcon = nullableStringAdapter.fromJson(reader)
          // This is primitive impl of `inline fun <T> T.apply(block: T.() -> Unit): T`
          0.let {
            _mask0 = _mask0 and 0x8.inv()
          }
        }
        4 -> {
          // mediumIcon
          mediumIcon = nullableStringAdapter.fromJson(reader)
          // This is primitive impl of `inline fun <T> T.apply(block: T.() -> Unit): T`
          0.let {
            _mask0 = _mask0 and 0x10.inv()
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well drops a whole nested object or array under an unknown key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 2, 3 and 4 cleared is 0xffffffe3, so this holds only when all three icon keys
    // were read. With only image_url_small present the mask is 0xfffffffb and the reflective path
    // runs.
    if (_mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SystemInfoJson(
        id = id ?: throw missingProperty("id", "id", reader),
        systemDisplay = systemDisplay ?: throw missingProperty("systemDisplay", "display_name",
            reader),
        smallIcon = smallIcon,
        largeIcon = largeIcon,
        mediumIcon = mediumIcon
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (thanks Moshi!)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SystemInfoJson> = this.constructorRef ?:
          SystemInfoJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which icon parameters to replace with their
      // defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          systemDisplay ?: throw missingProperty("systemDisplay", "display_name", reader),
          smallIcon,
          largeIcon,
          mediumIcon,
          _mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SystemInfoJson?) {
    // Null values are refused here; a caller wraps the adapter with nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.systemDisplay)
    writer.name("image_url_small")
    nullableStringAdapter.toJson(writer, value_.smallIcon)
    writer.name("image_url_large")
    nullableStringAdapter.toJson(writer, value_.largeIcon)
    writer.name("image_url_medium")
    nullableStringAdapter.toJson(writer, value_.mediumIcon)
    writer.endObject()
  }
}
