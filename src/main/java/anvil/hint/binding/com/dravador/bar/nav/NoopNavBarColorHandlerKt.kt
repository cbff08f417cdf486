/*
 * Points Anvil at NoopNavBarColorHandler as a binding to merge into components of the
 * ActivityComponent scope.
 */
@file:JvmName("NoopNavBarColorHandlerKt")

package anvil.hint.binding.com.dravador.bar.nav

import com.dravador.bar.nav.NoopNavBarColorHandler
import com.dravador.di.scope.ActivityComponent

import kotlin.reflect.KClass

val com_dravador_bar_nav_NoopNavBarColorHandler_reference: KClass<NoopNavBarColorHandler> =
    NoopNavBarColorHandler::class

/**
 * Scope number 0, the only scope this hint lists.
 */
val com_dravador_bar_nav_NoopNavBarColorHandler_scope0: KClass<ActivityComponent> =
    ActivityComponent::class
