/*
 * Converts between the AffirmSummaryJson wire form and the AffirmSummary model for Moshi, through
 * its @FromJson and @ToJson methods. The method type and each provider type go through the
 * injected MethodTypeAdapter and ProviderTypeAdapter. The class is contributed as a
 * JsonAdapterMarker into a multibound set on AppComponent, with one instance per component.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.summary.AffirmSummary
import com.dravador.network.json.v2.payment.method.MethodTypeAdapter
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
public class AffirmSummaryAdapter @Inject constructor(
  private val methodTypeAdapter: MethodTypeAdapter,
  private val providerTypeAdapter: ProviderTypeAdapter,
) : JsonAdapterMarker {
  /**
   * map keeps the provider order, and an empty list yields an empty list.
   */
  @FromJson
  public fun fromJson(json: AffirmSummaryJson): AffirmSummary = AffirmSummary(
      methodType = methodTypeAdapter.fromJson(json.methodType),
      providerTypes = json.providerTypes.map(providerTypeAdapter::fromJson)
  )

  @ToJson
  public fun toJson(summary: AffirmSummary): AffirmSummaryJson = AffirmSummaryJson(
      methodType = methodTypeAdapter.toJson(summary.methodType),
      providerTypes = summary.providerTypes.map(providerTypeAdapter::toJson)
  )
}
