/*
 * Which story flow a listing grid is shown for: tagging a listing in a new story, removing a tag,
 * or shopping the listings a story tags.
 */
package com.dravador.stories.creation.model

enum class StoriesFlowType {
    TAG_LISTING,
    REMOVE_TAGGED_LISTING,
    SHOP_TAGGED_LISTINGS
}
