/*
 * Tracks the local domain and market ids without writing to the session. init only copies the
 * session's local values into the backing ids and publishes nothing, so the view model first hears
 * from this handler on update. update prefers non-empty arguments over the session's local values,
 * stores them, and publishes flags marking which id changed.
 */
package com.dravador.ui.fragments.markets.handlers

import com.dravador.application.PMApplicationSession
import com.dravador.time.LocaleProvider
import com.dravador.ui.fragments.markets.ExperienceData
import com.dravador.ui.fragments.markets.SharedUserExperienceViewModel
import com.dravador.utils.cache.DomainListCacheHelper

class SimpleUserExperienceHandler(
    domainListCacheHelper: DomainListCacheHelper,
    localeProvider: LocaleProvider,
    private val session: PMApplicationSession,
    private val viewModel: SharedUserExperienceViewModel
) : BaseUserExperienceHandler(domainListCacheHelper, session, localeProvider) {

    override fun init() {
        super.init()
        backingDomainId = session.localViewingDomain
        backingMarketId = session.localMarket
    }

    override fun update(domainId: String?, marketId: String?) {
        super.update(domainId, marketId)

        val newDomain = if (domainId.isNullOrEmpty()) {
            session.localViewingDomain
        } else {
            domainId
        }

        val newMarket = if (marketId.isNullOrEmpty()) {
            session.localMarket
        } else {
            marketId
        }

        // If update runs before init, both previous ids are null, so both flags come out true.
        val prevDomain = backingDomainId
        val prevMarket = backingMarketId
        backingDomainId = newDomain
        backingMarketId = newMarket

        viewModel.updateExperience(
            ExperienceData(
                domainId = newDomain,
                marketId = newMarket,
                domainUpdated = prevDomain != newDomain,
                marketUpdated = prevMarket != newMarket
            )
        )
    }
}
