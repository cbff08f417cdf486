/*
 * Converts between the wire-level PostJson and the domain Post for Moshi, and is contributed as
 * one singleton to the app component's set of JSON adapters. In both directions, count and type
 * are copied unchanged, while each listing entry and the optional more block are passed to the
 * injected adapters.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.Post
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.dravador.network.json.listing.social.ListingSocialAdapter
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class PostAdapter @Inject constructor(
    private val listingSocialAdapter: ListingSocialAdapter,
    private val feedMoreAdapter: FeedMoreAdapter
) : JsonAdapterMarker {
    @FromJson
    fun fromJson(json: PostJson): Post = Post(
        count = json.count,
        more = json.more?.let {
            // A missing more block stays null and is not converted.
            feedMoreAdapter.fromJson(it)
        },
        type = json.type,
        data = json.data.map {
            listingSocialAdapter.fromJson(it)
        }
    )

    @ToJson
    fun toJson(post: Post): PostJson = PostJson(
        count = post.count,
        more = post.more?.let {
            feedMoreAdapter.toJson(it)
        },
        type = post.type,
        data = post.data.map {
            // The mapping keeps the order and size of the list, so an empty data list gives an
            // empty list.
            listingSocialAdapter.toJson(it)
        }
    )
}
