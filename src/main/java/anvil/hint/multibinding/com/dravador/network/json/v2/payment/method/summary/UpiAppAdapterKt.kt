/*
 * Points Anvil at UpiAppAdapter as a multibinding contribution, which is merged into AppComponent
 * by reading this package.
 */
package anvil.hint.multibinding.com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.v2.payment.method.summary.UpiAppAdapter
import kotlin.reflect.KClass

/**
 * Class that Anvil binds into the collection.
 */
public val com_dravador_network_json_v2_payment_method_summary_UpiAppAdapter_reference: KClass<UpiAppAdapter> = com.dravador.network.json.v2.payment.method.summary.UpiAppAdapter::class

/**
 * Scope whose component receives the contribution.
 */
public val com_dravador_network_json_v2_payment_method_summary_UpiAppAdapter_scope0: KClass<AppComponent> = AppComponent::class
