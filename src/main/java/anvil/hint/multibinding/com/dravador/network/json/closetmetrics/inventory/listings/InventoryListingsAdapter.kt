/*
 * Marks InventoryListingsAdapter as an Anvil multibinding contribution for AppComponent.
 */
package anvil.hint.multibinding.com.dravador.network.json.closetmetrics.inventory.listings

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.closetmetrics.inventory.listings.InventoryListingsAdapter
import kotlin.reflect.KClass

/**
 * The property name spells the fully qualified class name with underscores, followed by the
 * reference suffix.
 */
public val com_dravador_network_json_closetmetrics_inventory_listings_InventoryListingsAdapter_reference:
    KClass<InventoryListingsAdapter> = InventoryListingsAdapter::class

/**
 * Pairs the adapter with AppComponent.
 */
public val com_dravador_network_json_closetmetrics_inventory_listings_InventoryListingsAdapter_scope0: KClass<AppComponent> =
    AppComponent::class
