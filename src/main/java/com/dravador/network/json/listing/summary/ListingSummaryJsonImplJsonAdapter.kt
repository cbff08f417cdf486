/*
 * Converts listing-summary JSON objects to and from ListingSummaryJsonImpl instances using Moshi.
 * fromJson matches each key against a fixed name table, reads its value with a per-type delegate
 * adapter into a local, and skips unknown keys. After the object closes, it checks that every
 * required value is present and builds the instance. If posh_pass_eligible was present, it calls
 * the constructor directly; otherwise it calls a reflectively found default-arguments constructor
 * with a bit mask. toJson writes all forty properties back out under the same JSON names, in table
 * order.
 */
package com.dravador.network.json.listing.summary

import com.dravador.network.json.discount.seller.SellerShippingDiscountJson
import com.dravador.network.json.listing.brand.ListingBrandJson
import com.dravador.network.json.listing.catalog.CatalogJson
import com.dravador.network.json.listing.color.ListingColorJson
import com.dravador.network.json.listing.image.ListingImageJson
import com.dravador.network.json.listing.inventory.InventoryJson
import com.dravador.network.json.listing.promotion.PromotionContextJson
import com.dravador.network.json.listing.seller.SellerPrivateInfoJson
import com.dravador.network.json.listing.size.SizeItemJson
import com.dravador.network.json.listing.social.aggregate.AggregatesJson
import com.dravador.network.json.listing.video.ListingVideoJson
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/** Moshi adapter for [ListingSummaryJsonImpl]. */
class ListingSummaryJsonImplJsonAdapter(moshi: Moshi) : JsonAdapter<ListingSummaryJsonImpl>() {

    /**
     * Caches the default-arguments constructor once fromJson first needs it. Volatile makes one
     * thread's lookup visible to the others. Two threads racing may both look it up, and the
     * second write just stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ListingSummaryJsonImpl>? = null

    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on it. Inserting or reordering a name shifts every later index, so the
     * branch numbers must be renumbered to match.
     */
    private val options = JsonReader.Options.of(
        "id", "creator_username", "title", "description",
        "created_at", "first_published_at", "creator_full_name",
        "picture_url", "cover_shot", "creator_picture_url",
        "condition", "creator_fb_id", "creator_id", "caller_has_liked",
        "publish_count", "short_url", "brand_obj", "status_changed_at",
        "creator_display_handle", "colors", "catalog", "has_offer",
        "aggregates", "inventory", "size_obj", "in_bundle",
        "make_available_at", "price_amount", "lowest_price_amount",
        "original_price_amount", "origin_domain", "destination_domains",
        "seller_private_info", "posh_pass_eligible", "seller_shipping_discount",
        "shipping_discount_type", "videos", "country_of_origin",
        "pictures", "promoted_post_context"
    )

