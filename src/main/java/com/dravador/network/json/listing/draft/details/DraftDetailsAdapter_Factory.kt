/*
 * Supplies a Dagger Factory that builds a DraftDetailsAdapter from ten injected Providers: one for
 * each nested listing adapter, plus DomainsStore. The static create method wraps the providers in
 * a factory. Each call to get resolves every provider and passes the results to newInstance, which
 * calls the adapter constructor. The factory caches nothing, so each get call yields a new
 * adapter.
 */
package com.dravador.network.json.listing.draft.details

import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.network.json.discount.seller.SellerShippingDiscountAdapter
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.dravador.network.json.listing.draft.catalog.DraftCatalogAdapter
import com.dravador.network.json.listing.image.ListingImageAdapter
import com.dravador.network.json.listing.inventory.InventoryAdapter
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter
import com.dravador.network.json.listing.video.ListingVideoAdapter
import com.dravador.network.json.money.MoneyAdapter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds the providers without resolving them. All ten dependency types are distinct, so swapping
 * two arguments between this class, newInstance and the DraftDetailsAdapter constructor fails to
 * compile rather than silently routing one adapter into another's slot.
 */
class DraftDetailsAdapter_Factory(
    private val imageAdapter: Provider<ListingImageAdapter>,
    private val brandAdapter: Provider<ListingBrandAdapter>,
    private val catalogAdapter: Provider<DraftCatalogAdapter>,
    private val colorAdapter: Provider<ListingColorAdapter>,
    private val inventoryAdapter: Provider<InventoryAdapter>,
    private val moneyAdapter: Provider<MoneyAdapter>,
    private val privateInfoAdapter: Provider<SellerPrivateInfoAdapter>,
    private val shippingDiscountAdapter: Provider<SellerShippingDiscountAdapter>,
    private val videoAdapter: Provider<ListingVideoAdapter>,
    private val domainsStore: Provider<DomainsStore>
) : Factory<DraftDetailsAdapter> {
    /**
     * Calls Provider.get on each provider in declaration order, from the image adapter to the
     * domains store. Whether each provider hands back a shared or a fresh instance depends on its
     * binding, and this method adds no caching of its own.
     */
    override fun get(): DraftDetailsAdapter = newInstance(
        imageAdapter.get(),
        brandAdapter.get(),
        catalogAdapter.get(),
        colorAdapter.get(),
        inventoryAdapter.get(),
        moneyAdapter.get(),
        privateInfoAdapter.get(),
        shippingDiscountAdapter.get(),
        videoAdapter.get(),
        domainsStore.get()
    )

    /**
     * Static helpers that Java callers can reach through JvmStatic without going through the
     * companion instance.
     */
    companion object {
        // Only stores the ten providers, so nothing is resolved until get is called on the
        // returned factory. A dependency that is not yet ready therefore causes no failure at this
        // point.
        @JvmStatic
        fun create(
            imageAdapter: Provider<ListingImageAdapter>,
            brandAdapter: Provider<ListingBrandAdapter>,
            catalogAdapter: Provider<DraftCatalogAdapter>,
            colorAdapter: Provider<ListingColorAdapter>,
            inventoryAdapter: Provider<InventoryAdapter>,
            moneyAdapter: Provider<MoneyAdapter>,
            privateInfoAdapter: Provider<SellerPrivateInfoAdapter>,
            shippingDiscountAdapter: Provider<SellerShippingDiscountAdapter>,
            videoAdapter: Provider<ListingVideoAdapter>,
            domainsStore: Provider<DomainsStore>
        ): DraftDetailsAdapter_Factory = DraftDetailsAdapter_Factory(
            imageAdapter,
            brandAdapter,
            catalogAdapter,
            colorAdapter,
            inventoryAdapter,
            moneyAdapter,
            privateInfoAdapter,
            shippingDiscountAdapter,
            videoAdapter,
            domainsStore
        )

        // Builds the adapter from dependencies that are already resolved, so callers holding
        // concrete instances can skip the providers. Because get delegates here, both paths share
        // one constructor call.
        @JvmStatic
        fun newInstance(
            imageAdapter: ListingImageAdapter,
            brandAdapter: ListingBrandAdapter,
            catalogAdapter: DraftCatalogAdapter,
            colorAdapter: ListingColorAdapter,
            inventoryAdapter: InventoryAdapter,
            moneyAdapter: MoneyAdapter,
            privateInfoAdapter: SellerPrivateInfoAdapter,
            shippingDiscountAdapter: SellerShippingDiscountAdapter,
            videoAdapter: ListingVideoAdapter,
            domainsStore: DomainsStore
        ): DraftDetailsAdapter = DraftDetailsAdapter(
            imageAdapter,
            brandAdapter,
            catalogAdapter,
            colorAdapter,
            inventoryAdapter,
            moneyAdapter,
            privateInfoAdapter,
            shippingDiscountAdapter,
            videoAdapter,
            domainsStore
        )
    }
}
