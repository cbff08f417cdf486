/*
 * Supplies EarningsResponseAdapter to Dagger. get pulls an EarningsAdapter from its provider and
 * builds a new instance on each call. create and newInstance are static entry points that build
 * either the factory from a provider or the adapter from a ready EarningsAdapter.
 */
package com.dravador.network.json.earnings

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class EarningsResponseAdapter_Factory(
    private val earningsAdapter: Provider<EarningsAdapter>,
) : Factory<EarningsResponseAdapter> {
    /**
     * Each call resolves the provider again and returns a new EarningsResponseAdapter.
     */
    public override fun `get`(): EarningsResponseAdapter = newInstance(earningsAdapter.get())

    public companion object {
        @JvmStatic
        public fun create(earningsAdapter: Provider<EarningsAdapter>):
                EarningsResponseAdapter_Factory = EarningsResponseAdapter_Factory(earningsAdapter)

        @JvmStatic
        public fun newInstance(earningsAdapter: EarningsAdapter): EarningsResponseAdapter =
            EarningsResponseAdapter(earningsAdapter)
    }
}
