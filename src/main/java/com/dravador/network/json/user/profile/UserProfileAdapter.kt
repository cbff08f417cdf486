/*
 * Converts the wire-level UserProfileJson to the domain UserProfile and back: the user's details
 * through UserInfoDetailsAdapter and, when present, the presentation through
 * UserInfoPresentationAdapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.profile

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.profile.UserProfile
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserProfileAdapter @Inject constructor(
    private val userInfoDetailsAdapter: UserInfoDetailsAdapter,
    private val userInfoPresentationAdapter: UserInfoPresentationAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserProfileJson) = UserProfile(
        data = userInfoDetailsAdapter.fromJson(json.data),
        presentation = json.presentation?.let { userInfoPresentationAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: UserProfile) = UserProfileJson(
        data = userInfoDetailsAdapter.toJson(value.data),
        presentation = value.presentation?.let { userInfoPresentationAdapter.toJson(it) }
    )
}
