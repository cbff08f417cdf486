/*
 * Points Anvil at AddressLabelsAdapter as a multibinding contribution whose scope is given in the
 * paired property below.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.AddressLabelsAdapter
import kotlin.reflect.KClass

val com_dravador_local_data_store_adapters_AddressLabelsAdapter_reference: KClass<AddressLabelsAdapter> = com.dravador.local.data.store.adapters.AddressLabelsAdapter::class
/**
 * Index zero names AppComponent, the only scope listed for this adapter.
 */
val com_dravador_local_data_store_adapters_AddressLabelsAdapter_scope0: KClass<AppComponent> = com.dravador.di.scope.AppComponent::class
