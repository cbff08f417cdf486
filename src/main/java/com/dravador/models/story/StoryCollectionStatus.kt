/*
 * Where a user's stories stand for the viewer: seen, unseen, none, a new one just posted, or
 * still loading or failed to load.
 */
package com.dravador.models.story

enum class StoryCollectionStatus {
    SEEN,
    UNSEEN,
    NO_STORY,
    NEW_STORY,
    LOADING,
    FAILED
}
