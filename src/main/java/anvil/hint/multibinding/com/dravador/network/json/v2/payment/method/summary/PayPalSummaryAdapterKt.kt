/*
 * Makes PayPalSummaryAdapter an Anvil multibinding contribution, discovered through this hint
 * package and merged into AppComponent.
 */
package anvil.hint.multibinding.com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.v2.payment.method.summary.PayPalSummaryAdapter
import kotlin.reflect.KClass

/**
 * Class that Anvil adds to the multibinding.
 */
public val com_dravador_network_json_v2_payment_method_summary_PayPalSummaryAdapter_reference: KClass<PayPalSummaryAdapter> = com.dravador.network.json.v2.payment.method.summary.PayPalSummaryAdapter::class

/**
 * Target scope, suffixed zero as the first scope.
 */
public val com_dravador_network_json_v2_payment_method_summary_PayPalSummaryAdapter_scope0: KClass<AppComponent> = AppComponent::class
