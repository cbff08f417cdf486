/*
 * Lists CardSummaryAdapter as an Anvil multibinding contribution, found through this hint package
 * when AppComponent is merged.
 */
package anvil.hint.multibinding.com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.v2.payment.method.summary.CardSummaryAdapter
import kotlin.reflect.KClass

/**
 * Class added to the multibinding.
 */
public val com_dravador_network_json_v2_payment_method_summary_CardSummaryAdapter_reference: KClass<CardSummaryAdapter> = com.dravador.network.json.v2.payment.method.summary.CardSummaryAdapter::class

/**
 * The binding lands only in components merged for this scope.
 */
public val com_dravador_network_json_v2_payment_method_summary_CardSummaryAdapter_scope0: KClass<AppComponent> = AppComponent::class
