/*
 * Registers SoldDatePayloadAdapter for the AppComponent scope through a pair of top-level class
 * references in Anvil's multibinding hint package.
 */
@file:JvmName("SoldDatePayloadAdapterKt")

package anvil.hint.multibinding.com.dravador.network.payload.commerce

import com.dravador.di.scope.AppComponent
import com.dravador.network.payload.commerce.SoldDatePayloadAdapter
import kotlin.reflect.KClass

public val com_dravador_network_payload_commerce_SoldDatePayloadAdapter_reference: KClass<SoldDatePayloadAdapter> = SoldDatePayloadAdapter::class

/**
 * Index zero marks the first target scope.
 */
public val com_dravador_network_payload_commerce_SoldDatePayloadAdapter_scope0: KClass<AppComponent> = AppComponent::class
