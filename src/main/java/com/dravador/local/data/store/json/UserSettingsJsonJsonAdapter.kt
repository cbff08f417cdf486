/*
 * Converts UserSettingsJson to and from a JSON object with eleven snake_case keys, using Moshi
 * adapters built once per instance for the value types. fromJson reads keys in any order into
 * local nullable slots. It rejects an explicit null for the four required booleans, the draft
 * count, the payment-method list and the swipe flag. A bitmask records which defaulted arguments
 * were seen, and that mask decides between calling the constructor directly and a cached
 * reflective defaults constructor. toJson always writes all eleven keys in a fixed order.
 */
package com.dravador.local.data.store.json

import com.dravador.local.data.store.json.markets.MarketJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSettingsJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSettingsJson>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 10
     * in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data_sale_blocked", "search_visibility", "twitter_implicit_share_enabled",
        "tumblr_implicit_share_enabled", "pins", "default_exp_obj", "global_viewing_domain",
        "my_drafts_count", "featured_payment_methods", "is_swipe_animation_shown", "tooltip_settings"
    )

    /**
     * One Boolean adapter serves all five boolean properties; the trailing property name only
     * labels Moshi's error if no adapter can be found.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isDataSaleBlocked")
    private val nullablePinterestSettingsJsonAdapter: JsonAdapter<PinterestSettingsJson?> =
        moshi.adapter(PinterestSettingsJson::class.java, emptySet(),
            "pinterestSettings")
    private val nullableMarketJsonAdapter: JsonAdapter<MarketJson?> =
        moshi.adapter(MarketJson::class.java, emptySet(), "globalMarketJson")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "globalViewingDomain")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "myDraftsCount")
    /**
     * The list is requested as a parameterized List<String>, so its elements go through Moshi's
     * String handling rather than being read as raw objects.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ),
            emptySet(), "featuredPaymentMethods"
        )
    private val nullableTooltipSettingsJsonAdapter: JsonAdapter<TooltipSettingsJson?> =
        moshi.adapter(TooltipSettingsJson::class.java, emptySet(), "tooltipSettings")

    /**
     * The capacity 38 is exactly the length of "GeneratedJsonAdapter(UserSettingsJson)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserSettingsJson").append(')')
    }

    /**
     * Missing keys and explicit nulls are reported differently: an explicit null for a non-null
     * property fails at once with unexpectedNull, while an absent required key fails after
     * endObject with missingProperty. If a key repeats, the last value wins because each branch
     * simply reassigns its slot.
     */
    override fun fromJson(reader: JsonReader): UserSettingsJson {
        var isDataSaleBlocked: Boolean? = null
        var searchVisibility: Boolean? = null
        var twitterImplicitShareEnabled: Boolean? = null
        var tumblrImplicitShareEnabled: Boolean? = null
        var pinterestSettings: PinterestSettingsJson? = null
        var globalMarketJson: MarketJson? = null
        var globalViewingDomain: String? = null
        // The 0 and false initial values are only placeholders handed to the reflective
        // constructor for primitive parameters; while their mask bits stay set, the constructor
        // ignores them.
        var myDraftsCount: Int? = 0
        var featuredPaymentMethods: List<String>? = null
        var isSwipeAnimationShown: Boolean? = false
        var tooltipSettings: TooltipSettingsJson? = null
        // All bits start set, meaning "use the default"; a branch clears a bit only for a
        // defaulted argument it actually read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both name and value are skipped so the reader stays aligned on the next key,
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
                0 -> {
                    // Throw if data_sale_blocked was null.
                    isDataSaleBlocked = booleanAdapter.fromJson(reader)
                    if (isDataSaleBlocked == null) {
                        throw Util.unexpectedNull(
                            "isDataSaleBlocked",
                            "data_sale_blocked", reader
                        )
                    }
                }
                1 -> {
                    // Throw if search_visibility was null.
                    searchVisibility = booleanAdapter.fromJson(reader)
                    if (searchVisibility == null) {
                        throw Util.unexpectedNull(
                            "searchVisibility",
                            "search_visibility", reader
                        )
                    }
                }
                2 -> {
                    // Throw if twitter_implicit_share_enabled was null.
                    twitterImplicitShareEnabled = booleanAdapter.fromJson(reader)
                    if (twitterImplicitShareEnabled == null) {
                        throw Util.unexpectedNull(
                            "twitterImplicitShareEnabled",
                            "twitter_implicit_share_enabled", reader
                        )
                    }
                }
                3 -> {
                    // Throw if tumblr_implicit_share_enabled was null.
                    tumblrImplicitShareEnabled = booleanAdapter.fromJson(reader)
                    if (tumblrImplicitShareEnabled == null) {
                        throw Util.unexpectedNull(
                            "tumblrImplicitShareEnabled",
                            "tumblr_implicit_share_enabled", reader
                        )
                    }
                }
                4 -> {
                    // Nullable properties accept an explicit JSON null and leave no mask bit,
                    // because they must be supplied to either constructor path.
                    pinterestSettings = nullablePinterestSettingsJsonAdapter.fromJson(reader)
                }
                5 -> {
                    globalMarketJson = nullableMarketJsonAdapter.fromJson(reader)
                }
                6 -> {
                    globalViewingDomain = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    // Throw if my_drafts_count was null.
                    myDraftsCount = intAdapter.fromJson(reader)
                    if (myDraftsCount == null) {
                        throw Util.unexpectedNull(
                            "myDraftsCount",
                            "my_drafts_count", reader
                        )
                    }

                    // Mark the constructor argument at index 7 as present.
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    // Throw if featured_payment_methods was null.
                    featuredPaymentMethods = listOfStringAdapter.fromJson(reader)
                    if (featuredPaymentMethods == null) {
                        throw Util.unexpectedNull(
                            "featuredPaymentMethods",
                            "featured_payment_methods", reader
                        )
                    }

                    // Mark the constructor argument at index 8 as present.
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    // Throw if is_swipe_animation_shown was null.
                    isSwipeAnimationShown = booleanAdapter.fromJson(reader)
                    if (isSwipeAnimationShown == null) {
                        throw Util.unexpectedNull(
                            "isSwipeAnimationShown",
                            "is_swipe_animation_shown", reader
                        )
                    }

                    // Mark the constructor argument at index 9 as present.
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    tooltipSettings = nullableTooltipSettingsJsonAdapter.fromJson(reader)
                    // Mark the constructor argument at index 11 as present.
                    mask = mask and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff47f is -1 with bits 7, 8, 9 and 11 (0xb80) cleared, so it matches only when all four
        // defaulted keys were present. For example, if only my_drafts_count was read, mask is
        // 0xffffff7f, which takes the reflective path so featuredPaymentMethods and
        // isSwipeAnimationShown get their declared defaults.
        if (mask == 0xfffff47f.toInt()) {
            // All parameters with defaults are provided, evaluate the constructor directly.
            // isDataSaleBlocked is not marked as nullable nor does it have a default value. Check for null.
            if (isDataSaleBlocked == null) {
                throw Util.missingProperty("isDataSaleBlocked", "data_sale_blocked", reader)
            }
            // searchVisibility is not marked as nullable nor does it have a default value. Check for null.
            if (searchVisibility == null) {
                throw Util.missingProperty("searchVisibility", "search_visibility", reader)
            }
            // twitterImplicitShareEnabled is not marked as nullable nor does it have a default value. Check for null.
            if (twitterImplicitShareEnabled == null) {
                throw Util.missingProperty("twitterImplicitShareEnabled",
                    "twitter_implicit_share_enabled", reader)
            }
            // tumblrImplicitShareEnabled is not marked as nullable nor does it have a default value. Check for null.
            if (tumblrImplicitShareEnabled == null) {
                throw Util.missingProperty("tumblrImplicitShareEnabled",
                    "tumblr_implicit_share_enabled", reader)
            }
            // The non-null assertions and the cast hold because each of these branches threw on
            // null, and the mask equality proves that all three keys were read.
            return UserSettingsJson(
                isDataSaleBlocked = isDataSaleBlocked,
                searchVisibility = searchVisibility,
                twitterImplicitShareEnabled = twitterImplicitShareEnabled,
                tumblrImplicitShareEnabled = tumblrImplicitShareEnabled,
                pinterestSettings = pinterestSettings,
                globalMarketJson = globalMarketJson,
                globalViewingDomain = globalViewingDomain,
                myDraftsCount = myDraftsCount!!,
                featuredPaymentMethods = featuredPaymentMethods as List<String>,
                isSwipeAnimationShown = isSwipeAnimationShown!!,
                tooltipSettings = tooltipSettings
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserSettingsJson> =
                this.constructorRef ?: UserSettingsJson::class.java.getDeclaredConstructor(
                    Boolean::class.java, Boolean::class.java, Boolean::class.java,
                    Boolean::class.java, PinterestSettingsJson::class.java,
                    MarketJson::class.java, String::class.java, Int::class.javaPrimitiveType,
                    List::class.java, Boolean::class.java, Boolean::class.java,
                    TooltipSettingsJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply {
                        // The lookup result is stored so later calls skip the reflection. Two
                        // threads racing here may each look it up, and the last write wins.
                        this@UserSettingsJsonJsonAdapter.constructorRef = this
                    }
            // These checks are needed here too, since passing null for a primitive boolean
            // parameter through newInstance would fail with a less useful error than
            // missingProperty.
            if (isDataSaleBlocked == null) {
                throw Util.missingProperty("isDataSaleBlocked", "data_sale_blocked", reader)
            }
            if (searchVisibility == null) {
                throw Util.missingProperty("searchVisibility", "search_visibility", reader)
            }
            if (twitterImplicitShareEnabled == null) {
                throw Util.missingProperty("twitterImplicitShareEnabled",
                    "twitter_implicit_share_enabled", reader)
            }
            if (tumblrImplicitShareEnabled == null) {
                throw Util.missingProperty("tumblrImplicitShareEnabled",
                    "tumblr_implicit_share_enabled", reader)
            }
            // The eleventh argument is not read from JSON: false is passed, and its mask bit
            // (0x400) was never cleared, so the constructor's own default applies. A null
            // featuredPaymentMethods is allowed here only because bit 8 is still set in that case.
            return localConstructor.newInstance(
                isDataSaleBlocked, searchVisibility, twitterImplicitShareEnabled,
                    tumblrImplicitShareEnabled, pinterestSettings, globalMarketJson,
                    globalViewingDomain, myDraftsCount, featuredPaymentMethods, isSwipeAnimationShown,
                    false, tooltipSettings, mask,  /*DefaultConstructorMarker*/null)
        }
    }

    /**
     * Volatile makes a constructor cached by one thread visible to others without locking.
     */
    @Volatile
    private var constructorRef: Constructor<UserSettingsJson>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: UserSettingsJson?
    ) {
        // The adapter handles only non-null values; callers who need a null UserSettingsJson must
        // wrap it in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data_sale_blocked")
        booleanAdapter.toJson(writer, value_.isDataSaleBlocked)
        writer.name("search_visibility")
        booleanAdapter.toJson(writer, value_.searchVisibility)
        writer.name("twitter_implicit_share_enabled")
        booleanAdapter.toJson(writer, value_.twitterImplicitShareEnabled)
        writer.name("tumblr_implicit_share_enabled")
        booleanAdapter.toJson(writer, value_.tumblrImplicitShareEnabled)
        // The JSON names pins and default_exp_obj differ from the property names, so renaming
        // either side must update both the options list and these writes.
        writer.name("pins")
        // Whether a null pinterestSettings, globalMarketJson or globalViewingDomain appears as a
        // JSON null or is dropped depends on the writer's serializeNulls setting.
        nullablePinterestSettingsJsonAdapter.toJson(writer, value_.pinterestSettings)
        writer.name("default_exp_obj")
        nullableMarketJsonAdapter.toJson(writer, value_.globalMarketJson)
        writer.name("global_viewing_domain")
        nullableStringAdapter.toJson(writer, value_.globalViewingDomain)
        writer.name("my_drafts_count")
        intAdapter.toJson(writer, value_.myDraftsCount)
        writer.name("featured_payment_methods")
        listOfStringAdapter.toJson(writer, value_.featuredPaymentMethods)
        writer.name("is_swipe_animation_shown")
        booleanAdapter.toJson(writer, value_.isSwipeAnimationShown)
        writer.name("tooltip_settings")
        nullableTooltipSettingsJsonAdapter.toJson(writer, value_.tooltipSettings)
        // Because every key is always written, output from toJson read back through fromJson takes
        // the direct-constructor path.
        writer.endObject()
    }

}
