/*
 * Exposes MarketPreferencesMigrator and the AppComponent scope as two KClass values whose shared
 * name prefix links them, so the class joins that component's multibinding set.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.migrator

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.migrator.MarketPreferencesMigrator
import kotlin.reflect.KClass

public val com_dravador_local_data_store_migrator_MarketPreferencesMigrator_reference:
    KClass<MarketPreferencesMigrator> = com.dravador.local.data.store.migrator.MarketPreferencesMigrator::class

/**
 * The scope0 suffix gives the first scope for the class named by the matching reference property.
 */
public val com_dravador_local_data_store_migrator_MarketPreferencesMigrator_scope0: KClass<AppComponent> =
    com.dravador.di.scope.AppComponent::class
