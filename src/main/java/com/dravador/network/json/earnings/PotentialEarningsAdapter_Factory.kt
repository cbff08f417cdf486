/*
 * Supplies PotentialEarningsAdapter to Dagger. get resolves the MoneyAdapter provider and builds a
 * new adapter on each call. The static create wraps a provider in a factory, and newInstance
 * constructs the adapter from an already resolved MoneyAdapter.
 */
package com.dravador.network.json.earnings

import com.dravador.network.json.money.MoneyAdapter
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class PotentialEarningsAdapter_Factory(
    private val moneyAdapter: Provider<MoneyAdapter>,
) : Factory<PotentialEarningsAdapter> {
    /**
     * No instance is cached here, so every call to get produces a separate adapter.
     */
    public override fun `get`(): PotentialEarningsAdapter = newInstance(moneyAdapter.get())

    public companion object {
        @JvmStatic
        public fun create(moneyAdapter: Provider<MoneyAdapter>): PotentialEarningsAdapter_Factory =
            PotentialEarningsAdapter_Factory(moneyAdapter)

        @JvmStatic
        public fun newInstance(moneyAdapter: MoneyAdapter): PotentialEarningsAdapter =
            PotentialEarningsAdapter(moneyAdapter)
    }
}
