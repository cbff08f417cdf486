/*
 * Converts listing-detail JSON objects to and from ListingDetailsJsonImpl by handing each property
 * to a Moshi adapter for its type. The constructor looks up every delegate adapter once from the
 * supplied Moshi instance, and fromJson and toJson then reuse them, so one adapter instance can
 * serve many reads and writes. Reading matches each JSON name against a fixed options table and
 * stores the value in a local. It then checks that every non-null property was present before
 * building the object. Writing emits all properties in options-table order under their snake_case
 * JSON names.
 */
package com.dravador.network.json.listing.details

import com.dravador.network.json.discount.seller.SellerShippingDiscountJson
import com.dravador.network.json.feed.FeedContextJson
import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.catalog.CatalogJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.inventory.InventoryJson
import com.dravador.network.json.listing.offer.OfferDataJson
import com.dravador.network.json.listing.price.PriceDropJson
import com.dravador.network.json.listing.seller.SellerPrivateInfoJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.listing.social.aggregate.AggregatesJson
import com.dravador.network.json.listing.social.comment.CommentJson
import com.dravador.network.json.listing.social.like.LikeJson
import com.dravador.network.json.listing.video.ListingVideoJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Keeps no per-call state: every field is a val set during construction, and reads and writes keep
 * their data in locals and in the reader or writer passed in. Construction fails if the Moshi
 * instance cannot supply an adapter for any property type, including ZonedDateTime, which must be
 * registered on it.
 */
