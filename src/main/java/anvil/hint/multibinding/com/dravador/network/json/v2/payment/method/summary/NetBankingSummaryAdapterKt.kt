/*
 * Hints Anvil to put NetBankingSummaryAdapter into a multibinding of AppComponent, pairing the
 * class with its scope through matching property names.
 */
package anvil.hint.multibinding.com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.v2.payment.method.summary.NetBankingSummaryAdapter
import kotlin.reflect.KClass

/**
 * Class reference read by Anvil during merging.
 */
public val com_dravador_network_json_v2_payment_method_summary_NetBankingSummaryAdapter_reference: KClass<NetBankingSummaryAdapter> = com.dravador.network.json.v2.payment.method.summary.NetBankingSummaryAdapter::class

/**
 * Scope that decides where the contribution lands.
 */
public val com_dravador_network_json_v2_payment_method_summary_NetBankingSummaryAdapter_scope0: KClass<AppComponent> = AppComponent::class
