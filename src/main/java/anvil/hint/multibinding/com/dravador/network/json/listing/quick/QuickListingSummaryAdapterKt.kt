/*
 * Ties QuickListingSummaryAdapter to the AppComponent scope as a multibinding hint, via two
 * class-valued properties.
 */
package anvil.hint.multibinding.com.dravador.network.json.listing.quick

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.listing.quick.QuickListingSummaryAdapter
import kotlin.reflect.KClass

public val com_dravador_network_json_listing_quick_QuickListingSummaryAdapter_reference: KClass<QuickListingSummaryAdapter> =
    QuickListingSummaryAdapter::class

/**
 * Shares the reference property's name prefix, which pairs them.
 */
public val com_dravador_network_json_listing_quick_QuickListingSummaryAdapter_scope0: KClass<AppComponent> = AppComponent::class
