/*
 * Ties ExternalConnectionPreferencesMigrator to the AppComponent scope through two public
 * top-level KClass values, so Anvil can find the multibinding contribution under this hint
 * package.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.migrator

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.migrator.ExternalConnectionPreferencesMigrator
import kotlin.reflect.KClass

public val com_dravador_local_data_store_migrator_ExternalConnectionPreferencesMigrator_reference:
    KClass<ExternalConnectionPreferencesMigrator> = com.dravador.local.data.store.migrator.ExternalConnectionPreferencesMigrator::class

/**
 * Has the same prefix as the reference above, and the scope0 suffix marks it as the first scope
 * listed.
 */
public val com_dravador_local_data_store_migrator_ExternalConnectionPreferencesMigrator_scope0: KClass<AppComponent> =
    com.dravador.di.scope.AppComponent::class