class ListingDetailsJsonImplJsonAdapter(moshi: Moshi) :
    JsonAdapter<ListingDetailsJsonImpl>() {
  /**
   * A name's position in this list is the number selectName returns, so each when-branch in
   * fromJson is tied to it. For example, "created_at" is entry 13 and lands in the createdAt
   * branch, and "size_obj" is entry 33 and fills displaySize. There are 47 names, indices 0 to 46.
   * A new key must be appended and given a branch with the matching index, because inserting it
   * mid-list would shift every later branch onto the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pictures", "offer_data",
      "price_drop", "caller_has_offered", "style_tags", "generated_story_ids", "comments",
      "likes", "feed_context", "id", "creator_username", "title", "description", "created_at",
      "first_published_at", "creator_full_name", "picture_url", "cover_shot",
      "creator_picture_url", "condition", "creator_fb_id", "creator_id", "caller_has_liked",
      "publish_count", "short_url", "brand_obj", "status_changed_at", "creator_display_handle",
      "colors", "catalog", "has_offer", "aggregates", "inventory", "size_obj", "in_bundle",
      "make_available_at", "price_amount", "lowest_price_amount", "original_price_amount",
      "origin_domain", "destination_domains", "seller_private_info", "posh_pass_eligible",
      "seller_shipping_discount", "shipping_discount_type", "videos", "country_of_origin")
  /**
   * This adapter's type is non-null, but the null check itself is done in fromJson, which throws
   * when it yields null for "pictures". The last argument of each moshi.adapter call names the
   * property in lookup error messages and does not change the JSON key.
   */
  private val listOfListingImageJsonAdapter: JsonAdapter<List<ListingImageJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingImageJson::class.java),
      emptySet(), "images")
  /**
   * Optional object adapter: offer_data may be null or absent, and both leave offerData null.
   */
  private val nullableOfferDataJsonAdapter: JsonAdapter<OfferDataJson?> =
      moshi.adapter(OfferDataJson::class.java, emptySet(), "offerData")
  private val nullablePriceDropJsonAdapter: JsonAdapter<PriceDropJson?> =
      moshi.adapter(PriceDropJson::class.java, emptySet(), "priceDrop")
  /**
   * Boxed Boolean type, shared by callerHasOffered, inBundle and isPoshPassEligible, which all
   * stay null when the value is null or the key is absent. booleanAdapter below uses the primitive
   * type for the required flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "callerHasOffered")
  /**
   * Reused for both style_tags and generated_story_ids. Each call reads only the current value, so
   * sharing the adapter causes no cross-talk.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "styleTags")
  private val listOfCommentJsonAdapter: JsonAdapter<List<CommentJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentJson::class.java),
      emptySet(), "comments")
  private val nullableListOfLikeJsonAdapter: JsonAdapter<List<LikeJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LikeJson::class.java), emptySet(),
      "likes")
  private val nullableFeedContextJsonAdapter: JsonAdapter<FeedContextJson?> =
      moshi.adapter(FeedContextJson::class.java, emptySet(), "feedContext")
  /**
   * One String adapter serves every required text field: id, title, description, the creator
   * fields, picture_url and origin_domain. nullableStringAdapter serves the optional ones. Null
   * enforcement happens in fromJson, not in the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")
  /**
   * Used for created_at and status_changed_at, which must be non-null; first_published_at and
   * make_available_at use the nullable variant. Both resolve to whatever ZonedDateTime adapter the
   * Moshi instance provides, so that adapter decides the accepted date format.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "firstPublishedAt")
  /**
   * Single-image adapter for cover_shot, separate from the list adapter used for pictures.
   */
  private val listingImageJsonAdapter: JsonAdapter<ListingImageJson> =
      moshi.adapter(ListingImageJson::class.java, emptySet(), "covershot")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "condition")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "callerHasLiked")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "publishCount")
  /**
   * brand_obj is read into the optional brand property.
   */
  private val nullableListingBrandJsonAdapter: JsonAdapter<ListingBrandJson?> =
      moshi.adapter(ListingBrandJson::class.java, emptySet(), "brand")
  private val listOfListingColorJsonAdapter: JsonAdapter<List<ListingColorJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingColorJson::class.java),
      emptySet(), "colors")
  private val catalogJsonAdapter: JsonAdapter<CatalogJson> = moshi.adapter(CatalogJson::class.java,
      emptySet(), "catalog")
  private val aggregatesJsonAdapter: JsonAdapter<AggregatesJson> =
      moshi.adapter(AggregatesJson::class.java, emptySet(), "aggregates")
  private val inventoryJsonAdapter: JsonAdapter<InventoryJson> =
      moshi.adapter(InventoryJson::class.java, emptySet(), "inventory")
  /**
   * size_obj is read into displaySize. The JSON and Kotlin names differ, so error messages quote
   * both.
   */
  private val sizeItemJsonAdapter: JsonAdapter<SizeItemJson> =
      moshi.adapter(SizeItemJson::class.java, emptySet(), "displaySize")
  /**
   * Shared by price_amount and original_price_amount, both required; lowest_price_amount uses the
   * nullable variant next.
   */
  private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java,
      emptySet(), "price")
  private val nullableMoneyJsonAdapter: JsonAdapter<MoneyJson?> =
      moshi.adapter(MoneyJson::class.java, emptySet(), "lowestPrice")
  /**
   * Same List<String> type as nullableListOfStringAdapter, but its result for destination_domains
   * is treated as required.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "destinationDomains")
  private val nullableSellerPrivateInfoJsonAdapter:
      JsonAdapter<SellerPrivateInfoJson?> =
      moshi.adapter(SellerPrivateInfoJson::class.java, emptySet(), "sellerPrivateInfo")
  private val nullableSellerShippingDiscountJsonAdapter:
      JsonAdapter<SellerShippingDiscountJson?> =
      moshi.adapter(SellerShippingDiscountJson::class.java, emptySet(), "sellerShippingDiscount")
  private val nullableListOfListingVideoJsonAdapter: JsonAdapter<List<ListingVideoJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingVideoJson::class.java),
      emptySet(), "videos")

  /**
   * The builder capacity of 44 equals the label length: 21 characters for the prefix with its
   * opening parenthesis, 22 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ListingDetailsJsonImpl").append(')') }

  /**
   * Expects the reader at the start of a JSON object and leaves it just past the matching end.
   * Keys may arrive in any order. A key that appears twice keeps its last value, because every
   * branch simply overwrites its local. A required property fails in one of two ways: an explicit
   * JSON null throws unexpectedNull as soon as it is read, while an absent key throws
   * missingProperty only after the whole object is consumed. For optional properties, absent and
   * null look the same.
   */
  override fun fromJson(reader: JsonReader): ListingDetailsJsonImpl {
    // Every local starts null, so after the loop null means the key never appeared, or was null
    // for an optional property. The final construction relies on this to detect missing required
    // keys.
    var images: List<ListingImageJson>? = null
    var offerData: OfferDataJson? = null
    var priceDrop: PriceDropJson? = null
    var callerHasOffered: Boolean? = null
    var styleTags: List<String>? = null
    var generatedStoryIds: List<String>? = null
    var comments: List<CommentJson>? = null
    var likes: List<LikeJson>? = null
    var feedContext: FeedContextJson? = null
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
    var catalog: CatalogJson? = null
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
    var isPoshPassEligible: Boolean? = null
    var sellerShippingDiscount: SellerShippingDiscountJson? = null
    var shippingDiscountType: String? = null
    var videos: List<ListingVideoJson>? = null
    var countryOfOrigin: String? = null
    // Throws if the next token is not the start of an object, for example when the payload is an
    // array or a bare string.
    reader.beginObject()
    while (reader.hasNext()) {
      // On a match, selectName consumes the name and returns its index in options. Otherwise it
      // returns -1 and leaves the name unread, which is why the unknown branch calls skipName
      // first.
      when (reader.selectName(options)) {
        // Required list: an explicit null throws, and the message carries both names plus the
        // reader path, for example "images" and "pictures". An empty JSON array is accepted and
        // yields an empty list.
        0 -> images = listOfListingImageJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("images", "pictures", reader)
        1 -> offerData = nullableOfferDataJsonAdapter.fromJson(reader)
        2 -> priceDrop = nullablePriceDropJsonAdapter.fromJson(reader)
        3 -> callerHasOffered = nullableBooleanAdapter.fromJson(reader)
        4 -> styleTags = nullableListOfStringAdapter.fromJson(reader)
        // Same adapter as styleTags, giving an independent optional list.
        5 -> generatedStoryIds = nullableListOfStringAdapter.fromJson(reader)
        6 -> comments = listOfCommentJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("comments", "comments", reader)
        7 -> likes = nullableListOfLikeJsonAdapter.fromJson(reader)
        8 -> feedContext = nullableFeedContextJsonAdapter.fromJson(reader)
        // Pattern for every required string: a String-typed adapter, then an elvis throw, because
        // fromJson is still declared able to return null.
        9 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        10 -> creatorUserName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("creatorUserName", "creator_username", reader)
        11 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        12 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        // Required timestamp. Any parse failure is raised by the Moshi-provided ZonedDateTime
        // adapter, not here.
        13 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createdAt", "created_at", reader)
        // Optional timestamp: first_published_at may be null or missing, unlike created_at and
        // status_changed_at.
        14 -> firstPublishedAt = nullableZonedDateTimeAdapter.fromJson(reader)
        15 -> creatorFullName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("creatorFullName", "creator_full_name", reader)
        16 -> pictureUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pictureUrl", "picture_url", reader)
        17 -> covershot = listingImageJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("covershot", "cover_shot", reader)
        18 -> creatorPictureUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("creatorPictureUrl", "creator_picture_url", reader)
        // condition and creator_fb_id are optional strings, unlike the required creator name, id
        // and picture fields around them.
        19 -> condition = nullableStringAdapter.fromJson(reader)
        20 -> creatorFbId = nullableStringAdapter.fromJson(reader)
        21 -> creatorId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("creatorId", "creator_id", reader)
        // Required flag read through the primitive Boolean adapter. caller_has_liked and has_offer
        // must be present, while caller_has_offered, in_bundle and posh_pass_eligible may be
        // absent.
        22 -> callerHasLiked = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("callerHasLiked", "caller_has_liked", reader)
        // publish_count must be present and non-null. Moshi's Int adapter rejects a number that
        // has a fraction or lies outside the Int range.
        23 -> publishCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("publishCount", "publish_count", reader)
        24 -> shortUrl = nullableStringAdapter.fromJson(reader)
        25 -> brand = nullableListingBrandJsonAdapter.fromJson(reader)
        26 -> statusChangedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statusChangedAt", "status_changed_at", reader)
        27 -> creatorDisplayHandle = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("creatorDisplayHandle", "creator_display_handle", reader)
        28 -> colors = listOfListingColorJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("colors", "colors", reader)
        29 -> catalog = catalogJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("catalog", "catalog", reader)
        30 -> hasOffer = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasOffer", "has_offer", reader)
        31 -> aggregates = aggregatesJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("aggregates", "aggregates", reader)
        32 -> inventory = inventoryJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("inventory", "inventory", reader)
        33 -> displaySize = sizeItemJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displaySize", "size_obj", reader)
        34 -> inBundle = nullableBooleanAdapter.fromJson(reader)
        35 -> makeAvailableAt = nullableZonedDateTimeAdapter.fromJson(reader)
        36 -> price = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "price_amount", reader)
        37 -> lowestPrice = nullableMoneyJsonAdapter.fromJson(reader)
        // original_price_amount reuses moneyJsonAdapter and is required, while lowest_price_amount
        // just above may be null.
        38 -> originalPrice = moneyJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("originalPrice", "original_price_amount", reader)
        39 -> originDomain = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("originDomain", "origin_domain", reader)
        // Required even though it is a list: an empty JSON array passes, and only null or absence
        // throw.
        40 -> destinationDomains = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("destinationDomains", "destination_domains", reader)
        41 -> sellerPrivateInfo = nullableSellerPrivateInfoJsonAdapter.fromJson(reader)
        42 -> isPoshPassEligible = nullableBooleanAdapter.fromJson(reader)
        43 -> sellerShippingDiscount = nullableSellerShippingDiscountJsonAdapter.fromJson(reader)
        44 -> shippingDiscountType = nullableStringAdapter.fromJson(reader)
        45 -> videos = nullableListOfListingVideoJsonAdapter.fromJson(reader)
        // Highest index, 46. A new key appended to options would take index 47.
        46 -> countryOfOrigin = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are discarded together with their whole value, nested objects included.
          // Extra fields therefore do not fail the read, unless the reader is configured to fail
          // on unknown names.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the missing-property checks below run only after the whole
    // object, unknown keys included, has been read.
    reader.endObject()
    // Required properties are unwrapped here, and the first missing one in argument order throws.
    // If both pictures and id are absent, the error names pictures. Optional properties pass
    // through as null. Argument order has no effect on JSON key order, which toJson sets.
    return ListingDetailsJsonImpl(
        images = images ?: throw Util.missingProperty("images", "pictures", reader),
        offerData = offerData,
        priceDrop = priceDrop,
        callerHasOffered = callerHasOffered,
        styleTags = styleTags,
        generatedStoryIds = generatedStoryIds,
        comments = comments ?: throw Util.missingProperty("comments", "comments", reader),
        likes = likes,
        feedContext = feedContext,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        creatorUserName = creatorUserName ?: throw Util.missingProperty("creatorUserName",
            "creator_username", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        firstPublishedAt = firstPublishedAt,
        creatorFullName = creatorFullName ?: throw Util.missingProperty("creatorFullName",
            "creator_full_name", reader),
        pictureUrl = pictureUrl ?: throw Util.missingProperty("pictureUrl", "picture_url", reader),
        covershot = covershot ?: throw Util.missingProperty("covershot", "cover_shot", reader),
        creatorPictureUrl = creatorPictureUrl ?: throw
            Util.missingProperty("creatorPictureUrl", "creator_picture_url", reader),
        condition = condition,
        creatorFbId = creatorFbId,
        creatorId = creatorId ?: throw Util.missingProperty("creatorId", "creator_id", reader),
        callerHasLiked = callerHasLiked ?: throw
            Util.missingProperty("callerHasLiked", "caller_has_liked", reader),
        publishCount = publishCount ?: throw Util.missingProperty("publishCount", "publish_count",
            reader),
        shortUrl = shortUrl,
        brand = brand,
        statusChangedAt = statusChangedAt ?: throw
            Util.missingProperty("statusChangedAt", "status_changed_at", reader),
        creatorDisplayHandle = creatorDisplayHandle ?: throw
            Util.missingProperty("creatorDisplayHandle", "creator_display_handle", reader),
        colors = colors ?: throw Util.missingProperty("colors", "colors", reader),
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
        originDomain = originDomain ?: throw Util.missingProperty("originDomain", "origin_domain",
            reader),
        destinationDomains = destinationDomains ?: throw
            Util.missingProperty("destinationDomains", "destination_domains", reader),
        sellerPrivateInfo = sellerPrivateInfo,
        isPoshPassEligible = isPoshPassEligible,
        sellerShippingDiscount = sellerShippingDiscount,
        shippingDiscountType = shippingDiscountType,
        videos = videos,
        countryOfOrigin = countryOfOrigin
    )
  }

  /**
   * Writes every property of value_ as one JSON object, with keys in the same order as the options
   * table, so a read followed by a write keeps each JSON name.
   */
  override fun toJson(writer: JsonWriter, value_: ListingDetailsJsonImpl?) {
    // Rejects a null root value before anything is written, so the writer is never left with an
    // opened object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written unconditionally. For a null optional property, the nullable adapter writes
    // a JSON null, and whether the key then appears in the output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("pictures")
    listOfListingImageJsonAdapter.toJson(writer, value_.images)
    writer.name("offer_data")
    nullableOfferDataJsonAdapter.toJson(writer, value_.offerData)
    writer.name("price_drop")
    nullablePriceDropJsonAdapter.toJson(writer, value_.priceDrop)
    writer.name("caller_has_offered")
    nullableBooleanAdapter.toJson(writer, value_.callerHasOffered)
    writer.name("style_tags")
    // generated_story_ids is written through the same adapter instance as style_tags, just below.
    nullableListOfStringAdapter.toJson(writer, value_.styleTags)
    writer.name("generated_story_ids")
    nullableListOfStringAdapter.toJson(writer, value_.generatedStoryIds)
    writer.name("comments")
    listOfCommentJsonAdapter.toJson(writer, value_.comments)
    writer.name("likes")
    nullableListOfLikeJsonAdapter.toJson(writer, value_.likes)
    writer.name("feed_context")
    nullableFeedContextJsonAdapter.toJson(writer, value_.feedContext)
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
    // Required flags and counts are written with the primitive adapters. The class's non-null
    // property types mean no null check is needed here.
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
    catalogJsonAdapter.toJson(writer, value_.catalog)
    writer.name("has_offer")
    booleanAdapter.toJson(writer, value_.hasOffer)
    writer.name("aggregates")
    aggregatesJsonAdapter.toJson(writer, value_.aggregates)
    writer.name("inventory")
    inventoryJsonAdapter.toJson(writer, value_.inventory)
    writer.name("size_obj")
    // displaySize is written back under "size_obj", matching index 33 in fromJson, so a round trip
    // keeps the key.
    sizeItemJsonAdapter.toJson(writer, value_.displaySize)
    writer.name("in_bundle")
    nullableBooleanAdapter.toJson(writer, value_.inBundle)
    writer.name("make_available_at")
    nullableZonedDateTimeAdapter.toJson(writer, value_.makeAvailableAt)
    writer.name("price_amount")
    // price and original_price_amount share moneyJsonAdapter, so MoneyJson decides their inner
    // layout.
    moneyJsonAdapter.toJson(writer, value_.price)
    writer.name("lowest_price_amount")
    nullableMoneyJsonAdapter.toJson(writer, value_.lowestPrice)
    writer.name("original_price_amount")
    moneyJsonAdapter.toJson(writer, value_.originalPrice)
    writer.name("origin_domain")
    stringAdapter.toJson(writer, value_.originDomain)
    writer.name("destination_domains")
    // destination_domains is always written as an array, empty when the list is empty.
    listOfStringAdapter.toJson(writer, value_.destinationDomains)
    writer.name("seller_private_info")
    nullableSellerPrivateInfoJsonAdapter.toJson(writer, value_.sellerPrivateInfo)
    writer.name("posh_pass_eligible")
    nullableBooleanAdapter.toJson(writer, value_.isPoshPassEligible)
    writer.name("seller_shipping_discount")
    nullableSellerShippingDiscountJsonAdapter.toJson(writer, value_.sellerShippingDiscount)
    writer.name("shipping_discount_type")
    nullableStringAdapter.toJson(writer, value_.shippingDiscountType)
    writer.name("videos")
    nullableListOfListingVideoJsonAdapter.toJson(writer, value_.videos)
    writer.name("country_of_origin")
    nullableStringAdapter.toJson(writer, value_.countryOfOrigin)
    // Closes the object. If any delegate adapter above throws, the exception propagates and this
    // line is not reached, leaving the writer mid-object.
    writer.endObject()
  }
}
