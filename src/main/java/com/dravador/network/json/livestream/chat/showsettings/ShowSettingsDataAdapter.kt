/*
 * Converts the wire-level ShowSettingsDataJson to the domain ShowSettingsData and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat.showsettings

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.channel.ChannelAttribute.ShowSettingsData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShowSettingsDataAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShowSettingsDataJson) = ShowSettingsData(
        isPostSubmissionsEnabled = json.isPostSubmissionsEnabled,
        isGuestListingSlideShowEnabled = json.isGuestListingSlideShowEnabled
    )

    @ToJson
    fun toJson(value: ShowSettingsData) = ShowSettingsDataJson(
        isPostSubmissionsEnabled = value.isPostSubmissionsEnabled,
        isGuestListingSlideShowEnabled = value.isGuestListingSlideShowEnabled
    )
}
