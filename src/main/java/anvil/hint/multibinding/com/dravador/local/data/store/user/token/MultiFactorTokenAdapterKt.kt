/*
 * Records that MultiFactorTokenAdapter is contributed as a multibinding to AppComponent, expressed
 * as a class reference plus a scope reference sharing one prefix.
 */
package anvil.hint.multibinding.com.dravador.local.data.store.user.token

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.user.token.MultiFactorTokenAdapter
import kotlin.reflect.KClass

public val com_dravador_local_data_store_user_token_MultiFactorTokenAdapter_reference: KClass<MultiFactorTokenAdapter> =
    com.dravador.local.data.store.user.token.MultiFactorTokenAdapter::class

/**
 * It is linked to the reference above by the shared name prefix, and scope0 makes it the first
 * scope.
 */
public val com_dravador_local_data_store_user_token_MultiFactorTokenAdapter_scope0: KClass<AppComponent> =
    com.dravador.di.scope.AppComponent::class
