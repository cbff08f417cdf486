/*
 * Registers CountryAdapter for Anvil's multibinding merge, pairing its class with a scope through
 * the shared prefix.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.CountryAdapter
import kotlin.reflect.KClass

val com_dravador_local_data_store_adapters_CountryAdapter_reference: KClass<CountryAdapter> = com.dravador.local.data.store.adapters.CountryAdapter::class
/**
 * The application-wide AppComponent receives this binding.
 */
val com_dravador_local_data_store_adapters_CountryAdapter_scope0: KClass<AppComponent> = com.dravador.di.scope.AppComponent::class
