/*
 * Marks ActivityShadowComponent as a subcomponent whose parent graph is the AppComponent scope,
 * using Anvil's subcomponent hint package.
 */
@file:JvmName("ActivityShadowComponentKt")

package anvil.hint.subcomponent.com.dravador.application.di

import com.dravador.application.di.ActivityShadowComponent
import com.dravador.di.scope.AppComponent
import kotlin.reflect.KClass

public val com_dravador_application_di_ActivityShadowComponent_reference: KClass<ActivityShadowComponent> = ActivityShadowComponent::class

/**
 * Parent scope that must merge this subcomponent.
 */
public val com_dravador_application_di_ActivityShadowComponent_scope: KClass<AppComponent> = AppComponent::class
