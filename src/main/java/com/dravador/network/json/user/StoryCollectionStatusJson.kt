/*
 * Story state of a user's closet as the server reports it to the viewer: no story, a new one, or
 * stories the viewer has or has not seen.
 */
package com.dravador.network.json.user

import com.squareup.moshi.Json

enum class StoryCollectionStatusJson {
    @Json(name = "no_story")
    NO_STORY,

    @Json(name = "new_story")
    NEW_STORY,

    @Json(name = "seen")
    SEEN,

    @Json(name = "unseen")
    UNSEEN
}
