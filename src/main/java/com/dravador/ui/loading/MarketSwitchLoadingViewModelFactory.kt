/*
 * Builds MarketSwitchLoadingViewModel with the session, market and deep link that the dialog
 * passes in, because the ViewModel has no no-argument constructor.
 */
package com.dravador.ui.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.PMApplicationSession
import com.dravador.utils.meta_data.Market

class MarketSwitchLoadingViewModelFactory(
    private val session : PMApplicationSession,
    private val market: Market,
    private val deepLink : String?
) : ViewModelProvider.Factory {

    override fun <T: ViewModel>create(modelClass : Class<T>) : T {
        // Any requested class that this check rejects falls through to the
        // IllegalArgumentException below.
        if (modelClass.isAssignableFrom(MarketSwitchLoadingViewModel::class.java)) {
            return MarketSwitchLoadingViewModel(
                market = market,
                session = session,
                deepLink = deepLink
            ) as T
        }
        throw IllegalArgumentException("Failed requirement.")
    }
}
