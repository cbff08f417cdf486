/*
 * Marks SharedBrandContainerAdapter as a multibinding contribution to AppComponent through a
 * reference property and a scope property that share one name prefix.
 */
package anvil.hint.multibinding.com.dravador.network.json.about

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.about.SharedBrandContainerAdapter
import kotlin.reflect.KClass

public val com_dravador_network_json_about_SharedBrandContainerAdapter_reference: KClass<SharedBrandContainerAdapter> =
    com.dravador.network.json.about.SharedBrandContainerAdapter::class

/**
 * The scope0 suffix numbers this as the first scope for the adapter named above.
 */
public val com_dravador_network_json_about_SharedBrandContainerAdapter_scope0: KClass<AppComponent> =
    com.dravador.di.scope.AppComponent::class
