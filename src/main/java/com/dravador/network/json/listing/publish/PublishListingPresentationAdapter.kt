/*
 * Converts the wire-level PublishListingPresentationJson to the domain PublishListingPresentation and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.publish

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.publish.PublishListingPresentation
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PublishListingPresentationAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PublishListingPresentationJson) = PublishListingPresentation(
        collectPhoneNumberForSms = json.collectPhoneNumberForSms
    )

    @ToJson
    fun toJson(value: PublishListingPresentation) = PublishListingPresentationJson(
        collectPhoneNumberForSms = value.collectPhoneNumberForSms
    )
}
