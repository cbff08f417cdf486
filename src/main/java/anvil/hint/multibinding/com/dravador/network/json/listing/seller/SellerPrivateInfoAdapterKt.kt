/*
 * Marks SellerPrivateInfoAdapter as a multibinding contribution to AppComponent through an adapter
 * reference and a scope reference.
 */
package anvil.hint.multibinding.com.dravador.network.json.listing.seller

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter
import kotlin.reflect.KClass

public val com_dravador_network_json_listing_seller_SellerPrivateInfoAdapter_reference: KClass<SellerPrivateInfoAdapter> =
    SellerPrivateInfoAdapter::class

/**
 * Linked to that adapter by the matching name prefix.
 */
public val com_dravador_network_json_listing_seller_SellerPrivateInfoAdapter_scope0: KClass<AppComponent> = AppComponent::class
