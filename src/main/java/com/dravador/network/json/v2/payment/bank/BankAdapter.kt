/*
 * Converts between the wire-level BankJson and the domain Bank model through Moshi @FromJson and
 * @ToJson methods. The class is one instance per AppComponent and is contributed to the
 * JsonAdapterMarker multibinding, from which adapters are registered.
 */
package com.dravador.network.json.v2.payment.bank

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.bank.Bank
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class BankAdapter @Inject constructor() : JsonAdapterMarker {

    /**
     * A missing or null popular_bank becomes false, so writing the Bank back produces an explicit
     * false rather than null.
     */
    @FromJson
    fun fromJson(json: BankJson): Bank =
        Bank(
            id = json.id,
            name = json.name,
            label = json.label,
            imageUrl = json.imageUrl,
            isPopular = json.isPopular ?: false,
        )

    @ToJson
    fun toJson(bank: Bank): BankJson =
        BankJson(
            id = bank.id,
            name = bank.name,
            label = bank.label,
            imageUrl = bank.imageUrl,
            isPopular = bank.isPopular,
        )
}
