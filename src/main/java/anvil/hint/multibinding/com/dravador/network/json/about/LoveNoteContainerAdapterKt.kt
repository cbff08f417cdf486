/*
 * Publishes LoveNoteContainerAdapter and AppComponent as two top-level KClass values whose shared
 * prefix marks the adapter as a multibinding contribution there.
 */
package anvil.hint.multibinding.com.dravador.network.json.about

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.about.LoveNoteContainerAdapter
import kotlin.reflect.KClass

public val com_dravador_network_json_about_LoveNoteContainerAdapter_reference: KClass<LoveNoteContainerAdapter> =
    com.dravador.network.json.about.LoveNoteContainerAdapter::class

public val com_dravador_network_json_about_LoveNoteContainerAdapter_scope0: KClass<AppComponent> =
    com.dravador.di.scope.AppComponent::class
