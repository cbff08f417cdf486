/*
 * Converts the wire-level UserInfoPresentationJson to the domain UserInfoPresentation and back,
 * handing each banner to its adapter; a missing banner stays null.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.profile

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.UserInfoPresentation
import com.dravador.network.json.presentation.banner.HeaderBannerAdapter
import com.dravador.network.json.presentation.banner.PromoBannerAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserInfoPresentationAdapter @Inject constructor(
    private val promoBannerAdapter: PromoBannerAdapter,
    private val headerBannerAdapter: HeaderBannerAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserInfoPresentationJson) = UserInfoPresentation(
        ib = json.ib?.let { promoBannerAdapter.fromJson(it) },
        db = json.db?.let { headerBannerAdapter.fromJson(it) },
        dbs = json.dbs?.let { promoBannerAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: UserInfoPresentation) = UserInfoPresentationJson(
        ib = value.ib?.let { promoBannerAdapter.toJson(it) },
        db = value.db?.let { headerBannerAdapter.toJson(it) },
        dbs = value.dbs?.let { promoBannerAdapter.toJson(it) }
    )
}
