/*
 * Registers InventoryStatsContainerAdapter with Anvil as an AppComponent multibinding, through a
 * reference property and a scope property.
 */
package anvil.hint.multibinding.com.dravador.network.json.closetmetrics.inventory.summary.stats

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsContainerAdapter
import kotlin.reflect.KClass

/**
 * Class handed to the multibinding.
 */
public val com_dravador_network_json_closetmetrics_inventory_summary_stats_InventoryStatsContainerAdapter_reference:
    KClass<InventoryStatsContainerAdapter> = InventoryStatsContainerAdapter::class

/**
 * Scope the contribution merges into; its name matches the reference by prefix.
 */
public val com_dravador_network_json_closetmetrics_inventory_summary_stats_InventoryStatsContainerAdapter_scope0: KClass<AppComponent>
    = AppComponent::class
