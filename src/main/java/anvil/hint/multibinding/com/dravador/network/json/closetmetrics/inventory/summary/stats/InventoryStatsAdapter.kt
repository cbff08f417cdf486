/*
 * Exposes InventoryStatsAdapter to Anvil as a multibinding entry merged into AppComponent.
 */
package anvil.hint.multibinding.com.dravador.network.json.closetmetrics.inventory.summary.stats

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.closetmetrics.inventory.summary.stats.InventoryStatsAdapter
import kotlin.reflect.KClass

/**
 * Public top-level placement lets Anvil read it from other modules.
 */
public val com_dravador_network_json_closetmetrics_inventory_summary_stats_InventoryStatsAdapter_reference: KClass<InventoryStatsAdapter>
    = InventoryStatsAdapter::class

/**
 * Target component scope.
 */
public val com_dravador_network_json_closetmetrics_inventory_summary_stats_InventoryStatsAdapter_scope0: KClass<AppComponent> =
    AppComponent::class
