/*
 * Fixes the JVM class name of these top-level values, which pair DefaultNavBarColorHandler with
 * ActivityComponent so Anvil can merge the binding.
 */
@file:JvmName("DefaultNavBarColorHandlerKt")

package anvil.hint.binding.com.dravador.bar.nav

import com.dravador.bar.nav.DefaultNavBarColorHandler
import com.dravador.di.scope.ActivityComponent

import kotlin.reflect.KClass

val com_dravador_bar_nav_DefaultNavBarColorHandler_reference: KClass<DefaultNavBarColorHandler> =
    DefaultNavBarColorHandler::class

/**
 * The 0 suffix numbers the scope; this file lists just one.
 */
val com_dravador_bar_nav_DefaultNavBarColorHandler_scope0: KClass<ActivityComponent> =
    ActivityComponent::class
