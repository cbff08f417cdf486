/*
 * Handles the global experience. init takes the session's viewing domain and global market, copies
 * them into the session's local fields, and publishes them with both update flags false. update
 * falls back to those same session values when an argument is null or empty. It then stores the
 * new ids, resets the app experience through the session, and publishes flags that mark which id
 * changed.
 */
package com.dravador.ui.fragments.markets.handlers

import com.dravador.application.PMApplicationSession
import com.dravador.time.LocaleProvider
import com.dravador.ui.fragments.markets.ExperienceData
import com.dravador.ui.fragments.markets.SharedUserExperienceViewModel
import com.dravador.utils.cache.DomainListCacheHelper

class GlobalUserExperienceHandler(
    domainListCacheHelper: DomainListCacheHelper,
    localeProvider: LocaleProvider,
    private val session: PMApplicationSession,
    private val viewModel: SharedUserExperienceViewModel
) : BaseUserExperienceHandler(domainListCacheHelper, session, localeProvider) {

    override fun init() {
        super.init()
        // apply returns its receiver, so domainId is the session value itself, stored as the
        // backing id and the local viewing domain along the way.
        val domainId = session.viewingDomain.apply {
            backingDomainId = this
            session.localViewingDomain = this
        }
        val marketId = session.globalMarket.apply {
            backingMarketId = this
            session.localMarket = this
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
        val newDomain = if (domainId.isNullOrEmpty()) {
            session.viewingDomain
        } else {
            domainId
        }

        val newMarket = if (marketId.isNullOrEmpty()) {
            session.globalMarket
        } else {
            marketId
        }

        // These reads must come before the overwrite. A previous market of a and a new one of b
        // give marketUpdated true, while an unchanged domain gives domainUpdated false.
        val prevDomain = backingDomainId
        val prevMarket = backingMarketId
        backingDomainId = newDomain
        backingMarketId = newMarket
        session.resetAppExperience(newMarket, newDomain)

        viewModel.updateExperience(
            ExperienceData(
                domainId = newDomain,
                marketId = newMarket,
                domainUpdated = prevDomain != newDomain,
                marketUpdated = prevMarket != newMarket
            )
        )
    }

    override val isGlobal: Boolean
        get() = true
}
