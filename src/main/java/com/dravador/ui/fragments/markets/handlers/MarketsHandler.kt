/*
 * Shared base holding the session, the drawer view model and the current market that subclasses
 * update.
 */
package com.dravador.ui.fragments.markets.handlers

import com.dravador.application.PMApplicationSession
import com.dravador.ui.fragments.markets.MarketDrawerViewModel

abstract class MarketsHandler(val session: PMApplicationSession, val viewModel: MarketDrawerViewModel) {
    /**
     * Reading it before initExperience or setMarketValue throws.
     */
    lateinit var market: String

    open fun initExperience() {
        market = session.localMarket
    }

    abstract fun setMarketValue(exp: String)
}
