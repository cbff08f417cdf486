/*
 * View types of the feed's summary grid: every content cell is a livestream card, which the grid's
 * span lookup gives one of two columns.
 */
package com.dravador.feed.adapters

import com.dravador.app.R
import com.dravador.data_model.adapters.PMRecyclerAdapter

class MifuSummaryGridDetailsAdapterHelper : PMRecyclerAdapter.PMRecyclerAdapterHelper {
    override fun getContentViewType(contentPosition: Int): Int = R.layout.livestreams_adapter_item
}
