/*
 * Looks up the markets (domains) the app knows, from the domains store: a domain by its name in the
 * older and the newer model, whether a name is a supported (enabled) domain, a domain's small flag
 * image, and the default domain (the US market) for a name that is none.
 */
package com.dravador.utils.cache

import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.toOld
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import javax.inject.Inject
import com.dravador.models.domains.Domain as NewDomain

@SingleIn(AppComponent::class)
class DomainListCacheHelper @Inject constructor(
    private val domainsStore: DomainsStore
) {

    fun getNewDomain(domainName: String?): NewDomain? =
        domainName?.let { name -> domainsStore.domains.data.firstOrNull { it.name == name } }

    fun getDomain(domainName: String?): Domain? = getNewDomain(domainName)?.toOld()

    /** Every domain the store holds, in the store's order. */
    val domainList: List<Domain>
        get() = domainsStore.domains.data.map { it.toOld() }

    /** The domain of that name, or the default domain where there is none. */
    fun getOrDefaultDomain(domainName: String?): Domain = getDomain(domainName) ?: defaultDomain

    /** The US domain, or the first one the store holds where it has no US domain. */
    val defaultDomain: Domain
        get() {
            val domains = domainsStore.domains.data
            return (domains.firstOrNull { it.name == NewDomain.US } ?: domains.first()).toOld()
        }

    fun isDomainSupported(domainName: String?): Boolean = getNewDomain(domainName)?.enabled == true

    fun getImgUrlForDomain(domainName: String?): String? = getNewDomain(domainName)?.imageUrlSmall
}
