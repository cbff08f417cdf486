/*
 * Registers HeaderBannerAdapter as an Anvil multibinding contribution, paired with its scope.
 */
package anvil.hint.multibinding.com.dravador.network.json.presentation.banner

/**
 * The class reference the merge reads to bind the adapter.
 */
public val com_dravador_network_json_presentation_banner_HeaderBannerAdapter_reference: kotlin.reflect.KClass<com.dravador.network.json.presentation.banner.HeaderBannerAdapter> = com.dravador.network.json.presentation.banner.HeaderBannerAdapter::class

/**
 * Limits the binding to components merged for AppComponent.
 */
public val com_dravador_network_json_presentation_banner_HeaderBannerAdapter_scope0: kotlin.reflect.KClass<com.dravador.di.scope.AppComponent> = com.dravador.di.scope.AppComponent::class
