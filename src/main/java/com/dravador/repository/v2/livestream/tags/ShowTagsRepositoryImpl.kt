/*
 * ShowTagsRepository over the show_tags table.
 */
package com.dravador.repository.v2.livestream.tags

import com.dravador.local.data.store.shows.tags.ShowTag
import com.dravador.local.data.store.shows.tags.ShowTagDao
import javax.inject.Inject

/**
 * Unscoped, so each injection can be a new instance; the tags themselves live behind the dao.
 */
class ShowTagsRepositoryImpl @Inject constructor(
    private val showTagDao: ShowTagDao
) : ShowTagsRepository {
    override suspend fun getAllTags(): List<ShowTag> = showTagDao.getAllTags()

    /**
     * The ShowTag is stored as given; whether an existing tag is replaced or duplicated is up to
     * the dao's insert.
     */
    override suspend fun addTag(showTag: ShowTag) {
        showTagDao.insert(showTag)
    }

    override suspend fun deleteTag(tag: String) {
        // Deletes by tag text rather than by ShowTag, so a caller needs only the string.
        showTagDao.deleteTag(tag)
    }
}
