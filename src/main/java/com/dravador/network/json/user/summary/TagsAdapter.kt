/*
 * Converts the wire-level TagsJson to the domain Tags and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.summary.Tags
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class TagsAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: TagsJson) = Tags(
        isWholesaleBuyerAuthorized = json.isWholesaleBuyerAuthorized,
        isBuyer = json.isBuyer,
        isLister = json.isLister,
        isShowHost = json.isShowHost,
        isShowHostEligible = json.isShowHostEligible,
        isShowHostCertificationQueue = json.isShowHostCertificationQueue
    )

    @ToJson
    fun toJson(value: Tags) = TagsJson(
        isWholesaleBuyerAuthorized = value.isWholesaleBuyerAuthorized,
        isBuyer = value.isBuyer,
        isLister = value.isLister,
        isShowHost = value.isShowHost,
        isShowHostEligible = value.isShowHostEligible,
        isShowHostCertificationQueue = value.isShowHostCertificationQueue
    )
}
