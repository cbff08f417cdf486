/*
 * Converts between a JSON object of user state sections and `UserStateSummaryJson` using Moshi.
 * The constructor looks up one delegate adapter per property type, and both directions share those
 * adapters. `fromJson` matches each JSON name by index against `options` and passes the value to
 * the matching delegate, keeping results in locals. Once the object closes, it checks the required
 * properties and builds the result. `toJson` writes every property under its JSON key, in the same
 * order as `options`. The reader and writer belong to the caller and are only advanced, never
 * closed.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * All delegate lookups run in the constructor, so if Moshi cannot build an adapter for a nested
 * type, constructing this adapter fails instead of a later parse.
 */
class UserStateSummaryJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserStateSummaryJson>() {

    /**
     * The position of each name here is the index `selectName` returns, and it must match the
     * branch numbers in `fromJson`. For example, "user_shows" is index 9 and is handled by the
     * `shows` branch. To add a key, append it here and add a branch with the next index, because
     * inserting or reordering shifts every branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("notifications", "event_invites", "direct_share_users",
        "feature_settings", "brands", "catalog", "experiences", "i18n", "domains", "user_shows",
        "user_info", "tags", "gender", "college", "location", "featured_payment_methods",
        "user_drafts", "sizes", "has_saved_searches")

    /**
     * The third argument to `moshi.adapter` only names the property in lookup error messages. It
     * does not affect parsing.
     */
    private val notificationsJsonAdapter: JsonAdapter<NotificationsJson> =
        moshi.adapter(NotificationsJson::class.java, emptySet(), "notificationsObject")

    /**
     * This one adapter serves seven keys: event_invites, direct_share_users, feature_settings,
     * catalog, experiences, i18n and domains. The "eventInvites" label is only the first of them.
     */
    private val updatedAtWrapperJsonAdapter: JsonAdapter<UpdatedAtWrapperJson> =
        moshi.adapter(UpdatedAtWrapperJson::class.java, emptySet(), "eventInvites")

    private val brandsJsonAdapter: JsonAdapter<BrandsJson> =
        moshi.adapter(BrandsJson::class.java, emptySet(), "brands")

    /**
     * Its type is declared nullable, and `fromJson` stores its result with no null check, so
     * `user_shows` is the only wrapper-typed key that may end up null.
     */
    private val nullableUpdatedAtNullableWrapperJsonAdapter: JsonAdapter<UpdatedAtNullableWrapperJson?>
            = moshi.adapter(UpdatedAtNullableWrapperJson::class.java, emptySet(), "shows")

    private val userInfoJsonAdapter: JsonAdapter<UserInfoJson> =
        moshi.adapter(UserInfoJson::class.java, emptySet(), "userInfo")

    private val tagsJsonAdapter: JsonAdapter<TagsJson> =
        moshi.adapter(TagsJson::class.java, emptySet(), "tags")

