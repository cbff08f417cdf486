/*
 * Stores a picked market only locally, leaving session and view model unchanged; init reads the
 * session's local market.
 */
package com.dravador.ui.fragments.markets.handlers

import com.dravador.application.PMApplicationSession
import com.dravador.ui.fragments.markets.MarketDrawerViewModel

class MarketsHandlerDrawerImpl(session: PMApplicationSession, viewModel: MarketDrawerViewModel) : MarketsHandler(session, viewModel) {

    override fun setMarketValue(exp: String) {
        market = exp
    }
}
