/*
 * The show tags a user has recently used, kept on the device.
 */
package com.dravador.repository.v2.livestream.tags

import com.dravador.local.data.store.shows.tags.ShowTag

interface ShowTagsRepository {
    suspend fun getAllTags(): List<ShowTag>

    suspend fun addTag(showTag: ShowTag)

    suspend fun deleteTag(tag: String)
}
