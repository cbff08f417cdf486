/*
 * Converts the wire-level UserProfileInfoJson to the domain UserProfileInfo and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.session

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.session.UserProfileInfo
import com.dravador.network.json.user.summary.CollegeInfoAdapter
import com.dravador.network.json.user.summary.LocationInfoAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserProfileInfoAdapter @Inject constructor(
    private val collegeInfoAdapter: CollegeInfoAdapter,
    private val locationInfoAdapter: LocationInfoAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserProfileInfoJson) = UserProfileInfo(
        college = json.college?.let { collegeInfoAdapter.fromJson(it) },
        location = json.location?.let { locationInfoAdapter.fromJson(it) },
        website = json.website
    )

    @ToJson
    fun toJson(value: UserProfileInfo) = UserProfileInfoJson(
        college = value.college?.let { collegeInfoAdapter.toJson(it) },
        location = value.location?.let { locationInfoAdapter.toJson(it) },
        website = value.website
    )
}
