/*
 * Shows the news filter choices as a list and tracks which row is selected. Each row is bound with
 * the current selected position. A tap stores the new position and then passes both the new and
 * the old position to the supplied callback, so the caller can refresh just those two rows.
 */
package com.dravador.ui.fragments.news.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dravador.app.R
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.news.NewsInfo

class NewsFeedFilterAdapter(
        context: Context,
        adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper,
        initialSelectedPosition: Int,
        private val onClick: (newsInfo: NewsInfo, position: Int, previousPosition: Int) -> Unit
) : PMRecyclerAdapter<NewsFeedFilterViewHolder>(context, adapterHelper) {

    private var selectedPosition: Int = initialSelectedPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsFeedFilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.news_filter_item, parent, false)
        return NewsFeedFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewsFeedFilterViewHolder, position: Int) {
        // getItem comes from PMRecyclerAdapter; a null item fails here with
        // IllegalArgumentException before the cast to NewsInfo.
        val newsInfo = requireNotNull(this.getItem(position)) as NewsInfo
        holder.onBind(newsInfo, position, selectedPosition) { info, newPosition ->
            val previous = selectedPosition
            // Stored before onClick runs, so rows that the callback refreshes are rebound against
            // the new selection.
            selectedPosition = newPosition
            onClick(info, newPosition, previous)
        }
    }

    fun resetSelectedPosition() {
        // Position 0 matches the position the view model stores on reset; every row is rebound so
        // the old row loses its highlight.
        selectedPosition = 0
        notifyDataSetChanged()
    }
}
