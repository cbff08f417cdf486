/*
 * Converts the wire-level UserClosetPublishPostSettingJson to the domain UserClosetPublishPostSetting and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.profile

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.UserClosetPublishPostSetting
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserClosetPublishPostSettingAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserClosetPublishPostSettingJson) = UserClosetPublishPostSetting(
        publishPost = json.publishPost
    )

    @ToJson
    fun toJson(value: UserClosetPublishPostSetting) = UserClosetPublishPostSettingJson(
        publishPost = value.publishPost
    )
}
