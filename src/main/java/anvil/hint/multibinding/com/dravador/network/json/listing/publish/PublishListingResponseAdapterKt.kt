/*
 * Lists PublishListingResponseAdapter and AppComponent as class references, marking the adapter as
 * a multibinding contribution to that scope.
 */
package anvil.hint.multibinding.com.dravador.network.json.listing.publish

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.listing.publish.PublishListingResponseAdapter
import kotlin.reflect.KClass

public val com_dravador_network_json_listing_publish_PublishListingResponseAdapter_reference: KClass<PublishListingResponseAdapter> =
    PublishListingResponseAdapter::class

/**
 * Pairs with the reference above via the common prefix.
 */
public val com_dravador_network_json_listing_publish_PublishListingResponseAdapter_scope0: KClass<AppComponent> = AppComponent::class
