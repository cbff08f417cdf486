/*
 * Converts the wire-level ViewerFollowDataJson to the domain ViewerFollowData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.ViewerFollowData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ViewerFollowDataJsonAdapter @Inject constructor(
    private val followedUserJsonAdapter: FollowedUserJsonAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ViewerFollowDataJson) = ViewerFollowData(
        followedUser = followedUserJsonAdapter.fromJson(json.followedUser)
    )

    @ToJson
    fun toJson(value: ViewerFollowData) = ViewerFollowDataJson(
        followedUser = followedUserJsonAdapter.toJson(value.followedUser)
    )
}
