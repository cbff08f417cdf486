/*
 * Converts JSON objects to and from ClosetListingSummaryJson using Moshi. The constructor asks
 * Moshi for one delegate adapter per property type. fromJson walks the object's keys, matches each
 * one by index against the options table, and hands the value to the matching delegate, keeping
 * the result in a local until the object is closed. Required properties are checked twice: a JSON
 * null fails at once, and an absent key fails only after the whole object has been read. The one
 * property with a default uses a bit mask to choose between the primary constructor and a cached
 * reflective default-arguments constructor, while toJson writes every property back under the same
 * keys and in the same order.
 */
package com.dravador.network.json.listing.closet

import com.dravador.network.json.discount.seller.SellerShippingDiscountJson
import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.dravador.network.json.listing.draft.catalog.DraftCatalogJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.inventory.InventoryJson
import com.dravador.network.json.listing.seller.SellerPrivateInfoJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.listing.social.aggregate.AggregatesJson
import com.dravador.network.json.listing.video.ListingVideoJson
import com.dravador.network.json.livestream.auction.ShowContextJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * Delegates are resolved once, in the constructor, from the given Moshi instance. fromJson never
 * returns null and toJson throws on a null value, so callers that need nulls must wrap this
 * adapter with nullSafe(), as the exception text in toJson says.
 */
public class ClosetListingSummaryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ClosetListingSummaryJson>() {
  /**
   * The position of each name here is the number that selectName returns, and fromJson's when
   * branches are keyed on those numbers. Adding, removing or moving a name therefore means
   * renumbering every later branch. The strings are JSON keys and can differ from the Kotlin
   * names; for example, "size_obj" fills displaySize and "brand_obj" fills brand.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "creator_username", "title",
      "description", "created_at", "first_published_at", "creator_full_name", "picture_url",
      "cover_shot", "creator_picture_url", "condition", "creator_fb_id", "creator_id",
      "caller_has_liked", "publish_count", "short_url", "brand_obj", "status_changed_at",
      "creator_display_handle", "colors", "catalog", "has_offer", "aggregates", "inventory",
      "size_obj", "in_bundle", "make_available_at", "price_amount", "lowest_price_amount",
      "original_price_amount", "origin_domain", "destination_domains", "seller_private_info",
      "posh_pass_eligible", "seller_shipping_discount", "shipping_discount_type", "videos",
      "country_of_origin", "pictures", "show_context")

  /**
   * Shared by every required string property, not just id. The last argument only labels the
   * lookup in Moshi's error messages. Each case below adds its own null check, since this adapter
   * hands JSON null back as null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Serves the required timestamps created_at and status_changed_at. Moshi has no built-in
   * ZonedDateTime adapter and refuses platform classes reflectively, so the given Moshi must
   * already have one registered or constructing this adapter throws.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  /**
   * Same Java type as zonedDateTimeAdapter but typed nullable, for first_published_at and
   * make_available_at, where a JSON null is kept as null.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "firstPublishedAt")

  /**
   * Serves only the required cover_shot object. The pictures array goes through its own list
   * adapter further down.
   */
  private val listingImageJsonAdapter: JsonAdapter<ListingImageJson> =
      moshi.adapter(ListingImageJson::class.java, emptySet(), "covershot")

  /**
   * Serves every optional string key: condition, creator_fb_id, short_url, shipping_discount_type
   * and country_of_origin.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "condition")

  /**
   * Boolean::class.java is Kotlin's primitive boolean class, so this serves the non-null flags
   * caller_has_liked, has_offer and posh_pass_eligible.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "callerHasLiked")

  /**
   * Primitive int adapter for publish_count. Moshi reads it with nextInt, so a fractional or
   * out-of-range number fails the read instead of being rounded.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "publishCount")

  /**
   * brand_obj may be absent or null, and either way brand stays null.
   */
  private val nullableListingBrandJsonAdapter: JsonAdapter<ListingBrandJson?> =
      moshi.adapter(ListingBrandJson::class.java, emptySet(), "brand")

