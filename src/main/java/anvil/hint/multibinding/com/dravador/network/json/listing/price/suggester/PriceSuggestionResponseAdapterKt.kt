/*
 * Gives Anvil the class of PriceSuggestionResponseAdapter together with AppComponent, so the
 * adapter joins that scope's multibindings.
 */
package anvil.hint.multibinding.com.dravador.network.json.listing.price.suggester

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.listing.price.suggester.PriceSuggestionResponseAdapter
import kotlin.reflect.KClass

public val com_dravador_network_json_listing_price_suggester_PriceSuggestionResponseAdapter_reference: KClass<PriceSuggestionResponseAdapter> =
    PriceSuggestionResponseAdapter::class

/**
 * The reference and scope properties are matched by their shared name prefix.
 */
public val com_dravador_network_json_listing_price_suggester_PriceSuggestionResponseAdapter_scope0: KClass<AppComponent> = AppComponent::class
