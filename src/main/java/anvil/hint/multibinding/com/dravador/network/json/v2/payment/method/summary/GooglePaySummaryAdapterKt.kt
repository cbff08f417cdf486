/*
 * Exposes GooglePaySummaryAdapter to Anvil's multibinding merge, with a class reference and its
 * target scope paired by the shared property name prefix.
 */
package anvil.hint.multibinding.com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.v2.payment.method.summary.GooglePaySummaryAdapter
import kotlin.reflect.KClass

/**
 * Class that Anvil contributes to the multibinding.
 */
public val com_dravador_network_json_v2_payment_method_summary_GooglePaySummaryAdapter_reference: KClass<GooglePaySummaryAdapter> =
    com.dravador.network.json.v2.payment.method.summary.GooglePaySummaryAdapter::class

/**
 * Scope whose merged component gets the binding.
 */
public val com_dravador_network_json_v2_payment_method_summary_GooglePaySummaryAdapter_scope0: KClass<AppComponent> = AppComponent::class
