/*
 * Converts a checkout line item between its wire shape, LineItemJson, and the LineItem model, in
 * both directions. Nested objects go to their own adapters: brand to the brand adapter, category
 * and category features to the category adapter, price to the money adapter and size to the size
 * adapter. Plain string fields are copied unchanged, so both directions carry the same set of
 * fields.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.checkout.LineItem
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.catalog.CategoryAdapter
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Scoped to AppComponent and contributed to its JsonAdapterMarker multibinding; the four nested
 * adapters are injected, so this class keeps no conversion logic of its own for those objects.
 */
@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class LineItemAdapter @Inject constructor(
    private val sizeItemAdapter: SizeItemAdapter,
    private val moneyAdapter: MoneyAdapter,
    private val brandAdapter: ListingBrandAdapter,
    private val categoryAdapter: CategoryAdapter
) : JsonAdapterMarker {

    /**
     * Moshi reads the LineItemJson shape first and passes it here. A null brand stays null and
     * never reaches the brand adapter, and an empty category features list yields an empty list.
     */
    @FromJson
    fun fromJson(json: LineItemJson): LineItem {
        // id and inventoryUnitId are nullable on both sides and pass through as they are;
        // category, price and size are always converted.
        return LineItem(
            brand = json.brand?.let { brandAdapter.fromJson(it) },
            category = categoryAdapter.fromJson(json.category),
            categoryFeatures = json.categoryFeatures.map { categoryAdapter.fromJson(it) },
            id = json.id,
            inventoryUnitId = json.inventoryUnitId,
            pictureUrl = json.pictureUrl,
            price = moneyAdapter.fromJson(json.priceAmount),
            productId = json.productId,
            productUrl = json.productUrl,
            sellerId = json.sellerId,
            sellerName = json.sellerName,
            sizeItem = sizeItemAdapter.fromJson(json.sizeItem),
            title = json.title,
        )
    }

    /**
     * Reverses fromJson: each nested value goes back through the same adapter that produced it,
     * and a null brand gives a null brand in LineItemJson.
     */
    @ToJson
    fun toJson(item: LineItem): LineItemJson {
        return LineItemJson(
            brand = item.brand?.let { brandAdapter.toJson(it) },
            category = categoryAdapter.toJson(item.category),
            categoryFeatures = item.categoryFeatures.map { categoryAdapter.toJson(it) },
            id = item.id,
            inventoryUnitId = item.inventoryUnitId,
            productUrl = item.productUrl,
            priceAmount = moneyAdapter.toJson(item.price),
            productId = item.productId,
            pictureUrl = item.pictureUrl,
            sellerId = item.sellerId,
            sellerName = item.sellerName,
            sizeItem = sizeItemAdapter.toJson(item.sizeItem),
            title = item.title,
        )
    }
}
