/*
 * Exposes FirebaseTree and the AppComponent scope as paired class references, contributing it to
 * that component's multibinding set.
 */
package anvil.hint.multibinding.com.dravador.logging

import com.dravador.di.scope.AppComponent
import com.dravador.logging.FirebaseTree
import kotlin.reflect.KClass

public val com_dravador_logging_FirebaseTree_reference: KClass<FirebaseTree> =
    com.dravador.logging.FirebaseTree::class

public val com_dravador_logging_FirebaseTree_scope0: KClass<AppComponent> =
    com.dravador.di.scope.AppComponent::class
