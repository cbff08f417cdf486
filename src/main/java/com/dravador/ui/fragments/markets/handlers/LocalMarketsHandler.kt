/*
 * Picking a market sets only the session's local market, without a full reset, and passes false to
 * the drawer view model; initialisation is inherited.
 */
package com.dravador.ui.fragments.markets.handlers

import com.dravador.application.PMApplicationSession
import com.dravador.ui.fragments.markets.MarketDrawerViewModel

class LocalMarketsHandler(session: PMApplicationSession, viewModel: MarketDrawerViewModel) : MarketsHandler(session, viewModel) {

    override fun setMarketValue(exp: String) {
        market = exp
        session.setLocalMarket(market)
        viewModel.setMarket(market, false)
    }

}
