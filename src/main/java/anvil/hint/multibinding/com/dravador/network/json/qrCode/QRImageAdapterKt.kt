/*
 * Lists QRImageAdapter as an Anvil multibinding contribution in one scope.
 */
package anvil.hint.multibinding.com.dravador.network.json.qrCode

/**
 * Reference to the adapter class being contributed.
 */
public val com_dravador_network_json_qrCode_QRImageAdapter_reference: kotlin.reflect.KClass<com.dravador.network.json.qrCode.QRImageAdapter> = com.dravador.network.json.qrCode.QRImageAdapter::class

/**
 * The one scope given is AppComponent.
 */
public val com_dravador_network_json_qrCode_QRImageAdapter_scope0: kotlin.reflect.KClass<com.dravador.di.scope.AppComponent> = com.dravador.di.scope.AppComponent::class
