/*
 * Records DomainMetaAdapter as an Anvil multibinding contribution, with its reference and scope
 * linked by identical prefixes.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.DomainMetaAdapter
import kotlin.reflect.KClass

val com_dravador_local_data_store_adapters_DomainMetaAdapter_reference: KClass<DomainMetaAdapter> = com.dravador.local.data.store.adapters.DomainMetaAdapter::class
/**
 * AppComponent is the scope, so the adapter is bound at application level.
 */
val com_dravador_local_data_store_adapters_DomainMetaAdapter_scope0: KClass<AppComponent> = com.dravador.di.scope.AppComponent::class
