/*
 * Registers PublishListingPresentationAdapter as a multibinding hint for the AppComponent scope
 * using two top-level class references.
 */
package anvil.hint.multibinding.com.dravador.network.json.listing.publish

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.listing.publish.PublishListingPresentationAdapter
import kotlin.reflect.KClass

public val com_dravador_network_json_listing_publish_PublishListingPresentationAdapter_reference: KClass<PublishListingPresentationAdapter> =
    PublishListingPresentationAdapter::class

/**
 * Its name prefix matches the reference property, pairing the two.
 */
public val com_dravador_network_json_listing_publish_PublishListingPresentationAdapter_scope0: KClass<AppComponent> = AppComponent::class
