/*
 * Pairs EnvironmentModule with AppComponent through the matching reference and scope0 properties,
 * so that Anvil installs the module in the component merged for that scope.
 */
package anvil.hint.merge.com.dravador.environment

import com.dravador.di.scope.AppComponent
import com.dravador.environment.EnvironmentModule
import kotlin.reflect.KClass

public val com_dravador_environment_EnvironmentModule_reference: KClass<EnvironmentModule> = EnvironmentModule::class

public val com_dravador_environment_EnvironmentModule_scope0: KClass<AppComponent> = AppComponent::class
