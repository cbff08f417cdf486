/*
 * Registers I18nAdapter for Anvil's multibinding merge, pairing class and scope by property
 * prefix.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.I18nAdapter
import kotlin.reflect.KClass

val com_dravador_local_data_store_adapters_I18nAdapter_reference: KClass<I18nAdapter> = com.dravador.local.data.store.adapters.I18nAdapter::class
/**
 * The scope is AppComponent, the application-wide graph.
 */
val com_dravador_local_data_store_adapters_I18nAdapter_scope0: KClass<AppComponent> = com.dravador.di.scope.AppComponent::class
