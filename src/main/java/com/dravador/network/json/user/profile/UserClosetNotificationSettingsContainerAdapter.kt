/*
 * Converts the wire-level UserClosetNotificationSettingsContainerJson to the domain UserClosetNotificationSettingsContainer and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.profile

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.UserClosetNotificationSettingsContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserClosetNotificationSettingsContainerAdapter @Inject constructor(
    private val userClosetNotificationSettingsAdapter: UserClosetNotificationSettingsAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserClosetNotificationSettingsContainerJson) = UserClosetNotificationSettingsContainer(
        data = userClosetNotificationSettingsAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: UserClosetNotificationSettingsContainer) = UserClosetNotificationSettingsContainerJson(
        data = userClosetNotificationSettingsAdapter.toJson(value.data)
    )
}
