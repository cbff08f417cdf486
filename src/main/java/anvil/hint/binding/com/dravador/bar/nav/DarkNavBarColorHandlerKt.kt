/*
 * Holds the hint Anvil reads to merge the DarkNavBarColorHandler binding into
 * ActivityComponent-scoped components.
 */
@file:JvmName("DarkNavBarColorHandlerKt")

package anvil.hint.binding.com.dravador.bar.nav

import com.dravador.bar.nav.DarkNavBarColorHandler
import com.dravador.di.scope.ActivityComponent

import kotlin.reflect.KClass

val com_dravador_bar_nav_DarkNavBarColorHandler_reference: KClass<DarkNavBarColorHandler> =
    DarkNavBarColorHandler::class

/**
 * Index 0 marks the first and only scope given for that binding.
 */
val com_dravador_bar_nav_DarkNavBarColorHandler_scope0: KClass<ActivityComponent> =
    ActivityComponent::class
