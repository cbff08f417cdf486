/*
 * Registers AffirmSummaryAdapter as an Anvil multibinding contribution, which Anvil reads from
 * this hint package when it merges AppComponent.
 */
package anvil.hint.multibinding.com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.v2.payment.method.summary.AffirmSummaryAdapter
import kotlin.reflect.KClass

/**
 * The contributed class that Anvil binds.
 */
public val com_dravador_network_json_v2_payment_method_summary_AffirmSummaryAdapter_reference: KClass<AffirmSummaryAdapter> = com.dravador.network.json.v2.payment.method.summary.AffirmSummaryAdapter::class

/**
 * Scope of the component that receives the binding.
 */
public val com_dravador_network_json_v2_payment_method_summary_AffirmSummaryAdapter_scope0: KClass<AppComponent> = AppComponent::class
