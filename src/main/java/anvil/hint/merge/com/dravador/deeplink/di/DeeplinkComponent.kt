/*
 * Anvil reads these two properties as a pair: DeeplinkComponent is the contributed type, and
 * AppComponent is the scope whose merged component takes it.
 */
package anvil.hint.merge.com.dravador.deeplink.di

import com.dravador.deeplink.di.DeeplinkComponent
import com.dravador.di.scope.AppComponent
import kotlin.reflect.KClass

public val com_dravador_deeplink_di_DeeplinkComponent_reference: KClass<DeeplinkComponent> = DeeplinkComponent::class

public val com_dravador_deeplink_di_DeeplinkComponent_scope0: KClass<AppComponent> = AppComponent::class
