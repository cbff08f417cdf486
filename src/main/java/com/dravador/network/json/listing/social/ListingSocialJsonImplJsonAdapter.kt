/*
 * Converts listing records between JSON objects and ListingSocialJsonImpl using Moshi, with one
 * child adapter per distinct property type; several JSON keys share the same child adapter.
 * fromJson matches each incoming key against the fixed options table, stores the decoded value in
 * a local variable, skips unknown keys, and checks required properties only after the whole object
 * has been read. toJson writes every property back under the same snake_case keys and in the same
 * order as the options table, so output can be read back by fromJson. The child adapters are
 * resolved once in the constructor and then reused across calls.
 */
package com.dravador.network.json.listing.social

import com.dravador.network.json.discount.seller.SellerShippingDiscountJson
import com.dravador.network.json.feed.FeedContextJson
import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.catalog.CatalogJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.inventory.InventoryJson
import com.dravador.network.json.listing.promotion.PromotionContextJson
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
 * Each instance holds adapters obtained from the given Moshi, so an instance works only with the
 * types that Moshi can already adapt; building it fails if any child adapter cannot be found.
 */
class ListingSocialJsonImplJsonAdapter(moshi: Moshi) :
    JsonAdapter<ListingSocialJsonImpl>() {
    /**
     * The position of each key in this table is the index that selectName returns and that the
     * when branches in fromJson match on. For example, "size_obj" sits at index 27, so its value
     * lands in displaySize. Reordering, inserting or removing a key shifts every later index and
     * silently routes values to the wrong properties unless the branches are renumbered too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comments",
        "likes", "feed_context", "id", "creator_username", "title", "description",
        "created_at", "first_published_at", "creator_full_name", "picture_url",
        "cover_shot", "creator_picture_url", "condition", "creator_fb_id", "creator_id",
        "caller_has_liked", "publish_count", "short_url", "brand_obj",
        "status_changed_at", "creator_display_handle", "colors", "catalog", "has_offer",
        "aggregates", "inventory", "size_obj", "in_bundle", "make_available_at",
        "price_amount", "lowest_price_amount", "original_price_amount", "origin_domain",
        "destination_domains", "seller_private_info", "posh_pass_eligible",
        "seller_shipping_discount", "shipping_discount_type", "videos",
        "country_of_origin", "promoted_post_context")

    /**
     * The last argument to each moshi.adapter call only names the property in Moshi's error
     * message when no adapter can be found. Property names are otherwise not used by these
     * lookups.
     */
    private val listOfCommentJsonAdapter: JsonAdapter<List<CommentJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CommentJson::class.java),
            emptySet(), "comments")

    /**
     * It is declared nullable, so a JSON null or an absent "likes" key leaves likes as null
     * instead of failing.
     */
    private val nullableListOfLikeJsonAdapter: JsonAdapter<List<LikeJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LikeJson::class.java),
            emptySet(), "likes")

    private val nullableFeedContextJsonAdapter: JsonAdapter<FeedContextJson?> =
        moshi.adapter(FeedContextJson::class.java, emptySet(), "feedContext")

    /**
     * This single String adapter serves every required text key, not just id: creator_username,
     * title, description, creator_full_name, picture_url, creator_picture_url, creator_id,
     * creator_display_handle and origin_domain.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Shared by created_at and status_changed_at, both required. The textual date format is
     * whatever the ZonedDateTime adapter registered on the Moshi instance accepts.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    /**
     * Shared by first_published_at and make_available_at, both optional.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "firstPublishedAt")

    private val listingImageJsonAdapter: JsonAdapter<ListingImageJson> =
        moshi.adapter(ListingImageJson::class.java, emptySet(), "covershot")

    /**
     * Shared by the optional text keys condition, creator_fb_id, short_url, shipping_discount_type
     * and country_of_origin.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "condition")

    /**
     * Boolean::class.java is the primitive boolean type here. It backs the required flags
     * caller_has_liked and has_offer.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "callerHasLiked")

    /**
     * Primitive int adapter for publish_count. A non-integer or out-of-range number fails inside
     * the reader rather than being truncated here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "publishCount")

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

    private val sizeItemJsonAdapter: JsonAdapter<SizeItemJson> =
        moshi.adapter(SizeItemJson::class.java, emptySet(), "displaySize")

    /**
     * javaObjectType requests the boxed Boolean so that null can be carried. It backs in_bundle
     * and posh_pass_eligible, which may be absent or null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "inBundle")

    /**
     * Shared by price_amount and original_price_amount, both required. lowest_price_amount uses
     * the nullable adapter below.
     */
    private val moneyJsonAdapter: JsonAdapter<MoneyJson> = moshi.adapter(MoneyJson::class.java,
        emptySet(), "price")

    private val nullableMoneyJsonAdapter: JsonAdapter<MoneyJson?> =
        moshi.adapter(MoneyJson::class.java, emptySet(), "lowestPrice")

    /**
     * Element type is String. An empty JSON array is accepted and yields an empty list, while null
     * for destination_domains is rejected.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "destinationDomains")

    private val nullableSellerPrivateInfoJsonAdapter: JsonAdapter<SellerPrivateInfoJson?> =
        moshi.adapter(SellerPrivateInfoJson::class.java, emptySet(), "sellerPrivateInfo")

    private val nullableSellerShippingDiscountJsonAdapter:
            JsonAdapter<SellerShippingDiscountJson?> =
        moshi.adapter(SellerShippingDiscountJson::class.java, emptySet(),
            "sellerShippingDiscount")

    private val nullableListOfListingVideoJsonAdapter: JsonAdapter<List<ListingVideoJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ListingVideoJson::class.java),
            emptySet(), "videos")

    private val nullablePromotionContextJsonAdapter: JsonAdapter<PromotionContextJson?> =
        moshi.adapter(PromotionContextJson::class.java, emptySet(), "promotionContext")

    /**
     * The capacity 43 equals the length of the result: 21 characters for "GeneratedJsonAdapter(",
     * 21 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("ListingSocialJsonImpl").append(')')
        }
    }

    /**
     * Reads exactly one JSON object and returns a fully populated instance, or throws. Required
     * properties are checked in two places. A key that is present but null fails inside the loop
     * through unexpectedNull, while a key that never appears fails after the loop through
     * missingProperty. Both errors name the Kotlin property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): ListingSocialJsonImpl {
        // Throws if the next token is not the start of an object, so a top-level null must be
        // handled by a nullSafe wrapper around this adapter.
        reader.beginObject()
        // Every property starts as null in a local variable. For required properties, null after
        // the loop means the key never appeared. For optional ones, absent and explicit null look
        // the same.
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
        var poshPassEligible: Boolean? = null
        var sellerShippingDiscount: SellerShippingDiscountJson? = null
        var shippingDiscountType: String? = null
        var videos: List<ListingVideoJson>? = null
        var countryOfOrigin: String? = null
        var promotionContext: PromotionContextJson? = null
        // Keys are read in whatever order the JSON gives them. If a key appears twice, the later
        // value overwrites the earlier one because each branch simply reassigns.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the reader is positioned at the next key.
                    reader.skipValue()
                }
                // comments is required and must be a list. An empty array is accepted, but a JSON
                // null throws here with the path where it occurred.
                0 -> comments = listOfCommentJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("comments", "comments", reader)
                // Optional branches assign the child adapter's result directly, with no null
                // check.
                1 -> likes = nullableListOfLikeJsonAdapter.fromJson(reader)
                2 -> feedContext = nullableFeedContextJsonAdapter.fromJson(reader)
                // The Elvis throw runs when the String adapter returns null for a JSON null, so a
                // required key cannot carry null through to the constructor.
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                4 -> creatorUserName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("creatorUserName", "creator_username", reader)
                5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                6 -> description = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
                // Required timestamp. Parse failures surface from the ZonedDateTime adapter, and
                // only a null result is turned into unexpectedNull here.
                7 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("createdAt", "created_at", reader)
                8 -> firstPublishedAt = nullableZonedDateTimeAdapter.fromJson(reader)
                9 -> creatorFullName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("creatorFullName", "creator_full_name", reader)
                10 -> pictureUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pictureUrl", "picture_url", reader)
                // The JSON key is cover_shot while the Kotlin property is covershot. Both
                // spellings appear in the error so that either side can be located.
                11 -> covershot = listingImageJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("covershot", "cover_shot", reader)
                12 -> creatorPictureUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("creatorPictureUrl", "creator_picture_url", reader)
                // Optional text: absent, null or a string are all accepted.
                13 -> condition = nullableStringAdapter.fromJson(reader)
                14 -> creatorFbId = nullableStringAdapter.fromJson(reader)
                15 -> creatorId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("creatorId", "creator_id", reader)
                // Through booleanAdapter, a JSON null is reported as unexpectedNull for
                // caller_has_liked rather than being read as false.
                16 -> callerHasLiked = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("callerHasLiked", "caller_has_liked", reader)
                // publishCount has no default, so an absent publish_count fails later instead of
                // becoming 0.
                17 -> publishCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("publishCount", "publish_count", reader)
                18 -> shortUrl = nullableStringAdapter.fromJson(reader)
                19 -> brand = nullableListingBrandJsonAdapter.fromJson(reader)
                // status_changed_at reuses the required zonedDateTimeAdapter, unlike the two
                // optional timestamps.
                20 -> statusChangedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("statusChangedAt", "status_changed_at", reader)
                21 -> creatorDisplayHandle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("creatorDisplayHandle", "creator_display_handle", reader)
                22 -> colors = listOfListingColorJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("colors", "colors", reader)
                // Nested objects such as catalog, aggregates and inventory are delegated entirely
                // to their own adapters, which decide their inner required fields.
                23 -> catalog = catalogJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("catalog", "catalog", reader)
                24 -> hasOffer = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hasOffer", "has_offer", reader)
                25 -> aggregates = aggregatesJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("aggregates", "aggregates", reader)
                26 -> inventory = inventoryJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("inventory", "inventory", reader)
                // The JSON key size_obj maps to the property displaySize, as the error arguments
                // show.
                27 -> displaySize = sizeItemJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("displaySize", "size_obj", reader)
                // in_bundle is read through the boxed Boolean adapter, so null and absent both
                // leave inBundle null.
                28 -> inBundle = nullableBooleanAdapter.fromJson(reader)
                29 -> makeAvailableAt = nullableZonedDateTimeAdapter.fromJson(reader)
                // price_amount is required and decoded as a MoneyJson object by moneyJsonAdapter,
                // not as a bare number.
                30 -> price = moneyJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("price", "price_amount", reader)
                31 -> lowestPrice = nullableMoneyJsonAdapter.fromJson(reader)
                // original_price_amount uses the same required moneyJsonAdapter as price_amount.
                32 -> originalPrice = moneyJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("originalPrice", "original_price_amount", reader)
                33 -> originDomain = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("originDomain", "origin_domain", reader)
                // A JSON null for destination_domains throws, while an empty array gives an empty
                // list.
                34 -> destinationDomains = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("destinationDomains", "destination_domains", reader)
                35 -> sellerPrivateInfo = nullableSellerPrivateInfoJsonAdapter.fromJson(reader)
                // posh_pass_eligible is stored in poshPassEligible and later passed as
                // isPoshPassEligible.
                36 -> poshPassEligible = nullableBooleanAdapter.fromJson(reader)
                // The optional objects from here to the end of the loop may be absent or null
                // without error.
                37 -> sellerShippingDiscount =
                    nullableSellerShippingDiscountJsonAdapter.fromJson(reader)
                38 -> shippingDiscountType = nullableStringAdapter.fromJson(reader)
                39 -> videos = nullableListOfListingVideoJsonAdapter.fromJson(reader)
                40 -> countryOfOrigin = nullableStringAdapter.fromJson(reader)
                // promoted_post_context is the last key in options, index 41. A new key appended
                // to the table needs a new branch after this one.
                41 -> promotionContext = nullablePromotionContextJsonAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace. This must happen before construction so the reader is left
        // after this object even when the constructor call below throws.
        reader.endObject()
        // Required properties still null at this point were never seen in the JSON, and
        // missingProperty reports the first one in argument order. Optional properties are passed
        // through as null.
        return ListingSocialJsonImpl(
            comments = comments ?: throw Util.missingProperty("comments", "comments", reader),
            likes = likes,
            feedContext = feedContext,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            creatorUserName = creatorUserName ?: throw Util.missingProperty("creatorUserName",
                "creator_username", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                reader),
            firstPublishedAt = firstPublishedAt,
            creatorFullName = creatorFullName ?: throw Util.missingProperty("creatorFullName",
                "creator_full_name", reader),
            pictureUrl = pictureUrl ?: throw Util.missingProperty("pictureUrl", "picture_url",
                reader),
            covershot = covershot ?: throw Util.missingProperty("covershot", "cover_shot", reader),
            creatorPictureUrl =
            creatorPictureUrl ?: throw Util.missingProperty("creatorPictureUrl", "creator_picture_url", reader),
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
            creatorDisplayHandle = creatorDisplayHandle ?: throw
                Util.missingProperty("creatorDisplayHandle", "creator_display_handle", reader),
            colors = colors ?: throw Util.missingProperty("colors", "colors", reader),
            catalog = catalog ?: throw Util.missingProperty("catalog", "catalog", reader),
            hasOffer = hasOffer ?: throw Util.missingProperty("hasOffer", "has_offer", reader),
            aggregates = aggregates ?: throw Util.missingProperty("aggregates", "aggregates",
                reader),
            inventory = inventory ?: throw Util.missingProperty("inventory", "inventory", reader),
            displaySize = displaySize ?: throw Util.missingProperty("displaySize", "size_obj",
                reader),
            inBundle = inBundle,
            makeAvailableAt = makeAvailableAt,
            price = price ?: throw Util.missingProperty("price", "price_amount", reader),
            lowestPrice = lowestPrice,
            originalPrice = originalPrice ?: throw Util.missingProperty("originalPrice",
                "original_price_amount", reader),
            originDomain = originDomain ?: throw Util.missingProperty("originDomain",
                "origin_domain", reader),
            destinationDomains = destinationDomains ?: throw
                Util.missingProperty("destinationDomains", "destination_domains", reader),
            sellerPrivateInfo = sellerPrivateInfo,
            isPoshPassEligible = poshPassEligible,
            sellerShippingDiscount = sellerShippingDiscount,
            shippingDiscountType = shippingDiscountType,
            videos = videos,
            countryOfOrigin = countryOfOrigin,
            promotionContext = promotionContext
        )
    }

    /**
     * Writes one object whose keys match the options table, in the same order, so fromJson can
     * read the output. The parameter is nullable only to satisfy JsonAdapter, and a null is
     * refused.
     */
    override fun toJson(writer: JsonWriter, value_: ListingSocialJsonImpl?) {
        // Writing null directly is refused. Callers needing null output must wrap this adapter
        // with nullSafe, which writes a JSON null without calling this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name call is immediately followed by exactly one value write. Moshi's JsonWriter
        // requires that pairing, or the next name call fails.
        writer.name("comments")
        listOfCommentJsonAdapter.toJson(writer, value_.comments)
        writer.name("likes")
        // Nullable properties are still named and written. When the value is null, whether the key
        // appears in the output depends on the writer's serializeNulls setting.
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
        // first_published_at may be null here, unlike created_at above, which always has a value.
        nullableZonedDateTimeAdapter.toJson(writer, value_.firstPublishedAt)
        writer.name("creator_full_name")
        stringAdapter.toJson(writer, value_.creatorFullName)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value_.pictureUrl)
        writer.name("cover_shot")
        // The property covershot is written under cover_shot, matching the key fromJson reads.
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
        // publishCount is written as a JSON number through the primitive Int adapter.
        intAdapter.toJson(writer, value_.publishCount)
        writer.name("short_url")
        nullableStringAdapter.toJson(writer, value_.shortUrl)
        writer.name("brand_obj")
        // The property brand is written under brand_obj so that a round trip through fromJson
        // restores it.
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
        // displaySize goes out under size_obj, mirroring index 27 of the options table.
        writer.name("size_obj")
        sizeItemJsonAdapter.toJson(writer, value_.displaySize)
        writer.name("in_bundle")
        nullableBooleanAdapter.toJson(writer, value_.inBundle)
        writer.name("make_available_at")
        nullableZonedDateTimeAdapter.toJson(writer, value_.makeAvailableAt)
        // Both price fields are written as nested MoneyJson objects under the *_amount keys.
        writer.name("price_amount")
        moneyJsonAdapter.toJson(writer, value_.price)
        writer.name("lowest_price_amount")
        nullableMoneyJsonAdapter.toJson(writer, value_.lowestPrice)
        writer.name("original_price_amount")
        moneyJsonAdapter.toJson(writer, value_.originalPrice)
        writer.name("origin_domain")
        stringAdapter.toJson(writer, value_.originDomain)
        writer.name("destination_domains")
        // destinationDomains is always non-null, so this writes an array, possibly an empty one.
        listOfStringAdapter.toJson(writer, value_.destinationDomains)
        writer.name("seller_private_info")
        nullableSellerPrivateInfoJsonAdapter.toJson(writer, value_.sellerPrivateInfo)
        writer.name("posh_pass_eligible")
        // The property isPoshPassEligible is written under posh_pass_eligible, the key fromJson
        // stores into poshPassEligible.
        nullableBooleanAdapter.toJson(writer, value_.isPoshPassEligible)
        writer.name("seller_shipping_discount")
        nullableSellerShippingDiscountJsonAdapter.toJson(writer, value_.sellerShippingDiscount)
        writer.name("shipping_discount_type")
        nullableStringAdapter.toJson(writer, value_.shippingDiscountType)
        writer.name("videos")
        nullableListOfListingVideoJsonAdapter.toJson(writer, value_.videos)
        writer.name("country_of_origin")
        nullableStringAdapter.toJson(writer, value_.countryOfOrigin)
        // promotionContext goes out under promoted_post_context, the last key in the table.
        writer.name("promoted_post_context")
        nullablePromotionContextJsonAdapter.toJson(writer, value_.promotionContext)
        // Closes the object opened above. The writer is left ready for the next value in its
        // enclosing structure.
        writer.endObject()
    }
}
