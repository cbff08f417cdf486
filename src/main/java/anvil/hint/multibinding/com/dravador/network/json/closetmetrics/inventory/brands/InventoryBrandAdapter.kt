/*
 * Exposes InventoryBrandAdapter to Anvil as a multibinding contributed to AppComponent.
 */
package anvil.hint.multibinding.com.dravador.network.json.closetmetrics.inventory.brands

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandAdapter
import kotlin.reflect.KClass

/**
 * Class being contributed; Anvil pairs it with the scope property through their shared name
 * prefix.
 */
public val com_dravador_network_json_closetmetrics_inventory_brands_InventoryBrandAdapter_reference: KClass<InventoryBrandAdapter> = InventoryBrandAdapter::class

/**
 * Component scope receiving the binding.
 */
public val com_dravador_network_json_closetmetrics_inventory_brands_InventoryBrandAdapter_scope0: KClass<AppComponent> = AppComponent::class
