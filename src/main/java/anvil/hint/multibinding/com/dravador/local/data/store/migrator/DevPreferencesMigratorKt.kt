/*
 * Records, as two top-level class references under one name prefix, that DevPreferencesMigrator is
 * contributed as a multibinding to AppComponent.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.migrator

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.migrator.DevPreferencesMigrator
import kotlin.reflect.KClass

public val com_dravador_local_data_store_migrator_DevPreferencesMigrator_reference:
    KClass<DevPreferencesMigrator> = com.dravador.local.data.store.migrator.DevPreferencesMigrator::class

/**
 * Its name prefix matches the reference above, and the scope0 suffix numbers it as the first
 * scope.
 */
public val com_dravador_local_data_store_migrator_DevPreferencesMigrator_scope0: KClass<AppComponent> =
    com.dravador.di.scope.AppComponent::class