  /**
   * Types.newParameterizedType builds List<ListingColorJson>, so Moshi picks its collection
   * adapter with a typed element adapter. A bare List::class.java lookup would lose the element
   * type.
   */
  private val listOfListingColorJsonAdapter: JsonAdapter<List<ListingColorJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingColorJson::class.java),
      emptySet(), "colors")

  private val draftCatalogJsonAdapter: JsonAdapter<DraftCatalogJson> =
      moshi.adapter(DraftCatalogJson::class.java, emptySet(), "catalog")

  private val aggregatesJsonAdapter: JsonAdapter<AggregatesJson> =
      moshi.adapter(AggregatesJson::class.java, emptySet(), "aggregates")

  private val inventoryJsonAdapter: JsonAdapter<InventoryJson> =
      moshi.adapter(InventoryJson::class.java, emptySet(), "inventory")

  /**
   * Required size_obj, stored in displaySize.
   */
  private val sizeItemJsonAdapter: JsonAdapter<SizeItemJson> =
      moshi.adapter(SizeItemJson::class.java, emptySet(), "displaySize")

  /**
   * javaObjectType asks for the boxed Boolean adapter, which reads JSON null as null, unlike the
   * primitive booleanAdapter above.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "inBundle")

  /**
   * Shared by the required price_amount and original_price_amount keys.
   */
  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java,
      emptySet(), "price")

  /**
   * Only lowest_price_amount is optional among the three money keys.
   */
  private val nullableMoneyJsonAdapter: JsonAdapter<MoneyJson?> = moshi.adapter(MoneyJson::class.java,
      emptySet(), "lowestPrice")

  /**
   * Required destination_domains array of strings. An empty array is accepted as an empty list.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "destinationDomains")

  private val nullableSellerPrivateInfoJsonAdapter: JsonAdapter<SellerPrivateInfoJson?> =
      moshi.adapter(SellerPrivateInfoJson::class.java, emptySet(), "sellerPrivateInfo")

  private val nullableSellerShippingDiscountJsonAdapter: JsonAdapter<SellerShippingDiscountJson?> =
      moshi.adapter(SellerShippingDiscountJson::class.java, emptySet(), "sellerShippingDiscount")

  /**
   * For an optional videos array: an absent key and an explicit null both leave videos null, while
   * [] gives an empty list.
   */
  private val nullableListOfListingVideoJsonAdapter: JsonAdapter<List<ListingVideoJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingVideoJson::class.java),
      emptySet(), "videos")

  private val nullableListOfListingImageJsonAdapter: JsonAdapter<List<ListingImageJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingImageJson::class.java),
      emptySet(), "pictures")

  /**
   * Optional show_context object, the last key in options.
   */
  private val nullableShowContextJsonAdapter: JsonAdapter<ShowContextJson?> =
      moshi.adapter(ShowContextJson::class.java, emptySet(), "showContext")

  @Volatile
  private var constructorRef: Constructor<ClosetListingSummaryJson>? = null

  /**
   * The capacity 46 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 24 for the class name and 1 for ")".
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ClosetListingSummaryJson").append(')')
      }

  /**
   * Every property starts as a nullable local so that absence can be told apart from a value until
   * the object ends. Reading happens in one pass, and the constructor is called only after
   * endObject, so a failure leaves no half-built object.
   */
  override fun fromJson(reader: JsonReader): ClosetListingSummaryJson {
    var id: String? = null
    var creatorUserName: String? = null
    var title: String? = null
    var description: String? = null
    var createdAt: ZonedDateTime? = null
    var firstPublishedAt: ZonedDateTime? = null
    var creatorFullName: String? = null
    var pictureUrl: String? = null
    var covershot: ListingImageJson? = null
    var creatorPictureUrl: String? = null
    var condition: String? = null
    var creatorFbId: String? = null
    var creatorId: String? = null
    var callerHasLiked: Boolean? = null
    var publishCount: Int? = null
    var shortUrl: String? = null
    var brand: ListingBrandJson? = null
    var statusChangedAt: ZonedDateTime? = null
    var creatorDisplayHandle: String? = null
    var colors: List<ListingColorJson>? = null
    var catalog: DraftCatalogJson? = null
    var hasOffer: Boolean? = null
    var aggregates: AggregatesJson? = null
    var inventory: InventoryJson? = null
    var displaySize: SizeItemJson? = null
    var inBundle: Boolean? = null
    var makeAvailableAt: ZonedDateTime? = null
    var price: MoneyJson? = null
    var lowestPrice: MoneyJson? = null
    var originalPrice: MoneyJson? = null
    var originDomain: String? = null
    var destinationDomains: List<String>? = null
    var sellerPrivateInfo: SellerPrivateInfoJson? = null
    var isPoshPassEligible: Boolean? = false
    var sellerShippingDiscount: SellerShippingDiscountJson? = null
    var shippingDiscountType: String? = null
    var videos: List<ListingVideoJson>? = null
    var countryOfOrigin: String? = null
    var pictures: List<ListingImageJson>? = null
    var showContext: ShowContextJson? = null
    // Starts with all 32 bits set, and a set bit tells the Kotlin default-arguments constructor to
    // compute that parameter's default. Parameter 33 falls in the second 32-bit mask as bit 33 −
    // 32 = 1. Reading that key clears the bit: -1 and not 2 = -3, which is 0xfffffffd.
    var mask: Int = -1
    // Throws if the current token is not an object, so a JSON array or primitive at this position
    // fails before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next key against the prepared options and returns its index, or -1
      // if it is unknown. If a key appears twice, the later value overwrites the earlier local,
      // including a later null for an optional key.
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader)
            // A JSON null for a required key fails right here through unexpectedNull, which names
            // the Kotlin property, the JSON key and the reader's path. Every required case below
            // follows the same pattern.
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
        }
        1 -> {
            creatorUserName = stringAdapter.fromJson(reader)
            if (creatorUserName == null) {
                throw Util.unexpectedNull("creatorUserName", "creator_username", reader)
            }
        }
        2 -> {
              title = stringAdapter.fromJson(reader)
              if (title == null) {
                  throw Util.unexpectedNull("title", "title", reader)
              }
              }
        3 -> {
              description = stringAdapter.fromJson(reader)
              if (description == null) {
                  throw Util.unexpectedNull("description", "description", reader)
              }
              }
        4 -> {
            createdAt = zonedDateTimeAdapter.fromJson(reader)
            if (createdAt == null) {
                throw Util.unexpectedNull("createdAt", "created_at", reader)
            }
        }
        5 -> {
            // Optional: an explicit null and an absent key both leave firstPublishedAt null, and
            // the constructor receives null.
            firstPublishedAt = nullableZonedDateTimeAdapter.fromJson(reader)
        }
        6 -> {
            creatorFullName = stringAdapter.fromJson(reader)
            if (creatorFullName == null) {
                throw Util.unexpectedNull("creatorFullName", "creator_full_name", reader)
            }
        }
        7 -> {
            pictureUrl = stringAdapter.fromJson(reader)
            if (pictureUrl == null) {
                throw Util.unexpectedNull("pictureUrl", "picture_url", reader)
            }
        }
        8 -> {
            covershot = listingImageJsonAdapter.fromJson(reader)
            if (covershot == null) {
                throw Util.unexpectedNull("covershot", "cover_shot", reader)
            }
        }
        9 -> {
            creatorPictureUrl = stringAdapter.fromJson(reader)
            if (creatorPictureUrl == null) {
                throw Util.unexpectedNull("creatorPictureUrl", "creator_picture_url", reader)
            }
        }
        10 -> {
            // Optional keys skip the null check, so condition and creator_fb_id pass straight
            // through as null when missing or null.
            condition = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
            creatorFbId = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
            creatorId = stringAdapter.fromJson(reader)
            if (creatorId == null) {
                throw Util.unexpectedNull("creatorId", "creator_id", reader)
            }
        }
        13 -> {
            callerHasLiked = booleanAdapter.fromJson(reader)
            if (callerHasLiked == null) {
                throw Util.unexpectedNull("callerHasLiked", "caller_has_liked", reader)
            }
        }
        14 -> {
            publishCount = intAdapter.fromJson(reader)
            if (publishCount == null) {
                throw Util.unexpectedNull("publishCount", "publish_count", reader)
            }
        }
        15 -> {
            shortUrl = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
            brand = nullableListingBrandJsonAdapter.fromJson(reader)
        }
        17 -> {
            // Unlike first_published_at, status_changed_at is required and uses the non-null
            // timestamp adapter.
            statusChangedAt = zonedDateTimeAdapter.fromJson(reader)
            if (statusChangedAt == null) {
                throw Util.unexpectedNull("statusChangedAt", "status_changed_at", reader)
            }
        }
        18 -> {
            creatorDisplayHandle = stringAdapter.fromJson(reader)
            if (creatorDisplayHandle == null) {
                throw Util.unexpectedNull("creatorDisplayHandle", "creator_display_handle", reader)
            }
        }
        19 -> {
            // An empty array is accepted and gives an empty list. Only a null value or a missing
            // key fails.
            colors = listOfListingColorJsonAdapter.fromJson(reader)
            if (colors == null) {
                throw Util.unexpectedNull("colors", "colors", reader)
            }
        }
        20 -> {
            catalog = draftCatalogJsonAdapter.fromJson(reader)
            if (catalog == null) {
                throw Util.unexpectedNull("catalog", "catalog", reader)
            }
        }
        21 -> {
            hasOffer = booleanAdapter.fromJson(reader)
            if (hasOffer == null) {
                throw Util.unexpectedNull("hasOffer", "has_offer", reader)
            }
        }
        22 -> {
            aggregates = aggregatesJsonAdapter.fromJson(reader)
            if (aggregates == null) {
                throw Util.unexpectedNull("aggregates", "aggregates", reader)
            }
        }
        23 -> {
            inventory = inventoryJsonAdapter.fromJson(reader)
            if (inventory == null) {
                throw Util.unexpectedNull("inventory", "inventory", reader)
            }
        }
        24 -> {
            displaySize = sizeItemJsonAdapter.fromJson(reader)
            if (displaySize == null) {
                throw Util.unexpectedNull("displaySize", "size_obj", reader)
            }
        }
        25 -> {
            inBundle = nullableBooleanAdapter.fromJson(reader)
        }
        26 -> {
            makeAvailableAt = nullableZonedDateTimeAdapter.fromJson(reader)
        }
        27 -> {
              // price_amount and original_price_amount must both be present and non-null, while
              // lowest_price_amount may be missing.
              price = moneyJsonAdapter.fromJson(reader)
              if (price == null) {
                  throw Util.unexpectedNull("price", "price_amount", reader)
              }
          }
        28 -> {
            lowestPrice = nullableMoneyJsonAdapter.fromJson(reader)
        }
        29 -> {
              originalPrice = moneyJsonAdapter.fromJson(reader)
              if (originalPrice == null) {
                  throw Util.unexpectedNull("originalPrice", "original_price_amount", reader)
              }
          }
        30 -> {
              originDomain = stringAdapter.fromJson(reader)
              if (originDomain == null) {
                  throw Util.unexpectedNull("originDomain", "origin_domain", reader)
              }
          }
        31 -> {
              destinationDomains = listOfStringAdapter.fromJson(reader)
              if (destinationDomains == null) {
                  throw Util.unexpectedNull("destinationDomains", "destination_domains", reader)
              }
          }
        32 -> {
            sellerPrivateInfo = nullableSellerPrivateInfoJsonAdapter.fromJson(reader)
        }
        33 -> {
            // The key is required not to be null once present, yet it may be absent, because its
            // constructor parameter has a default.
            isPoshPassEligible = booleanAdapter.fromJson(reader)
            if (isPoshPassEligible == null) {
                throw Util.unexpectedNull("isPoshPassEligible", "posh_pass_eligible", reader)
            }
            // posh_pass_eligible has a default value; clear its bit to mark it as present
            mask = mask and (1 shl 1).inv()
        }
        34 -> {
            sellerShippingDiscount = nullableSellerShippingDiscountJsonAdapter.fromJson(reader)
        }
        35 -> {
            shippingDiscountType = nullableStringAdapter.fromJson(reader)
        }
        36 -> {
            videos = nullableListOfListingVideoJsonAdapter.fromJson(reader)
        }
        37 -> {
            countryOfOrigin = nullableStringAdapter.fromJson(reader)
        }
        38 -> {
            pictures = nullableListOfListingImageJsonAdapter.fromJson(reader)
        }
        39 -> {
            showContext = nullableShowContextJsonAdapter.fromJson(reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // An unknown key is dropped together with its whole value, nested objects or arrays
            // included, so extra server fields do not break parsing.
            reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. Required-key checks come after it, so a missing key is reported
    // only once the full object has been read.
    reader.endObject()
    // -3 is reached only when case 33 ran and stored a non-null value, so the !! used for that
    // argument in this branch cannot fail. Worked example: if posh_pass_eligible is present, the
    // mask becomes -3 and the direct constructor call is used. If it is absent, the mask stays -1,
    // the else branch runs, and the class's own default is used.
    if (mask == 0xfffffffd.toInt()) {
        // Every parameter with a default value was present, so the primary constructor can be used
        return ClosetListingSummaryJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            creatorUserName = creatorUserName ?:
                throw Util.missingProperty("creatorUserName", "creator_username", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?:
                throw Util.missingProperty("description", "description", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            firstPublishedAt = firstPublishedAt,
        creatorFullName = creatorFullName ?: throw Util.missingProperty("creatorFullName",
          "creator_full_name", reader),
        pictureUrl = pictureUrl ?: throw Util.missingProperty("pictureUrl", "picture_url", reader),
        covershot = covershot ?: throw Util.missingProperty("covershot", "cover_shot", reader),
        creatorPictureUrl = creatorPictureUrl ?: throw Util.missingProperty("creatorPictureUrl",
          "creator_picture_url", reader),
        condition = condition,
        creatorFbId = creatorFbId,
        creatorId = creatorId ?: throw Util.missingProperty("creatorId", "creator_id", reader),
        callerHasLiked = callerHasLiked ?: throw Util.missingProperty("callerHasLiked",
          "caller_has_liked", reader),
        publishCount = publishCount ?: throw Util.missingProperty("publishCount",
          "publish_count", reader),
        shortUrl = shortUrl,
        brand = brand,
        statusChangedAt = statusChangedAt ?: throw Util.missingProperty("statusChangedAt",
          "status_changed_at", reader),
        creatorDisplayHandle = creatorDisplayHandle ?: throw Util.missingProperty(
            "creatorDisplayHandle", "creator_display_handle", reader), colors = colors ?:
          throw Util.missingProperty("colors", "colors", reader),
        catalog = catalog ?: throw Util.missingProperty("catalog", "catalog", reader),
        hasOffer = hasOffer ?: throw Util.missingProperty("hasOffer", "has_offer", reader),
        aggregates = aggregates ?: throw Util.missingProperty("aggregates", "aggregates", reader),
        inventory = inventory ?: throw Util.missingProperty("inventory", "inventory", reader),
        displaySize = displaySize ?: throw Util.missingProperty("displaySize", "size_obj", reader),
        inBundle = inBundle,
        makeAvailableAt = makeAvailableAt,
        price = price ?: throw Util.missingProperty("price", "price_amount", reader),
        lowestPrice = lowestPrice,
        originalPrice = originalPrice ?: throw Util.missingProperty("originalPrice",
          "original_price_amount", reader),
        originDomain = originDomain ?: throw Util.missingProperty("originDomain",
          "origin_domain", reader),
        destinationDomains = destinationDomains ?: throw Util.missingProperty("destinationDomains",
          "destination_domains", reader),
        sellerPrivateInfo = sellerPrivateInfo,
        isPoshPassEligible = isPoshPassEligible!!,
        sellerShippingDiscount = sellerShippingDiscount,
        shippingDiscountType = shippingDiscountType,
        videos = videos,
        countryOfOrigin = countryOfOrigin,
        pictures = pictures,
        showContext = showContext
        )
    } else {
        // Taken when posh_pass_eligible was absent. This path goes through reflection so that
        // Kotlin's synthetic constructor can evaluate the declared default for the missing
        // parameter.
        @Suppress("UNCHECKED_CAST")
        var localConstructor: Constructor<ClosetListingSummaryJson>? = this.constructorRef
        if (localConstructor == null) {
            // The parameter list must match the class's primary parameters exactly in order and in
            // primitive versus boxed form. Non-null Boolean and Int are primitives, while the
            // nullable inBundle is a boxed Boolean. After the 40 properties come two Int masks,
            // one for each group of 32 parameters, and the DefaultConstructorMarker. Any mismatch
            // makes getDeclaredConstructor throw NoSuchMethodException.
            localConstructor = ClosetListingSummaryJson::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, ZonedDateTime::class.java,
                ZonedDateTime::class.java, String::class.java, String::class.java,
                ListingImageJson::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, ListingBrandJson::class.java,
                ZonedDateTime::class.java, String::class.java, List::class.java,
                DraftCatalogJson::class.java, Boolean::class.javaPrimitiveType,
                AggregatesJson::class.java, InventoryJson::class.java, SizeItemJson::class.java,
                Boolean::class.javaObjectType, ZonedDateTime::class.java, MoneyJson::class.java,
                MoneyJson::class.java, MoneyJson::class.java, String::class.java,
                List::class.java, SellerPrivateInfoJson::class.java,
                Boolean::class.javaPrimitiveType, SellerShippingDiscountJson::class.java,
                String::class.java, List::class.java, String::class.java,
                List::class.java, ShowContextJson::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Stored only after a successful lookup, so a failed lookup is retried on the next
            // call.
            this.constructorRef = localConstructor
        }
        // Arguments follow the same order as the signature above, and required values are still
        // checked with missingProperty. The first mask, -1, sets bits for parameters 0 to 31, but
        // Kotlin consults mask bits only for parameters that declare defaults, and none in that
        // range do. The second mask carries bit 1 for parameter 33. The trailing null fills the
        // marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            creatorUserName ?: throw Util.missingProperty("creatorUserName",
              "creator_username", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            firstPublishedAt,
            creatorFullName ?: throw Util.missingProperty("creatorFullName",
              "creator_full_name", reader),
            pictureUrl ?: throw Util.missingProperty("pictureUrl", "picture_url", reader),
            covershot ?: throw Util.missingProperty("covershot", "cover_shot", reader),
            creatorPictureUrl ?: throw Util.missingProperty("creatorPictureUrl",
              "creator_picture_url", reader),
            condition,
            creatorFbId,
            creatorId ?: throw Util.missingProperty("creatorId", "creator_id", reader),
            callerHasLiked ?: throw Util.missingProperty("callerHasLiked", "caller_has_liked",
              reader),
            publishCount ?: throw Util.missingProperty("publishCount", "publish_count", reader),
            shortUrl,
            brand,
            statusChangedAt ?: throw Util.missingProperty("statusChangedAt", "status_changed_at",
              reader),
            creatorDisplayHandle ?: throw Util.missingProperty("creatorDisplayHandle",
              "creator_display_handle", reader),
            colors ?: throw Util.missingProperty("colors", "colors", reader),
            catalog ?: throw Util.missingProperty("catalog", "catalog", reader),
            hasOffer ?: throw Util.missingProperty("hasOffer", "has_offer", reader),
            aggregates ?: throw Util.missingProperty("aggregates", "aggregates", reader),
            inventory ?: throw Util.missingProperty("inventory", "inventory", reader),
            displaySize ?: throw Util.missingProperty("displaySize", "size_obj", reader),
            inBundle,
            makeAvailableAt,
            price ?: throw Util.missingProperty("price", "price_amount", reader),
            lowestPrice,
            originalPrice ?: throw Util.missingProperty("originalPrice", "original_price_amount",
              reader),
            originDomain ?: throw Util.missingProperty("originDomain", "origin_domain", reader),
            destinationDomains ?: throw Util.missingProperty("destinationDomains",
              "destination_domains", reader),
            sellerPrivateInfo,
            isPoshPassEligible,
            sellerShippingDiscount,
            shippingDiscountType,
            videos,
            countryOfOrigin,
            pictures,
            showContext,
            -1,
            mask,
             /* DefaultConstructorMarker */ null)
      }
  }

  /**
   * Writes keys in the same order as the options table, converting each property with the same
   * delegate that reads it.
   */
  override fun toJson(writer: JsonWriter, value_: ClosetListingSummaryJson?) {
      // The adapter itself is not null-safe, so a null value is refused here rather than written
      // as JSON null.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value_.id)
      writer.name("creator_username")
      stringAdapter.toJson(writer, value_.creatorUserName)
      writer.name("title")
      stringAdapter.toJson(writer, value_.title)
      writer.name("description")
      stringAdapter.toJson(writer, value_.description)
      writer.name("created_at")
      zonedDateTimeAdapter.toJson(writer, value_.createdAt)
      writer.name("first_published_at")
      // A null from a nullable delegate becomes nullValue(). Whether its key then appears in the
      // output depends on the writer's serializeNulls setting.
      nullableZonedDateTimeAdapter.toJson(writer, value_.firstPublishedAt)
      writer.name("creator_full_name")
      stringAdapter.toJson(writer, value_.creatorFullName)
      writer.name("picture_url")
      stringAdapter.toJson(writer, value_.pictureUrl)
      writer.name("cover_shot")
      listingImageJsonAdapter.toJson(writer, value_.covershot)
      writer.name("creator_picture_url")
      stringAdapter.toJson(writer, value_.creatorPictureUrl)
      writer.name("condition")
      nullableStringAdapter.toJson(writer, value_.condition)
      writer.name("creator_fb_id")
      nullableStringAdapter.toJson(writer, value_.creatorFbId)
      writer.name("creator_id")
      stringAdapter.toJson(writer, value_.creatorId)
      writer.name("caller_has_liked")
      booleanAdapter.toJson(writer, value_.callerHasLiked)
      writer.name("publish_count")
      intAdapter.toJson(writer, value_.publishCount)
      writer.name("short_url")
      nullableStringAdapter.toJson(writer, value_.shortUrl)
      writer.name("brand_obj")
      nullableListingBrandJsonAdapter.toJson(writer, value_.brand)
      writer.name("status_changed_at")
      zonedDateTimeAdapter.toJson(writer, value_.statusChangedAt)
      writer.name("creator_display_handle")
      stringAdapter.toJson(writer, value_.creatorDisplayHandle)
      writer.name("colors")
      listOfListingColorJsonAdapter.toJson(writer, value_.colors)
      writer.name("catalog")
      draftCatalogJsonAdapter.toJson(writer, value_.catalog)
      writer.name("has_offer")
      booleanAdapter.toJson(writer, value_.hasOffer)
      writer.name("aggregates")
      aggregatesJsonAdapter.toJson(writer, value_.aggregates)
      writer.name("inventory")
      inventoryJsonAdapter.toJson(writer, value_.inventory)
      writer.name("size_obj")
      sizeItemJsonAdapter.toJson(writer, value_.displaySize)
      writer.name("in_bundle")
      nullableBooleanAdapter.toJson(writer, value_.inBundle)
      writer.name("make_available_at")
      nullableZonedDateTimeAdapter.toJson(writer, value_.makeAvailableAt)
      writer.name("price_amount")
      moneyJsonAdapter.toJson(writer, value_.price)
      writer.name("lowest_price_amount")
      nullableMoneyJsonAdapter.toJson(writer, value_.lowestPrice)
      writer.name("original_price_amount")
      moneyJsonAdapter.toJson(writer, value_.originalPrice)
      writer.name("origin_domain")
      stringAdapter.toJson(writer, value_.originDomain)
      writer.name("destination_domains")
      listOfStringAdapter.toJson(writer, value_.destinationDomains)
      writer.name("seller_private_info")
      nullableSellerPrivateInfoJsonAdapter.toJson(writer, value_.sellerPrivateInfo)
      writer.name("posh_pass_eligible")
      // Always written from the property, so output contains this key even when the input lacked
      // it and the class default was used.
      booleanAdapter.toJson(writer, value_.isPoshPassEligible)
      writer.name("seller_shipping_discount")
      nullableSellerShippingDiscountJsonAdapter.toJson(writer, value_.sellerShippingDiscount)
      writer.name("shipping_discount_type")
      nullableStringAdapter.toJson(writer, value_.shippingDiscountType)
      writer.name("videos")
      nullableListOfListingVideoJsonAdapter.toJson(writer, value_.videos)
      writer.name("country_of_origin")
      nullableStringAdapter.toJson(writer, value_.countryOfOrigin)
      writer.name("pictures")
      nullableListOfListingImageJsonAdapter.toJson(writer, value_.pictures)
      writer.name("show_context")
      nullableShowContextJsonAdapter.toJson(writer, value_.showContext)
      // Closes the object opened at beginObject. Every property above is written between these two
      // calls, with nothing skipped.
      writer.endObject()
  }
}
