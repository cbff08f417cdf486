/*
 * Lists DomainAdapter in Anvil's multibinding hint package so AppComponent merging includes it.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.DomainAdapter
import kotlin.reflect.KClass

val com_dravador_local_data_store_adapters_DomainAdapter_reference: KClass<DomainAdapter> = com.dravador.local.data.store.adapters.DomainAdapter::class
/**
 * The shared name prefix ties this scope to the reference above.
 */
val com_dravador_local_data_store_adapters_DomainAdapter_scope0: KClass<AppComponent> = com.dravador.di.scope.AppComponent::class
