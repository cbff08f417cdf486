/*
 * Implements StylesRepository by passing each call straight to the injected StyleService, with no
 * caching or mapping, so results and exceptions come back unchanged.
 */
package com.dravador.repository.styles

import com.dravador.models.tags.style.StyleSearchTags
import com.dravador.models.tags.style.StyleTags
import com.dravador.network.tags.style.StyleService
import com.dravador.repository.di.RepositoryScope

import javax.inject.Inject

@RepositoryScope
class StylesRepositoryImpl @Inject constructor(private val styleService: StyleService) :
    StylesRepository {
    override suspend fun getTopStyleTags(): StyleTags = styleService.getTopStyleTags()
    /**
     * Declares no default for count; a call that omits it still gets 10, inherited from the
     * interface.
     */
    override suspend fun getStyleTagsFor(query: String, count: Int): StyleSearchTags =
        styleService.getStyleTagsFor(query, count)

    override suspend fun followTag(tagName: String, followerId: String) =
        styleService.followTag(tagName, followerId)

    override suspend fun unFollowTag(tagName: String, followerId: String) =
        styleService.unFollowTag(tagName, followerId)
}