    /**
     * Used for JSON strings that must not be null; a JSON null read through it is turned into
     * unexpectedNull by the caller. The third argument only names the property in Moshi's lookup
     * error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "id")
    /**
     * Serves the required timestamps created_at and status_changed_at.
     */
    private val zonedDateTimeAdapter = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, kotlin.collections.emptySet(), "createdAt")
    /**
     * Same type as the adapter above. It is kept separate so that first_published_at and
     * make_available_at can accept a JSON null and store it as-is.
     */
    private val nullableZonedDateTimeAdapter = moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, kotlin.collections.emptySet(), "firstPublishedAt")
    private val listingImageJsonAdapter = moshi.adapter<ListingImageJson>(ListingImageJson::class.java, kotlin.collections.emptySet(), "covershot")
    /**
     * Serves the optional string keys such as condition, short_url, shipping_discount_type and
     * country_of_origin, where a JSON null is kept.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "condition")
    /**
     * Looked up with the primitive boolean type, which matches the non-null callerHasLiked,
     * hasOffer and isPoshPassEligible properties.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "callerHasLiked")
    /**
     * Primitive int adapter for publish_count, which must be present and non-null.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "publishCount")
    private val nullableListingBrandJsonAdapter = moshi.adapter<ListingBrandJson?>(ListingBrandJson::class.java, kotlin.collections.emptySet(), "brand")
    /**
     * A parameterized List<ListingColorJson> type is built so that Moshi picks an adapter that
     * decodes each element as a ListingColorJson.
     */
    private val listOfListingColorJsonAdapter = moshi.adapter<List<ListingColorJson>>(Types.newParameterizedType(List::class.java, ListingColorJson::class.java), kotlin.collections.emptySet(), "colors")
    private val catalogJsonAdapter = moshi.adapter<CatalogJson>(CatalogJson::class.java, kotlin.collections.emptySet(), "catalog")
    private val aggregatesJsonAdapter = moshi.adapter<AggregatesJson>(AggregatesJson::class.java, kotlin.collections.emptySet(), "aggregates")
    private val inventoryJsonAdapter = moshi.adapter<InventoryJson>(InventoryJson::class.java, kotlin.collections.emptySet(), "inventory")
    private val sizeItemJsonAdapter = moshi.adapter<SizeItemJson>(SizeItemJson::class.java, kotlin.collections.emptySet(), "displaySize")
    /**
     * Looked up with the boxed Boolean class because in_bundle may be null, unlike the primitive
     * boolean properties.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.java, kotlin.collections.emptySet(), "inBundle")
    /**
     * Serves both price_amount and original_price_amount, which are required; lowest_price_amount
     * uses the nullable twin below.
     */
    private val moneyJsonAdapter = moshi.adapter<MoneyJson>(MoneyJson::class.java, kotlin.collections.emptySet(), "price")
    private val nullableMoneyJsonAdapter = moshi.adapter<MoneyJson?>(MoneyJson::class.java, kotlin.collections.emptySet(), "lowestPrice")
    /**
     * Serves destination_domains, which must be a non-null list of strings.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(), "destinationDomains")
    private val nullableSellerPrivateInfoJsonAdapter = moshi.adapter<SellerPrivateInfoJson?>(SellerPrivateInfoJson::class.java, kotlin.collections.emptySet(), "sellerPrivateInfo")
    private val nullableSellerShippingDiscountJsonAdapter = moshi.adapter<SellerShippingDiscountJson?>(SellerShippingDiscountJson::class.java, kotlin.collections.emptySet(), "sellerShippingDiscount")
    /**
     * Element type ListingVideoJson. A JSON null for videos is accepted and stored as null rather
     * than as an empty list.
     */
    private val nullableListOfListingVideoJsonAdapter = moshi.adapter<List<ListingVideoJson>?>(Types.newParameterizedType(List::class.java, ListingVideoJson::class.java), kotlin.collections.emptySet(), "videos")
    /**
     * Element type ListingImageJson. It is kept apart from the single cover_shot image adapter
     * because pictures is a list.
     */
    private val nullableListOfListingImageJsonAdapter = moshi.adapter<List<ListingImageJson>?>(Types.newParameterizedType(List::class.java, ListingImageJson::class.java), kotlin.collections.emptySet(), "pictures")
    private val nullablePromotionContextJsonAdapter = moshi.adapter<PromotionContextJson?>(PromotionContextJson::class.java, kotlin.collections.emptySet(), "promotionContext")

    /**
     * The capacity of 44 is exactly the length of the result: 21 characters for the opening text,
     * 22 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ListingSummaryJsonImpl").append(')')
    }

    /**
     * Reads one JSON object. The first JSON null for a required key throws unexpectedNull
     * immediately. A required key that never appears throws missingProperty only after the whole
     * object has been consumed. A repeated key overwrites the earlier value, and unknown keys are
     * skipped.
     */
    override fun fromJson(reader: JsonReader): ListingSummaryJsonImpl {
        // Every local starts as null, so null after the loop means the key was absent or, for
        // optional keys, explicitly null.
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
        // Boxed so that absence of caller_has_liked can be told apart from false.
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
        // False is only a placeholder. If posh_pass_eligible never appears, the mask makes the
        // constructor use the property's declared default instead of this value.
        var isPoshPassEligible: Boolean = false
        var sellerShippingDiscount: SellerShippingDiscountJson? = null
        var shippingDiscountType: String? = null
        var videos: List<ListingVideoJson>? = null
        var countryOfOrigin: String? = null
        var pictures: List<ListingImageJson>? = null
        var promotionContext: PromotionContextJson? = null
        // Bits mark constructor parameters 32 to 39 that should take their declared defaults; all
        // bits start set. Only bit 1, which is parameter 33 (isPoshPassEligible), is ever cleared.
        var mask0 = -1
        reader.beginObject()
        // Keys may arrive in any order; each pass handles one key and its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required string pattern: a JSON null aborts parsing at once with both the Kotlin
                // property name and the JSON key in the message.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> creatorUserName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorUserName", "creator_username", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                4 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                // Optional pattern: JSON null and absence both leave the local null.
                5 -> firstPublishedAt = nullableZonedDateTimeAdapter.fromJson(reader)  // nullable
                6 -> creatorFullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorFullName", "creator_full_name", reader)
                7 -> pictureUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl", "picture_url", reader)
                // cover_shot is a single required image object, distinct from the optional
                // pictures list.
                8 -> covershot = listingImageJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("covershot", "cover_shot", reader)
                9 -> creatorPictureUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorPictureUrl", "creator_picture_url", reader)
                10 -> condition = nullableStringAdapter.fromJson(reader)  // nullable
                11 -> creatorFbId = nullableStringAdapter.fromJson(reader)  // nullable
                12 -> creatorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorId", "creator_id", reader)
                13 -> callerHasLiked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callerHasLiked", "caller_has_liked", reader)
                14 -> publishCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishCount", "publish_count", reader)
                15 -> shortUrl = nullableStringAdapter.fromJson(reader)  // nullable
                // The JSON key brand_obj fills the brand property.
                16 -> brand = nullableListingBrandJsonAdapter.fromJson(reader)  // nullable
                17 -> statusChangedAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusChangedAt", "status_changed_at", reader)
                18 -> creatorDisplayHandle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorDisplayHandle", "creator_display_handle", reader)
                19 -> colors = listOfListingColorJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colors", "colors", reader)
                20 -> catalog = catalogJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalog", "catalog", reader)
                21 -> hasOffer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasOffer", "has_offer", reader)
                22 -> aggregates = aggregatesJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aggregates", "aggregates", reader)
                23 -> inventory = inventoryJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inventory", "inventory", reader)
                // The JSON key size_obj fills the displaySize property.
                24 -> displaySize = sizeItemJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displaySize", "size_obj", reader)
                25 -> inBundle = nullableBooleanAdapter.fromJson(reader)  // nullable
                26 -> makeAvailableAt = nullableZonedDateTimeAdapter.fromJson(reader)  // nullable
                // The JSON key price_amount fills price, a MoneyJson object rather than a bare
                // number.
                27 -> price = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price_amount", reader)
                28 -> lowestPrice = nullableMoneyJsonAdapter.fromJson(reader)  // nullable
                29 -> originalPrice = moneyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalPrice", "original_price_amount", reader)
                30 -> originDomain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originDomain", "origin_domain", reader)
                31 -> destinationDomains = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destinationDomains", "destination_domains", reader)
                32 -> sellerPrivateInfo = nullableSellerPrivateInfoJsonAdapter.fromJson(reader)  // nullable
                // Clearing bit 1 records that a value was supplied. For example, -1 and 2.inv()
                // gives -3, which is the value the direct-construction check below looks for.
                33 -> { isPoshPassEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPoshPassEligible", "posh_pass_eligible", reader); mask0 = mask0 and 2.inv() }
                34 -> sellerShippingDiscount = nullableSellerShippingDiscountJsonAdapter.fromJson(reader)  // nullable
                35 -> shippingDiscountType = nullableStringAdapter.fromJson(reader)  // nullable
                36 -> videos = nullableListOfListingVideoJsonAdapter.fromJson(reader)  // nullable
                37 -> countryOfOrigin = nullableStringAdapter.fromJson(reader)  // nullable
                38 -> pictures = nullableListOfListingImageJsonAdapter.fromJson(reader)  // nullable
                // Index 39 is the last entry in options; any index beyond it would need a new name
                // in the table.
                39 -> promotionContext = nullablePromotionContextJsonAdapter.fromJson(reader)  // nullable
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Required-value checks run only after the object is closed, so a missing key is reported
        // only after the reader has consumed the whole object.
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be called directly.
        if (mask0 == -3) {
            // Reached only when mask0 is -3, meaning posh_pass_eligible was read. The parsed
            // boolean is passed directly, and no reflection is used.
            @Suppress("UNCHECKED_CAST")
            return ListingSummaryJsonImpl(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                creatorUserName = creatorUserName ?: throw Util.missingProperty("creatorUserName", "creator_username", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                firstPublishedAt = firstPublishedAt,
                creatorFullName = creatorFullName ?: throw Util.missingProperty("creatorFullName", "creator_full_name", reader),
                pictureUrl = pictureUrl ?: throw Util.missingProperty("pictureUrl", "picture_url", reader),
                covershot = covershot ?: throw Util.missingProperty("covershot", "cover_shot", reader),
                creatorPictureUrl = creatorPictureUrl ?: throw Util.missingProperty("creatorPictureUrl", "creator_picture_url", reader),
                condition = condition,
                creatorFbId = creatorFbId,
                creatorId = creatorId ?: throw Util.missingProperty("creatorId", "creator_id", reader),
                callerHasLiked = callerHasLiked ?: throw Util.missingProperty("callerHasLiked", "caller_has_liked", reader),
                publishCount = publishCount ?: throw Util.missingProperty("publishCount", "publish_count", reader),
                shortUrl = shortUrl,
                brand = brand,
                statusChangedAt = statusChangedAt ?: throw Util.missingProperty("statusChangedAt", "status_changed_at", reader),
                creatorDisplayHandle = creatorDisplayHandle ?: throw Util.missingProperty("creatorDisplayHandle", "creator_display_handle", reader),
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
                originalPrice = originalPrice ?: throw Util.missingProperty("originalPrice", "original_price_amount", reader),
                originDomain = originDomain ?: throw Util.missingProperty("originDomain", "origin_domain", reader),
                destinationDomains = destinationDomains ?: throw Util.missingProperty("destinationDomains", "destination_domains", reader),
                sellerPrivateInfo = sellerPrivateInfo,
                isPoshPassEligible = isPoshPassEligible,
                sellerShippingDiscount = sellerShippingDiscount,
                shippingDiscountType = shippingDiscountType,
                videos = videos,
                countryOfOrigin = countryOfOrigin,
                pictures = pictures,
                promotionContext = promotionContext,
            )
        }
        // Reached when posh_pass_eligible was absent. It looks up Kotlin's default-arguments
        // constructor: forty property types in declaration order, then two int masks and the
        // marker parameter. Primitive types must match exactly or getDeclaredConstructor fails.
        val constructor: Constructor<ListingSummaryJsonImpl> = this.constructorRef ?: ListingSummaryJsonImpl::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,  // 0-3
            ZonedDateTime::class.java, ZonedDateTime::class.java, String::class.java, String::class.java,  // 4-7
            ListingImageJson::class.java, String::class.java, String::class.java, String::class.java,  // 8-11
            String::class.java, Boolean::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, String::class.java,  // 12-15
            ListingBrandJson::class.java, ZonedDateTime::class.java, String::class.java, List::class.java,  // 16-19
            CatalogJson::class.java, Boolean::class.javaPrimitiveType!!, AggregatesJson::class.java, InventoryJson::class.java,  // 20-23
            SizeItemJson::class.java, Boolean::class.java, ZonedDateTime::class.java, MoneyJson::class.java,  // 24-27
            MoneyJson::class.java, MoneyJson::class.java, String::class.java, List::class.java,  // 28-31
            SellerPrivateInfoJson::class.java, Boolean::class.javaPrimitiveType!!, SellerShippingDiscountJson::class.java, String::class.java,  // 32-35
            List::class.java, String::class.java, List::class.java, PromotionContextJson::class.java,  // 36-39
            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER  // 40-42
        ).also { this.constructorRef = it }
        // Size 43 is 40 property arguments, 2 mask ints and 1 marker slot.
        val arguments = arrayOfNulls<Any?>(43)
        // The required checks are repeated here because this path skips the direct call above; the
        // same missingProperty errors apply.
        arguments[0] = id ?: throw Util.missingProperty("id", "id", reader)
        arguments[1] = creatorUserName ?: throw Util.missingProperty("creatorUserName", "creator_username", reader)
        arguments[2] = title ?: throw Util.missingProperty("title", "title", reader)
        arguments[3] = description ?: throw Util.missingProperty("description", "description", reader)
        arguments[4] = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
        arguments[5] = firstPublishedAt
        arguments[6] = creatorFullName ?: throw Util.missingProperty("creatorFullName", "creator_full_name", reader)
        arguments[7] = pictureUrl ?: throw Util.missingProperty("pictureUrl", "picture_url", reader)
        arguments[8] = covershot ?: throw Util.missingProperty("covershot", "cover_shot", reader)
        arguments[9] = creatorPictureUrl ?: throw Util.missingProperty("creatorPictureUrl", "creator_picture_url", reader)
        arguments[10] = condition
        arguments[11] = creatorFbId
        arguments[12] = creatorId ?: throw Util.missingProperty("creatorId", "creator_id", reader)
        arguments[13] = callerHasLiked ?: throw Util.missingProperty("callerHasLiked", "caller_has_liked", reader)
        arguments[14] = publishCount ?: throw Util.missingProperty("publishCount", "publish_count", reader)
        arguments[15] = shortUrl
        arguments[16] = brand
        arguments[17] = statusChangedAt ?: throw Util.missingProperty("statusChangedAt", "status_changed_at", reader)
        arguments[18] = creatorDisplayHandle ?: throw Util.missingProperty("creatorDisplayHandle", "creator_display_handle", reader)
        arguments[19] = colors ?: throw Util.missingProperty("colors", "colors", reader)
        arguments[20] = catalog ?: throw Util.missingProperty("catalog", "catalog", reader)
        arguments[21] = hasOffer ?: throw Util.missingProperty("hasOffer", "has_offer", reader)
        arguments[22] = aggregates ?: throw Util.missingProperty("aggregates", "aggregates", reader)
        arguments[23] = inventory ?: throw Util.missingProperty("inventory", "inventory", reader)
        arguments[24] = displaySize ?: throw Util.missingProperty("displaySize", "size_obj", reader)
        arguments[25] = inBundle
        arguments[26] = makeAvailableAt
        arguments[27] = price ?: throw Util.missingProperty("price", "price_amount", reader)
        arguments[28] = lowestPrice
        arguments[29] = originalPrice ?: throw Util.missingProperty("originalPrice", "original_price_amount", reader)
        arguments[30] = originDomain ?: throw Util.missingProperty("originDomain", "origin_domain", reader)
        arguments[31] = destinationDomains ?: throw Util.missingProperty("destinationDomains", "destination_domains", reader)
        arguments[32] = sellerPrivateInfo
        // Stored boxed. With the mask bit still set, this false is discarded in favour of the
        // declared default.
        arguments[33] = isPoshPassEligible
        arguments[34] = sellerShippingDiscount
        arguments[35] = shippingDiscountType
        arguments[36] = videos
        arguments[37] = countryOfOrigin
        arguments[38] = pictures
        arguments[39] = promotionContext
        // The first mask covers parameters 0 to 31, and all its bits are set. The
        // default-arguments constructor only consults bits for parameters that declare a default.
        arguments[40] = -1
        // The second mask covers parameters 32 to 39; here mask0 is still -1 because bit 1 was
        // never cleared.
        arguments[41] = mask0
        // The marker slot is always null; it exists only to give the default-arguments constructor
        // a distinct signature.
        arguments[42] = null
        // Any exception thrown by the constructor itself arrives wrapped by reflection rather than
        // directly.
        return constructor.newInstance(*arguments)
    }

    /**
     * Writes every property, required and optional, under the same JSON keys that fromJson reads.
     * A round trip therefore restores all fields, including isPoshPassEligible, which is always
     * written.
     */
    override fun toJson(writer: JsonWriter, value: ListingSummaryJsonImpl?) {
        // A null top-level value is rejected; callers that need null output must wrap this adapter
        // with nullSafe.
        if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        // Optional properties are passed through their nullable adapters. Whether a null member
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("creator_username")
        stringAdapter.toJson(writer, value.creatorUserName)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("created_at")
        zonedDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("first_published_at")
        nullableZonedDateTimeAdapter.toJson(writer, value.firstPublishedAt)
        writer.name("creator_full_name")
        stringAdapter.toJson(writer, value.creatorFullName)
        writer.name("picture_url")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.name("cover_shot")
        listingImageJsonAdapter.toJson(writer, value.covershot)
        writer.name("creator_picture_url")
        stringAdapter.toJson(writer, value.creatorPictureUrl)
        writer.name("condition")
        nullableStringAdapter.toJson(writer, value.condition)
        writer.name("creator_fb_id")
        nullableStringAdapter.toJson(writer, value.creatorFbId)
        writer.name("creator_id")
        stringAdapter.toJson(writer, value.creatorId)
        writer.name("caller_has_liked")
        booleanAdapter.toJson(writer, value.callerHasLiked)
        writer.name("publish_count")
        intAdapter.toJson(writer, value.publishCount)
        writer.name("short_url")
        nullableStringAdapter.toJson(writer, value.shortUrl)
        writer.name("brand_obj")
        // Written back under brand_obj, mirroring the read side rather than the property name.
        nullableListingBrandJsonAdapter.toJson(writer, value.brand)
        writer.name("status_changed_at")
        zonedDateTimeAdapter.toJson(writer, value.statusChangedAt)
        writer.name("creator_display_handle")
        stringAdapter.toJson(writer, value.creatorDisplayHandle)
        writer.name("colors")
        listOfListingColorJsonAdapter.toJson(writer, value.colors)
        writer.name("catalog")
        catalogJsonAdapter.toJson(writer, value.catalog)
        writer.name("has_offer")
        booleanAdapter.toJson(writer, value.hasOffer)
        writer.name("aggregates")
        aggregatesJsonAdapter.toJson(writer, value.aggregates)
        writer.name("inventory")
        inventoryJsonAdapter.toJson(writer, value.inventory)
        writer.name("size_obj")
        // Written back under size_obj, mirroring the read side rather than the property name.
        sizeItemJsonAdapter.toJson(writer, value.displaySize)
        writer.name("in_bundle")
        nullableBooleanAdapter.toJson(writer, value.inBundle)
        writer.name("make_available_at")
        nullableZonedDateTimeAdapter.toJson(writer, value.makeAvailableAt)
        writer.name("price_amount")
        moneyJsonAdapter.toJson(writer, value.price)
        writer.name("lowest_price_amount")
        nullableMoneyJsonAdapter.toJson(writer, value.lowestPrice)
        writer.name("original_price_amount")
        moneyJsonAdapter.toJson(writer, value.originalPrice)
        writer.name("origin_domain")
        stringAdapter.toJson(writer, value.originDomain)
        writer.name("destination_domains")
        listOfStringAdapter.toJson(writer, value.destinationDomains)
        writer.name("seller_private_info")
        nullableSellerPrivateInfoJsonAdapter.toJson(writer, value.sellerPrivateInfo)
        writer.name("posh_pass_eligible")
        // Always emitted as a concrete boolean, so re-reading this output takes the
        // direct-constructor path in fromJson.
        booleanAdapter.toJson(writer, value.isPoshPassEligible)
        writer.name("seller_shipping_discount")
        nullableSellerShippingDiscountJsonAdapter.toJson(writer, value.sellerShippingDiscount)
        writer.name("shipping_discount_type")
        nullableStringAdapter.toJson(writer, value.shippingDiscountType)
        writer.name("videos")
        nullableListOfListingVideoJsonAdapter.toJson(writer, value.videos)
        writer.name("country_of_origin")
        nullableStringAdapter.toJson(writer, value.countryOfOrigin)
        writer.name("pictures")
        nullableListOfListingImageJsonAdapter.toJson(writer, value.pictures)
        writer.name("promoted_post_context")
        nullablePromotionContextJsonAdapter.toJson(writer, value.promotionContext)
        // Closes the object after the last key; no unknown keys from the input survive, since
        // fromJson skipped them.
        writer.endObject()
    }
}
