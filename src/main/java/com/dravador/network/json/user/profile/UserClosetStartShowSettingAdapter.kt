/*
 * Converts the wire-level UserClosetStartShowSettingJson to the domain UserClosetStartShowSetting and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.profile

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.UserClosetStartShowSetting
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserClosetStartShowSettingAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserClosetStartShowSettingJson) = UserClosetStartShowSetting(
        startShow = json.startShow
    )

    @ToJson
    fun toJson(value: UserClosetStartShowSetting) = UserClosetStartShowSettingJson(
        startShow = value.startShow
    )
}
