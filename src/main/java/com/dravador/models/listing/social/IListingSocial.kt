/*
 * Adds social data to a listing summary: a non-null comment list, an optional feed context and a
 * nullable list of likes.
 */
package com.dravador.models.listing.social

import com.dravador.models.feed.FeedContext
import com.dravador.models.listing.social.comment.Comment
import com.dravador.models.listing.social.like.Like
import com.dravador.models.listing.summary.IListingSummary

interface IListingSocial : IListingSummary {

    val comments: List<Comment>
    val feedContext: FeedContext?
    val likes : List<Like>?
}
