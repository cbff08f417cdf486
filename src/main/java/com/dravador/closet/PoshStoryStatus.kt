/*
 * Lists six story states, including loading, failure and having no story.
 */
package com.dravador.closet

enum class PoshStoryStatus {
    SEEN,
    UNSEEN,
    FAILED,
    LOADING,
    NEW_STORY,
    NO_STORY
}
