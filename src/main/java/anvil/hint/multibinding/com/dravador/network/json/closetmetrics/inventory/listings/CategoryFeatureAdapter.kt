/*
 * Contributes CategoryFeatureAdapter to an AppComponent multibinding through Anvil hint
 * properties.
 */
package anvil.hint.multibinding.com.dravador.network.json.closetmetrics.inventory.listings

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.closetmetrics.inventory.listings.CategoryFeatureAdapter
import kotlin.reflect.KClass

/**
 * Holds the adapter's KClass, which Anvil reads when merging contributions.
 */
public val com_dravador_network_json_closetmetrics_inventory_listings_CategoryFeatureAdapter_reference:
    KClass<CategoryFeatureAdapter> = CategoryFeatureAdapter::class

/**
 * Target scope for that contribution.
 */
public val com_dravador_network_json_closetmetrics_inventory_listings_CategoryFeatureAdapter_scope0: KClass<AppComponent> =
    AppComponent::class
