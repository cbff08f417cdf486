/*
 * Moshi uses the @FromJson and @ToJson methods to turn a PopularBankJson into a PopularBank and
 * back, so the wire format stays in PopularBankJson. The class joins the app component's set of
 * JsonAdapterMarker bindings as a single instance.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.summary.PopularBank
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(scope = AppComponent::class)
class PopularBankAdapter @Inject constructor() : JsonAdapterMarker {

     @FromJson
     fun fromJson(json: PopularBankJson): PopularBank {
         // The arguments are positional: bankId becomes id and bankName becomes name.
         return PopularBank(json.bankId, json.label, json.bankName, json.imageUrl)
     }

     @ToJson
     fun toJson(bank: PopularBank): PopularBankJson {
         return PopularBankJson(bank.id, bank.label, bank.name, bank.imageUrl)
     }
}
