/*
 * Contributes SharedBrandAdapter to the AppComponent multibinding set by pairing its class with
 * that scope through matching property names.
 */
package anvil.hint.multibinding.com.dravador.network.json.about

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.about.SharedBrandAdapter
import kotlin.reflect.KClass

public val com_dravador_network_json_about_SharedBrandAdapter_reference: KClass<SharedBrandAdapter> =
    com.dravador.network.json.about.SharedBrandAdapter::class

public val com_dravador_network_json_about_SharedBrandAdapter_scope0: KClass<AppComponent> =
    com.dravador.di.scope.AppComponent::class
