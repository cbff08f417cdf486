/*
 * Registers ExternalConnectionsWrapperAdapter as an Anvil multibinding contribution, where the
 * class reference and its scope are matched by shared prefix.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.ExternalConnectionsWrapperAdapter
import kotlin.reflect.KClass

val com_dravador_local_data_store_adapters_ExternalConnectionsWrapperAdapter_reference: KClass<ExternalConnectionsWrapperAdapter> = com.dravador.local.data.store.adapters.ExternalConnectionsWrapperAdapter::class
/**
 * AppComponent is the scope, so the adapter is bound application-wide.
 */
val com_dravador_local_data_store_adapters_ExternalConnectionsWrapperAdapter_scope0: KClass<AppComponent> = com.dravador.di.scope.AppComponent::class
