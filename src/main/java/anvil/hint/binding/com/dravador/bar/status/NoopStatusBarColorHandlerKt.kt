/*
 * Records NoopStatusBarColorHandler and its ActivityComponent scope so Anvil can merge that
 * binding into matching components.
 */
@file:JvmName("NoopStatusBarColorHandlerKt")

package anvil.hint.binding.com.dravador.bar.status

import com.dravador.bar.status.NoopStatusBarColorHandler
import com.dravador.di.scope.ActivityComponent

import kotlin.reflect.KClass

val com_dravador_bar_status_NoopStatusBarColorHandler_reference: KClass<NoopStatusBarColorHandler> =
    NoopStatusBarColorHandler::class

/**
 * Scope number 0, the only scope given for this binding.
 */
val com_dravador_bar_status_NoopStatusBarColorHandler_scope0: KClass<ActivityComponent> =
    ActivityComponent::class
