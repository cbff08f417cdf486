/*
 * Declares QRResponseAdapter as a multibinding contribution that Anvil merges.
 */
package anvil.hint.multibinding.com.dravador.network.json.qrCode

/**
 * KClass of the contributed adapter, read during merging.
 */
public val com_dravador_network_json_qrCode_QRResponseAdapter_reference: kotlin.reflect.KClass<com.dravador.network.json.qrCode.QRResponseAdapter> = com.dravador.network.json.qrCode.QRResponseAdapter::class

/**
 * Restricts the contribution to AppComponent.
 */
public val com_dravador_network_json_qrCode_QRResponseAdapter_scope0: kotlin.reflect.KClass<com.dravador.di.scope.AppComponent> = com.dravador.di.scope.AppComponent::class
