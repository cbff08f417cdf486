/*
 * Converts the wire-level NotificationsJson to the domain NotificationsObject and back, count by count.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.summary.NotificationsObject
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class NotificationsAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: NotificationsJson) = NotificationsObject(
        total = json.total,
        follows = json.follows,
        purchases = json.purchases,
        likes = json.likes,
        comments = json.comments
    )

    @ToJson
    fun toJson(value: NotificationsObject) = NotificationsJson(
        total = value.total,
        follows = value.follows,
        purchases = value.purchases,
        likes = value.likes,
        comments = value.comments
    )
}
