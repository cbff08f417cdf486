/*
 * Marks LegacyCookieMigrator as a multibinding contribution to AppComponent by exposing the class
 * and its scope as two paired top-level references.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.migrator

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.migrator.LegacyCookieMigrator
import kotlin.reflect.KClass

public val com_dravador_local_data_store_migrator_LegacyCookieMigrator_reference:
    KClass<LegacyCookieMigrator> = com.dravador.local.data.store.migrator.LegacyCookieMigrator::class

/**
 * Paired with the reference above by the shared name prefix, and the scope0 suffix marks it as the
 * first scope.
 */
public val com_dravador_local_data_store_migrator_LegacyCookieMigrator_scope0: KClass<AppComponent> =
    com.dravador.di.scope.AppComponent::class
