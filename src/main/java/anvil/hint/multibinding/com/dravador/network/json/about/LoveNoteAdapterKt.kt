/*
 * Contributes LoveNoteAdapter to the AppComponent multibinding set by pairing its class with that
 * scope through two matching property names.
 */
package anvil.hint.multibinding.com.dravador.network.json.about

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.about.LoveNoteAdapter
import kotlin.reflect.KClass

public val com_dravador_network_json_about_LoveNoteAdapter_reference: KClass<LoveNoteAdapter> =
    com.dravador.network.json.about.LoveNoteAdapter::class

public val com_dravador_network_json_about_LoveNoteAdapter_scope0: KClass<AppComponent> =
    com.dravador.di.scope.AppComponent::class
