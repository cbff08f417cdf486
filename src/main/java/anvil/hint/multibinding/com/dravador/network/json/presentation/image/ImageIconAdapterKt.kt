/*
 * Marks ImageIconAdapter for Anvil's multibinding merge through a reference and scope pair.
 */
package anvil.hint.multibinding.com.dravador.network.json.presentation.image

/**
 * KClass of the adapter that the merge contributes.
 */
public val com_dravador_network_json_presentation_image_ImageIconAdapter_reference: kotlin.reflect.KClass<com.dravador.network.json.presentation.image.ImageIconAdapter> = com.dravador.network.json.presentation.image.ImageIconAdapter::class

/**
 * Binds that contribution within AppComponent.
 */
public val com_dravador_network_json_presentation_image_ImageIconAdapter_scope0: kotlin.reflect.KClass<com.dravador.di.scope.AppComponent> = com.dravador.di.scope.AppComponent::class
