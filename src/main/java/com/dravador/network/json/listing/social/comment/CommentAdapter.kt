/*
 * Converts the wire-level CommentJson to the domain Comment and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.social.comment

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.social.comment.Comment
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Lets Moshi read and write the domain Comment by way of CommentJson: Moshi decodes the JSON into
 * CommentJson with that type's adapter and then calls fromJson, and on writing it calls toJson and
 * encodes the result.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CommentAdapter @Inject constructor() : JsonAdapterMarker {

    /**
     * Copies all eight fields unchanged, checking or converting nothing, so the createdAt produced
     * by the JSON adapter reaches Comment as it is.
     */
    @FromJson
    fun fromJson(json: CommentJson) = Comment(
        id = json.id,
        comment = json.comment,
        createdAt = json.createdAt,
        creatorId = json.creatorId,
        creatorUsername = json.creatorUsername,
        creatorDisplayHandle = json.creatorDisplayHandle,
        creatorFullName = json.creatorFullName,
        creatorPictureUrl = json.creatorPictureUrl
    )

    /**
     * Mirror of fromJson; a defaulted field added to both types stays at its default in one
     * direction unless both methods copy it.
     */
    @ToJson
    fun toJson(value: Comment) = CommentJson(
        id = value.id,
        comment = value.comment,
        createdAt = value.createdAt,
        creatorId = value.creatorId,
        creatorUsername = value.creatorUsername,
        creatorDisplayHandle = value.creatorDisplayHandle,
        creatorFullName = value.creatorFullName,
        creatorPictureUrl = value.creatorPictureUrl
    )
}
