/*
 * Supplies PopularBankAdapter instances to the dependency graph, and since the adapter has no
 * dependencies the factory is a stateless object.
 */
package com.dravador.network.json.v2.payment.method.summary

import dagger.internal.Factory

public object PopularBankAdapter_Factory : Factory<PopularBankAdapter> {
    override fun get(): PopularBankAdapter = newInstance()

    @JvmStatic
    public fun create(): PopularBankAdapter_Factory = this

    @JvmStatic
    public fun newInstance(): PopularBankAdapter = PopularBankAdapter()
}
