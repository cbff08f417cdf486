/*
 * Makes QRDataAdapter a multibinding contribution for Anvil to merge.
 */
package anvil.hint.multibinding.com.dravador.network.json.qrCode

/**
 * KClass reference to the contributed adapter.
 */
public val com_dravador_network_json_qrCode_QRDataAdapter_reference: kotlin.reflect.KClass<com.dravador.network.json.qrCode.QRDataAdapter> = com.dravador.network.json.qrCode.QRDataAdapter::class

/**
 * Scope for the contribution: AppComponent.
 */
public val com_dravador_network_json_qrCode_QRDataAdapter_scope0: kotlin.reflect.KClass<com.dravador.di.scope.AppComponent> = com.dravador.di.scope.AppComponent::class
