/*
 * Value linking a listing id and its summary text to a story through the story's local id.
 */
package com.dravador.stories.creation.model

data class TaggedListing(
    val localStoryId: String,
    val listingId: String,
    val listingSummary: String
)
