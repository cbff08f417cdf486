/*
 * Flags UpiAppsAdapter for Anvil multibinding, so that merging AppComponent adds it through the
 * properties in this hint package.
 */
package anvil.hint.multibinding.com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.network.json.v2.payment.method.summary.UpiAppsAdapter
import kotlin.reflect.KClass

/**
 * Contributed class reference for the multibinding.
 */
public val com_dravador_network_json_v2_payment_method_summary_UpiAppsAdapter_reference: KClass<UpiAppsAdapter> = com.dravador.network.json.v2.payment.method.summary.UpiAppsAdapter::class

/**
 * Scope that selects the receiving component.
 */
public val com_dravador_network_json_v2_payment_method_summary_UpiAppsAdapter_scope0: KClass<AppComponent> = AppComponent::class
