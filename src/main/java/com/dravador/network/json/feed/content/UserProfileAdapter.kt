/*
 * Converts between the wire form UserProfileJson and the model UserProfile through Moshi's
 * annotated conversion methods. Count and type are copied as they are, each data item goes through
 * UserInfoDetailsAdapter, and the optional more link goes through FeedMoreAdapter. One instance is
 * kept per app component and added to the set of JsonAdapterMarker bindings.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.UserProfile
import com.dravador.network.json.user.profile.UserInfoDetailsAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
public class UserProfileAdapter @Inject constructor(
    private val userInfoDetailsAdapter: UserInfoDetailsAdapter,
    private val feedMoreAdapter: FeedMoreAdapter,
) : JsonAdapterMarker {
    @FromJson
    public fun fromJson(json: UserProfileJson): UserProfile = UserProfile(
        count = json.count,
        data = json.data.map(userInfoDetailsAdapter::fromJson),
        more = json.more?.let(feedMoreAdapter::fromJson),
        type = json.type,
    )

    @ToJson
    public fun toJson(item: UserProfile): UserProfileJson = UserProfileJson(
        count = item.count,
        data = item.data.map(userInfoDetailsAdapter::toJson),
        more = item.more?.let(feedMoreAdapter::toJson),
        type = item.type,
    )
}
