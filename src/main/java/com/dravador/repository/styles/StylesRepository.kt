/*
 * Declares suspend calls for style tags: fetching top tags, searching by query with a count
 * defaulting to 10, and following or unfollowing a tag.
 */
package com.dravador.repository.styles

import com.dravador.models.tags.style.StyleSearchTags
import com.dravador.models.tags.style.StyleTags

interface StylesRepository {
    suspend fun getTopStyleTags(): StyleTags
    suspend fun getStyleTagsFor(query: String, count: Int = 10): StyleSearchTags
    suspend fun followTag(tagName: String, followerId: String)
    suspend fun unFollowTag(tagName: String, followerId: String)
}
