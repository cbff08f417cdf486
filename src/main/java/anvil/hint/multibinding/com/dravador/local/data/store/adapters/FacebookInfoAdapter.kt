/*
 * Points Anvil at FacebookInfoAdapter as a multibinding contribution whose target scope is given
 * alongside.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.FacebookInfoAdapter
import kotlin.reflect.KClass

val com_dravador_local_data_store_adapters_FacebookInfoAdapter_reference: KClass<FacebookInfoAdapter> = com.dravador.local.data.store.adapters.FacebookInfoAdapter::class
/**
 * Index zero names AppComponent, so the binding sits in the app-level graph.
 */
val com_dravador_local_data_store_adapters_FacebookInfoAdapter_scope0: KClass<AppComponent> = com.dravador.di.scope.AppComponent::class
