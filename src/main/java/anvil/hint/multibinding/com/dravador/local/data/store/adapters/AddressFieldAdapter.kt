/*
 * Registers AddressFieldAdapter as an Anvil multibinding contribution, with its class reference
 * and scope paired by name prefix.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.AddressFieldAdapter
import kotlin.reflect.KClass

val com_dravador_local_data_store_adapters_AddressFieldAdapter_reference: KClass<AddressFieldAdapter> = com.dravador.local.data.store.adapters.AddressFieldAdapter::class
/**
 * AppComponent is the scope, so the binding is app-wide rather than tied to one activity.
 */
val com_dravador_local_data_store_adapters_AddressFieldAdapter_scope0: KClass<AppComponent> = com.dravador.di.scope.AppComponent::class
