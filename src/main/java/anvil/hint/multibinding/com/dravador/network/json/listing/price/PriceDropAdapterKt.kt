/*
 * Marks PriceDropAdapter as a multibinding contribution for AppComponent through two top-level
 * class references.
 */
package anvil.hint.multibinding.com.dravador.network.json.listing.price

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.listing.price.PriceDropAdapter
import kotlin.reflect.KClass

public val com_dravador_network_json_listing_price_PriceDropAdapter_reference: KClass<PriceDropAdapter> = PriceDropAdapter::class

/**
 * The common name prefix pairs this scope with PriceDropAdapter.
 */
public val com_dravador_network_json_listing_price_PriceDropAdapter_scope0: KClass<AppComponent> = AppComponent::class
