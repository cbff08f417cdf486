/*
 * Marks the OldNetworkComponent interface as a contribution that Anvil merges, found through this
 * hint package.
 */
package anvil.hint.merge.com.dravador.application.di

import com.dravador.application.di.OldNetworkComponent
import com.dravador.di.scope.AppComponent
import kotlin.reflect.KClass

public val com_dravador_application_di_OldNetworkComponent_reference: KClass<OldNetworkComponent> =
    OldNetworkComponent::class

/**
 * Merges the interface into the AppComponent-scoped component.
 */
public val com_dravador_application_di_OldNetworkComponent_scope0: KClass<AppComponent> =
  AppComponent::class
