/*
 * Base for the handlers that track the current domain and market ids. Subclasses fill in the
 * backing fields. Every init and update first sets the locale from the home domain. Reading
 * domainId or marketId before a subclass sets its backing field throws IllegalStateException, so
 * init has to run first.
 */
package com.dravador.ui.fragments.markets.handlers

import com.dravador.application.PMApplicationSession
import com.dravador.time.LocaleProvider
import com.dravador.utils.cache.DomainListCacheHelper
import java.util.Locale

abstract class BaseUserExperienceHandler(
    private val domainListCacheHelper: DomainListCacheHelper,
    private val session: PMApplicationSession,
    private val localeProvider: LocaleProvider
) : UserExperienceHandler {

    protected var backingDomainId: String? = null
    protected var backingMarketId: String? = null

    override fun init() {
        setHomeLocale()
    }

    override fun update(domainId: String?, marketId: String?) {
        setHomeLocale()
    }

    override val domainId: String
        get() = backingDomainId
                ?: throw IllegalStateException("Accessing domain before setting it.")

    override val marketId: String
        get() = backingMarketId
                ?: throw IllegalStateException("Accessing market before setting it.")

    override val isGlobal: Boolean
        get() = false

    private fun setHomeLocale() {
        domainListCacheHelper.getDomain(session.homeDomain)?.let {
            // defaultLocale has the form language_country
            val localeParts = it.defaultLocale.split("_")
            // For a defaultLocale of en_US, the language is en and the country is US. If the home
            // domain is not in the cache, the locale stays as it was.
            localeProvider.locale = Locale(localeParts[0], localeParts[1])
        }
    }
}
