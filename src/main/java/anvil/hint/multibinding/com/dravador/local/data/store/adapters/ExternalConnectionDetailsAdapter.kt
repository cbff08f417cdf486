/*
 * Marks ExternalConnectionDetailsAdapter as an Anvil multibinding contribution, pairing a class
 * reference with a scope reference through matching property names.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.ExternalConnectionDetailsAdapter
import kotlin.reflect.KClass

val com_dravador_local_data_store_adapters_ExternalConnectionDetailsAdapter_reference: KClass<ExternalConnectionDetailsAdapter> = com.dravador.local.data.store.adapters.ExternalConnectionDetailsAdapter::class
/**
 * AppComponent scope puts this adapter into the application-wide multibinding set.
 */
val com_dravador_local_data_store_adapters_ExternalConnectionDetailsAdapter_scope0: KClass<AppComponent> = com.dravador.di.scope.AppComponent::class
