/*
 * Marks ActivityShadowModule as a module contribution that Anvil merges, found through this hint
 * package.
 */
package anvil.hint.merge.com.dravador.application.di

import com.dravador.application.di.ActivityShadowModule
import com.dravador.di.scope.ActivityComponent
import kotlin.reflect.KClass

public val com_dravador_application_di_ActivityShadowModule_reference: KClass<ActivityShadowModule> =
    ActivityShadowModule::class

/**
 * Only ActivityComponent-scoped components receive the module.
 */
public val com_dravador_application_di_ActivityShadowModule_scope0: KClass<ActivityComponent> =
  ActivityComponent::class
