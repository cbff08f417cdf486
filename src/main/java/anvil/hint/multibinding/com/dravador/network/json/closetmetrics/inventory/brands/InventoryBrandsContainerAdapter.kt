/*
 * Lists InventoryBrandsContainerAdapter for Anvil's multibinding merge into AppComponent.
 */
package anvil.hint.multibinding.com.dravador.network.json.closetmetrics.inventory.brands

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.closetmetrics.inventory.brands.InventoryBrandsContainerAdapter
import kotlin.reflect.KClass

/**
 * The _reference suffix marks the contributed class, and its prefix must match the scope property
 * below.
 */
public val com_dravador_network_json_closetmetrics_inventory_brands_InventoryBrandsContainerAdapter_reference:
    KClass<InventoryBrandsContainerAdapter> = InventoryBrandsContainerAdapter::class

/**
 * Index 0 marks the first target scope.
 */
public val com_dravador_network_json_closetmetrics_inventory_brands_InventoryBrandsContainerAdapter_scope0: KClass<AppComponent>
    = AppComponent::class
