/*
 * Publishes OrderRequestPayloadAdapter's class in Anvil's multibinding hint package, so components
 * merging AppComponent can find it on the classpath.
 */
@file:JvmName("OrderRequestPayloadAdapterKt")

package anvil.hint.multibinding.com.dravador.network.payload.commerce

import com.dravador.di.scope.AppComponent
import com.dravador.network.payload.commerce.OrderRequestPayloadAdapter
import kotlin.reflect.KClass

public val com_dravador_network_payload_commerce_OrderRequestPayloadAdapter_reference: KClass<OrderRequestPayloadAdapter> = OrderRequestPayloadAdapter::class

/**
 * Scope of the contribution; a second target would need another indexed property.
 */
public val com_dravador_network_payload_commerce_OrderRequestPayloadAdapter_scope0: KClass<AppComponent> = AppComponent::class
