/*
 * Converts DomainJson to and from a JSON object with Moshi, mapping each snake_case key to one
 * property. fromJson reads keys in any order, matches them through the options table, decodes each
 * value with one of the per-type adapters built in the constructor, and keeps it in a local;
 * unknown keys are skipped. An explicit JSON null for a non-nullable property fails at once, while
 * a required key that never appears fails only after the object closes. Because enabled has a
 * constructor default, a bit mask records whether it was seen and chooses between the plain
 * constructor and a reflective one that applies defaults. toJson writes every property back under
 * the same keys.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class DomainJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DomainJson>() {
  /**
   * The position of each key here is the index selectName returns, so the numbered branches in
   * fromJson depend on this exact order; adding or moving a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "display_name", "enabled", "default_locale", "supported_locales", "currency_code",
      "default_country_code", "country_codes", "updated_at", "img_url_small", "img_url_large",
      "icon_id", "search_filters_price", "default_size_system", "country_of_origin_required",
      "country_of_origin_display", "max_listing_price_amount")

  /**
   * One adapter is built per distinct type and shared by every property of that type; the last
   * argument is only a property name Moshi uses in error messages, so this adapter also serves
   * displayName, defaultLocale, currencyCode and the other non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Shared by enabled and countryOfOriginRequired.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "supportedLocales")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

  /**
   * Same String type as stringAdapter but declared nullable, so a JSON null for img_url_large is
   * stored as null instead of raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrlLarge")

  /**
   * Uses the boxed Integer type so that icon_id can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "iconId")

  private val listOfPriceRangeJsonAdapter: JsonAdapter<List<PriceRangeJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PriceRangeJson::class.java),
      emptySet(), "searchPriceRanges")

  /**
   * Declared nullable because country_of_origin_display may be null or absent.
   */
  private val nullableListOfCountryOfOriginJsonAdapter: JsonAdapter<List<CountryOfOriginJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CountryOfOriginJson::class.java),
      emptySet(), "countryOfOrigins")

  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java,
      emptySet(), "maxListingPriceAmount")

  // Cached synthetic constructor that applies default values for absent properties.
  @Volatile
  private var constructorRef: Constructor<DomainJson>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DomainJson").append(')') }

  override fun fromJson(reader: JsonReader): DomainJson {
    var name: String? = null
    var displayName: String? = null
    // enabled starts as false rather than null so that a non-null value exists to pass to the
    // reflective constructor when the key is absent; there the mask makes the constructor use its
    // own default instead of this placeholder.
    var enabled: Boolean? = false
    var defaultLocale: String? = null
    var supportedLocales: List<String>? = null
    var currencyCode: String? = null
    var defaultCountryCode: String? = null
    var countryCodes: List<String>? = null
    var date: ZonedDateTime? = null
    var imageUrlSmall: String? = null
    var imageUrlLarge: String? = null
    var iconId: Int? = null
    var searchPriceRanges: List<PriceRangeJson>? = null
    var defaultSizeSystem: String? = null
    var countryOfOriginRequired: Boolean? = null
    var countryOfOrigins: List<CountryOfOriginJson>? = null
    var maxListingPriceAmount: MoneyJson? = null
    reader.beginObject()
    // Every bit starts set; bit 2 (value 4) matches enabled, the third constructor parameter and
    // the only one given a default, and it is cleared when that key is read. A bit left set asks
    // the synthetic constructor to substitute the default.
    var mask0 = -1
    while (reader.hasNext()) {
      // selectName returns -1 for any key missing from options, which falls to the skip branch.
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for a non-nullable property fails here with unexpectedNull, which names
            // both the Kotlin property and the JSON key.
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                reader)
        }

        1 -> {
            displayName = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("displayName", "display_name", reader)
        }

        2 -> {
            enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                "enabled", reader)
            // Records that enabled was supplied, so the fast path below can be taken.
            mask0 = mask0 and 0x4.inv()
        }

        3 -> {
            defaultLocale = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("defaultLocale", "default_locale", reader)
        }

        4 -> {
            supportedLocales = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("supportedLocales", "supported_locales", reader)
        }

        5 -> {
            currencyCode = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("currencyCode", "currency_code", reader)
        }

        6 -> {
            defaultCountryCode = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("defaultCountryCode", "default_country_code", reader)
        }

        7 -> {
            countryCodes = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("countryCodes", "country_codes", reader)
        }

        8 -> {
            date = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                "updated_at", reader)
        }

        9 -> {
            imageUrlSmall = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("imageUrlSmall", "img_url_small", reader)
        }

        10 -> {
            // Nullable property: a JSON null is accepted and no error is raised.
            imageUrlLarge = nullableStringAdapter.fromJson(reader)
        }

        11 -> {
            iconId = nullableIntAdapter.fromJson(reader)
        }

        12 -> {
            searchPriceRanges = listOfPriceRangeJsonAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("searchPriceRanges", "search_filters_price", reader)
        }

        13 -> {
            defaultSizeSystem = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("defaultSizeSystem", "default_size_system", reader)
        }

        14 -> {
            countryOfOriginRequired = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("countryOfOriginRequired", "country_of_origin_required",
                reader)
        }

        15 -> {
            countryOfOrigins = nullableListOfCountryOfOriginJsonAdapter.fromJson(reader)
        }

        16 -> {
            maxListingPriceAmount = moneyJsonAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("maxListingPriceAmount", "max_listing_price_amount", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the reader would be left mid-pair for
          // the next hasNext call.
          reader.skipValue()
        }
      }
    }
    // Must follow the loop so the object is fully consumed before absent keys are reported.
    reader.endObject()
    // Example: when enabled was read, mask0 is -1 with bit 2 cleared, which equals 0xfffffffb
    // (-5), so the primary constructor is called directly; when enabled is absent, mask0 stays -1
    // and control falls through to the reflective path.
    if (mask0 == 0xfffffffb.toInt()) {
      // Required locals are checked again here because an absent key, unlike an explicit null, can
      // only be detected after the whole object has been read; the first missing one throws
      // missingProperty.
      return DomainJson(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
            reader),
        enabled = enabled!!,
        defaultLocale = defaultLocale ?: throw Util.missingProperty("defaultLocale",
            "default_locale", reader),
        supportedLocales = supportedLocales ?: throw Util.missingProperty("supportedLocales",
            "supported_locales", reader),
        currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currency_code",
            reader),
        defaultCountryCode = defaultCountryCode ?: throw
            Util.missingProperty("defaultCountryCode", "default_country_code", reader),
        countryCodes = countryCodes ?: throw Util.missingProperty("countryCodes", "country_codes",
            reader),
        date = date ?: throw Util.missingProperty("date", "updated_at", reader),
        imageUrlSmall = imageUrlSmall ?: throw Util.missingProperty("imageUrlSmall",
            "img_url_small", reader),
        imageUrlLarge = imageUrlLarge,
        iconId = iconId,
        searchPriceRanges = searchPriceRanges ?: throw
            Util.missingProperty("searchPriceRanges", "search_filters_price", reader),
        defaultSizeSystem = defaultSizeSystem ?: throw
            Util.missingProperty("defaultSizeSystem", "default_size_system", reader),
        countryOfOriginRequired = countryOfOriginRequired ?: throw
            Util.missingProperty("countryOfOriginRequired", "country_of_origin_required", reader),
        countryOfOrigins = countryOfOrigins,
        maxListingPriceAmount = maxListingPriceAmount ?: throw
            Util.missingProperty("maxListingPriceAmount", "max_listing_price_amount", reader)
      )
    }

    // The synthetic constructor takes the 17 properties in declaration order, then the Int mask,
    // then the DEFAULT_CONSTRUCTOR_MARKER type; this list must match DomainJson's primary
    // constructor exactly or the lookup fails. After the first lookup the result is stored in
    // constructorRef and reused.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<DomainJson> = this.constructorRef ?:
        DomainJson::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        List::class.java, String::class.java, String::class.java, List::class.java,
        ZonedDateTime::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
        List::class.java, String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
        MoneyJson::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the same order: enabled is passed as the false placeholder, mask0 is passed
    // so that its set bit 2 triggers the default, and the trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader), displayName ?: throw
        Util.missingProperty("displayName", "display_name", reader),
        enabled,
        defaultLocale ?: throw Util.missingProperty("defaultLocale", "default_locale",
        reader),
        supportedLocales ?: throw Util.missingProperty("supportedLocales", "supported_locales",
        reader),
        currencyCode ?: throw Util.missingProperty("currencyCode", "currency_code", reader),
        defaultCountryCode ?: throw Util.missingProperty("defaultCountryCode",
        "default_country_code", reader),
        countryCodes ?: throw Util.missingProperty("countryCodes", "country_codes", reader),
        date ?: throw Util.missingProperty("date", "updated_at", reader),
        imageUrlSmall ?: throw Util.missingProperty("imageUrlSmall", "img_url_small",
        reader),
        imageUrlLarge,
        iconId,
        searchPriceRanges ?: throw Util.missingProperty("searchPriceRanges",
        "search_filters_price", reader),
        defaultSizeSystem ?: throw Util.missingProperty("defaultSizeSystem",
        "default_size_system", reader),
        countryOfOriginRequired ?: throw Util.missingProperty("countryOfOriginRequired",
        "country_of_origin_required", reader),
        countryOfOrigins,
        maxListingPriceAmount ?: throw Util.missingProperty("maxListingPriceAmount",
        "max_listing_price_amount", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DomainJson?) {
    // A null DomainJson is rejected; callers wanting null written must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 17 keys are always written in a fixed order, using the same names that options reads, so
    // fromJson accepts this output.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("default_locale")
    stringAdapter.toJson(writer, value_.defaultLocale)
    writer.name("supported_locales")
    listOfStringAdapter.toJson(writer, value_.supportedLocales)
    writer.name("currency_code")
    stringAdapter.toJson(writer, value_.currencyCode)
    writer.name("default_country_code")
    stringAdapter.toJson(writer, value_.defaultCountryCode)
    writer.name("country_codes")
    listOfStringAdapter.toJson(writer, value_.countryCodes)
    writer.name("updated_at")
    zonedDateTimeAdapter.toJson(writer, value_.date)
    writer.name("img_url_small")
    stringAdapter.toJson(writer, value_.imageUrlSmall)
    writer.name("img_url_large")
    // img_url_large, icon_id and country_of_origin_display are the only properties that may be
    // null when written.
    nullableStringAdapter.toJson(writer, value_.imageUrlLarge)
    writer.name("icon_id")
    nullableIntAdapter.toJson(writer, value_.iconId)
    writer.name("search_filters_price")
    listOfPriceRangeJsonAdapter.toJson(writer, value_.searchPriceRanges)
    writer.name("default_size_system")
    stringAdapter.toJson(writer, value_.defaultSizeSystem)
    writer.name("country_of_origin_required")
    booleanAdapter.toJson(writer, value_.countryOfOriginRequired)
    // The JSON key differs from the property name countryOfOrigins; keep it in step with index 15
    // in options.
    writer.name("country_of_origin_display")
    nullableListOfCountryOfOriginJsonAdapter.toJson(writer, value_.countryOfOrigins)
    writer.name("max_listing_price_amount")
    moneyJsonAdapter.toJson(writer, value_.maxListingPriceAmount)
    writer.endObject()
  }
}
