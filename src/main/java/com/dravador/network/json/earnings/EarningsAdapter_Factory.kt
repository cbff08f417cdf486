/*
 * Supplies EarningsAdapter instances to Dagger. get resolves the MoneyAdapter provider on each
 * call and passes the result to the constructor. create wraps a provider in a new factory, and
 * newInstance builds directly from a MoneyAdapter that is already available.
 */
package com.dravador.network.json.earnings

import com.dravador.network.json.money.MoneyAdapter
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class EarningsAdapter_Factory(
    private val moneyAdapter: Provider<MoneyAdapter>,
) : Factory<EarningsAdapter> {
    /**
     * get keeps no instance of its own and makes a new adapter on every call.
     */
    public override fun `get`(): EarningsAdapter = newInstance(moneyAdapter.get())

    public companion object {
        @JvmStatic
        public fun create(moneyAdapter: Provider<MoneyAdapter>): EarningsAdapter_Factory =
            EarningsAdapter_Factory(moneyAdapter)

        @JvmStatic
        public fun newInstance(moneyAdapter: MoneyAdapter): EarningsAdapter =
            EarningsAdapter(moneyAdapter)
    }
}
