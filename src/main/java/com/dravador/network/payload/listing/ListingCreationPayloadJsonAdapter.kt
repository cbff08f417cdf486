/*
 * Converts ListingCreationPayload to and from a JSON object of seventeen keys, using delegate
 * adapters obtained from Moshi when this adapter is built and reused in both directions. Reading
 * collects each matched key into a local, skips unknown keys, and constructs the payload only
 * after endObject, enforcing that cover_shot and inventory are present and non-null. Writing emits
 * all seventeen keys in the same order as the option list, nesting the inventory object through
 * whatever adapter Moshi holds for InventoryPayload. Values of the same type share one delegate,
 * so string, id list, string list and money fields each reuse a single instance.
 */
package com.dravador.network.payload.listing

import com.dravador.models.domains.Money
import com.dravador.models.listing.Id
import com.dravador.models.listing.seller.SellerPrivateInfo
import com.dravador.network.payload.catalog.CatalogPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class ListingCreationPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ListingCreationPayload>() {
    /**
     * The index selectName returns is a position in this list, and fromJson's branches 0 to 16
     * rely on it; inserting a key here means renumbering every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "cover_shot",
        "pictures",
        "videos",
        "catalog",
        "brand",
        "inventory",
        "make_available_at",
        "colors",
        "seller_private_info",
        "condition",
        "style_tags",
        "original_price_amount",
        "price_amount",
        "seller_shipping_discount",
        "country_of_origin"
    )
    /**
     * Shared by title, description, brand, condition and country_of_origin. The nullable type lets
     * a JSON null come through as a null property instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )
    /**
     * Used only for cover_shot, where a null result is rejected; discountId reads the same Id type
     * through nullableIdAdapter, which lets null through.
     */
    private val idAdapter: JsonAdapter<Id> = moshi.adapter<Id>(
        Id::class.java,
        emptySet(),
        "covershotId"
    )
    private val nullableListOfIdAdapter: JsonAdapter<List<Id>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Id::class.java
        ),
        emptySet(),
        "pictureIds"
    )
    private val nullableCatalogPayloadAdapter: JsonAdapter<CatalogPayload?> = moshi.adapter(
        CatalogPayload::class.java,
        emptySet(),
        "catalog"
    )
    /**
     * Parses the nested inventory object with whatever adapter Moshi holds for InventoryPayload,
     * so any error that adapter throws ends this whole parse.
     */
    private val inventoryPayloadAdapter: JsonAdapter<InventoryPayload> =
        moshi.adapter<InventoryPayload>(
            InventoryPayload::class.java,
            emptySet(),
            "inventory"
        )
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(), "makeAvailableAt"
    )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(), "colors"
    )
    private val nullableSellerPrivateInfoAdapter: JsonAdapter<SellerPrivateInfo?> = moshi.adapter(
        SellerPrivateInfo::class.java,
        emptySet(), "privateInfo"
    )
    /**
     * One instance serves both original_price_amount and price_amount.
     */
    private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(
        Money::class.java,
        emptySet(),
        "originalPrice"
    )
    private val nullableIdAdapter: JsonAdapter<Id?> = moshi.adapter(
        Id::class.java,
        emptySet(),
        "discountId"
    )

    override fun fromJson(reader: JsonReader): ListingCreationPayload {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var covershotId: Id? = null
        var pictureIds: List<Id>? = null
        var videoIds: List<Id>? = null
        var catalog: CatalogPayload? = null
        var brand: String? = null
        var inventory: InventoryPayload? = null
        var makeAvailableAt: ZonedDateTime? = null
        var colors: List<String>? = null
        var privateInfo: SellerPrivateInfo? = null
        var condition: String? = null
        var styleTags: List<String>? = null
        var originalPrice: Money? = null
        var listingPrice: Money? = null
        var discountId: Id? = null
        var countryOfOrigin: String? = null

        // An unknown key returns -1, and its name and value are skipped together so the reader
        // stays aligned on the next key; a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                // A JSON null for cover_shot throws unexpectedNull immediately, whereas an absent
                // cover_shot is only caught after the loop by missingProperty.
                2 -> covershotId = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("covershotId", "cover_shot", reader)

                3 -> pictureIds = nullableListOfIdAdapter.fromJson(reader)
                4 -> videoIds = nullableListOfIdAdapter.fromJson(reader)
                5 -> catalog = nullableCatalogPayloadAdapter.fromJson(reader)
                6 -> brand = nullableStringAdapter.fromJson(reader)
                // Same split as cover_shot: a null value fails here, an absent key fails when the
                // payload is built.
                7 -> inventory = inventoryPayloadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("inventory", "inventory", reader)

                8 -> makeAvailableAt = nullableZonedDateTimeAdapter.fromJson(reader)
                9 -> colors = nullableListOfStringAdapter.fromJson(reader)
                10 -> privateInfo = nullableSellerPrivateInfoAdapter.fromJson(reader)
                11 -> condition = nullableStringAdapter.fromJson(reader)
                12 -> styleTags = nullableListOfStringAdapter.fromJson(reader)
                13 -> originalPrice = nullableMoneyAdapter.fromJson(reader)
                14 -> listingPrice = nullableMoneyAdapter.fromJson(reader)
                15 -> discountId = nullableIdAdapter.fromJson(reader)
                16 -> countryOfOrigin = nullableStringAdapter.fromJson(reader)

            }
        }
        reader.endObject()

        // Named arguments keep this call matched to the constructor by name. cover_shot is checked
        // before inventory, so an object lacking both reports cover_shot.
        return ListingCreationPayload(
            title = title,
            description = description,
            covershotId = covershotId
                ?: throw Util.missingProperty("covershotId", "cover_shot", reader),
            pictureIds = pictureIds,
            videoIds = videoIds,
            catalog = catalog,
            brand = brand,
            inventory = inventory
                ?: throw Util.missingProperty("inventory", "inventory", reader),
            makeAvailableAt = makeAvailableAt,
            colors = colors,
            privateInfo = privateInfo,
            condition = condition,
            styleTags = styleTags,
            originalPrice = originalPrice,
            listingPrice = listingPrice,
            discountId = discountId,
            countryOfOrigin = countryOfOrigin
        )
    }

    /**
     * A null payload throws instead of being written as JSON null; callers needing null output
     * wrap this adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, payload: ListingCreationPayload?) {
        if (payload == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; how a null appears in the output is
        // left to each delegate adapter and the writer's settings.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, payload.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, payload.description)
        writer.name("cover_shot")
        idAdapter.toJson(writer, payload.covershotId)
        writer.name("pictures")
        nullableListOfIdAdapter.toJson(writer, payload.pictureIds)
        writer.name("videos")
        nullableListOfIdAdapter.toJson(writer, payload.videoIds)
        writer.name("catalog")
        nullableCatalogPayloadAdapter.toJson(writer, payload.catalog)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, payload.brand)
        writer.name("inventory")
        inventoryPayloadAdapter.toJson(writer, payload.inventory)
        writer.name("make_available_at")
        nullableZonedDateTimeAdapter.toJson(writer, payload.makeAvailableAt)
        writer.name("colors")
        nullableListOfStringAdapter.toJson(writer, payload.colors)
        writer.name("seller_private_info")
        nullableSellerPrivateInfoAdapter.toJson(writer, payload.privateInfo)
        writer.name("condition")
        nullableStringAdapter.toJson(writer, payload.condition)
        writer.name("style_tags")
        nullableListOfStringAdapter.toJson(writer, payload.styleTags)
        writer.name("original_price_amount")
        nullableMoneyAdapter.toJson(writer, payload.originalPrice)
        writer.name("price_amount")
        nullableMoneyAdapter.toJson(writer, payload.listingPrice)
        writer.name("seller_shipping_discount")
        nullableIdAdapter.toJson(writer, payload.discountId)
        writer.name("country_of_origin")
        nullableStringAdapter.toJson(writer, payload.countryOfOrigin)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the payload type, shown when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ListingCreationPayload)"
    }
}
