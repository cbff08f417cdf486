/*
 * A feed unit adapter that differs from its parent only in adding no footer after a single list
 * item; its constructor arguments pass straight through.
 */
package com.dravador.data_model.adapters

import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.similar.grid.LikeInfo
import com.dravador.ui.fragments.PMFragment

class PMFeedGridUnitAdapter(ownerFragment: PMFragment, homeDomain: Domain?, isFabulousHomeFeeds: Boolean, likeListener: (info: LikeInfo) -> Unit) : com.dravador.data.adapters.PMFeedUnitAdapter(ownerFragment, homeDomain, isFabulousHomeFeeds, likeListener) {
    override fun addSingleListItemFooter(feedItem: FeedItem) {
        // No footer is added
    }
}
