/*
 * Pairs SessionFlagsPreferencesMigrator with AppComponent through two top-level class references
 * under this hint package, so it is contributed to that component's multibinding set.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.migrator

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.migrator.SessionFlagsPreferencesMigrator
import kotlin.reflect.KClass

public val com_dravador_local_data_store_migrator_SessionFlagsPreferencesMigrator_reference:
    KClass<SessionFlagsPreferencesMigrator> = com.dravador.local.data.store.migrator.SessionFlagsPreferencesMigrator::class

/**
 * Linked to the reference above only by the shared name prefix, and scope0 makes it the first
 * scope entry.
 */
public val com_dravador_local_data_store_migrator_SessionFlagsPreferencesMigrator_scope0: KClass<AppComponent> =
    com.dravador.di.scope.AppComponent::class
