/*
 * Decides whether a listings search starts with the "my size" filter on, for a market: never
 * without sizes saved in the session or in the wholesale market; as the caller forces it where it
 * does (a search for a listing's sizes with "add my size"); else as the user last left the toggle
 * where that choice is sticky (quick-access filters), and on unless the feature switches it off by
 * default.
 */
package com.dravador.search.filters.helper

import com.dravador.application.PMApplicationSession
import com.dravador.utils.meta_data.Market
import com.dravador.utils.FeatureManager

class MySizeHelper @JvmOverloads constructor(
    private val featureManager: FeatureManager,
    private val isMySizeSet: Boolean,
    private val mySizeSetting: Boolean,
    private val session: PMApplicationSession,
    private val forcePmSize: Boolean? = null
) {

    fun enableMySize(market: String?): Boolean {
        if (!isMySizeSet || Market.isWholesaleMarket(market ?: session.localMarket)) {
            return false
        }
        forcePmSize?.let { return it }
        if (featureManager.isQuickAccessFiltersEnabled && featureManager.isQuickAccessFiltersMySizeStickyEnabled) {
            return mySizeSetting
        }
        return !featureManager.isMySizeDefaultOffEnabled
    }
}
