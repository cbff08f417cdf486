/*
 * Declares PopularBankAdapter as an Anvil multibinding contribution, merged into AppComponent
 * through this hint package's properties.
 */
package anvil.hint.multibinding.com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.v2.payment.method.summary.PopularBankAdapter
import kotlin.reflect.KClass

/**
 * The class placed in the multibinding.
 */
public val com_dravador_network_json_v2_payment_method_summary_PopularBankAdapter_reference: KClass<PopularBankAdapter> = com.dravador.network.json.v2.payment.method.summary.PopularBankAdapter::class

/**
 * Component scope that gets the contributed binding.
 */
public val com_dravador_network_json_v2_payment_method_summary_PopularBankAdapter_scope0: KClass<AppComponent> = AppComponent::class
