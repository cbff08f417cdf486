/*
 * Models the four display states of one suggested feed entry, each keyed by a UUID with its
 * LikeInfo; only Empty, Success and Error carry callbacks that take a position.
 */
package com.dravador.similar.grid

import java.util.UUID

sealed class FeedSuggestedItem {
    abstract val uuid: UUID

    /**
     * Defaults to ten entries of the single Loading object, so a loading row has a fixed
     * placeholder count.
     */
    data class Loading(override val uuid: UUID, val likeInfo: LikeInfo, val items: List<GridSimilarSubItem> = List(10) {
        GridSimilarSubItem.Loading
    }) : FeedSuggestedItem()

    data class Empty(override val uuid: UUID, val likeInfo: LikeInfo, val onCloseClick: (position: Int) -> Unit) : FeedSuggestedItem()

    data class Success(override val uuid: UUID,
                       val likeInfo: LikeInfo,
                       val items: List<GridSimilarSubItem>,
                       val onCloseClick: (position: Int) -> Unit) : FeedSuggestedItem()

    data class Error(override val uuid: UUID,
                     val likeInfo: LikeInfo,
                     val onCloseClick: (position: Int) -> Unit,
                     val tryAgainClick: (position: Int) -> Unit) : FeedSuggestedItem()
}
