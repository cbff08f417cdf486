/*
 * Marks the nested ActivityShadowComponent.ParentComponent interface as a contribution that Anvil
 * merges into the AppComponent-scoped component.
 */
package anvil.hint.merge.com.dravador.application.di

import com.dravador.application.di.ActivityShadowComponent
import com.dravador.di.scope.AppComponent
import kotlin.reflect.KClass

public val com_dravador_application_di_ActivityShadowComponent_ParentComponent_reference: KClass<ActivityShadowComponent.ParentComponent> =
    ActivityShadowComponent.ParentComponent::class

/**
 * Targets AppComponent, unlike the ActivityShadowModule hint, which targets ActivityComponent.
 */
public val com_dravador_application_di_ActivityShadowComponent_ParentComponent_scope0: KClass<AppComponent> =
  AppComponent::class
