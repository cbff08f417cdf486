/*
 * Declares to Anvil that InventorySummaryContainerAdapter is a multibinding contribution scoped to
 * AppComponent.
 */
package anvil.hint.multibinding.com.dravador.network.json.closetmetrics.inventory.summary

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.closetmetrics.inventory.summary.InventorySummaryContainerAdapter
import kotlin.reflect.KClass

/**
 * Anvil finds this by scanning the anvil.hint.multibinding package for reference properties.
 */
public val com_dravador_network_json_closetmetrics_inventory_summary_InventorySummaryContainerAdapter_reference:
    KClass<InventorySummaryContainerAdapter> = InventorySummaryContainerAdapter::class

/**
 * Scope that receives the contribution.
 */
public val com_dravador_network_json_closetmetrics_inventory_summary_InventorySummaryContainerAdapter_scope0:
    KClass<AppComponent> = AppComponent::class
