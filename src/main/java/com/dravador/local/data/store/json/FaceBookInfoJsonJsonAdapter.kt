/*
 * Converts FaceBookInfoJson to and from a JSON object; ext_user_id is required, every other key
 * may be absent or null. The given Moshi must carry a ZonedDateTime adapter.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Only ext_user_id is required. The two names, the username, the token and its expiry may each be
 * missing or null.
 */
class FaceBookInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FaceBookInfoJson>() {
    /**
     * The order fixes the indexes in fromJson: first_name is 0, ext_user_id is 2 and
     * ext_token_expr is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name", "ext_user_id", "ext_username", "ext_access_token", "ext_token_expr")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Both String adapters come from the same lookup. ext_user_id's non-null rule is enforced by
     * the elvis checks in fromJson, not by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "externalUserId")

    /**
     * The text form of ext_token_expr is whatever the ZonedDateTime adapter in this Moshi reads
     * and writes. A null value is stored as is.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "externalTokenExpiry")

    /**
     * 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FaceBookInfoJson").append(')')
    }

    override fun fromJson(reader: JsonReader): FaceBookInfoJson {
        var firstName: String? = null
        var lastName: String? = null
        var externalUserId: String? = null
        var externalUserName: String? = null
        var externalAccessToken: String? = null
        var externalTokenExpiry: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                // An explicit null ext_user_id throws here, before the rest of the object is read.
                2 -> externalUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalUserId", "ext_user_id", reader)
                3 -> externalUserName = nullableStringAdapter.fromJson(reader)
                4 -> externalAccessToken = nullableStringAdapter.fromJson(reader)
                5 -> externalTokenExpiry = nullableZonedDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"first_name": "A"} is read fully and then fails here because ext_user_id
        // is missing.
        return FaceBookInfoJson(
            firstName = firstName,
            lastName = lastName,
            externalUserId = externalUserId ?: throw Util.missingProperty("externalUserId", "ext_user_id", reader),
            externalUserName = externalUserName,
            externalAccessToken = externalAccessToken,
            externalTokenExpiry = externalTokenExpiry
        )
    }

    override fun toJson(writer: JsonWriter, value_: FaceBookInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written in a fixed order, ext_user_id always with a value. Null pairs
        // appear only if the writer serializes nulls.
        writer.beginObject()
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("ext_user_id")
        stringAdapter.toJson(writer, value_.externalUserId)
        writer.name("ext_username")
        nullableStringAdapter.toJson(writer, value_.externalUserName)
        writer.name("ext_access_token")
        nullableStringAdapter.toJson(writer, value_.externalAccessToken)
        writer.name("ext_token_expr")
        nullableZonedDateTimeAdapter.toJson(writer, value_.externalTokenExpiry)
        writer.endObject()
    }
}