    /**
     * Used only for gender, which is required. A null result is rejected in `fromJson`.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "gender")

    private val nullableCollegeInfoJsonAdapter: JsonAdapter<CollegeInfoJson?> =
        moshi.adapter(CollegeInfoJson::class.java, emptySet(), "college")

    private val nullableLocationInfoJsonAdapter: JsonAdapter<LocationInfoJson?> =
        moshi.adapter(LocationInfoJson::class.java, emptySet(), "location")

    /**
     * `Types.newParameterizedType` builds the `List<String>` type at runtime, so the lookup keeps
     * the element type that a plain `List::class.java` would lose.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "featuredPaymentMethods")

    private val userDraftsJsonAdapter: JsonAdapter<UserDraftsJson> =
        moshi.adapter(UserDraftsJson::class.java, emptySet(), "drafts")

    private val nullableSizesInfoJsonAdapter: JsonAdapter<SizesInfoJson?> =
        moshi.adapter(SizesInfoJson::class.java, emptySet(), "sizesInfo")

    /**
     * `javaObjectType` requests the boxed `java.lang.Boolean`, which can hold null. The primitive
     * boolean type could not.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSavedSearches")

    /**
     * The initial capacity of 42 is the exact output length: "GeneratedJsonAdapter(" is 21
     * characters, "UserStateSummaryJson" is 20 and ")" is 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UserStateSummaryJson").append(')')
    }

    /**
     * Every local starts null, so a key that is absent and a key not yet reached look the same
     * until the object ends. Keys may arrive in any order. If a key repeats, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): UserStateSummaryJson {
        var notificationsObject: NotificationsJson? = null
        var eventInvites: UpdatedAtWrapperJson? = null
        var directShareUsers: UpdatedAtWrapperJson? = null
        var featureSettings: UpdatedAtWrapperJson? = null
        var brands: BrandsJson? = null
        var catalog: UpdatedAtWrapperJson? = null
        var experiences: UpdatedAtWrapperJson? = null
        var i18n: UpdatedAtWrapperJson? = null
        var domains: UpdatedAtWrapperJson? = null
        var shows: UpdatedAtNullableWrapperJson? = null
        var userInfo: UserInfoJson? = null
        var tags: TagsJson? = null
        var gender: String? = null
        var college: CollegeInfoJson? = null
        var location: LocationInfoJson? = null
        var featuredPaymentMethods: List<String>? = null
        var drafts: UserDraftsJson? = null
        var sizesInfo: SizesInfoJson? = null
        var hasSavedSearches: Boolean? = null

        // `beginObject` requires the next token to open an object, and the reader throws
        // otherwise.
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns the key's index in `options`, or -1 for a name not listed
            // there.
            when (reader.selectName(options)) {
                0 -> {
                    notificationsObject = notificationsJsonAdapter.fromJson(reader)
                    // A required key whose value is JSON null fails at once with `unexpectedNull`.
                    // The error names both the Kotlin property and the JSON key, with the reader's
                    // path. All the other required branches below follow this same pattern.
                    if (notificationsObject == null) {
                        throw Util.unexpectedNull(
                            "notificationsObject", "notifications", reader
                        )
                    }
                }
                1 -> {
                    eventInvites = updatedAtWrapperJsonAdapter.fromJson(reader)
                    if (eventInvites == null) {
                        throw Util.unexpectedNull(
                            "eventInvites", "event_invites", reader
                        )
                    }
                }
                2 -> {
                    directShareUsers = updatedAtWrapperJsonAdapter.fromJson(reader)
                    if (directShareUsers == null) {
                        throw Util.unexpectedNull(
                            "directShareUsers", "direct_share_users", reader
                        )
                    }
                }
                3 -> {
                    featureSettings = updatedAtWrapperJsonAdapter.fromJson(reader)
                    if (featureSettings == null) {
                        throw Util.unexpectedNull(
                            "featureSettings", "feature_settings", reader
                        )
                    }
                }
                4 -> {
                    brands = brandsJsonAdapter.fromJson(reader)
                    if (brands == null) {
                        throw Util.unexpectedNull("brands", "brands", reader)
                    }
                }
                5 -> {
                    catalog = updatedAtWrapperJsonAdapter.fromJson(reader)
                    if (catalog == null) {
                        throw Util.unexpectedNull("catalog", "catalog", reader)
                    }
                }
                6 -> {
                    experiences = updatedAtWrapperJsonAdapter.fromJson(reader)
                    if (experiences == null) {
                        throw Util.unexpectedNull(
                            "experiences", "experiences", reader
                        )
                    }
                }
                7 -> {
                    i18n = updatedAtWrapperJsonAdapter.fromJson(reader)
                    if (i18n == null) {
                        throw Util.unexpectedNull("i18n", "i18n", reader)
                    }
                }
                8 -> {
                    domains = updatedAtWrapperJsonAdapter.fromJson(reader)
                    if (domains == null) {
                        throw Util.unexpectedNull("domains", "domains", reader)
                    }
                }
                // `shows` is optional, so an explicit null and a missing key both leave it null.
                // No exception is thrown either way.
                9 -> {
                    shows = nullableUpdatedAtNullableWrapperJsonAdapter.fromJson(reader)
                }
                10 -> {
                    userInfo = userInfoJsonAdapter.fromJson(reader)
                    if (userInfo == null) {
                        throw Util.unexpectedNull(
                            "userInfo", "user_info", reader
                        )
                    }
                }
                11 -> {
                    tags = tagsJsonAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }
                }
                12 -> {
                    gender = stringAdapter.fromJson(reader)
                    if (gender == null) {
                        throw Util.unexpectedNull("gender", "gender", reader)
                    }
                }
                13 -> {
                    // `college` and `location` are optional in the same way and stored without
                    // checks.
                    college = nullableCollegeInfoJsonAdapter.fromJson(reader)
                }
                14 -> {
                    location = nullableLocationInfoJsonAdapter.fromJson(reader)
                }
                15 -> {
                    featuredPaymentMethods = listOfStringAdapter.fromJson(reader)
                    if (featuredPaymentMethods == null) {
                        throw Util.unexpectedNull(
                            "featuredPaymentMethods", "featured_payment_methods", reader
                        )
                    }
                }
                16 -> {
                    drafts = userDraftsJsonAdapter.fromJson(reader)
                    if (drafts == null) {
                        throw Util.unexpectedNull(
                            "drafts", "user_drafts", reader
                        )
                    }
                }
                17 -> {
                    // `sizesInfo` is optional, so a null from the delegate is simply kept.
                    sizesInfo = nullableSizesInfoJsonAdapter.fromJson(reader)
                }
                18 -> {
                    // If "has_saved_searches" is absent or null, the result gets null, not false.
                    hasSavedSearches = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // When `selectName` returns -1 it leaves the name unread, so `skipName`
                    // consumes it and `skipValue` discards the whole value, including a nested
                    // object or array. This keeps the loop aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks below run only after the closing brace, because a key may appear
        // anywhere in the object.
        reader.endObject()
        // `missingProperty` covers required keys that never appeared at all. Example: an object
        // with every key except "tags" is read to the end, passes the checks up to tags, and fails
        // there. The optional shows, college, location, sizesInfo and hasSavedSearches are not
        // checked.
        if (notificationsObject == null) {
            throw Util.missingProperty("notificationsObject", "notifications", reader)
        }
        if (eventInvites == null) {
            throw Util.missingProperty("eventInvites", "event_invites", reader)
        }
        if (directShareUsers == null) {
            throw Util.missingProperty("directShareUsers", "direct_share_users", reader)
        }
        if (featureSettings == null) {
            throw Util.missingProperty("featureSettings", "feature_settings", reader)
        }
        if (brands == null) {
            throw Util.missingProperty("brands", "brands", reader)
        }
        if (catalog == null) {
            throw Util.missingProperty("catalog", "catalog", reader)
        }
        if (experiences == null) {
            throw Util.missingProperty("experiences", "experiences", reader)
        }
        if (i18n == null) {
            throw Util.missingProperty("i18n", "i18n", reader)
        }
        if (domains == null) {
            throw Util.missingProperty("domains", "domains", reader)
        }
        if (userInfo == null) {
            throw Util.missingProperty("userInfo", "user_info", reader)
        }
        if (tags == null) {
            throw Util.missingProperty("tags", "tags", reader)
        }
        if (gender == null) {
            throw Util.missingProperty("gender", "gender", reader)
        }
        if (featuredPaymentMethods == null) {
            throw Util.missingProperty(
                "featuredPaymentMethods", "featured_payment_methods", reader
            )
        }
        if (drafts == null) {
            throw Util.missingProperty("drafts", "user_drafts", reader)
        }

        // After the checks, Kotlin smart-casts each required local to non-null, which lets them be
        // passed to the non-null constructor parameters. The optional ones are passed as they are,
        // possibly null.
        return UserStateSummaryJson(
            notificationsObject = notificationsObject,
            eventInvites = eventInvites,
            directShareUsers = directShareUsers,
            featureSettings = featureSettings,
            brands = brands,
            catalog = catalog,
            experiences = experiences,
            i18n = i18n,
            domains = domains,
            shows = shows,
            userInfo = userInfo,
            tags = tags,
            gender = gender,
            college = college,
            location = location,
            featuredPaymentMethods = featuredPaymentMethods,
            drafts = drafts,
            sizesInfo = sizesInfo,
            hasSavedSearches = hasSavedSearches
        )
    }

    /**
     * Values of this type can't be null. A null is rejected with an `NullPointerException`, and
     * callers that need null support must wrap the adapter with `nullSafe()`.
     */
    override fun toJson(writer: JsonWriter, value_: UserStateSummaryJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nineteen keys are written every time, including optional ones holding null. Whether
        // a null pair appears in the output is up to the nullable delegates and the writer's null
        // settings.
        writer.beginObject()
        writer.name("notifications")
        notificationsJsonAdapter.toJson(writer, value_.notificationsObject)
        writer.name("event_invites")
        updatedAtWrapperJsonAdapter.toJson(writer, value_.eventInvites)
        writer.name("direct_share_users")
        updatedAtWrapperJsonAdapter.toJson(writer, value_.directShareUsers)
        writer.name("feature_settings")
        updatedAtWrapperJsonAdapter.toJson(writer, value_.featureSettings)
        writer.name("brands")
        brandsJsonAdapter.toJson(writer, value_.brands)
        writer.name("catalog")
        updatedAtWrapperJsonAdapter.toJson(writer, value_.catalog)
        writer.name("experiences")
        updatedAtWrapperJsonAdapter.toJson(writer, value_.experiences)
        writer.name("i18n")
        updatedAtWrapperJsonAdapter.toJson(writer, value_.i18n)
        writer.name("domains")
        updatedAtWrapperJsonAdapter.toJson(writer, value_.domains)
        writer.name("user_shows")
        // `user_shows` goes through the nullable adapter, matching how `fromJson` reads it without
        // a null check.
        nullableUpdatedAtNullableWrapperJsonAdapter.toJson(writer, value_.shows)
        writer.name("user_info")
        userInfoJsonAdapter.toJson(writer, value_.userInfo)
        writer.name("tags")
        tagsJsonAdapter.toJson(writer, value_.tags)
        writer.name("gender")
        // `gender` is never null on a value built by `fromJson`, so the required string adapter is
        // enough here.
        stringAdapter.toJson(writer, value_.gender)
        writer.name("college")
        nullableCollegeInfoJsonAdapter.toJson(writer, value_.college)
        writer.name("location")
        nullableLocationInfoJsonAdapter.toJson(writer, value_.location)
        writer.name("featured_payment_methods")
        listOfStringAdapter.toJson(writer, value_.featuredPaymentMethods)
        writer.name("user_drafts")
        userDraftsJsonAdapter.toJson(writer, value_.drafts)
        writer.name("sizes")
        nullableSizesInfoJsonAdapter.toJson(writer, value_.sizesInfo)
        writer.name("has_saved_searches")
        // This is the last key, and `endObject` then closes the object. Because the key order
        // matches `options`, output from this method can be read back by `fromJson`.
        nullableBooleanAdapter.toJson(writer, value_.hasSavedSearches)
        writer.endObject()
    }
}
