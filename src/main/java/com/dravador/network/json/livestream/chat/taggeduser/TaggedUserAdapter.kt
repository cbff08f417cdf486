/*
 * Converts the wire-level TaggedUserJson to the domain TaggedUser and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat.taggeduser

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.TaggedUser
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class TaggedUserAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: TaggedUserJson) = TaggedUser(
        username = json.username,
        userId = json.userId,
        pictureUrl = json.pictureUrl
    )

    @ToJson
    fun toJson(value: TaggedUser) = TaggedUserJson(
        username = value.username,
        userId = value.userId,
        pictureUrl = value.pictureUrl
    )
}
