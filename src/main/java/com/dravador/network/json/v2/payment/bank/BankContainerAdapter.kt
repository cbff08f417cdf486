/*
 * Maps the BankContainerJson list wrapper to and from the domain BankContainer by passing each
 * element through the injected BankAdapter, keeping list order. Like BankAdapter, it is one
 * instance per AppComponent and joins the JsonAdapterMarker multibinding.
 */
package com.dravador.network.json.v2.payment.bank

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.bank.BankContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class BankContainerAdapter @Inject constructor(private val adapter: BankAdapter) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BankContainerJson): BankContainer {
        // An empty data list yields an empty container, and null popularity flags in any element
        // become false through BankAdapter.fromJson.
        return BankContainer(data = json.data.map {
            adapter.fromJson(it)
        })
    }

    @ToJson
    fun toJson(container: BankContainer): BankContainerJson {
        return BankContainerJson(data = container.data.map {
            adapter.toJson(it)
        })
    }
}
