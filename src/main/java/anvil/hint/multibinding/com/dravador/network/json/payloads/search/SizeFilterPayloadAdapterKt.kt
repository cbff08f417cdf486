/*
 * Tells Anvil's multibinding merge that SizeFilterPayloadAdapter is a contribution.
 */
package anvil.hint.multibinding.com.dravador.network.json.payloads.search

/**
 * The KClass of the contributed class, which the merge binds.
 */
public val com_dravador_network_json_payloads_search_SizeFilterPayloadAdapter_reference: kotlin.reflect.KClass<com.dravador.network.json.payloads.search.SizeFilterPayloadAdapter> = com.dravador.network.json.payloads.search.SizeFilterPayloadAdapter::class

/**
 * Places that contribution in AppComponent's scope.
 */
public val com_dravador_network_json_payloads_search_SizeFilterPayloadAdapter_scope0: kotlin.reflect.KClass<com.dravador.di.scope.AppComponent> = com.dravador.di.scope.AppComponent::class
