/*
 * The bulk tagging grid as the screen shows it: the listing data of BulkTagListingSummaryViewModel,
 * with each listing marked online when its seller is among the show's online users, updated
 * whenever either changes.
 */
package com.dravador.ui.fragments.livestream.taglisting

import com.dravador.listing.summary.ListingSummaryViewModel.ListingSummaryUiData
import com.dravador.listing.summary.models.ListingSummaryUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class BulkTagListingsDataUiUseCase {

    operator fun invoke(
        listingSummaryUiData: Flow<ListingSummaryUiData>,
        onlineUserIdsFlow: Flow<Set<String>>,
    ): Flow<ListingSummaryUiData> =
        combine(listingSummaryUiData, onlineUserIdsFlow) { data, onlineUserIds ->
            if (data is ListingSummaryUiData.Data) {
                data.copy(
                    list = data.list.map { item ->
                        if (item is ListingSummaryUiModel) {
                            item.copy(showOnlineIndicator = item.userId in onlineUserIds)
                        } else {
                            item
                        }
                    }
                )
            } else {
                data
            }
        }
}
