/*
 * Pairs CryptoComponent with the AppComponent scope so that Anvil, scanning this package, merges
 * the interface into the component built for that scope.
 */
package anvil.hint.merge.com.dravador.crypto.di

import com.dravador.crypto.di.CryptoComponent
import com.dravador.di.scope.AppComponent
import kotlin.reflect.KClass

public val com_dravador_crypto_di_CryptoComponent_reference: KClass<CryptoComponent> = CryptoComponent::class

public val com_dravador_crypto_di_CryptoComponent_scope0: KClass<AppComponent> = AppComponent::class
