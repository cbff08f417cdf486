/*
 * Registers DomainsAdapter for Anvil multibinding, naming the class and the component scope it
 * joins.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.DomainsAdapter
import kotlin.reflect.KClass

val com_dravador_local_data_store_adapters_DomainsAdapter_reference: KClass<DomainsAdapter> = com.dravador.local.data.store.adapters.DomainsAdapter::class
/**
 * AppComponent is the only scope listed, under index zero.
 */
val com_dravador_local_data_store_adapters_DomainsAdapter_scope0: KClass<AppComponent> = com.dravador.di.scope.AppComponent::class
