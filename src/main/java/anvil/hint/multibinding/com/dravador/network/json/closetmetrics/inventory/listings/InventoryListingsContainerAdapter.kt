/*
 * Tells Anvil that InventoryListingsContainerAdapter joins a multibinding in AppComponent's merged
 * graph.
 */
package anvil.hint.multibinding.com.dravador.network.json.closetmetrics.inventory.listings

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsContainerAdapter
import kotlin.reflect.KClass

/**
 * KClass of the contributed adapter, not an instance.
 */
public val com_dravador_network_json_closetmetrics_inventory_listings_InventoryListingsContainerAdapter_reference:
    KClass<InventoryListingsContainerAdapter> = InventoryListingsContainerAdapter::class

/**
 * Scope entry, matched to the reference above by their shared prefix.
 */
public val com_dravador_network_json_closetmetrics_inventory_listings_InventoryListingsContainerAdapter_scope0:
    KClass<AppComponent> = AppComponent::class
