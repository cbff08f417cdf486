/*
 * Declares UserSettingsPreferencesMigrator as a multibinding contribution to AppComponent by
 * publishing the class and its scope as two matching KClass properties.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.migrator

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.migrator.UserSettingsPreferencesMigrator
import kotlin.reflect.KClass

public val com_dravador_local_data_store_migrator_UserSettingsPreferencesMigrator_reference:
    KClass<UserSettingsPreferencesMigrator> = com.dravador.local.data.store.migrator.UserSettingsPreferencesMigrator::class

/**
 * Both properties must keep the same prefix, because that prefix is the only link between class
 * and scope.
 */
public val com_dravador_local_data_store_migrator_UserSettingsPreferencesMigrator_scope0: KClass<AppComponent> =
    com.dravador.di.scope.AppComponent::class
