/*
 * Picking a market resets the whole app experience for it and passes true to the drawer view
 * model.
 */
package com.dravador.ui.fragments.markets.handlers

import com.dravador.application.PMApplicationSession
import com.dravador.ui.fragments.markets.MarketDrawerViewModel

class GlobalMarketsHandler(session: PMApplicationSession, viewModel: MarketDrawerViewModel) : MarketsHandler(session, viewModel) {

    override fun setMarketValue(exp: String) {
        market = exp
        session.resetAppExperience(market)
        viewModel.setMarket(market, true)
    }

    override fun initExperience() {
        // Starts from the global market, copying it into the session's local market.
        market = session.globalMarket
        session.setLocalMarket(market)
    }
}
