/*
 * Keeps a short stored list of show tags. addTag reads the current tags from ShowTagsRepository,
 * removes the first one when there are already three or more, and stores the new tag only if no
 * stored tag has the same text. Every public method launches its work on the injected
 * coroutineScope and returns at once, so the store may not be updated yet when the call returns.
 */
package com.dravador.db.posh.shows

import com.dravador.local.data.store.shows.tags.ShowTag
import com.dravador.repository.v2.livestream.tags.ShowTagsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PoshTagsUpdater(
    private val showTagsRepository: ShowTagsRepository,
    private val coroutineScope: CoroutineScope,
) {
    fun addTag(tag: String) {
        coroutineScope.launch {
            val showTag = ShowTag(tag = tag)
            val currentTags = showTagsRepository.getAllTags()
            // An empty store skips both the trim and the duplicate check, because neither applies.
            if (currentTags.isNotEmpty()) {
                // Once three tags are stored, the oldest one is dropped.
                if (currentTags.count() >= 3) {
                    deleteTag(currentTags[0].tag)
                }
                if (!checkDuplicateTag(tag, currentTags.toListString())) {
                    showTagsRepository.addTag(showTag)
                }
            } else {
                showTagsRepository.addTag(showTag)
            }
        }
    }

    fun deleteTag(tag: String) {
        coroutineScope.launch {
            showTagsRepository.deleteTag(tag)
        }
    }

    private fun checkDuplicateTag(tag: String, currentTags: List<String>): Boolean {
        return currentTags.contains(tag)
    }

    fun List<ShowTag>.toListString(): List<String> {
        return map {
            it.tag
        }
    }
}
