/*
 * Lists NativePromoBannerAdapter as a multibinding contribution through two top-level properties
 * Anvil reads together.
 */
package anvil.hint.multibinding.com.dravador.network.json.presentation.banner

/**
 * The KClass value names the contributed class.
 */
public val com_dravador_network_json_presentation_banner_NativePromoBannerAdapter_reference: kotlin.reflect.KClass<com.dravador.network.json.presentation.banner.NativePromoBannerAdapter> = com.dravador.network.json.presentation.banner.NativePromoBannerAdapter::class

/**
 * Only the AppComponent scope receives this binding.
 */
public val com_dravador_network_json_presentation_banner_NativePromoBannerAdapter_scope0: kotlin.reflect.KClass<com.dravador.di.scope.AppComponent> = com.dravador.di.scope.AppComponent::class
