/*
 * Contributes VenmoSummaryAdapter to an Anvil multibinding, and Anvil finds the pair of properties
 * here while merging AppComponent.
 */
package anvil.hint.multibinding.com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.v2.payment.method.summary.VenmoSummaryAdapter
import kotlin.reflect.KClass

/**
 * Class reference that Anvil adds to the multibinding.
 */
public val com_dravador_network_json_v2_payment_method_summary_VenmoSummaryAdapter_reference: KClass<VenmoSummaryAdapter> = com.dravador.network.json.v2.payment.method.summary.VenmoSummaryAdapter::class

/**
 * Scope where the contribution is merged.
 */
public val com_dravador_network_json_v2_payment_method_summary_VenmoSummaryAdapter_scope0: KClass<AppComponent> = AppComponent::class
