/*
 * Registers UpiSummaryAdapter with Anvil as a multibinding contribution that is merged into
 * AppComponent from this hint package.
 */
package anvil.hint.multibinding.com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.v2.payment.method.summary.UpiSummaryAdapter
import kotlin.reflect.KClass

/**
 * Class that Anvil includes in the multibinding.
 */
public val com_dravador_network_json_v2_payment_method_summary_UpiSummaryAdapter_reference: KClass<UpiSummaryAdapter> = com.dravador.network.json.v2.payment.method.summary.UpiSummaryAdapter::class

/**
 * Scope of the component that gets it.
 */
public val com_dravador_network_json_v2_payment_method_summary_UpiSummaryAdapter_scope0: KClass<AppComponent> = AppComponent::class
