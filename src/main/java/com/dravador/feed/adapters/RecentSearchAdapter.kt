/*
 * The home feed's recent-searches strip (FeedRecentSearchViewHolder): one recent_searches_item label
 * per suggested search, holding its ListingsSuggestedSearchItem under R.id.DATA for the holder's
 * click listener, which runs the search. RecentSearchAdapterHelper gives every row that layout.
 */
package com.dravador.feed.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.ui.customviews.PMTextView
import com.dravador.utils.StringUtils
import com.dravador.utils.view_holders.PMRecyclerViewHolder

class RecentSearchAdapter(
    context: Context,
    adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper,
    private val clickListener: View.OnClickListener
) : PMRecyclerAdapter<RecentSearchAdapter.RecentSearchViewHolder>(context, adapterHelper) {

    class RecentSearchViewHolder(itemView: View) : PMRecyclerViewHolder(itemView) {
        val label: PMTextView = itemView.findViewById(R.id.label)
    }

    // viewType is the layout id the helper gives, inflated as it is.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder =
        RecentSearchViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        val searchItem = content[position].rowData as ListingsSuggestedSearchItem
        holder.label.setTag(R.id.DATA, searchItem)
        // Keywords longer than 30 characters are ellipsized.
        holder.label.text = StringUtils.ellipsize(searchItem.kw, 30)
        holder.label.setOnClickListener(clickListener)
        holder.label.contentDescription = "recent_search_$position"
    }
}

class RecentSearchAdapterHelper : PMRecyclerAdapter.PMRecyclerAdapterHelper {
    override fun getContentViewType(contentPosition: Int): Int = R.layout.recent_searches_item
}
