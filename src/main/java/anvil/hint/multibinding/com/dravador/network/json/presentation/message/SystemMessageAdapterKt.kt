/*
 * Contributes SystemMessageAdapter to a multibinding, recorded as a reference property and a scope
 * property for Anvil.
 */
package anvil.hint.multibinding.com.dravador.network.json.presentation.message

/**
 * Names the contributed class by its KClass.
 */
public val com_dravador_network_json_presentation_message_SystemMessageAdapter_reference: kotlin.reflect.KClass<com.dravador.network.json.presentation.message.SystemMessageAdapter> = com.dravador.network.json.presentation.message.SystemMessageAdapter::class

/**
 * The zero-indexed scope entry is AppComponent.
 */
public val com_dravador_network_json_presentation_message_SystemMessageAdapter_scope0: kotlin.reflect.KClass<com.dravador.di.scope.AppComponent> = com.dravador.di.scope.AppComponent::class
