/*
 * Maps a container of shopper bundles between its JSON form and the model. Every bundle goes
 * through ShopperBundleInfoAdapter and every earnings entry through PotentialEarningsAdapter. The
 * two directions mirror each other.
 */
package com.dravador.network.json.myshoppers

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.myshoppers.ShopperBundlesContainer
import com.dravador.network.di.NetworkScope
import com.dravador.network.json.earnings.PotentialEarningsAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class ShopperBundlesContainerAdapter @Inject constructor(
    private val potentialEarningsAdapter: PotentialEarningsAdapter,
    private val shopperBundleInfoAdapter: ShopperBundleInfoAdapter,
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShopperBundlesContainerJson): ShopperBundlesContainer = ShopperBundlesContainer(
        bundles = json.bundles.map { shopperBundleInfoAdapter.fromJson(it) },
        potentialEarningsMeta = json.potentialEarningsMeta.mapValues { entry ->
            potentialEarningsAdapter.fromJson(entry.value)
        }
    )

    @ToJson
    fun toJson(shopperBundlesContainer: ShopperBundlesContainer): ShopperBundlesContainerJson = ShopperBundlesContainerJson(
        bundles = shopperBundlesContainer.bundles.map { shopperBundleInfoAdapter.toJson(it) },
        potentialEarningsMeta = shopperBundlesContainer.potentialEarningsMeta.mapValues { entry ->
            potentialEarningsAdapter.toJson(entry.value)
        }
    )
}
