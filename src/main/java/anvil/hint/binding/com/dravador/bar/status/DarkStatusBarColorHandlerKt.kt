/*
 * Pairs DarkStatusBarColorHandler with the ActivityComponent scope as top-level values that Anvil
 * reads when merging component bindings.
 */
@file:JvmName("DarkStatusBarColorHandlerKt")

package anvil.hint.binding.com.dravador.bar.status

import com.dravador.bar.status.DarkStatusBarColorHandler
import com.dravador.di.scope.ActivityComponent

import kotlin.reflect.KClass

val com_dravador_bar_status_DarkStatusBarColorHandler_reference: KClass<DarkStatusBarColorHandler> =
    DarkStatusBarColorHandler::class

/**
 * Index 0 is the sole scope recorded for this binding.
 */
val com_dravador_bar_status_DarkStatusBarColorHandler_scope0: KClass<ActivityComponent> =
    ActivityComponent::class
