/*
 * Records ShippingDiscountDisplayInfoAdapter as a multibinding contribution, read by Anvil from
 * the property names in this package.
 */
package anvil.hint.multibinding.com.dravador.network.json.presentation.shipping

/**
 * The KClass of the adapter, bound into the multibinding set or map.
 */
public val com_dravador_network_json_presentation_shipping_ShippingDiscountDisplayInfoAdapter_reference: kotlin.reflect.KClass<com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoAdapter> = com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoAdapter::class

/**
 * Scope that receives the binding: AppComponent.
 */
public val com_dravador_network_json_presentation_shipping_ShippingDiscountDisplayInfoAdapter_scope0: kotlin.reflect.KClass<com.dravador.di.scope.AppComponent> = com.dravador.di.scope.AppComponent::class
