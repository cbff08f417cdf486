/*
 * Converts a whole Domains payload by passing each entry of its data list through DomainAdapter
 * and its meta through DomainMetaAdapter, keeping list order; an empty list maps to an empty list.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.DomainsJson
import com.dravador.models.domains.Domains
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@LocalDataScope
class DomainsAdapter @Inject constructor(
        private val domainAdapter: DomainAdapter,
        private val metaAdapter: DomainMetaAdapter
) : JsonAdapterMarker {

    @ToJson
    fun toJson(domains: Domains): DomainsJson =
        DomainsJson(
                domains.data.map { domainAdapter.toJson(it) },
                metaAdapter.toJson(domains.meta))

    /**
     * Both data and meta are read without null handling, so this adapter has no fallback when
     * either part is missing.
     */
    @FromJson
    fun fromJson(json: DomainsJson): Domains =
            Domains(
                    json.data.map { domainAdapter.fromJson(it) },
                    metaAdapter.fromJson(json.meta)
            )
}
