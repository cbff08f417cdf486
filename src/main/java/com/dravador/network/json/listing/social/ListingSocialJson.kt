/*
 * Adds a listing's comments and likes to the summary contract.
 */
package com.dravador.network.json.listing.social

import com.dravador.network.json.listing.social.comment.CommentJson
import com.dravador.network.json.listing.social.like.LikeJson
import com.dravador.network.json.listing.summary.ListingSummaryJson

interface ListingSocialJson : ListingSummaryJson {
    val comments: List<CommentJson>
    /**
     * Nullable, unlike comments, so a missing value differs from an empty list.
     */
    val likes: List<LikeJson>?
}
