/*
 * Declares ExternalConnectionsSettingsAdapter for Anvil's component merging, so the binding
 * reaches AppComponent through this reference and scope pair.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.adapters.ExternalConnectionsSettingsAdapter
import kotlin.reflect.KClass

val com_dravador_local_data_store_adapters_ExternalConnectionsSettingsAdapter_reference: KClass<ExternalConnectionsSettingsAdapter> = com.dravador.local.data.store.adapters.ExternalConnectionsSettingsAdapter::class
/**
 * The scope property must keep the reference's prefix, or the two no longer read as one hint.
 */
val com_dravador_local_data_store_adapters_ExternalConnectionsSettingsAdapter_scope0: KClass<AppComponent> = com.dravador.di.scope.AppComponent::class
