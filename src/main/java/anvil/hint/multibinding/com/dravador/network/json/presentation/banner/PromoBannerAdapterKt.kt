/*
 * Declares PromoBannerAdapter as an Anvil multibinding contribution with one scope.
 */
package anvil.hint.multibinding.com.dravador.network.json.presentation.banner

/**
 * Reference property holding the contributed class for the merge.
 */
public val com_dravador_network_json_presentation_banner_PromoBannerAdapter_reference: kotlin.reflect.KClass<com.dravador.network.json.presentation.banner.PromoBannerAdapter> = com.dravador.network.json.presentation.banner.PromoBannerAdapter::class

/**
 * The contribution goes to the AppComponent scope.
 */
public val com_dravador_network_json_presentation_banner_PromoBannerAdapter_scope0: kotlin.reflect.KClass<com.dravador.di.scope.AppComponent> = com.dravador.di.scope.AppComponent::class
