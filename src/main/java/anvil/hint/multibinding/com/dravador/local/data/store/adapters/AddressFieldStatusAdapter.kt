/*
 * Marks AddressFieldStatusAdapter for Anvil multibinding, giving the class reference and the scope
 * it contributes to under matching property names.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.AddressFieldStatusAdapter
import kotlin.reflect.KClass

val com_dravador_local_data_store_adapters_AddressFieldStatusAdapter_reference: KClass<AddressFieldStatusAdapter> = com.dravador.local.data.store.adapters.AddressFieldStatusAdapter::class
/**
 * AppComponent scope makes this adapter part of the application-level graph.
 */
val com_dravador_local_data_store_adapters_AddressFieldStatusAdapter_scope0: KClass<AppComponent> = com.dravador.di.scope.AppComponent::class
