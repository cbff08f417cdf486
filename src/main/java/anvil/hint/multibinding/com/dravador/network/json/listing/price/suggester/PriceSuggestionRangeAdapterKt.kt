/*
 * Declares PriceSuggestionRangeAdapter as a multibinding hint for AppComponent, stored as one
 * adapter class reference and one scope reference.
 */
package anvil.hint.multibinding.com.dravador.network.json.listing.price.suggester

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.listing.price.suggester.PriceSuggestionRangeAdapter
import kotlin.reflect.KClass

public val com_dravador_network_json_listing_price_suggester_PriceSuggestionRangeAdapter_reference: KClass<PriceSuggestionRangeAdapter> =
    PriceSuggestionRangeAdapter::class

/**
 * Linked to the range adapter by the shared name prefix.
 */
public val com_dravador_network_json_listing_price_suggester_PriceSuggestionRangeAdapter_scope0: KClass<AppComponent> = AppComponent::class
