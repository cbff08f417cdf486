/*
 * Maps between the wire NetBankingMetaJson and the app's NetBankingMeta model, field for field.
 * Moshi parses the JSON object with the generated adapter first and then calls these methods. One
 * instance is shared per AppComponent and is contributed to its set of JSON adapters.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.NetBankingMeta
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(AppComponent::class)
@SingleIn(AppComponent::class)
class NetBankingMetaAdapter @Inject constructor() : JsonAdapterMarker {

  /**
   * The input is already parsed, so a missing or null key has failed before this runs.
   */
  @FromJson
  fun fromJson(json: NetBankingMetaJson): NetBankingMeta = NetBankingMeta(
      imageUrl = json.imageUrl,
      bankId = json.bankId,
      bankName = json.bankName
  )

  /**
   * The reverse copy; Moshi serializes the returned object with NetBankingMetaJson's own adapter.
   */
  @ToJson
  fun toJson(meta: NetBankingMeta): NetBankingMetaJson = NetBankingMetaJson(
      imageUrl = meta.imageUrl,
      bankId = meta.bankId,
      bankName = meta.bankName
  )
}
