/*
 * Three states of a story collection: seen, unseen, or holding no story.
 */
package com.dravador.data_model.models.story

enum class StoryCollectionStatus {
    SEEN,
    UNSEEN,
    NO_STORY
}
