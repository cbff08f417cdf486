/*
 * States a comment screen can show: loading, an error, or a posted comment paired with the mode it
 * was posted under, one subtype per mode.
 */
package com.dravador.comment

import com.dravador.core.error.UiErrorData
import com.dravador.data_model.models.inner_models.Comment

sealed class CommentUiModel {
    object Loading : CommentUiModel()
    data class BundleV3CommentUiModel(
        val comment: Comment,
        val commentMode: CommentMode.BundleV3CommentMode
    ) : CommentUiModel()

    data class BundleV2CommentUiModel(
        val comment: Comment,
        val commentMode: CommentMode.BundleV2CommentMode
    ) : CommentUiModel()

    data class ListingCommentUiModel(
        val comment: Comment,
        val commentMode: CommentMode.ListingCommentMode
    ) : CommentUiModel()

    /**
     * Carries plain text and no mode, since the bulk-action mode holds no data.
     */
    data class BulkActionCommentUiModel(
        val comment: String
    ) : CommentUiModel()

    data class ErrorCommentUiModel(
        val uiErrorData: UiErrorData
    ) : CommentUiModel()
}
