/*
 * Reads and writes Target objects as JSON by hand, using only Moshi's built-in String, Boolean and
 * Map adapters for the fields. Reading walks the object once and matches each key against a fixed
 * name table. It then pulls a nested "target" map out of params and parses it recursively into a
 * child Target, and turns every remaining data and params value into its string form. Writing
 * mirrors this: the child Target is serialised, reparsed as a map and put back into a copy of
 * params under "target", so the output keeps the nesting the reader expects.
 */
package com.dravador.network.json.target

import com.dravador.models.target.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import javax.inject.Inject

class TargetAdapter
    @Inject
    constructor() : JsonAdapter<Target>() {
        // Built with no custom adapters, so the field adapters below come only from Moshi's
        // standard set, and a Target nested in params is handled by this class itself rather than
        // through this instance.
        private val moshi = Moshi.Builder().build()

        // selectName returns the position of the matched key in this list, so the order here must
        // match the branch numbers 0 to 6 in fromJson.
        private val options =
            JsonReader.Options.of(
                "route",
                "mapp_enabled",
                "data",
                "params",
                "url",
                "external_url",
                "open_in_app",
            )

        // Moshi's built-in String adapter accepts JSON null and returns null, which is how route,
        // url and external_url can end up null.
        private val nullableStringAdapter = moshi.adapter(String::class.java)

        private val booleanAdapter = moshi.adapter(Boolean::class.java)

        // Untyped values come back as Moshi's default types: numbers as Double, objects as maps
        // and arrays as lists. Because fromJson later stringifies them, a param of 3 ends up as
        // "3.0".
        private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

        override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("Target").append(')') }

        override fun fromJson(reader: JsonReader): Target {
            // Absent keys keep these defaults: booleans false, strings null, and maps null, which
            // are later treated as empty.
            var route: String? = null
            var isMappEnabled: Boolean = false
            var data: Map<String, Any>? = null
            var params: Map<String, Any>? = null
            var url: String? = null
            var externalUrl: String? = null
            var openInApp: Boolean = false
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> route = nullableStringAdapter.fromJson(reader)
                    // An explicit null for a boolean or map field throws through
                    // Util.unexpectedNull, whereas leaving the key out keeps the default.
                    1 ->
                        isMappEnabled =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "isMappEnabled",
                                "mapp_enabled",
                                reader,
                            )
                    2 ->
                        data =
                            mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "data",
                                "data",
                                reader,
                            )
                    3 ->
                        params =
                            mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "params",
                                "params",
                                reader,
                            )
                    4 -> url = nullableStringAdapter.fromJson(reader)
                    5 -> externalUrl = nullableStringAdapter.fromJson(reader)
                    6 ->
                        openInApp =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "openInApp",
                                "open_in_app",
                                reader,
                            )
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            // Extract nested target from params
            val mutableParams = params?.toMutableMap() ?: mutableMapOf()
            // A "target" value that is not a JSON object fails the cast and yields no child, yet
            // it is still removed from params.
            val extractedTarget = mutableParams.remove("target") as? Map<String, Any>
            // The child map is written back to a JSON string and parsed again by this same
            // adapter, so this recurses once per level of nesting. For example, params
            // {"a":"x","target":{"route":"r"}} yields params {"a":"x"} and a child Target with
            // route "r".
            val targetObject =
                extractedTarget?.let { fromJson(mapOfStringAnyAdapter.toJson(it)) }

            return Target(
                route = route,
                isMappEnabled = isMappEnabled,
                data = data.orEmpty().mapValues { it.value.toString() },
                params = mutableParams.mapValues { it.value.toString() },
                target = targetObject,
                url = url,
                externalUrl = externalUrl,
                openInApp = openInApp,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            value: Target?,
        ) {
            if (value == null) {
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("route")
            nullableStringAdapter.toJson(writer, value.route)
            writer.name("mapp_enabled")
            booleanAdapter.toJson(writer, value.isMappEnabled)
            writer.name("data")
            mapOfStringAnyAdapter.toJson(writer, value.data)
            // toJson(target) below is the String-returning overload running this adapter on the
            // child. Its result is reparsed into a map so that it nests as a JSON object rather
            // than as a quoted string.
            writer.name("params")
            // Re-embed target as nested object inside params
            val paramsWithTarget =
                value.target?.let { target ->
                    val targetMap =
                        mapOfStringAnyAdapter.fromJson(toJson(target))
                            ?: throw IllegalArgumentException("Required value was null.")
                    // Copies params before adding "target", so the Target being written is left
                    // unchanged; any existing "target" key in params is replaced.
                    value.params.toMutableMap<String, Any>().apply { put("target", targetMap) }
                } ?: value.params
            // Without a child Target, params is written as it is.
            mapOfStringAnyAdapter.toJson(writer, paramsWithTarget)
            writer.name("url")
            nullableStringAdapter.toJson(writer, value.url)
            writer.name("external_url")
            nullableStringAdapter.toJson(writer, value.externalUrl)
            writer.name("open_in_app")
            booleanAdapter.toJson(writer, value.openInApp)
            writer.endObject()
        }
    }
