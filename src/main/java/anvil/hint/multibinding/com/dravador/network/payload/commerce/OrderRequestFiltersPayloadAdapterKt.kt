/*
 * Registers OrderRequestFiltersPayloadAdapter as a contribution to the AppComponent scope by
 * publishing its class in Anvil's multibinding hint package.
 */
@file:JvmName("OrderRequestFiltersPayloadAdapterKt")

package anvil.hint.multibinding.com.dravador.network.payload.commerce

import com.dravador.di.scope.AppComponent
import com.dravador.network.payload.commerce.OrderRequestFiltersPayloadAdapter
import kotlin.reflect.KClass

public val com_dravador_network_payload_commerce_OrderRequestFiltersPayloadAdapter_reference: KClass<OrderRequestFiltersPayloadAdapter> = OrderRequestFiltersPayloadAdapter::class

/**
 * Scope that must merge the adapter; the trailing index numbers each scope it targets.
 */
public val com_dravador_network_payload_commerce_OrderRequestFiltersPayloadAdapter_scope0: KClass<AppComponent> = AppComponent::class
