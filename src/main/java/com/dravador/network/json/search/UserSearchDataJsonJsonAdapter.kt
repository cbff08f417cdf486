/*
 * Moshi adapter for UserSearchDataJson that maps display_user_search to a required Boolean and
 * matching_user to an optional nested object read through the UserReferenceJson adapter obtained
 * from Moshi. Reading accepts unknown keys and any key order. Writing always emits both keys, and
 * the matchingUser value goes to the nested adapter even when it is null.
 */
package com.dravador.network.json.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserSearchDataJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserSearchDataJson>() {
    /**
     * Index 0 pairs with display_user_search and index 1 with matching_user in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display_user_search",
            "matching_user")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "displayUserSearch")

    private val matchingUserAdapter: JsonAdapter<UserReferenceJson?> =
            moshi.adapter<UserReferenceJson?>(UserReferenceJson::class.java, emptySet(),
            "matchingUser")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("UserSearchDataJson").append(')')
        }

    public override fun fromJson(reader: JsonReader): UserSearchDataJson {
        var displayUserSearch: Boolean? = null
        var matchingUser: UserReferenceJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike matching_user, a null display_user_search is rejected, because the
                // Boolean has no default.
                0 -> displayUserSearch = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("displayUserSearch", "display_user_search", reader)
                // There is no null check here, so an explicit null leaves matchingUser null, the
                // same as an absent key.
                1 -> matchingUser = matchingUserAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only display_user_search is mandatory; for example, {"matching_user":null} throws
        // missingProperty.
        return UserSearchDataJson(
            displayUserSearch = displayUserSearch ?: throw
                    Util.missingProperty("displayUserSearch", "display_user_search", reader),
            matchingUser = matchingUser
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UserSearchDataJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_user_search")
        booleanAdapter.toJson(writer, value_.displayUserSearch)
        writer.name("matching_user")
        matchingUserAdapter.toJson(writer, value_.matchingUser)
        writer.endObject()
    }
}
