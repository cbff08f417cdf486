/*
 * Converts the wire-level ViewerPostSubmissionsDataJson to the domain ViewerPostSubmissionsData and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat.viewerpostsubmissions

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.channel.ChannelAttribute.ViewerPostSubmissionsData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ViewerPostSubmissionsDataAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ViewerPostSubmissionsDataJson) = ViewerPostSubmissionsData(
        count = json.count
    )

    @ToJson
    fun toJson(value: ViewerPostSubmissionsData) = ViewerPostSubmissionsDataJson(
        count = value.count
    )
}
