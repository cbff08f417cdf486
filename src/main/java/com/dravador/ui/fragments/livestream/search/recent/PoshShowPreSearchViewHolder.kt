/*
 * One recent show search in the pre-search list: the query as the row's text; a tap on the row
 * hands the search and its position to the list's click listener.
 */
package com.dravador.ui.fragments.livestream.search.recent

import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.PoshShowPreSearchItemBinding
import com.dravador.local.data.store.shows.recentsearch.ShowRecentSearch

class PoshShowPreSearchViewHolder(
    private val itemClickListener: (item: ShowRecentSearch, position: Int) -> Unit,
    private val binding: PoshShowPreSearchItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ShowRecentSearch, position: Int) {
        binding.title.text = item.query
        binding.container.setOnClickListener { itemClickListener(item, position) }
    }
}
