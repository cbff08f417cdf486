/*
 * Names what a comment is posted against: a listing, a bundle by buyer and seller ids, a bundle by
 * id, or a bulk action.
 */
package com.dravador.comment

import com.dravador.data_model.models.ListingSocial

sealed class CommentMode {
    data class ListingCommentMode(
        val listingId: String,
        val listingSocial: ListingSocial? = null
    ) : CommentMode()

    data class BundleV2CommentMode(
        val buyerId: String,
        val sellerId: String
    ) : CommentMode()

    data class BundleV3CommentMode(
        val bundleId: String
    ) : CommentMode()

    object BulkActionCommentMode : CommentMode()
}
