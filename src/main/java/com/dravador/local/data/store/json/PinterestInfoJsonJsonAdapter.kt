/*
 * Converts PinterestInfoJson to and from a JSON object; ext_user_id and ext_username are required,
 * the token and its expiry may be absent or null.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Reads and writes one linked Pinterest account object; it holds only the option table and three
 * nested adapters taken from Moshi at construction, so each call is independent of earlier ones.
 */
class PinterestInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PinterestInfoJson>() {
    /**
     * A name's index in this list is the case that handles it in fromJson; the list and the cases
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ext_user_id", "ext_username", "ext_access_token", "ext_token_expr")

    /**
     * Handles both required keys, ext_user_id and ext_username; "externalUserId" is only a label
     * for Moshi's error if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "externalUserId")

    /**
     * Comes from the same String lookup as stringAdapter, but its nullable type lets an explicit
     * JSON null for the token pass through.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "externalAccessToken")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "externalTokenExpiry")

    /**
     * 39 is the exact length of the result: 21 characters for the prefix, 17 for PinterestInfoJson
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PinterestInfoJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PinterestInfoJson {
        var externalUserId: String? = null
        var externalUserName: String? = null
        var externalAccessToken: String? = null
        var externalTokenExpiry: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null from the adapter means the JSON held an explicit null for a required key,
                // and it throws unexpectedNull; a key that never appears is handled after the
                // loop.
                0 -> externalUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalUserId", "ext_user_id", reader)
                1 -> externalUserName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalUserName", "ext_username", reader)
                // Token and expiry may be null or missing and then stay null; if a key repeats,
                // the last occurrence wins.
                2 -> externalAccessToken = nullableStringAdapter.fromJson(reader)
                3 -> externalTokenExpiry = nullableZonedDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the unknown name and its whole value keeps the reader in step for
                    // the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after endObject; for example {"ext_username":"pat"}
        // throws missingProperty for externalUserId, and a full object without the token gives
        // null token and expiry.
        return PinterestInfoJson(
            externalUserId = externalUserId ?: throw Util.missingProperty("externalUserId", "ext_user_id", reader),
            externalUserName = externalUserName ?: throw Util.missingProperty("externalUserName", "ext_username", reader),
            externalAccessToken = externalAccessToken,
            externalTokenExpiry = externalTokenExpiry
        )
    }

    override fun toJson(writer: JsonWriter, value_: PinterestInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all four names in a fixed order; whether a null token or expiry appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ext_user_id")
        stringAdapter.toJson(writer, value_.externalUserId)
        writer.name("ext_username")
        stringAdapter.toJson(writer, value_.externalUserName)
        writer.name("ext_access_token")
        nullableStringAdapter.toJson(writer, value_.externalAccessToken)
        writer.name("ext_token_expr")
        nullableZonedDateTimeAdapter.toJson(writer, value_.externalTokenExpiry)
        writer.endObject()
    }
}
