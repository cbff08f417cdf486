/*
 * Records InventorySummaryAdapter as contributed into an AppComponent multibinding for Anvil to
 * merge.
 */
package anvil.hint.multibinding.com.dravador.network.json.closetmetrics.inventory.summary

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryAdapter
import kotlin.reflect.KClass

/**
 * Reference half of the hint pair.
 */
public val com_dravador_network_json_closetmetrics_inventory_summary_InventorySummaryAdapter_reference:
    KClass<InventorySummaryAdapter> = InventorySummaryAdapter::class

/**
 * Scope half; Anvil reads both halves as one contribution.
 */
public val com_dravador_network_json_closetmetrics_inventory_summary_InventorySummaryAdapter_scope0: KClass<AppComponent> =
    AppComponent::class
