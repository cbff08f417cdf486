/*
 * Maps between the wire type GooglePaySummaryJson and the domain model GooglePaySummary by handing
 * each field to MethodTypeAdapter and ProviderTypeAdapter. The @FromJson and @ToJson methods let
 * Moshi chain this class with the adapter for the JSON type.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.summary.GooglePaySummary
import com.dravador.network.json.v2.payment.method.MethodTypeAdapter
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Contributed into AppComponent's multibinding of JsonAdapterMarker, with one instance per
 * component.
 */
@ContributesMultibinding(AppComponent::class)
@SingleIn(AppComponent::class)
class GooglePaySummaryAdapter @Inject constructor(
  private val methodTypeAdapter: MethodTypeAdapter,
  private val providerTypeAdapter: ProviderTypeAdapter,
) : JsonAdapterMarker {

  /**
   * Provider types are mapped one by one, so the list keeps its order and length, and an empty
   * list stays empty.
   */
  @FromJson
  fun fromJson(json: GooglePaySummaryJson) =
      GooglePaySummary(
          methodType = methodTypeAdapter.fromJson(json.methodType),
          providerTypes = json.providerTypes.map { providerTypeAdapter.fromJson(it) }
      )

  @ToJson
  fun toJson(summary: GooglePaySummary) =
      GooglePaySummaryJson(
          methodType = methodTypeAdapter.toJson(summary.methodType),
          providerTypes = summary.providerTypes.map { providerTypeAdapter.toJson(it) }
      )
}
