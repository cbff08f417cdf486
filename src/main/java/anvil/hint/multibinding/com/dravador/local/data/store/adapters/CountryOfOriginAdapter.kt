/*
 * Declares CountryOfOriginAdapter as an Anvil multibinding contribution, where a class reference
 * and a scope reference form one hint.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.CountryOfOriginAdapter
import kotlin.reflect.KClass

val com_dravador_local_data_store_adapters_CountryOfOriginAdapter_reference: KClass<CountryOfOriginAdapter> = com.dravador.local.data.store.adapters.CountryOfOriginAdapter::class
/**
 * AppComponent is the scope, so the binding lives in the app-level graph.
 */
val com_dravador_local_data_store_adapters_CountryOfOriginAdapter_scope0: KClass<AppComponent> = com.dravador.di.scope.AppComponent::class
