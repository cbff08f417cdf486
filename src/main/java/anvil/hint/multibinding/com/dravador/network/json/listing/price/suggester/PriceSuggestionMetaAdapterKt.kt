/*
 * Records, for Anvil's multibinding merge, that PriceSuggestionMetaAdapter belongs to the
 * AppComponent scope, as two class-valued properties.
 */
package anvil.hint.multibinding.com.dravador.network.json.listing.price.suggester

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.listing.price.suggester.PriceSuggestionMetaAdapter
import kotlin.reflect.KClass

public val com_dravador_network_json_listing_price_suggester_PriceSuggestionMetaAdapter_reference: KClass<PriceSuggestionMetaAdapter> =
    PriceSuggestionMetaAdapter::class

/**
 * Paired with the reference property through the identical name prefix.
 */
public val com_dravador_network_json_listing_price_suggester_PriceSuggestionMetaAdapter_scope0: KClass<AppComponent> = AppComponent::class
