/*
 * Pairs CryptoModule with AppComponent so that Anvil installs this module's bindings in the
 * component merged for that scope.
 */
package anvil.hint.merge.com.dravador.crypto.di

import com.dravador.crypto.di.CryptoModule
import com.dravador.di.scope.AppComponent
import kotlin.reflect.KClass

public val com_dravador_crypto_di_CryptoModule_reference: KClass<CryptoModule> = CryptoModule::class

public val com_dravador_crypto_di_CryptoModule_scope0: KClass<AppComponent> = AppComponent::class
