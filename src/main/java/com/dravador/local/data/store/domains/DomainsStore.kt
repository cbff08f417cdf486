/*
 * Contract for reading and replacing the current Domains data and for reporting when it was last
 * updated.
 */
package com.dravador.local.data.store.domains

import com.dravador.models.domains.Domains
import java.time.ZonedDateTime

interface DomainsStore {
    fun update(data: Domains)
    fun lastUpdated(): ZonedDateTime
    val domains: Domains
}
