/*
 * Moshi converter between the ListingDetailsContainerJson wire shape and the
 * ListingDetailsContainer model. It splits each container into data, presentation and meta and
 * delegates each part to its own injected adapter. It is held as an app-wide single instance and
 * contributed to the set of JsonAdapterMarker bindings.
 */
package com.dravador.network.json.listing.details

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.details.ListingDetailsContainer
import com.dravador.network.json.listing.meta.ListingDetailsMetaAdapter
import com.dravador.network.json.listing.presentation.ListingDetailsPresentationAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class ListingDetailsContainerAdapter @Inject constructor(
  private val detailsAdapter: ListingDetailsAdapter,
  private val presentationAdapter: ListingDetailsPresentationAdapter,
  private val metaAdapter: ListingDetailsMetaAdapter,
) : JsonAdapterMarker {

  /**
   * data is always converted and must be present. A null presentation or meta stays null without
   * its adapter being called.
   */
  @FromJson
  fun fromJson(json: ListingDetailsContainerJson): ListingDetailsContainer = ListingDetailsContainer(
    data = detailsAdapter.fromJson(json.data),
    presentation = json.presentation?.let(presentationAdapter::fromJson),
    meta = json.meta?.let(metaAdapter::fromJson),
  )

  /**
   * Mirrors fromJson part for part, so a model with no presentation or meta serialises those
   * fields as null.
   */
  @ToJson
  fun toJson(container: ListingDetailsContainer): ListingDetailsContainerJson = ListingDetailsContainerJson(
    data = detailsAdapter.toJson(container.data),
    presentation = container.presentation?.let(presentationAdapter::toJson),
    meta = container.meta?.let(metaAdapter::toJson),
  )
}
