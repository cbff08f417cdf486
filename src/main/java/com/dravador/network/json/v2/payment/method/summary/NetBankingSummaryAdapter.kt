/*
 * Maps between NetBankingSummaryJson and the NetBankingSummary model by handing each field to its
 * own adapter. The popular-bank list goes through PopularBankAdapter, alongside the method-type
 * and provider-type adapters that are also used for Google Pay.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.summary.NetBankingSummary
import com.dravador.network.json.v2.payment.method.MethodTypeAdapter
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Registered in AppComponent's JsonAdapterMarker multibinding and kept as a single instance in
 * that component.
 */
@ContributesMultibinding(AppComponent::class)
@SingleIn(AppComponent::class)
class NetBankingSummaryAdapter @Inject constructor(
  private val methodTypeAdapter: MethodTypeAdapter,
  private val providerTypeAdapter: ProviderTypeAdapter,
  private val popularBankAdapter: PopularBankAdapter,
) : JsonAdapterMarker {

  /**
   * Both lists are mapped element by element, which keeps the order and size of the JSON arrays.
   */
  @FromJson
  fun fromJson(json: NetBankingSummaryJson) =
      NetBankingSummary(
          methodType = methodTypeAdapter.fromJson(json.methodType),
          providerTypes = json.providerTypes.map { providerTypeAdapter.fromJson(it) },
          popularBanks = json.popularBanks.map { popularBankAdapter.fromJson(it) }
      )

  /**
   * Mirrors fromJson field for field, so converting a model to JSON and back passes every element
   * through the same three adapters.
   */
  @ToJson
  fun toJson(summary: NetBankingSummary) =
      NetBankingSummaryJson(
          methodType = methodTypeAdapter.toJson(summary.methodType),
          providerTypes = summary.providerTypes.map { providerTypeAdapter.toJson(it) },
          popularBanks = summary.popularBanks.map { popularBankAdapter.toJson(it) }
      )
}
