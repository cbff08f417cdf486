/*
 * Handles the local experience, using the session's local viewing domain and local market as its
 * source of truth. init reads both fields and publishes them with both flags false. update prefers
 * non-empty arguments over the stored local values, writes the chosen ids back to the session, and
 * then publishes which id changed.
 */
package com.dravador.ui.fragments.markets.handlers

import com.dravador.application.PMApplicationSession
import com.dravador.time.LocaleProvider
import com.dravador.ui.fragments.markets.ExperienceData
import com.dravador.ui.fragments.markets.SharedUserExperienceViewModel
import com.dravador.utils.cache.DomainListCacheHelper

class LocalUserExperienceHandler (
    domainListCacheHelper: DomainListCacheHelper,
    localeProvider: LocaleProvider,
    private val session: PMApplicationSession,
    private val viewModel: SharedUserExperienceViewModel
) : BaseUserExperienceHandler(domainListCacheHelper, session, localeProvider) {

    override fun init() {
        super.init()
        val domainId = session.localViewingDomain.apply {
            backingDomainId = this
        }
        val marketId = session.localMarket.apply {
            backingMarketId = this
        }
        viewModel.updateExperience(
            ExperienceData(
                domainId = domainId,
                marketId = marketId,
                domainUpdated = false,
                marketUpdated = false
            )
        )
    }

    override fun update(domainId: String?, marketId: String?) {
        super.update(domainId, marketId)
        // A null or empty argument keeps the session's local value. So update(null, null) after
        // init republishes the same ids with both flags false, as long as the session's local
        // fields were not changed elsewhere.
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

        val prevDomain = backingDomainId
        val prevMarket = backingMarketId
        // Unlike the global handler, this does not reset the app experience. The new ids only go
        // into the session's local fields.
        backingDomainId = newDomain.apply {
            session.localViewingDomain = this
        }

        backingMarketId = newMarket.apply {
            session.localMarket = this
        }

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
