/*
 * Converts DomainMeta to and from DomainMetaJson by copying its single date value in each
 * direction; DomainsAdapter uses it for the meta part of a domain list.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.DomainMetaJson
import com.dravador.models.domains.DomainMeta
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@LocalDataScope
class DomainMetaAdapter @Inject constructor() : JsonAdapterMarker {

    @ToJson
    fun toJson(meta: DomainMeta): DomainMetaJson = DomainMetaJson(meta.date)

    @FromJson
    fun fromJson(json: DomainMetaJson): DomainMeta = DomainMeta(json.date)
}
