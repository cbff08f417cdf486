/*
 * Top-level hint values that let Anvil merge the LightStatusBarColorHandler binding into
 * ActivityComponent-scoped components.
 */
@file:JvmName("LightStatusBarColorHandlerKt")

package anvil.hint.binding.com.dravador.bar.status

import com.dravador.bar.status.LightStatusBarColorHandler
import com.dravador.di.scope.ActivityComponent

import kotlin.reflect.KClass

val com_dravador_bar_status_LightStatusBarColorHandler_reference: KClass<LightStatusBarColorHandler> =
    LightStatusBarColorHandler::class

/**
 * The 0 suffix numbers the scope; one scope is listed here.
 */
val com_dravador_bar_status_LightStatusBarColorHandler_scope0: KClass<ActivityComponent> =
    ActivityComponent::class
